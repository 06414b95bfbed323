/*
 * Receives the WeChat SDK's response intent on creation and on each new intent, and rebuilds a
 * SendAuth.Resp from the intent extras. The outcome goes to a callback stored in a static field by
 * setSdkResultCallBack. That callback must be set before a response arrives, because handleIntent
 * calls it directly. The transaction tag, share or collection, selects the message, and errCode 0
 * means success.
 */
package com.meltavio.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WxYSDKCallbackActivity extends Activity {
    private final static String TAG = WxYSDKCallbackActivity.class.getSimpleName();

    /**
     * Static, so it can be set before the system creates this activity; it stays set across
     * instances until replaced.
     */
    private static SdkResultCallBack sdkResultCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        LogUtil.log(TAG, "onCreate: handleMessage=" + intent.toString());
        // Only errCode and transaction drive the branches; code is only logged.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
        LogUtil.log(TAG, "handleIntent: ====" + resp.errCode);
        if (resp.errCode == 0) {
            LogUtil.log(TAG, "handleIntent: " + resp.code);
            // Both success branches put their text under the key share, so a receiver reads one
            // key for either transaction; the activity finishes after reporting.
            if (resp.transaction != null && resp.transaction.equals("share")) {
                LogUtil.log(TAG, "分享成功");
                Bundle bundle = new Bundle();
                String ss = "分享成功";
                bundle.putString("share", ss);
                sdkResultCallBack.onSuccess(bundle);
                this.finish();
            } else if (resp.transaction != null && resp.transaction.equals("collection")) {
                LogUtil.log(TAG, "收藏成功");
                Bundle bundle = new Bundle();
                String ss = "收藏成功";
                bundle.putString("share", ss);
                sdkResultCallBack.onSuccess(bundle);
                this.finish();
            }
        } else {
            // Failures report code 0 with a text naming the transaction.
            if (resp.transaction != null && resp.transaction.equals("share")) {
                LogUtil.log(TAG, "分享失败");
                sdkResultCallBack.onFailture(0, "分享失败");
                this.finish();
            } else if (resp.transaction != null && resp.transaction.equals("collection")) {

                LogUtil.log(TAG, "收藏失败");
                sdkResultCallBack.onFailture(0, "收藏失败");
                this.finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.log(TAG, "============onConfigurationChanged: ");
    }

    /**
     * Replaces any earlier callback; later responses in every instance go to this one.
     */
    public static void setSdkResultCallBack(SdkResultCallBack sdkResultCallBack2) {
        LogUtil.log(TAG, "====setSdkResultCallBack======");
        sdkResultCallBack = sdkResultCallBack2;
    }


}
