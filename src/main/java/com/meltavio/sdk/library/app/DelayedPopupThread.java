/*
 * Background timer that sleeps 10 seconds and then posts a WxAutoLoginTimeoutTask, built with the
 * callback and context, to the activity's UI thread. The task is posted in every case; an
 * interrupt only cuts the wait short, because the exception is caught and the post still happens.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Context;

class DelayedPopupThread extends Thread {
    private final Activity activity;

    private final SdkResultCallBack resultCallback;

    final SdkInit sdkInit;
    private final Context context;

    DelayedPopupThread(SdkInit init, Activity activity, SdkResultCallBack back, Context context) {
        this.sdkInit = init;
        this.activity = activity;
        this.resultCallback = back;
        this.context = context;
    }
    @Override
    public void run() {
                super.run();
                try {
                    sleep(10000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new WxAutoLoginTimeoutTask(this, resultCallback, context));
            }
}
