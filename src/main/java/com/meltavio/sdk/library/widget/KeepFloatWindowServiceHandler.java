/*
 * Runs on the looper it was created with and turns a what=1 message from
 * KeepFloatWindowCheckThread into a startFloatWindowService call.
 */
package com.meltavio.sdk.library.widget;

import android.os.Handler;
import android.os.Message;

/**
 * @see KeepFloatWindowService 中 handler 变量，Handler，
 * 通过判断 message 中what的值(1) 进行 开启 FloatWindowService
 */
class KeepFloatWindowServiceHandler extends Handler {

    final KeepFloatWindowService service;

    KeepFloatWindowServiceHandler(KeepFloatWindowService service) {
        this.service = service;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// 开启主功能浮窗
                service.startFloatWindowService();
                break;
            // Any other message code is ignored.
            default:
                break;

        }
    }

}
