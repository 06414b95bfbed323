/*
 * Runs on the UI thread after the delay in LoginSelectActivity$24 and finishes the change-account
 * pop. It dismisses the window and sets the static isDoNotShowChangeAccountPopWhenManualLogin
 * flag. It then reads currentLoginType through the parent task: at -1, set by the change-account
 * click, it clears the token, records a pending account change, resets the flag and sets the type
 * to 0, skipping the callback. Otherwise it delivers the stored bundle through onSuccess.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;

class LoginSelectActivity$24$1 implements Runnable {
    private final String extraInfo;
    private final Activity hostActivity;
    private final String password;
    private final String username;
    private final PopupWindow window;
    private final SdkResultCallBack callBack;
    final LoginSelectActivity$24 task;
    private final Bundle bundle;

    LoginSelectActivity$24$1(LoginSelectActivity$24 task, PopupWindow popupWindow, Activity activity, SdkResultCallBack sdkResultCallBack, Bundle bundle, String str, String str2, String str3) {
        this.task = task;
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
        this.window.dismiss();
        // Set first so it stays true on the success path; only the -1 branch resets it to false.
        LoginSelectActivity.isDoNotShowChangeAccountPopWhenManualLogin = true;
        if (this.task.activity.currentLoginType == -1) {
            // Clearing the token means the session from this login is not kept when the user chose
            // to switch accounts.
            AppInfoUtil.setToken(this.hostActivity, "");
            AppInfoUtil.setIsDoChangeAccount(this.hostActivity, true);
            LoginSelectActivity.isDoNotShowChangeAccountPopWhenManualLogin = false;
            // Moving from -1 to 0 means a later run of this task reports success normally.
            this.task.activity.currentLoginType = 0;
            return;
        }
        // The only place in this flow where the login bundle reaches the caller.
        this.callBack.onSuccess(this.bundle);
    }
}
