/*
 * Thread that sleeps ten seconds and then, if the given progress dialog is still showing,
 * dismisses it and posts a BusyFailTask to the UI thread to report failure. If the dialog was
 * already closed by whatever finished the operation, no failure is reported.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Context;

import com.meltavio.sdk.library.widget.ProgressDialog;

class BusyTimeoutThread2 extends Thread {
    final SdkInit sdkInit;
    private final ProgressDialog dialog;
    private final Context context;
    private final SdkResultCallBack callback;

    BusyTimeoutThread2(SdkInit sdkInit, ProgressDialog dialog, Context context, SdkResultCallBack callback) {
        this.sdkInit = sdkInit;
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    public void run() {
        super.run();
        try {
            // An interrupt ends the sleep early, but the dialog check below still runs.
            sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // context must be an Activity, because the cast below throws ClassCastException otherwise;
        // a null dialog skips the whole step.
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
            // 在主线程回调失败
            ((Activity) context).runOnUiThread(new BusyFailTask(this, callback));
        }

    }

}
