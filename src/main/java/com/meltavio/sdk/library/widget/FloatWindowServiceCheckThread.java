/*
 * Polls whether KeepFloatWindowService is running and, each time it is not, sends a what=1 message
 * to the given FloatWindowService's serviceHandler. The restart then happens on that handler's
 * thread rather than this background one.
 */
package com.meltavio.sdk.library.widget;

import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * 检测守护浮窗 轮循线程
 */
class FloatWindowServiceCheckThread extends Thread {

    final FloatWindowService service;

    FloatWindowServiceCheckThread(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {

        // This loop runs until the thread is interrupted.
        while (true) {

            // The string must equal KeepFloatWindowService's fully qualified name, or the check
            // cannot find the running service.
            if (AppInfoUtil.isServiceRunning(service, "com.meltavio.sdk.library.widget.KeepFloatWindowService") == false) {

                Message msg = Message.obtain();
                msg.what = 1;
                service.serviceHandler.sendMessage(msg);
            }

            try {
                // One millisecond between checks, so the service state is queried almost
                // continuously.
                Thread.sleep(1);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        }

    }
}
