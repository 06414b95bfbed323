package com.meltavio.sdk.library.widget;

import android.os.Handler;
import android.os.Message;

/**
 * @see FloatWindowService 中 serviceHandler 变量，Handler，
 * 通过判断 message 中what的值(1) 进行 开启 KeepFloatWindowService
 */
class FloatWindowServiceHandler extends Handler {

    /**
     * Set once by the constructor. Used to start the keep-alive float window service from the
     * handler's thread.
     */
    final FloatWindowService service;

    FloatWindowServiceHandler(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 1 has an effect. Any other value is ignored.
        switch (msg.what) {
            case 1:// 开启守护浮窗
                // Called on the thread that owns this Handler, never on the check thread that sent
                // the message.
                service.startKeepFloatWindowService();
                break;
            default:
                break;
        }
    }
}
