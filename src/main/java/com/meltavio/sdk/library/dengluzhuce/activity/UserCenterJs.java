package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * 用户中心页面的 JS 接口（SettingActivity 的网页用）：注销后回到游戏登录
 */
class UserCenterJs {
    final SettingActivity activity;

    UserCenterJs(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * 注销：关闭自动登录、清空 token，关闭页面后通知游戏回到登录
     */
    @JavascriptInterface
    public void backToGamaLogin() {
        try {
            AppInfoUtil.setAutoLogin(activity, false);
            AppInfoUtil.setToken(activity, "");
            activity.finish();
            Bundle bundle = new Bundle();
            bundle.putString("back", "注销成功");
            SettingActivity.backToGameLoginCallBack.onSuccess(bundle);
        } catch (Exception e) {
            SettingActivity.backToGameLoginCallBack.onFailture(0, "注销异常信息：" + e.getMessage());
        }
    }
}
