/*
 * Turns the bind-status reply into a call on the SdkResultCallBack. A bound account gives
 * onSuccess with an empty Bundle, and every other outcome gives onFailture: code 1 means not
 * bound, code 0 means a request or reply error. Server errors and non-reply messages also show a
 * long toast, posted through runOnUiThread.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;

import org.json.JSONObject;

class BindStatusHandler extends Handler {
        private final SdkResultCallBack callback;
        private final Activity context;

        /**
         * The no-argument Handler constructor binds to the Looper of the creating thread, so this
         * must be built on a thread that has one, or construction throws.
         */
        BindStatusHandler(final SdkResultCallBack callback, final Activity context) {
            super();
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 carries a reply body in obj; any other value goes straight to failure
            // code 0 plus the fixed toast.
            if (msg.what == 1) {
                try {
                    LogUtil.log("PhoneUtil","bind:"+msg.obj.toString());
                    JSONObject object = new JSONObject(msg.obj.toString());
                    int errCode = object.getInt("errCode");
                    // errCode 1 with isBind 1 is the only success path; errCode 1 with any other
                    // isBind gives code 1, so callers can tell not-bound apart from errors.
                    if (errCode == 1) {
                        int isBind = object.getInt("isBind");
                        if (isBind == 1) {
                            callback.onSuccess(new Bundle());
                        } else {
                            callback.onFailture(1, "未绑定");
                        }
                    } else {
                        // The server's msg text goes only to the toast; the callback always gets
                        // the fixed retry text.
                        String description = object.getString("msg");
                        callback.onFailture(0, "请求失败，请重试");
                        context.runOnUiThread(new ToastMessageRunnable(context, description));
                    }

                } catch (Exception e) {
                    // A body that is not JSON, or a missing errCode, isBind or msg key, makes the
                    // parse or getInt/getString throw and lands here as failure code 0.
                    e.printStackTrace();
                    callback.onFailture(0, "请求失败，请重试");
                }
            } else {
                callback.onFailture(0, "网络不好，请重试");
                context.runOnUiThread(new NetworkErrorToastRunnable(context));
            }

        }
    }
