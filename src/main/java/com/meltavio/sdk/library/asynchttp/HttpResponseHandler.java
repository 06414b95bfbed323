package com.meltavio.sdk.library.asynchttp;

import android.os.Looper;
import android.os.Message;

import java.nio.charset.StandardCharsets;

/**
 * Delivers the response body as UTF-8 text on the main thread, or on the looper it is given.
 */
public class HttpResponseHandler extends AsyncResponseHandler {

	public HttpResponseHandler() {
	}

	public HttpResponseHandler(Looper looper) {
		super(looper);
	}

	public void onSuccess(String content) {
	}

	public void onFailure(Throwable error, String content) {
		// By default the body text is dropped and only onFailure(Throwable) runs.
		onFailure(error);
	}

	@Override
	protected void handleMessage(Message msg) {
		Object[] response = (Object[]) msg.obj;
		// Decoded as UTF-8 whatever charset the server declares. A null body stays null, so both
		// callbacks may get null.
		String content = response[1] == null ? null : new String((byte[]) response[1], StandardCharsets.UTF_8);
		if (msg.what == SUCCESS_MESSAGE) {
			onSuccess(content);
		} else if (msg.what == FAILURE_MESSAGE) {
			onFailure((Throwable) response[0], content);
		}
	}
}
