/*
 * A lazily created singleton that logs in by one of two routes. login uses the stored token: if it
 * is present, it posts a refresh-token request whose reply WxLoginHandler handles on the
 * activity's main looper. Otherwise it starts interactive authorization with sendAuthRequest.
 * sendAuthRequest first sets static fields on WXEntryActivity, namely the bind flag, the callback,
 * an empty history list and a null select activity. It then sends a SendAuth request through the
 * WeChat open SDK. The handler calls sendAuthRequest again on failure, so a failed refresh falls
 * back to interactive authorization.
 */
package com.meltavio.sdk.library.dengluzhuce.wxlogin;

import android.app.Activity;
import android.text.TextUtils;

import com.meltavio.sdk.library.app.AsyncHttpHelper;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class WxLoginManager {
    /**
     * volatile, together with the double-checked lock below, makes a fully built instance visible
     * to every thread.
     */
    private static volatile WxLoginManager instance = null;

    private WxLoginManager() {

    }

    public static WxLoginManager getInstance() {
        if (instance == null) {
            synchronized (WxLoginManager.class) {
                if (instance == null) {
                    instance = new WxLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 调起微信授权登录
     */
    final void sendAuthRequest(Activity activity, int isBind,
                               final SdkResultCallBack sdkResultCallBack) {
        // These statics are set before the install check, so they are replaced even when no
        // request is sent.
        WXEntryActivity.isBind = isBind;
        WXEntryActivity.setSdkResultCallBack(sdkResultCallBack);
        WXEntryActivity.setHisUsernameLists(new ArrayList());
        WXEntryActivity.setLoginSelectActivity(null);
        // Marks the login type as 1 before any request goes out.
        AppInfoUtil.setLoginType(activity, 1);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, AppInfoUtil.getWxAppId(activity),
                false);
        // With no WeChat app installed, the callback fails at once with code 0 and no request is
        // sent.
        if (!wxApi.isWXAppInstalled()) {
            sdkResultCallBack.onFailture(0, "请安装微信或者升级新版微信");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests user-info scope, and state is echoed back in the
            // authorization response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

    private void autoLogin(Activity activity,
                           SdkResultCallBack sdkResultCallBack) {
        postWxLogin(activity, sdkResultCallBack);
    }

    private void postWxLogin(Activity activity,
                             final SdkResultCallBack sdkResultCallBack) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("appid", "" + AppInfoUtil.getAppId(activity));
        requestParams.put("wxAppId", AppInfoUtil.getWxAppId(activity));
        requestParams.put("wxAppSecret", AppInfoUtil.getWxAppSecret(activity));
        requestParams.put("channelId", AppInfoUtil.getChannelId(activity));
        requestParams.put("deviceId", AppInfoUtil.getDeviceId(activity));
        requestParams.put("sversion", "" + DeviceInfo.getSdkVersion());
        // code is sent empty, and the stored refToken goes with it.
        requestParams.put("code", "");
        requestParams.put("refToken", AppInfoUtil.getRefToken(activity));
        // track_data is added only when the track switch equals 1.
        if (AppInfoUtil.getTrackSwitch(activity) == 1) {
            requestParams.put("track_data", TrackDataBuilder.getInstance()
                    .buildTrackJson(activity));
        }
        // The handler is given the activity's main looper, so the reply is handled on the UI
        // thread.
        AsyncHttpHelper.post(ApiConfig.BASE_URL + "/api/wxlogin", requestParams,
                new WxLoginHandler(this, activity.getMainLooper(), sdkResultCallBack,
                        activity));
    }

    /**
     * Public entry for interactive authorization with a bind flag chosen by the caller.
     */
    public void loginWithWechat(Activity activity, int isBind,
                                SdkResultCallBack sdkResultCallBack) {
        sendAuthRequest(activity, isBind, sdkResultCallBack);
    }

    /**
     * 登录方法
     */
    public void login(Activity activity, SdkResultCallBack sdkResultCallBack) {
        String wxAccessToken = AppInfoUtil.getToken(activity);
        // TextUtils.isEmpty treats null and "" alike, so either value sends the user to
        // interactive authorization.
        if (!TextUtils.isEmpty(wxAccessToken)) {
            autoLogin(activity, sdkResultCallBack);
        } else {
            loginWithWechat(activity, 0, sdkResultCallBack);
        }
    }
}
