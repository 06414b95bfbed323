/*
 * UI-thread task that logs a busy-system message and reports it to the callback with code 0. A
 * null callback makes it do nothing.
 */
package com.meltavio.sdk.library.app;

import com.meltavio.sdk.library.utils.LogUtil;

class BusyFailTask implements Runnable {
    final BusyTimeoutThread2 timeoutThread;
    private final SdkResultCallBack callback;

    BusyFailTask(BusyTimeoutThread2 timeoutThread, SdkResultCallBack callback) {
        this.timeoutThread = timeoutThread;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            LogUtil.log("SdkInit", "系统繁忙，请稍后再试");
            callback.onFailture(0, "系统繁忙，请稍后再试");
        }
    }
}
