/*
 * Runs on the UI thread after the guest auto-login timer's wait, and treats a wait dialog that is
 * still showing as a guest login that got no answer.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.content.Intent;

import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

// 游客自动登录超时任务
class GuestAutoLoginTimeoutTask
    implements Runnable {

    @Override
    public void run() {
        // If a response already dismissed the dialog, the timeout does nothing.
        if (outer.sdkInit.waitDialog != null && outer.sdkInit.waitDialog.isShowing()) {
            outer.sdkInit.waitDialog.dismiss();
            if (callback != null) {
                AppInfoUtil.setToken(context, "");
                LogUtil.log("SdkInit", "游客自动登录失败，回到登录页面");
                callback.onFailture(0, "游客自动登录失败，回到登录页面");
                Intent intent = new Intent(context, LoginSelectActivity.class);
                // The callback is stored on LoginSelectActivity before it starts, so the login
                // page can report its own result.
                LoginSelectActivity.setSdkResultCallBack(callback);
                context.startActivity(intent);
            }
        }
    }

    // 自指针：由SDK自行传递
    final GuestAutoLoginTimer outer;
    // 业务相关信息：从外部传递于此
    private final SdkResultCallBack callback;
    private final Context context;

    GuestAutoLoginTimeoutTask(GuestAutoLoginTimer timer, SdkResultCallBack callBack, Context context) {
        outer = timer;
        callback = callBack;
        this.context = context;
    }
}
