/*
 * Turns an HTTP response into a byte array, but only when the response has exactly one
 * Content-Type header and its value is JPEG or PNG. Results are reported in two steps.
 * handleResponse validates the response, reads the body and calls sendSuccessMessage or the
 * two-argument onFailure. Each of those wraps its arguments in an Object[] message with what 0 or
 * 1 and hands it to sendMessage. handleMessage later unpacks that array and routes success through
 * onSuccessWithStatus to onSuccess, and failure through sendFailureMessage to the one-argument
 * onFailure.
 */
package com.meltavio.sdk.library.asynchttp;

import android.os.Message;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

public class BinaryResponseHandler extends AsyncResponseHandler {
	/**
	 * Matched by exact, case-sensitive string equality, so a value such as "image/png; charset=x"
	 * is rejected.
	 */
	private static String[] allowedContentTypes = new String[]{"image/jpeg", "image/png"};

	/**
	 * Empty hook for subclasses; the body is null when the response had no entity.
	 */
	public void onSuccess(byte[] binaryData) {
	}

	public void onSuccessWithStatus(int statusCode, byte[] binaryData) {
		this.onSuccess(binaryData);
	}

	@Override
	protected void onFailure(Throwable e, byte[] binaryData) {
		sendMessage(this.obtainMessage(1, new Object[]{e, binaryData}));
	}

	protected void sendSuccessMessage(int statusCode, byte[] responseBody) {
		// The status code is boxed to Integer here and cast back in case 0 of handleMessage, so
		// the array order (status, body) must match there.
		sendMessage(this.obtainMessage(0, new Object[]{statusCode, responseBody}));
	}

	public void sendFailureMessage(Throwable e, byte[] binaryData) {
		this.onFailure(e);
	}

	protected void handleSuccess(int statusCode, byte[] binaryData) {
		this.onSuccessWithStatus(statusCode, binaryData);
	}

	protected void handleFailure(Throwable e, byte[] binaryData) {
		this.sendFailureMessage(e, binaryData);
	}

	@Override
	void handleResponse(HttpResponse response) {
		StatusLine status = response.getStatusLine();
		Header[] contentTypeHeaders = response.getHeaders("Content-Type");
		// Zero or several Content-Type headers fail before the body is read. Because the type
		// checks come before the status check, a 500 reply with an HTML type is reported as a type
		// error rather than as status 500.
		if (contentTypeHeaders.length != 1) {
			this.onFailure(new HttpResponseException(status.getStatusCode(),
					"None, or more than one, Content-Type Header found!"), null);
		} else {
			Header contentTypeHeader = contentTypeHeaders[0];
			boolean foundAllowedContentType = false;
			String[] types = allowedContentTypes;
			int i = 0;

			for (int l = types.length; i < l; i++) {
				String anAllowedContentType = types[i];
				if (anAllowedContentType.equals(contentTypeHeader.getValue())) {
					foundAllowedContentType = true;
				}
			}

			if (!foundAllowedContentType) {
				this.onFailure(new HttpResponseException(status.getStatusCode(),
						"Content-Type not allowed!"), null);
			} else {
				byte[] responseBody = null;

				try {
					HttpEntity e = response.getEntity();
					if (e != null) {
						responseBody = EntityUtils.toByteArray(new BufferedHttpEntity(e));
					}
				} catch (IOException ex) {
					this.onFailure(ex, null);
					return;
				}

				// For example, a 404 with image/png yields HttpResponseException(404, reason
				// phrase) and still passes the body along; any code below 300 counts as success.
				if (status.getStatusCode() >= 300) {
					this.onFailure(new HttpResponseException(status.getStatusCode(),
									status.getReasonPhrase()),
							responseBody);
				} else {
					this.sendSuccessMessage(status.getStatusCode(), responseBody);
				}
			}
		}

	}

	// what: 0 = success, 1 = failure
	@Override
	protected void handleMessage(Message msg) {
		Object[] response;
		switch (msg.what) {
			case 0:
				response = (Object[]) msg.obj;
				this.handleSuccess((Integer) response[0], (byte[]) response[1]);
				break;
			case 1:
				response = (Object[]) msg.obj;
				this.handleFailure((Throwable) response[0], (byte[]) response[1]);
				break;
			default:
				super.handleMessage(msg);
		}

	}
}
