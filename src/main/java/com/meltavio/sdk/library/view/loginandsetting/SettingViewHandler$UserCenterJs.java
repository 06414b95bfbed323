package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

/**
 * Object exposed to page JavaScript. Bridge calls arrive off the main thread, so page changes go
 * through titleHandler as message codes.
 */
class SettingViewHandler$UserCenterJs {
    final SettingViewHandler outer;

    SettingViewHandler$UserCenterJs(SettingViewHandler outer) {
        this.outer = outer;
    }

    /**
     * Left empty on purpose; the page may call it, but it has no effect.
     */
    @JavascriptInterface
    public void setIsAutoLogin(boolean bool) {
    }

    @JavascriptInterface
    public void accountSecurity() {
        this.outer.titleHandler.sendEmptyMessage(2);
    }

    @JavascriptInterface
    public void setNickname() {
    }

    /**
     * amount must parse as a double; a null or non-numeric string throws before the pay call,
     * after the dismiss thread has already started.
     */
    @JavascriptInterface
    public void balanceRecharge(String amount) {
        new Thread(new SettingViewHandler$UserCenterJs$1(this)).start();
        // The recharge flag and type are both set to 1 before gamePay, so they are already stored
        // when payment begins.
        AppInfoUtil.setRechargeFlag(this.outer.settingViewActivity, 1);
        AppInfoUtil.setRechargeType(this.outer.settingViewActivity, 1);
        SdkHandler.getInstance().gamePay(this.outer.settingViewActivity, "手心币充值", new Double(amount).doubleValue(), "", "", "", 0, new SettingViewHandler$UserCenterJs$2(this));
    }

    /**
     * Logs out: turns off auto-login and clears the stored token before notifying the static
     * callback.
     */
    @JavascriptInterface
    public void backToGamaLogin() {
        try {
            AppInfoUtil.setAutoLogin(this.outer.settingViewActivity, false);
            AppInfoUtil.setToken(this.outer.settingViewActivity, "");
            this.outer.settingDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("back", "注销成功");
            SettingViewHandler.backToGameLoginCallBack.onSuccess(bundle);
        } catch (Exception e) {
            // Any exception on the way, including from the success callback, is reported as a
            // failure with code 0.
            SettingViewHandler.backToGameLoginCallBack.onFailture(0, "注销异常信息：" + e.getMessage());
        }
    }

    @JavascriptInterface
    public void changePassword() {
        this.outer.titleHandler.sendEmptyMessage(1);
    }

    @JavascriptInterface
    public void bindMobile() {
        this.outer.titleHandler.sendEmptyMessage(4);
    }

    @JavascriptInterface
    public void bindEmail() {
        this.outer.titleHandler.sendEmptyMessage(5);
    }

    @JavascriptInterface
    public void forgetPassword() {
        this.outer.titleHandler.sendEmptyMessage(6);
    }

    @JavascriptInterface
    public void commitUsername() {
        // Code 7 has no branch in the title handler, so this call changes nothing on screen.
        this.outer.titleHandler.sendEmptyMessage(7);
    }

    @JavascriptInterface
    public void validate() {
        LogUtil.print("==========", "validate: ");
        this.outer.titleHandler.sendEmptyMessage(8);
    }

    @JavascriptInterface
    public void home() {
        this.outer.titleHandler.sendEmptyMessage(9);
    }

    @JavascriptInterface
    public void okSetting() {
        this.outer.titleHandler.sendEmptyMessage(11);
    }

    @JavascriptInterface
    public void recharge() {
        new Thread(new SettingViewHandler$UserCenterJs$3(this)).start();
        AppInfoUtil.setRechargeFlag(this.outer.settingViewActivity, 1);
        AppInfoUtil.setRechargeType(this.outer.settingViewActivity, 1);
        // Pays with an empty name and a zero amount.
        SdkHandler.getInstance().gamePay(this.outer.settingViewActivity, "", 0.0d, "", "", "", 0, new SettingViewHandler$UserCenterJs$4(this));
    }
}
