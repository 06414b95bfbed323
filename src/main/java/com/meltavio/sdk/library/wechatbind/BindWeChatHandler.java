/*
 * Receives the result of the WeChat bind request as a Handler message and turns it into a
 * callback. A what of 1 carries a JSON reply; any other what is treated as a network failure. On
 * errCode 1 it sets a per-user cache directory and reports success with an empty Bundle. Otherwise
 * it reports failure and shows a toast on the activity's UI thread.
 */
package com.meltavio.sdk.library.wechatbind;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class BindWeChatHandler extends Handler {
    private final Activity activity;
    private final SdkResultCallBack callback;

    /**
     * The implicit Handler() super constructor binds to the creating thread's Looper, so this must
     * be built on a thread that has one.
     */
    BindWeChatHandler(Activity activity, SdkResultCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        super.handleMessage(message);

        if (what == 1) {
            try {
                LogUtil.log("BindingWechatHandler", "bind:" + message.obj.toString());
                // A null obj or a missing errCode or msg key throws here; the catch below logs it
                // and reports a failure.
                JSONObject object = new JSONObject(message.obj.toString());
                int isSuccessBind = object.getInt("errCode");
                String msg = object.getString("msg");
                if (isSuccessBind == 1) {
                    try {
                        // optString yields an empty string when userId is absent. Any error from
                        // setCustomDir is only printed, so success is still reported.
                        String userId = object.optString("userId");
                        CacheHandler.getInstance().setCustomDir(this.activity, userId);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    Bundle bundle = new Bundle();
                    callback.onSuccess(bundle);
                } else {
                    callback.onFailture(0, "请求失败，请重试");
                    activity.runOnUiThread(new ShowBindErrorTask(this, this.activity, msg));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                callback.onFailture(0, "请求失败，请重试");
            }
        } else {
            callback.onFailture(0, "网络不好，请重试");
            activity.runOnUiThread(new ShowNetworkErrorTask(this, this.activity));
        }

    }
}
