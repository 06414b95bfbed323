/*
 * Blocks a background thread on the SdkHandler singleton's monitor until it is notified or
 * interrupted, then finishes the stored activity and ends.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.utils.LogUtil;

class LoginSelectActivity$WaitThread extends Thread {
    /**
     * Must be set before start(), since run dereferences it after waking.
     */
    LoginSelectActivity activity;

    @Override
    public void run() {
        boolean running = true;
        while (running) {
            SdkHandler instance = SdkHandler.getInstance();
            synchronized (instance) {

                LogUtil.log("waitnotify", "wait!!");
                try {
                    // Only a notify on this same SdkHandler instance wakes it; an interrupt also
                    // falls through to finish.
                    instance.wait();// 释放锁
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            activity.finish();
            // 只执行一次，之后结束循环，线程随之结束
            running = false;
            LogUtil.log("waitnotify", "wait---notify!!");
        }
    }
}
