/*
 * Delays the end of the change-account pop by 1200 ms, then hands control to
 * LoginSelectActivity$24$1 on the host's UI thread. That task dismisses the window and either
 * reports success or resets for an account change. All captured values are passed through
 * unchanged.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.meltavio.sdk.library.app.SdkResultCallBack;

class LoginSelectActivity$24 implements Runnable {
    final LoginSelectActivity activity;
    private final Bundle bundle;
    private final SdkResultCallBack callBack;
    private final String extraInfo;
    private final Activity hostActivity;
    private final String password;
    private final String username;
    private final PopupWindow window;

    LoginSelectActivity$24(LoginSelectActivity loginSelectActivity, PopupWindow popupWindow, Activity activity, SdkResultCallBack sdkResultCallBack, Bundle bundle, String str, String str2, String str3) {
        this.activity = loginSelectActivity;
        this.window = popupWindow;
        this.hostActivity = activity;
        this.callBack = sdkResultCallBack;
        this.bundle = bundle;
        this.username = str;
        this.password = str2;
        this.extraInfo = str3;
    }

    @Override
    public void run() {
        try {
            // Sleeping blocks the calling thread, so running this on the main thread would freeze
            // the UI for 1.2 seconds.
            Thread.sleep(1200);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // With no window nothing is posted, so neither the success callback nor the account-change
        // reset runs.
        if (this.window != null) {
            // Posted to the UI thread because dismissing a PopupWindow and the caller's callback
            // must run there.
            this.hostActivity.runOnUiThread(new LoginSelectActivity$24$1(this, this.window, this.hostActivity, this.callBack, this.bundle, this.username, this.password, this.extraInfo));
        }
    }
}
