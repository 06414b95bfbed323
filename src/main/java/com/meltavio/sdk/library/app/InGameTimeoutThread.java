/*
 * Background watchdog that runs 10 seconds after it starts and turns the in-game flag from 0 to
 * -1. A flag already at 1 or -1 is left alone, and an interrupt skips the check entirely.
 */
package com.meltavio.sdk.library.app;

import com.meltavio.sdk.library.utils.StatusFlagUtil;

class InGameTimeoutThread extends Thread {

    InGameTimeoutThread() {
    }
    @Override
    public void run() {
                try {
                    sleep(10000L);
                    // still pending after 10 seconds: mark the in-game request as failed
                    if (StatusFlagUtil.getInstance().getFlagIngame() == 0) {
                        StatusFlagUtil.getInstance().setFlagIngame(-1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
}
