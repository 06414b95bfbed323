/*
 * Reports a login event: setParams stores the activity, type and message, then report builds app,
 * channel, device and version fields and posts them asynchronously, with LoginResponseHandler
 * taking the reply on the activity's main looper.
 */
package com.meltavio.sdk.library.login;

import android.app.Activity;

import com.meltavio.sdk.library.app.AsyncHttpHelper;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

public class LoginReporter {

    /**
     * Instance constants for loginType; any value other than TYPE_LAUNCH posts to the failure URL,
     * but only TYPE_LOGIN_FAIL adds msg.
     */
    public final int TYPE_LAUNCH = 1;
    public final int TYPE_LOGIN_FAIL = 2;
    private Activity activity;
    private int loginType;
    private String message;

    /**
     * Call before report, which reads all three fields; returning this lets the two calls chain.
     */
    public LoginReporter setParams(Activity activity, int loginType, String message) {
        this.activity = activity;
        this.loginType = loginType;
        this.message = message;
        return this;
    }

    public void report() {
        LogUtil.log("test2","execute");
        RequestParams rp = new RequestParams();
        rp.put("app_id", AppInfoUtil.getAppId(activity));
        rp.put("channel_id", AppInfoUtil.getAdKey(activity));
        rp.put("device_id", AppInfoUtil.getDeviceId(activity));
        rp.put("sversion", DeviceInfo.getChannelCode());
        if (loginType == TYPE_LOGIN_FAIL) {
            // message must be non-null for this type; a 40-character message is cut to its first
            // 32.
            if (message.length() > 32) {
                message = message.subSequence(0, 32).toString();
            }
            rp.put("msg", message);
        }
        String url = ApiConfig.baseUrl + (loginType == TYPE_LAUNCH ? "/api/launchlogin" : "/api/thirdparty/loginfail");
        AsyncHttpHelper.post(url, rp, new LoginResponseHandler(LoginReporter.this,activity.getMainLooper()));
    }

}
