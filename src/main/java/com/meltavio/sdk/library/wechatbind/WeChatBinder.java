/*
 * Starts a WeChat account bind by posting app, channel, token and WeChat app credentials, plus a
 * cached code, to the bindWeChat endpoint. BindWeChatHandler receives the reply and calls the
 * callback.
 */
package com.meltavio.sdk.library.wechatbind;

import android.app.Activity;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;

public class WeChatBinder {

    public static void bind(final Activity activity, final SdkResultCallBack callback) {
        String url = ApiConfig.baseUrl +"/api/sdk/bindWeChat";
        RequestParams params = new RequestParams();
        params.put("appId", AppInfoUtil.getAppId(activity));
        params.put("sversion", DeviceInfo.getChannelCode());
        params.put("token", AppInfoUtil.getToken(activity));
        params.put("wxAppId",AppInfoUtil.getWxId(activity));
        params.put("wxAppSecret",AppInfoUtil.getWxAppSecret(activity));
        // The code value is read from the CacheHandler singleton's cache key at call time, not
        // passed in by the caller.
        params.put("code", CacheHandler.getInstance().getCacheKey());
        AppUtil_OuterAccess.doAppHttpClientPost(url, params, new BindWeChatHandler(activity, callback));
    }
}
