package com.meltavio.sdk.library.dengluzhuce.activity;

import com.meltavio.sdk.library.utils.LogUtil;

/**
 * Posted to the UI thread by the timeout thread; reports failure code 0 only when a result
 * callback is set.
 */
class LoginSelectActivity$6$1 implements Runnable{
    final LoginSelectActivity$6 timeoutThread;
    LoginSelectActivity$6$1(LoginSelectActivity$6 timeoutThread) {
        this.timeoutThread = timeoutThread;
    }

    public void run() {
        if (LoginSelectActivity.sdkResultCallBack != null) {
            LogUtil.log(this.timeoutThread.activity.TAG, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            LoginSelectActivity.sdkResultCallBack.onFailture(0, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }
}
