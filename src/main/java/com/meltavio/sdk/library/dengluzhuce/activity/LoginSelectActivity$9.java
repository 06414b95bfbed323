/*
 * Processes the server's check of a phone number and moves the activity's login pages on from page
 * 4. A state of 1 opens page 6 with the password part visible, and 0 opens page 5, requests a code
 * and starts a countdown. States 2 and 3 forward the server message, and a what of -1 or a parse
 * error is reported as a failure.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class LoginSelectActivity$9 extends Handler {
    /**
     * This is the number typed on page 4, kept so the reply can show it and request a code for it.
     */
    private final String phoneNumber;
    final LoginSelectActivity activity;
    LoginSelectActivity$9(LoginSelectActivity loginSelectActivity, String phoneNumber) {
        this.activity = loginSelectActivity;
        this.phoneNumber = phoneNumber;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
            this.activity.waitDialog.dismiss();
        }
        // A -1 skips the try block below, since only 1 is parsed.
        if (message.what == -1 && LoginSelectActivity.sdkResultCallBack != null) {
            LogUtil.log(this.activity.TAG, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
            LoginSelectActivity.sdkResultCallBack.onFailture(0, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
        }
        int what = message.what;
        try {
            JSONObject json;
            String msg;
            if (what == 1) {
                json = new JSONObject(message.obj.toString());
                LogUtil.log("request", json.toString());
                int state = json.getInt("state");
                msg = json.getString("msg");
                if (state == 1) {
                    // The number is already registered: switch to the password login page.
                    this.activity.id_loginselect_login_page_4.setVisibility(4);
                    this.activity.id_loginselect_login_page_6.setVisibility(0);
                    this.activity.id_loginselect_page6_ll_phonecodelogin_part_phonenumshow.setText(new StringBuilder(String.valueOf("即将登录手机号码：")).append(this.phoneNumber).toString());
                    this.activity.id_loginselect_page6_ll_pswlogin_part_phonenumshow.setText(new StringBuilder(String.valueOf("即将登录手机号码：")).append(this.phoneNumber).toString());
                    this.activity.id_loginselect_page6_ll_phonecodelogin_part.setVisibility(4);
                    this.activity.id_loginselect_page6_ll_pswlogin_part.setVisibility(0);
                } else if (state == 0) {
                    // The number is new: request a verification code and start the countdown.
                    this.activity.id_loginselect_login_page_5.setVisibility(0);
                    this.activity.id_loginselect_login_page_4.setVisibility(4);
                    this.activity.id_loginselect_page5_tv_phonenum.setText(new StringBuilder(String.valueOf("即将验证手机号码:")).append(this.phoneNumber).toString());
                    // This requests a code for the number, with "0" as the second argument.
                    this.activity.doAcquirePhoneCode(this.phoneNumber, "0");
                    // The countdown runs for 60000 ms with 1000 ms ticks, giving 60 ticks. It is
                    // created only when none exists, so a repeated check keeps the running timer
                    // instead of restarting it.
                    if (this.activity.phoneRegisterTimeCount == null) {
                        this.activity.phoneRegisterTimeCount = new LoginSelectActivity$PhoneRegisterTimeCount(this.activity, 60000, 1000);
                        this.activity.phoneRegisterTimeCount.start();
                    }
                } else if (state == 2) {
                    LogUtil.log(this.activity.TAG, msg);
                    LoginSelectActivity.sdkResultCallBack.onFailture(0, msg);
                } else if (state == 3) {
                    LogUtil.log(this.activity.TAG, msg);
                    LoginSelectActivity.sdkResultCallBack.onFailture(0, msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (LoginSelectActivity.sdkResultCallBack != null) {
                LogUtil.log(this.activity.TAG, "-----出现异常------");
                LoginSelectActivity.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
            }
        }
    }
}
