/*
 * Waits 1.2 seconds on the thread that runs it. Then, if a popup was given, it posts
 * DismissPopupRunnable to the activity's UI thread, which closes the popup and calls gameLogin
 * again with the same login type and callback. With a null popup nothing follows: there is no
 * login call and no callback.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;

class DelayedPopupRunnable implements Runnable {
    final SdkInit sdkInit;
    private final PopupWindow popupWindow;
    private final Activity activity;
    private final Context context;
    private final int loginType;
    private final SdkResultCallBack resultCallback;

    DelayedPopupRunnable(SdkInit init, PopupWindow window, Activity activity, Context context, int i, SdkResultCallBack back) {
        this.sdkInit = init;
        this.popupWindow = window;
        this.activity = activity;
        this.context = context;
        this.loginType = i;
        this.resultCallback = back;
    }
    @Override
    public void run() {
                try {
                    // This blocks the running thread for 1200 ms, so running it on the main thread
                    // would freeze the UI. An interrupt only shortens the wait, because the
                    // exception is caught and the steps after it still run.
                    Thread.sleep(1200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (popupWindow != null) {
                    activity.runOnUiThread(new DismissPopupRunnable(this, popupWindow, context, loginType, resultCallback));
                }
            }
}
