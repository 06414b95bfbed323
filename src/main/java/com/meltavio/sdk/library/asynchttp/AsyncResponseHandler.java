package com.meltavio.sdk.library.asynchttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Base of the response handlers. AsyncHttpClient hands the response in on its worker thread;
 * the result is posted to the handler's looper (the main one unless given) as message 0 (Object[]{status, body}) or 1
 * (Object[]{error, body}) and unpacked in handleMessage by the subclass.
 */
public class AsyncResponseHandler {
	protected static final int SUCCESS_MESSAGE = 0;
	protected static final int FAILURE_MESSAGE = 1;

	private final Handler handler;

	public AsyncResponseHandler() {
		this(Looper.getMainLooper());
	}

	/**
	 * Results are delivered on the given looper instead of the main one.
	 */
	public AsyncResponseHandler(Looper looper) {
		handler = new Handler(looper) {
			@Override
			public void handleMessage(Message msg) {
				AsyncResponseHandler.this.handleMessage(msg);
			}
		};
	}

	public void onFailure(Throwable error) {
	}

	protected void onFailure(Throwable error, byte[] responseBody) {
		// Posted to the handler's looper, so subclasses get the failure on that thread and not on
		// the worker.
		sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[]{error, responseBody}));
	}

	/**
	 * A status of 300 or more, or a body that cannot be read, is a failure.
	 */
	void handleResponse(HttpResponse response) {
		StatusLine status = response.getStatusLine();
		byte[] responseBody = null;
		// If the body cannot be read, only that error is sent and the status is never checked.
		try {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				responseBody = EntityUtils.toByteArray(entity);
			}
		} catch (IOException e) {
			onFailure(e, (byte[]) null);
			return;
		}
		// Redirects (3xx) also fail. The body that was read is passed along with the error.
		if (status.getStatusCode() >= 300) {
			onFailure(new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()), responseBody);
		} else {
			// Slot 0 holds the status code as an Integer; the subclasses shown read only slot 1 on
			// success.
			sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[]{status.getStatusCode(), responseBody}));
		}
	}

	protected void handleMessage(Message msg) {
	}

	protected void sendMessage(Message msg) {
		handler.sendMessage(msg);
	}

	protected Message obtainMessage(int what, Object obj) {
		return handler.obtainMessage(what, obj);
	}
}
