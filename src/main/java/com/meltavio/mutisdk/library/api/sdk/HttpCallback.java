/*
 * Receives the response text of an HttpTool request, on the worker thread that made it.
 */
package com.meltavio.mutisdk.library.api.sdk;

public interface HttpCallback {

	void onResponse(String response);

}
