/*
 * Runs on the UI thread for the Wx auto-login timeout, and treats a wait dialog that is still
 * showing as a login that got no answer. It reaches the dialog through the owning
 * DelayedPopupThread's sdkInit.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.content.Intent;

import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

// 微信自动登录超时任务
class WxAutoLoginTimeoutTask
    implements Runnable {

    @Override
    public void run() {
        // If a response was handled first, it has already hidden the dialog and this task does
        // nothing.
        if (owner.sdkInit.waitDialog != null && owner.sdkInit.waitDialog.isShowing()) {
            owner.sdkInit.waitDialog.dismiss();
            if (callback != null) {
                AppInfoUtil.setToken(context, "");
                LogUtil.log("SdkInit", "微信自动登录失败，回到登录页面");
                callback.onFailture(0, "微信自动登录失败，回到登录页面");
                Intent intent = new Intent(context, LoginSelectActivity.class);
                // Stored before startActivity so the login page can report through the same
                // callback.
                LoginSelectActivity.setSdkResultCallBack(callback);
                context.startActivity(intent);
            }
        }
    }

    // 字段
    final DelayedPopupThread owner;
    private final SdkResultCallBack callback;
    private final Context context;

    WxAutoLoginTimeoutTask(DelayedPopupThread thread, SdkResultCallBack callBack, Context context) {
        owner = thread;
        callback = callBack;
        this.context = context;
    }
}
