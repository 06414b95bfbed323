/*
 * Shows the given popup at the top of the activity's root decor view with no x or y offset.
 * Because it touches window views, it must run on the UI thread.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.widget.PopupWindow;

class ShowWindowRunnable implements Runnable {
    final SdkInit sdkInit;
    private final PopupWindow popupWindow;
    private final Activity activity;

    ShowWindowRunnable(SdkInit init, PopupWindow window, Activity activity) {
        this.sdkInit = init;
        this.popupWindow = window;
        this.activity = activity;
    }
    @Override
    public void run() {
                // 48 = Gravity.TOP
                popupWindow.showAtLocation(this.activity.getWindow().getDecorView().getRootView(), 48, 0, 0);
            }
}
