/*
 * Background task started when a drag ends: it spins until the float view's left or top matches a
 * screen edge (0, or screen size minus sizePx), then posts a PopupMoveTask to the UI thread.
 */
package com.meltavio.sdk.library.floatview;

import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.LogUtil;

class DockFloatTask implements Runnable {
    final FloatViewHandler handler;

    DockFloatTask(FloatViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The loop ends as soon as any one of the four edge tests holds, e.g. a left of 0 alone is
        // enough; it only ends once the UI thread's layout pass updates the view's position.
        try {
            // 等待悬浮窗停靠到屏幕边缘
            while (handler.floatView.getLeft() != 0
                    && handler.floatView.getLeft() != (DeviceInfo.getScreenWidth(handler.activity) - FloatViewHandler.sizePx)
                    && handler.floatView.getTop() != 0
                    && handler.floatView.getTop() != (DeviceInfo.getScreenHeight(handler.activity) - FloatViewHandler.sizePx)) {

            }
            handler.activity.runOnUiThread(new PopupMoveTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "onTouch e=" + e.getMessage());
        }
    }
}
