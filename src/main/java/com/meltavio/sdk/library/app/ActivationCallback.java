/*
 * Receives the result of an activation request and only records it: each of the two callbacks
 * writes a debug log line and a line to the shared file logger, with no other effect.
 */
package com.meltavio.sdk.library.app;

import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.LogUtil;

class ActivationCallback implements AppInitCallback {
    final SdkInit sdkInit;

    ActivationCallback(SdkInit init) {
        this.sdkInit = init;
    }

    @Override
    public void onSuccess() {
        LogUtil.debug("SdkInit", "onSuccess: ");
        FileLogger.getInstance().write("handmobisdk  doActive 激活成功", 0);
    }

    @Override
    public void onFailure() {
        LogUtil.debug("SdkInit", "onFailure: ");
        FileLogger.getInstance().write("handmobisdk doActive  激活失败", 0);
    }
}
