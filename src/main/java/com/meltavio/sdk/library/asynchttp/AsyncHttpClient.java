/*
 * post submits each request to a cached thread pool, where execute makes a blocking
 * HttpURLConnection POST with a form-urlencoded body. The status, headers and body are copied into
 * an Apache BasicHttpResponse, and the handler's handleResponse decides between success and
 * failure. An IOException while connecting, writing or reading goes straight to the handler's
 * failure path with no body.
 */
package com.meltavio.sdk.library.asynchttp;

import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form parameters on a background thread over HttpURLConnection and hands the response to
 * the handler, which posts the result to the main looper.
 */
public class AsyncHttpClient {
	/**
	 * In milliseconds; it applies to the connect and to each read separately, so one request can
	 * take longer than 10 s in total.
	 */
	private static final int TIMEOUT = 10 * 1000;
	/**
	 * Threads are created as needed and idle ones are reused, so requests running at the same time
	 * do not queue behind each other.
	 */
	private final ExecutorService threadPool = Executors.newCachedThreadPool();

	public void post(final String url, final RequestParams params, final AsyncResponseHandler responseHandler) {
		threadPool.submit(new Runnable() {
			@Override
			public void run() {
				try {
					responseHandler.handleResponse(execute(url, params));
				} catch (IOException e) {
					// The cast selects the (Throwable, byte[]) overload, which posts a failure
					// message to the handler's looper.
					responseHandler.onFailure(e, (byte[]) null);
				}
			}
		});
	}

	private static BasicHttpResponse execute(String url, RequestParams params) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			// With null params the request is sent with an empty body.
			out.write((params == null ? "" : params.toString()).getBytes(StandardCharsets.UTF_8));
			out.close();
			int code = connection.getResponseCode();
			// getInputStream throws for a status of 400 or more, so the error stream is read
			// instead. It may be null when there is no body, which the next check handles.
			InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					body.write(buffer, 0, len);
				}
				in.close();
			}
			BasicHttpResponse response = new BasicHttpResponse(
					new BasicStatusLine(HttpVersion.HTTP_1_1, code, connection.getResponseMessage()));
			// HttpURLConnection lists the status line under a null key; skipping that key copies
			// only real headers.
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				if (header.getKey() != null) {
					for (String value : header.getValue()) {
						response.addHeader(header.getKey(), value);
					}
				}
			}
			response.setEntity(new ByteArrayEntity(body.toByteArray()));
			return response;
		} finally {
			// Runs on success and on exceptions alike, so the connection is released even when a
			// read fails.
			connection.disconnect();
		}
	}
}
