/*
 * Background thread that waits ten seconds, then posts GuestAutoLoginTimeoutTask to the activity's
 * UI thread to decide whether guest auto-login timed out.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Context;

/**
 * 处理游客自动登录超时的计时线程
 */
class GuestAutoLoginTimer
    extends Thread {

    @Override
    public void run() {
        super.run();
        try {
            // 10000 ms is 10 s. An interrupt only ends the wait early, and the task is still
            // posted.
            sleep(10000L);
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
        Runnable runnable = new GuestAutoLoginTimeoutTask(this, callback, context);
        // The dialog check has to run on the UI thread.
        activity.runOnUiThread(runnable);
    }

    /**
     * @param sdkInit 自指针：由SDK自行传递
     * @param activity 业务相关信息：从外部传递于此
     * @param callBack 业务相关信息：从外部传递于此
     * @param context 业务相关信息：从外部传递于此
     */
    GuestAutoLoginTimer(SdkInit sdkInit, Activity activity, SdkResultCallBack callBack, Context context) {
        super();
        this.sdkInit = sdkInit;
        // 业务相关信息：从外部传递于此
        this.activity = activity;
        callback = callBack;
        this.context = context;
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
    // 业务相关信息：从外部传递于此
    private final Activity activity;
    private final SdkResultCallBack callback;
    private final Context context;

}
