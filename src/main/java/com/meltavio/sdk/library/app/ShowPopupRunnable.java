/*
 * Shows the popup at the top of the activity's root view with zero offsets. It touches the window,
 * so it has to run on the UI thread.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.widget.PopupWindow;

class ShowPopupRunnable implements Runnable {
    final SdkInit sdkInit;
    private final PopupWindow popupWindow;
    private final Activity activity;

    ShowPopupRunnable(SdkInit init, PopupWindow window, Activity activity) {
        this.sdkInit = init;
        this.popupWindow = window;
        this.activity = activity;
    }
    @Override
    public void run() {
                // 48 = Gravity.TOP
                popupWindow.showAtLocation(activity.getWindow().getDecorView().getRootView(), 48, 0, 0);
            }
}
