/*
 * Lazily created singleton that assembles the common payment request parameters from stored app
 * settings, the arguments and the installed package's version code, logging them before returning.
 */
package com.meltavio.sdk.library.login;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

public class PayParamsBuilder {
    /**
     * Volatile so the double-checked locking in getInstance gives other threads a fully built
     * object.
     */
    private static volatile PayParamsBuilder instance = null;

    private PayParamsBuilder() {
    }

    public static PayParamsBuilder getInstance() {
        if (instance == null) {
            synchronized (PayParamsBuilder.class) {
                if (instance == null) {
                    instance = new PayParamsBuilder();
                }
            }
        }
        return instance;
    }

    public RequestParams buildPayParams(
            Activity activity, String appId, String channelId, double amount,
            String payUrl, String sdkKey, String signKey,
            int useRas, int useExtendSdk,
            SdkResultCallBack callBack, String logTag
    ) throws PackageManager.NameNotFoundException {
        RequestParams params = new RequestParams();
        params.put("appid", AppInfoUtil.getAppId(activity));
        // Concatenation uses Double's string form, so an amount of 6 is sent as "6.0".
        params.put("money", amount + "");
        params.put("token", AppInfoUtil.getToken(activity));
        params.put("object", payUrl);
        params.put("sid", sdkKey);
        // Signed as md5Hex of app key, underscore and token; key "k" and token "t" hash the string
        // "k_t".
        params.put("sign", AppInfoUtil.md5Hex((AppInfoUtil.getAppKey(activity) + "_" + AppInfoUtil.getToken(activity))));
        params.put("nologin", useExtendSdk + "");
        params.put("channelid", AppInfoUtil.getAdKey(activity));
        params.put("sversion", DeviceInfo.getChannelCode());
        // Throws NameNotFoundException if the package lookup fails, which the caller must handle.
        int aversion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        params.put("aversion", aversion + "");
        params.put("ptype", useRas + "");
        LogUtil.log(logTag, "拼接的共有请求" + params.toString());
        return params;
    }
}
