package com.meltavio.sdk.library.utils.retry;

import android.os.Handler;

import com.meltavio.sdk.library.asynchttp.RequestParams;

/**
 * Sends a request again and again on its own thread until it succeeds or the retries run out.
 */
public class HttpRepeater {
	private static volatile HttpRepeater instance = null;

	private HttpRepeater() {
	}

	public static HttpRepeater getInstance() {
		if (instance == null) {
			synchronized (HttpRepeater.class) {
				if (instance == null) {
					instance = new HttpRepeater();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns at once. Each call starts a new thread, so two calls retry in parallel.
	 */
	public void repeat(String url, RequestParams params, int maxRetries) {
		new PayRetryThread(url, params, maxRetries).start();
	}

	/**
	 * Same as above, but it uses LocalPayRetryThread and passes it the given handler.
	 */
	public void repeat(String url, RequestParams params, int maxRetries, Handler handler) {
		new LocalPayRetryThread(url, params, maxRetries, handler).start();
	}
}
