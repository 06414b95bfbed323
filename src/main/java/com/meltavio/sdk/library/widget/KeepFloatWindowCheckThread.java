/*
 * Mirror of the FloatWindowServiceCheckThread loop. It polls whether FloatWindowService is running
 * and, when it is not, sends what=1 to KeepFloatWindowService.handler so that service starts it
 * again.
 */
package com.meltavio.sdk.library.widget;

import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * 检测主功能浮窗 轮循线程
 */
class KeepFloatWindowCheckThread extends Thread {

    final KeepFloatWindowService service;

    KeepFloatWindowCheckThread(KeepFloatWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (true) {
            if (AppInfoUtil.isServiceRunning(service, "com.meltavio.sdk.library.widget.FloatWindowService") == false) {

                Message msg = Message.obtain();
                msg.what = 1;
                service.handler.sendMessage(msg);
            }

            try {
                // An interrupt here is only logged and polling continues, so this loop has no exit
                // path of its own.
                Thread.sleep(1);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }

        }
    }

}
