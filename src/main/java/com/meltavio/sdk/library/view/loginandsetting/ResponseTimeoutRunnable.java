/*
 * Runs on the UI thread for ResponseTimeoutThread. When the handler has a callback, it logs and
 * reports a busy-system failure with code 0.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import com.meltavio.sdk.library.utils.LogUtil;

/*
 * 系统超时返回错误码提示
 */
class ResponseTimeoutRunnable implements Runnable{
    final ResponseTimeoutThread owner;

    ResponseTimeoutRunnable(ResponseTimeoutThread owner) {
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
