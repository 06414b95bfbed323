/*
 * Sends a GameRequest as a form-encoded POST body using its toString() text. A 200 response is
 * read in full and handed to onFinish. Other statuses and any thrown exception go to onError with
 * a short message.
 */
package com.meltavio.sdk.library.http;

import com.meltavio.sdk.library.onlinegame.request.GameRequest;
import com.meltavio.sdk.library.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

class PostTask implements Runnable {

	final HttpClient owner;
	private final String url;
	private final GameRequest params;
	private final HttpCallback callback;

	PostTask(HttpClient owner, String url, GameRequest params,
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
			// Connect and read each time out after 8 seconds, which surfaces as an exception
			// handled below.
			connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			// The writer uses the platform default charset, not the UTF-8 named in the header.
			PrintWriter out = new PrintWriter(connection.getOutputStream());

			out.print(params.toString());

			out.flush();
			out.close();

			LogUtil.log("httproot",params.toString());
			
			// Any status other than 200, such as 201, is treated as a failure.
			if (connection.getResponseCode() == 200) {
				InputStream in = connection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in, "utf-8"));
				String line = null;
				// Lines are joined without their line breaks, so multi-line responses arrive as
				// one run of text.
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				reader.close();
				LogUtil.log("httproot",
						connection.getResponseCode() + "：" + sb.toString());
				callback.onFinish(sb.toString());
			} else{
				LogUtil.log("httproot","网络不佳，请稍后再试");
				callback.onError(new Exception(), "请求连接失败");
				LogUtil.log("httproot",Integer.toString(connection.getResponseCode()));
			}

		} catch (Exception e) {
			// This branch also catches exceptions thrown from onFinish, which can lead to a
			// second, error callback.
			if (callback != null) {
				callback.onError(e, "请求连接异常");
			}
		} finally {
			// The finally block disconnects on every path once a connection exists.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
