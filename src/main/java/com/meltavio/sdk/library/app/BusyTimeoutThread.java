package com.meltavio.sdk.library.app;

import android.os.Handler;
import android.os.Looper;

import com.meltavio.sdk.library.utils.LogUtil;

/**
 * Timeout guard: after 10 seconds, if the wait dialog is still up, the dialog is closed and the
 * caller gets a busy failure on the main thread.
 */
class BusyTimeoutThread extends Thread {

    private final SdkResultCallBack resultCallback;
    final SdkInit sdkInit;

    BusyTimeoutThread(SdkInit init, SdkResultCallBack back) {
        this.sdkInit = init;
        this.resultCallback = back;
    }
    @Override
    public void run() {
                super.run();
                try {
                    // An interrupt cuts the wait short, but the dialog check below still runs.
                    sleep(10000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (sdkInit.waitDialog != null && sdkInit.waitDialog.isShowing()) {
                    sdkInit.waitDialog.dismiss();
                    if (resultCallback != null) {
                        LogUtil.debug("SdkInit", "系统繁忙，请稍后再试");
                        // 在主线程回调失败
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                resultCallback.onFailture(0, "系统繁忙，请稍后再试");
                            }
                        });
                    }
                }
            }
}
