/*
 * Parameters are kept in a TreeMap, so toString always emits them sorted by key. The signature is
 * worked out again on each toString call from the current parameters and the app key read through
 * the stored context.
 */
package com.meltavio.sdk.library.onlinegame.sign;

import android.content.Context;

import com.meltavio.sdk.library.utils.AppInfoUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名：参数按名字排序拼成 k=v&k=v，再加上 sign = md5(appkey + "_" + 参数串)，
 * 与支付参数的 sign 同一种拼法
 */
public class RequestSignUtil {
	private Context context;
	private TreeMap<String, String> params = new TreeMap<String, String>();

	public RequestSignUtil(Context context) {
		this.context = context;
	}

	public void addParam(String key, String value) {
		params.put(key, value);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
		}
		// Example: {b=2, a=1} builds "a=1&b=2&". The hash covers appkey + "_a=1&b=2" with the
		// trailing & dropped, and the result is "a=1&b=2&sign=<hash>". With no parameters the hash
		// covers appkey + "_" alone. Values are not URL-encoded.
		return sb + "sign=" + AppInfoUtil.md5Hex(AppInfoUtil.getAppKey(context) + "_" + sb.substring(0, Math.max(0, sb.length() - 1)));
	}
}
