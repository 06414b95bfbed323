/*
 * Timer task that decides, from the screen mode, the MoveView position flag and several
 * AppInfoUtil states, whether the Bbs view should be shown or removed. It does not touch the view
 * itself but posts a runnable to FloatWindowService.handler, so FloatWindowManager runs on that
 * handler's thread.
 */
package com.meltavio.sdk.library.widget;

import android.text.TextUtils;

import com.meltavio.sdk.library.utils.AppInfoUtil;

import java.util.TimerTask;

/**
 * FloatWindowService 对悬浮窗的状态进行监控
 * 并显示论坛按钮或者删除论坛按钮
 */
class FloatWindowStateTask extends TimerTask {

    final FloatWindowService service;

    FloatWindowStateTask(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        int screenMode = AppInfoUtil.getScreenMode(service);
        // The flag is true only for screen modes 1 to 5 combined with a MoveView flag of 0 or 1.
        // For example, mode 3 with flag 1 sets it, while mode 0 or flag 2 leaves it false.
        boolean isAppFlag = false;
        if (screenMode == 1
                || screenMode == 2
                || screenMode == 3
                || screenMode == 4
                || screenMode == 5) {
            if (MoveView.getShowViewInitPositionAnimation() == 0
                    || MoveView.getShowViewInitPositionAnimation() == 1) {
                isAppFlag = true;
            }
        }

        //显示的判断
        if (!service.isHome() && !AppInfoUtil.isRentLoginPage(service) && service.isMyself()
                && !TextUtils.isEmpty(AppInfoUtil.getPayPackageName(service)) && !AppInfoUtil.isScreenLocked(service)
                && isAppFlag && AppInfoUtil.getAppType(service) == 0
                && AppInfoUtil.getPayTopState(service) == 0) {

            // When neither branch matches, nothing is posted and the view keeps its current state.
            // For example, this happens when isMyself is false and every removal condition is also
            // false.
            service.handler.post(new ShowBbsRunnable(this));
        } else if (service.isHome() || AppInfoUtil.isRentLoginPage(service) || AppInfoUtil.isScreenLocked(service)
                || TextUtils.isEmpty(AppInfoUtil.getPayPackageName(service.getApplicationContext())) ||
                AppInfoUtil.getScreenMode(service) == 0 || AppInfoUtil.getAppType(service) == 1 || AppInfoUtil.getPayTopState(service) == 1) {
            service.handler.post(new RemoveBbsRunnable(this));
        }
    }


}
