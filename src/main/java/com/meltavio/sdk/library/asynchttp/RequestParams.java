package com.meltavio.sdk.library.asynchttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Form fields of a request, kept in the order they were put. toString() is the
 * application/x-www-form-urlencoded body (UTF-8) that AsyncHttpClient posts.
 */
public class RequestParams {
	/**
	 * Keys keep insertion order. Putting an existing key replaces its value but keeps its first
	 * position.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/**
	 * A null key or value is left out; any other value is stored as its String form.
	 */
	public void put(String key, Object value) {
		if (key != null && value != null) {
			params.put(key, String.valueOf(value));
		}
	}

	public Set<Map.Entry<String, String>> entrySet() {
		return params.entrySet();
	}

	@Override
	public String toString() {
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// URLEncoder turns a space into "+", e.g. put("a b", 1) gives "a+b=1".
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available on the Java platform.
			throw new IllegalStateException(e);
		}
		return body.toString();
	}
}
