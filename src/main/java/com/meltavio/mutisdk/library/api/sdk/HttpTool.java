/*
 * Blocking HTTP client wrapped in fire-and-forget helpers. Each public send method starts a new
 * thread that calls a private doX method, which opens a connection with createConnection, writes
 * any body through writeContent and reads the reply with getResponseContent. The resulting string
 * reaches the HttpCallback on that background thread. Failures are printed and become an empty or
 * partial string, so a callback cannot tell an error from an empty body.
 */
package com.meltavio.mutisdk.library.api.sdk;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpTool {

	private static final String GET_METHOD = "GET";
	private static final String POST_METHOD = "POST";
	private static final String PUT_METHOD = "PUT";
	private static final int TIME_OUT = 8000;

	public static void sendGetRequest(final String url, final String data, Object customData, final HttpCallback callback) {
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The callback runs on this worker thread, not the UI thread, so UI work must
					// be posted back by the caller.
					String response = HttpTool.doGet(url, data);
					if (callback != null) {
						callback.onResponse(response);
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void sendGetRequest(String url, Map<String, String> map, Object customData, HttpCallback callback) {
		// Map values are URL-encoded and joined into a query string before the GET is sent.
		sendGetRequest(url, mapToString(map), customData, callback);
	}

	public static void postPlainText(final String url, final String data, Object customData, final HttpCallback callback) {
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String response = HttpTool.doPostPlainText(url, data);
					if (callback != null) {
						callback.onResponse(response);
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void postPlainText(final String url, final String data, final HttpCallback callback) {
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String response = HttpTool.doPostPlainText(url, data);
					if (callback != null) {
						callback.onResponse(response);
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void postPlainText(String url, Map<String, String> map, HttpCallback callback) {
		postPlainText(url, mapToString(map), callback);
	}

	public static void postJson(final String url, final String json, Object customData, final HttpCallback callback) {
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String response = HttpTool.doPostJson(url, json);
					if (callback != null) {
						callback.onResponse(response);
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String doPostPlainText(String url, String data) {
		String responseContent;
		try {
			HttpURLConnection conn = createConnection(url, POST_METHOD);
			writeContent(conn, data);
			responseContent = getResponseContent(conn);
		} catch (Exception e) {
			e.printStackTrace();
			responseContent = "";
		}
		return responseContent;
	}

	private static String doPostJson(String url, String json) {
		String responseContent;
		try {
			HttpURLConnection conn = createConnection(url, POST_METHOD);
			// Only the JSON path sets Content-Type explicitly; plain-text posts send no such
			// header of their own.
			conn.setRequestProperty("Content-Type", "application/json");
			writeContent(conn, json);
			responseContent = getResponseContent(conn);
		} catch (Exception e) {
			e.printStackTrace();
			responseContent = "";
		}
		return responseContent;
	}

	private static String doGet(String url, String data) {
		String responseContent;
		try {
			// The query is appended unconditionally, so an empty data string yields a URL ending
			// in a bare '?'.
			HttpURLConnection conn = createConnection(url + "?" + data, GET_METHOD);
			responseContent = getResponseContent(conn);
		} catch (Exception e) {
			e.printStackTrace();
			responseContent = "";
		}
		return responseContent;
	}

	/**
	 * Builds key=value pairs in the map's iteration order, encoding values as UTF-8 but leaving
	 * keys as they are. Example: {a: "x y"} builds "&a=x+y", then "a=x+y" once the first character
	 * is cut. An empty map gives "", and a null map gives "" through the caught exception. If
	 * encoding a later value throws, the partial string is returned with its leading '&' still in
	 * place.
	 */
	public static String mapToString(Map<String, String> map) {
		String result = "";
		try {
			for (String key : map.keySet()) {
				result = result + String.format("&%s=%s", key, URLEncoder.encode(map.get(key), "utf-8"));
			}
			// drop the leading '&'
			if (result.length() > 0) {
				result = result.substring(1);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static HttpURLConnection createConnection(String url, String method) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Requesting identity encoding asks the server not to compress the reply, so the stream
		// can be decoded directly as text.
		conn.setRequestProperty("Accept-Encoding", "identity");
		conn.setDoInput(true);
		conn.setRequestMethod(method);
		// GET connections stay input-only, which matches doGet, the only caller that writes no
		// body.
		if (method.equalsIgnoreCase(POST_METHOD) || method.equalsIgnoreCase(PUT_METHOD)) {
			conn.setDoOutput(true);
		}
		// The 8000 ms limit applies separately to connecting and to each wait for data while
		// reading.
		conn.setReadTimeout(TIME_OUT);
		conn.setConnectTimeout(TIME_OUT);
		return conn;
	}

	private static void writeContent(HttpURLConnection conn, String data) throws Exception {
		OutputStream out = conn.getOutputStream();
		// getBytes() uses the platform default charset, while the reply is always decoded as
		// UTF-8.
		out.write(data.getBytes());
		out.flush();
		out.close();
	}

	/**
	 * readLine strips line terminators, so a multi-line reply comes back joined, e.g. "a\nb"
	 * becomes "ab". Any exception returns the text read so far; this includes HTTP error statuses,
	 * where getInputStream throws.
	 */
	private static String getResponseContent(HttpURLConnection conn) {
		String response = "";
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(conn.getInputStream(), "utf-8");
			BufferedReader reader = new BufferedReader(inputStreamReader);
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					return response;
				}
				response = response + line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

}
