/*
 * A sorted map of form fields, so the output order is by key. The constructor puts appid. prepare
 * adds "time" in Unix seconds and replaces any earlier value. toString joins the pairs as k=v&k=v,
 * URL-encoded in UTF-8, with a null value written as empty.
 */
package com.meltavio.sdk.library.onlinegame.request;

import android.content.Context;

import com.meltavio.sdk.library.utils.AppInfoUtil;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 网游接口的请求参数：按键排序，带上 appid，发送前补上时间戳，以表单格式输出
 */
public class GameRequest extends TreeMap<String, String> {

    public GameRequest(Context context) {
        put("appid", AppInfoUtil.getAppId(context));
    }

    public void prepare() {
        // Seconds, not milliseconds: 1700000000123 ms gives "1700000000". Call this just before
        // sending.
        put("time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                // A null value is encoded as empty, so {appid=null} becomes "appid=".
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
