/*
 * Waits 1.2 seconds on the thread that runs it. Then, if a popup was given, it posts
 * PopupDismissRunnable with the result bundle to the activity's UI thread. That runnable either
 * delivers the bundle through onSuccess or drops it if the user chose to change account. With a
 * null popup the bundle is never delivered.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

class DelayedResultRunnable implements Runnable {

    private final PopupWindow popupWindow;
    final SdkInit sdkInit;
    private final Activity activity;
    private final Context context;
    private final SdkResultCallBack resultCallback;
    private final Bundle bundle;

    DelayedResultRunnable(SdkInit init, PopupWindow window, Activity activity, Context context, SdkResultCallBack back, Bundle bundle) {
        this.sdkInit = init;
        this.popupWindow = window;
        this.activity = activity;
        this.context = context;
        this.resultCallback = back;
        this.bundle = bundle;
    }
    @Override
    public void run() {
                try {
                    // Sleeping here blocks the running thread, so it has to be a background
                    // thread. An interrupt ends the wait early and the post still happens.
                    Thread.sleep(1200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (popupWindow != null) {
                    activity.runOnUiThread(new PopupDismissRunnable(this, popupWindow, context, resultCallback, bundle));
                }
            }
}
