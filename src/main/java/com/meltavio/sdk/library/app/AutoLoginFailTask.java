/*
 * UI-thread task that runs once the auto-login wait has timed out. It acts only while SdkInit's
 * wait dialog is still showing, which it takes to mean that no login result has arrived. It then
 * dismisses the dialog, clears the saved token, reports failure code 0 and opens
 * LoginSelectActivity with the same callback.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.content.Intent;

import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

class AutoLoginFailTask implements Runnable {
    final AutoLoginTimeoutThread timeoutThread;
    private final SdkResultCallBack callback;
    private final Context context;

    AutoLoginFailTask(AutoLoginTimeoutThread timeoutThread, SdkResultCallBack callback, Context context) {
        this.timeoutThread = timeoutThread;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // If the dialog was already closed, for example by DismissDialogTask after a result
        // message, nothing happens, so the failure is not reported twice.
        if (timeoutThread.sdkInit.waitDialog != null
                && timeoutThread.sdkInit.waitDialog.isShowing()) {
            timeoutThread.sdkInit.waitDialog.dismiss();
            // With a null callback the dialog is still dismissed, but the token stays and the
            // login page is not opened.
            if (callback != null) {
                AppInfoUtil.setToken(context, "");
                LogUtil.log("SdkInit", "手机号码自动登录失败，回到登录页面");
                callback.onFailture(0,
                        "手机号码自动登录失败，回到登录页面");

                // * 自动登录失败， 打开登录页面
                Intent intent = new Intent(context, LoginSelectActivity.class);
                // The callback is stored statically before startActivity, so it is already in
                // place when LoginSelectActivity is created.
                LoginSelectActivity.setSdkResultCallBack(callback);
                context.startActivity(intent);

            }
        }
    }
}
