/*
 * Performs one form-encoded POST on whichever thread runs it. It writes params.toString() as the
 * body and reads the whole response when the status is 200, passing it to onFinish. Any other
 * status, and any exception on the way, is reported through onError.
 */
package com.meltavio.sdk.library.http;

import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

class ParamsPostTask implements Runnable {

	final HttpClient owner;
	private final String url;
	private final RequestParams params;
	private final HttpCallback callback;

	ParamsPostTask(HttpClient owner, String url, RequestParams params,
			HttpCallback callback) {
		this.owner = owner;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		try {
			StringBuilder sb = new StringBuilder();
			URL postUrl = new URL(url);
			connection = (HttpURLConnection) postUrl.openConnection();
			connection.setRequestMethod("POST");
			// Both limits are 8000 ms, so a server that does not connect or answer within 8
			// seconds ends in the catch block.
			connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			// A PrintWriter on the raw stream encodes with the platform default charset, while the
			// header declares UTF-8.
			PrintWriter out = new PrintWriter(connection.getOutputStream());

			out.print(params.toString());

			out.flush();
			out.close();

			LogUtil.log("httproot",params.toString());
			
			// Only status 200 counts as success; for example 204 or 302 goes to the error branch
			// with an empty Exception.
			if (connection.getResponseCode() == 200) {
				InputStream in = connection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in, "utf-8"));
				String line = null;
				// readLine strips line terminators, so a body with lines "a" and "b" is delivered
				// as "ab".
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				reader.close();
				LogUtil.log("httproot",
						connection.getResponseCode() + "：" + sb.toString());
				callback.onFinish(sb.toString());
			} else {
				LogUtil.log("httproot","网络不佳，请稍后再试");
				callback.onError(new Exception(), "请求连接失败");
				LogUtil.log("httproot",Integer.toString(connection.getResponseCode()));
			}

		} catch (Exception e) {
			// An exception thrown inside onFinish also lands here, so the same callback can then
			// receive onError as well.
			if (callback != null) {
				callback.onError(e, "请求连接异常");
			}
		} finally {
			// Disconnecting in finally releases the connection after success, a status error or an
			// exception alike.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
