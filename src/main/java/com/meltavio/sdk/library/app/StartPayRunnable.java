/*
 * Wraps a startActivity call so it can be posted and run later. run opens the stored intent from
 * the stored context on whichever thread executes it.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.content.Intent;

/**
 * 在子线程里打开支付页面
 */
class StartPayRunnable implements Runnable {
    final SdkInit sdkInit;
    private final Context context;
    private final Intent intent;

    StartPayRunnable(SdkInit sdkInit, Context context, Intent intent) {
        this.sdkInit = sdkInit;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        context.startActivity(intent);
    }
}
