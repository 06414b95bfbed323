/*
 * Runnable that sleeps 200 ms on whichever thread runs it and then finishes the given
 * BlankActivity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class BlankActivityFinisher implements Runnable {
    final BlankActivity activity;

    BlankActivityFinisher(BlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.currentThread().sleep(200L);
            this.activity.finish();
        } catch (Exception exp) {
            exp.printStackTrace();
        } finally {
            // This runs even if the sleep or the first finish threw, so the activity is still
            // finished unless it is already finishing.
            try {
                if (!this.activity.isFinishing())
                    this.activity.finish();
            } catch (Exception exp2) {
                exp2.printStackTrace();
            }
        }
    }
}
