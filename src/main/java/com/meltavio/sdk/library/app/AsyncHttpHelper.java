/*
 * Sends POST requests through one shared AsyncHttpClient and wraps the caller's Handler in a new
 * AppResponseHandler for each request.
 */
package com.meltavio.sdk.library.app;

import android.os.Handler;

import com.meltavio.sdk.library.asynchttp.AsyncHttpClient;
import com.meltavio.sdk.library.asynchttp.RequestParams;

public class AsyncHttpHelper {

    /**
     * Created once when the class loads and reused by every post.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, RequestParams params, Handler handler) {
		AppResponseHandler instance = new AppResponseHandler(handler);
        client.post(url, params, instance);
    }
}
