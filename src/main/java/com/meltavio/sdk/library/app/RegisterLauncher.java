/*
 * Opens RegisterActivity from the static SdkInit.context after a 200 ms pause on the thread that
 * runs it.
 */
package com.meltavio.sdk.library.app;

import android.content.Intent;

import com.meltavio.sdk.library.dengluzhuce.activity.RegisterActivity;

/**
 * 启动注册界面
 */
class RegisterLauncher implements Runnable {

    @Override
    public void run() {
        try {
            // An interrupt during the pause skips the launch, and only the stack trace is printed.
            Thread.sleep(200L);
            Intent intent = new Intent(SdkInit.context, RegisterActivity.class);
            SdkInit.context.startActivity(intent);
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
    }

    /**
     * @param sdkInit 自指针：由SDK自行传递
     */
    RegisterLauncher(SdkInit sdkInit) {
        this.sdkInit = sdkInit;
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
}
