/*
 * Handles the same WeChat SDK responses as a lazily created singleton that a host activity calls
 * from its own onCreate and onNewIntent. handleIntent rebuilds a SendAuth.Resp from the intent
 * extras. It reports share or collection success or failure to the callback set by
 * setSdkResultCallBack, then finishes the host activity. If no callback is set, it finishes the
 * activity at once without reading the response.
 */
package com.meltavio.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WxYsdkCallbackUtil {
    private final String TAG = WxYsdkCallbackUtil.class.getSimpleName();

    private SdkResultCallBack sdkResultCallBack;

    /**
     * volatile plus the double-checked lock in getInstance means threads see a fully built
     * instance and at most one is created.
     */
    private static volatile WxYsdkCallbackUtil instance = null;

    public static WxYsdkCallbackUtil getInstance() {

        if (instance == null) {

            synchronized (WxYsdkCallbackUtil.class) {

                if (instance == null) {
                    instance = new WxYsdkCallbackUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private WxYsdkCallbackUtil() {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        handleIntent(activity,activity.getIntent());
    }

    public void onNewIntent(Activity activity,Intent intent) {
        handleIntent(activity,intent);
    }

    private void handleIntent(Activity activity,Intent intent) {
        LogUtil.log(TAG, "onCreate: handleMessage=" + intent.toString());
        if (sdkResultCallBack == null) {
            activity.finish();
        } else {
            SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
            LogUtil.log(TAG, "handleIntent: ====" + resp.errCode);
            if (resp.errCode == 0) {
                LogUtil.log(TAG, "handleIntent: " + resp.code);
                // Success texts for both transactions go under the key share; failures pass code 0
                // with a message naming the transaction.
                if (resp.transaction != null && resp.transaction.equals("share")) {
                    LogUtil.log(TAG, "分享成功");
                    Bundle bundle = new Bundle();
                    String ss = "分享成功";
                    bundle.putString("share", ss);
                    sdkResultCallBack.onSuccess(bundle);
                } else if (resp.transaction != null && resp.transaction.equals("collection")) {
                    LogUtil.log(TAG, "收藏成功");
                    Bundle bundle = new Bundle();
                    String ss = "收藏成功";
                    bundle.putString("share", ss);
                    sdkResultCallBack.onSuccess(bundle);
                }
            } else {
                if (resp.transaction != null && resp.transaction.equals("share")) {
                    LogUtil.log(TAG, "分享失败");
                    sdkResultCallBack.onFailture(0, "分享失败");
                } else if (resp.transaction != null && resp.transaction.equals("collection")) {

                    LogUtil.log(TAG, "收藏失败");
                    sdkResultCallBack.onFailture(0, "收藏失败");
                }
            }

            // Runs once for every response once a callback exists, including transaction tags
            // other than share and collection.
            activity.finish();
        }
    }


    /**
     * Only logs; no state changes on a configuration change.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

        LogUtil.log(TAG, "============onConfigurationChanged: ");
    }

    /**
     * The callback lives on the singleton, so it serves every later response until replaced.
     */
    public void setSdkResultCallBack(SdkResultCallBack sdkResultCallBack2) {
        LogUtil.log(TAG, "====setSdkResultCallBack======");
        sdkResultCallBack = sdkResultCallBack2;
    }


}
