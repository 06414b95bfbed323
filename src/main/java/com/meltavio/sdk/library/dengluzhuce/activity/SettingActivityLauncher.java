/*
 * Runnable that sleeps 200 ms on its running thread and then starts SettingActivity from
 * PayWebActivity. If the sleep is interrupted, the stack trace is printed and no activity starts.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.Intent;

class SettingActivityLauncher implements Runnable {
    final PayWebActivity activity;

    SettingActivityLauncher(PayWebActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            Thread.currentThread().sleep(200L);
            Intent intent = new Intent(this.activity, SettingActivity.class);
            this.activity.startActivity(intent);
        } catch (InterruptedException exp) {
            exp.printStackTrace();
        }
    }
}
