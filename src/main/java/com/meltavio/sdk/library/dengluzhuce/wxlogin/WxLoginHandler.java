/*
 * Runs on the looper it is given and reads the reply to the refresh-token login post. A message
 * with what 1 carries JSON text in obj. On state 1 it stores userid, token and refToken, passes
 * them to the callback and sets the login flag to "Y". Any other state, any exception while
 * parsing, and a message with what -1 clear the stored token and fall back to
 * manager.sendAuthRequest for fresh authorization.
 */
package com.meltavio.sdk.library.dengluzhuce.wxlogin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class WxLoginHandler extends Handler {
    /**
     * The manager whose sendAuthRequest is the fallback for every failure path.
     */
    final WxLoginManager manager;
    private final SdkResultCallBack callback;
    private final Activity activity;

    WxLoginHandler(WxLoginManager manager, Looper looper,
                   SdkResultCallBack sdkResultCallBack, Activity activity) {
        super(looper);
        this.manager = manager;
        callback = sdkResultCallBack;
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // A message with what -1 falls back only when a callback exists. Messages with any other
        // what besides 1 are ignored.
        if ((message.what == -1) && (callback != null)) {
            AppInfoUtil.setToken(activity, "");
            manager.sendAuthRequest(activity, 0, callback);
            LogUtil.log("WxLoginWorker", "网络异常");
        }
        if (message.what == 1)
            try {
                // A null obj or text that is not JSON throws here and lands in the catch, which
                // falls back to authorization.
                JSONObject json = new JSONObject(message.obj.toString());
                LogUtil.log("WxLoginWorker", json.toString());
                int state = json.getInt("state");

                if (state == 1) {
                    // From here json is the "data" object. If a key such as "username" is missing,
                    // the values already stored stay, and the catch then clears the token.
                    json = json.getJSONObject("data");
                    AppInfoUtil.setUserId(activity, json.getString("userid"));
                    AppInfoUtil.setToken(activity, json.getString("token"));
                    AppInfoUtil.setRefToken(activity, json.getString("refToken"));
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", json.getString("userid"));
                    bundle.putString("token", json.getString("token"));
                    bundle.putString("appid", AppInfoUtil.getAppId(activity));
                    bundle.putString("username", json.getString("username"));
                    callback.onSuccess(bundle);
                    // The flag is set only after onSuccess returns. If the callback throws, the
                    // catch falls back to authorization and the flag stays unset.
                    AppInfoUtil.setWxLoginFlag(activity, "Y");
                } else if (state == 0) {
                    LogUtil.log("WxLoginWorker", "微信自动登录失败--state == 0");
                    if (callback != null) {
                        AppInfoUtil.setToken(activity, "");
                        manager.sendAuthRequest(activity, 0, callback);
                    }
                } else if (state == 2) {
                    LogUtil.log("WxLoginWorker", "微信自动登录失败--state == 2");
                    if (callback != null) {
                        AppInfoUtil.setToken(activity, "");
                        manager.sendAuthRequest(activity, 0, callback);
                    }
                } else {
                    if (callback != null) {
                        AppInfoUtil.setToken(activity, "");
                        manager.sendAuthRequest(activity, 0, callback);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.log("WxLoginWorker", "handleMessage: =====微信自动登录异常======end");
                if (callback != null) {
                    AppInfoUtil.setToken(activity, "");
                    manager.sendAuthRequest(activity, 0, callback);
                }
            }

    }
}
