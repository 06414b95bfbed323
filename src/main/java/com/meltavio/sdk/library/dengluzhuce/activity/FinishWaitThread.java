/*
 * Background thread that loops until the static PayWebPActivity_copy.isDoFinish flag turns true,
 * then posts FinishActivityRunnable to the activity's UI thread to finish it.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class FinishWaitThread extends Thread {
    final PayWebPActivity_copy activity;

    FinishWaitThread(PayWebPActivity_copy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (!PayWebPActivity_copy.isDoFinish) {
        }
        activity.runOnUiThread(new FinishActivityRunnable(FinishWaitThread.this));
    }
}
