/*
 * Background thread that waits ten seconds and then posts an AutoLoginFailTask to the activity's
 * UI thread. That task decides whether the login has actually timed out.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Context;

class AutoLoginTimeoutThread extends Thread {
    final SdkInit sdkInit;
    private final Activity activity;
    private final SdkResultCallBack callback;
    private final Context context;

    AutoLoginTimeoutThread(SdkInit sdkInit, Activity activity, SdkResultCallBack callback, Context context) {
        this.sdkInit = sdkInit;
        this.activity = activity;
        this.callback = callback;
        this.context = context;
    }

    public void run() {
        super.run();
        try {

            // The wait is 10000 ms. An interrupt only ends it early: the task is still posted, so
            // interrupting does not cancel the timeout check.
            sleep(10000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        activity.runOnUiThread(new AutoLoginFailTask(this, callback, context ));
    }
}
