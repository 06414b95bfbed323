/*
 * request first resets the ingame flag to 0, meaning pending. It then posts appid, deviceId and
 * channelId to /api/ingame through ActivityHttpClient. The flag ends at 1 only when the JSON state
 * is 1; every other reply or error sets it to -1, so code reading the flag can tell a pending
 * request from a finished one.
 */
package com.meltavio.sdk.library.onlinegame.ingame;

import android.app.Activity;

import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.http.HttpCallback;
import com.meltavio.sdk.library.http.ui.ActivityHttpClient;
import com.meltavio.sdk.library.onlinegame.request.GameRequest;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.StatusFlagUtil;

import org.json.JSONObject;

/**
 * 网游的 ingame 请求：结果写入 StatusFlagUtil（1 成功，-1 失败）
 */
public class InGameRequester {
    public static void request(Activity activity) {
        // The reset comes first, so a reader polling the flag sees 0 until this request answers,
        // not the result of a previous one.
        StatusFlagUtil.getInstance().setFlagIngame(0);
        GameRequest params = new GameRequest(activity);
        params.put("deviceId", AppInfoUtil.getDeviceId(activity));
        params.put("channelId", AppInfoUtil.getChannelId(activity));
        ActivityHttpClient.getInstance().withActivity(activity).post(ApiConfig.baseUrl + "/api/ingame", params, new HttpCallback() {
            @Override
            public void onFinish(String result) {
                try {
                    // Example: {"state":1} sets 1 and {"state":2} sets -1. getInt throws when
                    // state is missing or not numeric, and that, like an unparsable result, ends
                    // in -1 through the catch.
                    StatusFlagUtil.getInstance().setFlagIngame(new JSONObject(result).getInt("state") == 1 ? 1 : -1);
                } catch (Exception e) {
                    StatusFlagUtil.getInstance().setFlagIngame(-1);
                }
            }

            @Override
            public void onError(Throwable error, String msg) {
                // A network or HTTP error also marks the request as failed.
                StatusFlagUtil.getInstance().setFlagIngame(-1);
            }
        });
    }
}
