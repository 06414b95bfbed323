/*
 * Receives the outcome of a POST: the response body on success, or an error with a message.
 */
package com.meltavio.sdk.library.http;

public interface HttpCallback {
	void onFinish(String result);

	void onError(Throwable error, String msg);
}
