/*
 * Shows the captured PopupWindow on the host's root view at gravity 48, Android's Gravity.TOP,
 * with zero offsets, so it sits at the top edge of the screen.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.widget.PopupWindow;

class LoginSelectActivity$23 implements Runnable {
    final LoginSelectActivity activity;
    private final Activity hostActivity;
    private final PopupWindow window;

    LoginSelectActivity$23(LoginSelectActivity loginSelectActivity, PopupWindow popupWindow, Activity activity) {
        this.activity = loginSelectActivity;
        this.window = popupWindow;
        this.hostActivity = activity;
    }

    @Override
    public void run() {
        this.window.showAtLocation(this.hostActivity.getWindow().getDecorView().getRootView(), 48, 0, 0);
    }
}
