package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * Main-thread handler that turns a numeric page code from the user-center JavaScript bridge into
 * the title bar state of the settings dialog.
 */
class SettingViewHandler$1 extends Handler {
    final SettingViewHandler this$0;

    SettingViewHandler$1(SettingViewHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The checks are independent ifs, not else-if, so exactly one branch runs per message;
        // codes 3, 7 and 10 change nothing here.
        if (msg.what == 0) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE; sub-pages show the back arrow, while the
            // home and help pages hide it.
            this.this$0.id_setting_iv_back.setVisibility(0);
            this.this$0.id_setting_ll_back.setVisibility(0);
            this.this$0.id_setting_title.setText("设置昵称");
            // usercenterTitle keeps the shown title in a field so other code can read the current
            // page without asking the view.
            this.this$0.usercenterTitle = "设置昵称";
        }
        if (msg.what == 1) {
            this.this$0.id_setting_iv_back.setVisibility(0);
            this.this$0.id_setting_ll_back.setVisibility(0);
            this.this$0.id_setting_title.setText("修改密码");
            this.this$0.usercenterTitle = "修改密码";
        }
        if (msg.what == 2) {
            this.this$0.id_setting_iv_back.setVisibility(0);
            this.this$0.id_setting_ll_back.setVisibility(0);
            this.this$0.id_setting_title.setText("账户安全");
            this.this$0.usercenterTitle = "账户安全";
        }
        int what = msg.what;
        if (msg.what == 4) {
            this.this$0.id_setting_iv_back.setVisibility(0);
            this.this$0.id_setting_ll_back.setVisibility(0);
            this.this$0.id_setting_title.setText("绑定手机");
            this.this$0.usercenterTitle = "绑定手机";
        }
        if (msg.what == 5) {
            this.this$0.id_setting_iv_back.setVisibility(0);
            this.this$0.id_setting_ll_back.setVisibility(0);
            this.this$0.id_setting_title.setText("绑定邮箱");
            this.this$0.usercenterTitle = "绑定邮箱";
        }
        // Code 6 acts only while currentWeb is 4; on any other page a forgot-password message is
        // dropped.
        if (msg.what == 6 && this.this$0.currentWeb == 4) {
            this.this$0.id_setting_iv_back.setVisibility(4);
            this.this$0.id_setting_ll_back.setVisibility(4);
            // Builds baseUrl +
            // "/help/help.action?appid=...&deviceId=...&token=...&sversion=...&channelId=..."; the
            // values are appended without URL encoding.
            this.this$0.helpWebView.loadUrl(new StringBuilder(String.valueOf(ApiConfig.baseUrl)).append("/help/help.action").append("?appid=").append(AppInfoUtil.getAppId(this.this$0.settingViewActivity)).append("&deviceId=").append(AppInfoUtil.getDeviceId(this.this$0.settingViewActivity)).append("&token=").append(AppInfoUtil.getToken(this.this$0.settingViewActivity)).append("&sversion=").append(DeviceInfo.getSdkVersion()).append("&channelId=").append(AppInfoUtil.getChannelId(this.this$0.settingViewActivity)).toString());
        }
        int changeplayershoujihao = msg.what;
        if (msg.what == 8) {
            this.this$0.id_setting_iv_back.setVisibility(0);
            this.this$0.id_setting_ll_back.setVisibility(0);
            this.this$0.id_setting_title.setText("验证身份");
            this.this$0.usercenterTitle = "验证身份";
        }
        if (msg.what == 9) {
            this.this$0.id_setting_title.setText("用户中心");
            this.this$0.id_setting_iv_back.setVisibility(4);
            this.this$0.id_setting_ll_back.setVisibility(4);
            this.this$0.usercenterTitle = "用户中心";
        }
        // Same help URL as code 6, but this branch also sets the title and never updates
        // usercenterTitle.
        if (msg.what == 11) {
            this.this$0.helpWebView.loadUrl(new StringBuilder(String.valueOf(ApiConfig.baseUrl)).append("/help/help.action").append("?appid=").append(AppInfoUtil.getAppId(this.this$0.settingViewActivity)).append("&deviceId=").append(AppInfoUtil.getDeviceId(this.this$0.settingViewActivity)).append("&token=").append(AppInfoUtil.getToken(this.this$0.settingViewActivity)).append("&sversion=").append(DeviceInfo.getSdkVersion()).append("&channelId=").append(AppInfoUtil.getChannelId(this.this$0.settingViewActivity)).toString());
            this.this$0.id_setting_title.setText("帮助");
            this.this$0.id_setting_iv_back.setVisibility(4);
            this.this$0.id_setting_ll_back.setVisibility(4);
        }
    }
}
