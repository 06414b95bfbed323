/*
 * Starts each POST on a new thread and picks the task by parameter type, so callbacks run on that
 * worker thread, not the caller's.
 */
package com.meltavio.sdk.library.http;

import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.onlinegame.request.GameRequest;

public class HttpClient {
	public void post(String url, RequestParams params, HttpCallback callback) {
		new Thread(new ParamsPostTask(this, url, params, callback)).start();
	}

	public void post(String url, GameRequest params, HttpCallback callback) {
		new Thread(new PostTask(this, url, params, callback)).start();
	}
}
