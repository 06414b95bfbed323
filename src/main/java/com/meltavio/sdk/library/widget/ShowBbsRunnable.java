/*
 * Posted by FloatWindowStateTask to the service handler, it shows the Bbs view through
 * FloatWindowManager using the service's application context.
 */
package com.meltavio.sdk.library.widget;

class ShowBbsRunnable implements Runnable {

    final FloatWindowStateTask task;

    ShowBbsRunnable(FloatWindowStateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        FloatWindowManager.showBbs(task.service.getApplicationContext());
    }
}
