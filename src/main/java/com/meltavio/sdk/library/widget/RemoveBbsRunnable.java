/*
 * Posted by FloatWindowStateTask to the service handler, it removes the Bbs view through
 * FloatWindowManager using the service's application context.
 */
package com.meltavio.sdk.library.widget;

class RemoveBbsRunnable implements Runnable {

    final FloatWindowStateTask task;

    RemoveBbsRunnable(FloatWindowStateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        FloatWindowManager.removeBbsView(task.service.getApplicationContext());
    }
}
