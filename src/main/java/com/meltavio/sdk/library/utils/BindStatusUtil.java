/*
 * Posts the app id, channel key, channel code and token to the bind-status endpoint and hands the
 * reply to a BindStatusHandler, which reports back through callBack.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;

public class BindStatusUtil {
    public static void queryBindStatus(Activity context, final SdkResultCallBack callBack) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("appId", AppInfoUtil.getAppId(context));
        requestParams.put("channelId", AppInfoUtil.getAdKey(context));
        requestParams.put("sversion", DeviceInfo.getChannelCode());
        requestParams.put("token", AppInfoUtil.getToken(context));
        // The handler is created here on the calling thread, so queryBindStatus must run on a
        // thread with a Looper, such as the UI thread.
        AppUtil_OuterAccess.doAppHttpClientPost(ApiConfig.baseUrl + "/api/sdk/queryBindStatus", requestParams, new BindStatusHandler(callBack, context));
    }

}
