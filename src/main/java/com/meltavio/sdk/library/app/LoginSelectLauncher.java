/*
 * Opens LoginSelectActivity from the static SdkInit.context after a 200 ms pause on whichever
 * thread runs it.
 */
package com.meltavio.sdk.library.app;

import android.content.Intent;

import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;

/**
 * 启动登录选择界面
 */
class LoginSelectLauncher implements Runnable {

    @Override
    public void run() {
        try {
            Thread.currentThread();
            // If the sleep is interrupted, the activity is not started at all and only the stack
            // trace is printed.
            Thread.sleep(200L);
            Intent intent = new Intent(SdkInit.context, LoginSelectActivity.class);
            SdkInit.context.startActivity(intent);
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
    }

    /**
     * @param sdkInit 自指针：由SDK自行传递
     */
    LoginSelectLauncher(SdkInit sdkInit) {
        this.sdkInit = sdkInit;
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
}
