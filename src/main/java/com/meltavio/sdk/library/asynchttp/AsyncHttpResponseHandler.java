package com.meltavio.sdk.library.asynchttp;

import android.os.Looper;
import android.os.Message;

/**
 * Delivers the raw response body on the main thread, or on the looper it is given.
 */
public class AsyncHttpResponseHandler extends AsyncResponseHandler {

	public AsyncHttpResponseHandler() {
	}

	public AsyncHttpResponseHandler(Looper looper) {
		super(looper);
	}

	protected void onSuccess(byte[] responseBody) {
	}

	protected void onFailure(byte[] responseBody, Throwable error) {
		onFailure(error);
	}

	@Override
	protected void handleMessage(Message msg) {
		Object[] response = (Object[]) msg.obj;
		if (msg.what == SUCCESS_MESSAGE) {
			// A success without a body is delivered as an empty array, never null.
			onSuccess(response[1] == null ? new byte[0] : (byte[]) response[1]);
		} else if (msg.what == FAILURE_MESSAGE) {
			// On failure the body is null when the connection or the read failed.
			onFailure((byte[]) response[1], (Throwable) response[0]);
		}
	}
}
