/*
 * Reports a busy-system failure to the callback carried in a what 0 message. Other messages are
 * ignored.
 */
package com.meltavio.sdk.library.app;

import android.os.Handler;
import android.os.Message;

/**
 * 系统繁忙
 */
class BusyMessageHandler extends Handler {

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            // obj must be a non-null SdkResultCallBack, or this line or the next throws.
            SdkResultCallBack sdkResultCallBack = (SdkResultCallBack) message.obj;
            sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
        }
    }

    /**
     * @param sdkInit 自指针：由SDK自行传递
     */
    BusyMessageHandler(SdkInit sdkInit) {
        super();
        this.sdkInit = sdkInit;
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
}
