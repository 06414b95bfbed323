/*
 * When run, finishes the activity held by the given FinishWaitThread, unless it is already
 * finishing; FinishWaitThread posts it to the UI thread.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class FinishActivityRunnable implements Runnable {
    final FinishWaitThread thread;

    FinishActivityRunnable(FinishWaitThread thread) {
        this.thread = thread;
    }

    public void run() {
        if (!this.thread.activity.isFinishing())
            this.thread.activity.finish();
    }
}
