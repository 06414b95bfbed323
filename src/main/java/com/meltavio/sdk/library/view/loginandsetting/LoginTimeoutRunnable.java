/*
 * UI-thread half of LoginTimeoutThread: it logs and reports a busy-system failure with code 0 to
 * the handler's current callback. It does nothing when no callback is set.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import com.meltavio.sdk.library.utils.LogUtil;

class LoginTimeoutRunnable implements Runnable{
    final LoginTimeoutThread owner;

    LoginTimeoutRunnable(LoginTimeoutThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.loginViewHandler.sdkResultCallBack != null) {
            LogUtil.log(this.owner.loginViewHandler.TAG, "系统繁忙，请稍后再试");
            this.owner.loginViewHandler.sdkResultCallBack.onFailture(0,
                    "系统繁忙，请稍后再试");
        }
    }
}
