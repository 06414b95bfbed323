package com.meltavio.sdk.library.dengluzhuce.activity;

import com.meltavio.sdk.library.utils.LogUtil;

class LoginSelectActivity$20$1 implements Runnable {
    final LoginSelectActivity$20 thread;

    LoginSelectActivity$20$1(LoginSelectActivity$20 thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // Runs on the UI thread after the 10 s wait ended with the dialog still open, and reports
        // a busy failure.
        if (LoginSelectActivity.sdkResultCallBack != null) {
            LogUtil.log(this.thread.activity.TAG, "系统繁忙，请稍后再试");
            LoginSelectActivity.sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
        }
    }
}
