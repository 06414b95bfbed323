/*
 * Background task started each time the float view is placed: unless the handler is marked
 * destroyed, it spins until floatView and floatIcon are both VISIBLE, then posts
 * TranslateFloatTask to the UI thread.
 */
package com.meltavio.sdk.library.floatview;

import android.view.View;

import com.meltavio.sdk.library.utils.LogUtil;

class ShowFloatTask implements Runnable {
    final FloatViewHandler handler;

    ShowFloatTask(FloatViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            if (!handler.destroyed) {
                // If the views are cleared while it waits, the read throws, and the catch below
                // logs it and ends the task.
                while (handler.floatView.getVisibility() != View.VISIBLE
                        || handler.floatIcon.getVisibility() != View.VISIBLE) {

                }
                handler.activity.runOnUiThread(new TranslateFloatTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "doSomethingWhenShow e=" + e.getMessage());
        }
    }
}
