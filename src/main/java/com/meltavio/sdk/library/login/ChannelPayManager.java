/*
 * executePay builds the order parameters, posts them to the order endpoint and turns the reply
 * into success or failure on a PayCallbackAdapter. If the builder throws, the pay fails at once
 * with the exception message and no request is sent. The reply arrives on a main-looper Handler.
 * Success needs both msg.what 1 and a JSON body whose state is 1.
 */
package com.meltavio.sdk.library.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

/**
 * Pay for a channel build: places the order with the parameters PayParamsBuilder makes and
 * reports the answer through PayCallbackAdapter.
 */
public class ChannelPayManager {
    private static volatile ChannelPayManager instance = null;

    private ChannelPayManager() {
    }

    public static ChannelPayManager getInstance() {
        if (instance == null) {
            synchronized (ChannelPayManager.class) {
                if (instance == null) {
                    instance = new ChannelPayManager();
                }
            }
        }
        return instance;
    }

    public void executePay(Activity activity, String appId, String channelId, double amount, String payUrl, String sdkKey, String signKey, int useRas, int useExtendSdk, SdkResultCallBack callBack, final String logTag) {
        // Wraps the caller's callback with the log tag; every outcome below is reported through
        // it.
        final PayCallbackAdapter adapter = new PayCallbackAdapter(this, logTag, callBack);
        RequestParams params;
        try {
            params = PayParamsBuilder.getInstance().buildPayParams(activity, appId, channelId, amount, payUrl, sdkKey, signKey, useRas, useExtendSdk, callBack, logTag);
        } catch (Exception e) {
            e.printStackTrace();
            // The message may be null when the exception carries none.
            adapter.onFailture(0, e.getMessage());
            return;
        }
        // The Handler is bound to the main looper, so handleMessage runs on the main thread
        // whichever thread sendRequest answers from.
        AppInfoUtil.sendRequest(ApiConfig.BASE_URL + "/api/pay/order", params, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // Example: what 1 with {"state":1} succeeds. A body of {"state":0}, or one
                    // with no state (optInt gives 0), falls through to failure. A body that is not
                    // JSON, or a null obj, throws, is logged, and then fails too.
                    if (msg.what == 1 && new JSONObject(msg.obj.toString()).optInt("state") == 1) {
                        adapter.onSuccess(new Bundle());
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.log(logTag, "pay order: " + e.getMessage());
                }
                // Single failure exit for every non-success path, always with code 0 and an empty
                // message.
                adapter.onFailture(0, "");
            }
        });
    }
}
