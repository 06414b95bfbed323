/*
 * Decides whether the HTTP client should re-execute a request after an IOException. It combines a
 * retry limit, two static exception sets, whether the request was already sent, and a refusal to
 * repeat POST. When a retry is chosen, the calling thread blocks for 1.5 seconds before the answer
 * is returned.
 */
package com.meltavio.sdk.library.asynchttp;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

class RetryHandler implements HttpRequestRetryHandler {
	private final int maxRetries;
	private static HashSet<Class<?>> retryableExceptions = new HashSet();
	private static HashSet<Class<?>> nonRetryableExceptions = new HashSet();

	public RetryHandler(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		boolean retry = true;
		Boolean b = (Boolean) context.getAttribute("http.request_sent");
		boolean sent = b != null && b.booleanValue();
		// Checks run in order and the first match wins. Lookups use the exact exception class, so
		// a subclass such as SocketTimeoutException matches neither set, even though its parent
		// InterruptedIOException is listed.
		if (executionCount > this.maxRetries) {
			retry = false;
		} else if (nonRetryableExceptions.contains(exception.getClass())) {
			retry = false;
		} else if (retryableExceptions.contains(exception.getClass())) {
			retry = true;
		} else if (!sent) {
			retry = true;
		}

		if (retry) {
			HttpUriRequest cur = (HttpUriRequest) context.getAttribute("http.request");
			retry = !cur.getMethod().equals("POST");
		}

		if (retry) {
			SystemClock.sleep(1500L);
		} else {
			exception.printStackTrace();
		}

		return retry;
	}

	static {
		retryableExceptions.add(NoHttpResponseException.class);
		retryableExceptions.add(UnknownHostException.class);
		retryableExceptions.add(SocketException.class);
		nonRetryableExceptions.add(InterruptedIOException.class);
		nonRetryableExceptions.add(SSLHandshakeException.class);
	}
}
