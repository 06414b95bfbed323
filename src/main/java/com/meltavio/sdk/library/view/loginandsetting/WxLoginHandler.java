/*
 * Handles the reply to a wx login request on the Looper it was built with. It first closes the
 * wait dialog, reports a network failure when what is -1, and parses the JSON text in msg.obj when
 * what is 1. On state 1 it saves the user id, tokens and account, moves the account to the front
 * of the history list, and passes a result bundle to the change-account popup flow. States 0 and 2
 * report the server message as a failure.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class WxLoginHandler extends Handler {
    final LoginViewHandler loginViewHandler;

    WxLoginHandler(final LoginViewHandler this$0, final Looper looper) {
        super(looper);
        this.loginViewHandler = this$0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.loginViewHandler.waitDialog != null && this.loginViewHandler.waitDialog.isShowing()) {
            this.loginViewHandler.waitDialog.dismiss();
        }
        // Any what value other than -1 and 1 only closes the dialog.
        if (msg.what == -1 && this.loginViewHandler.sdkResultCallBack != null) {
            LogUtil.log(this.loginViewHandler.TAG, "网络异常，请稍候再试");
            this.loginViewHandler.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试");
        }
        final int what = msg.what;
        try {
            if (what == 1) {
                // msg.obj must hold the JSON text. A null obj or malformed JSON goes to the catch
                // below, which reports a generic failure.
                final JSONObject object = new JSONObject(msg.obj.toString());
                LogUtil.log(this.loginViewHandler.TAG, object.toString());
                final int state = object.getInt("state");
                final String msg2 = object.getString("msg");
                if (state == 1) {
                    this.loginViewHandler.isHomeFinish = false;
                    final JSONObject jsonObject = object.getJSONObject("data");
                    AppInfoUtil.saveUserId(this.loginViewHandler.loginViewActivity, jsonObject.getString("userid"));
                    AppInfoUtil.saveToken(this.loginViewHandler.loginViewActivity, jsonObject.getString("token"));
                    AppInfoUtil.saveRefreshToken(this.loginViewHandler.loginViewActivity, jsonObject.getString("refToken"));
                    final String string = jsonObject.getString("hasRegistered");
                    if (string.equals("1")) {}
                    else {
                        string.equals("0");
                    }
                    // History entries use the name&type form that HisUsernameItemClickListener
                    // reads, with &2 marking this login type, so "bob" is stored as "bob&2".
                    final String str = String.valueOf(jsonObject.getString("username")) + "&2";
                    AppInfoUtil.saveAccount(this.loginViewHandler.loginViewActivity, str, str);
                    // Removing the entry before inserting it at index 0 keeps a single copy and
                    // puts the most recent account first.
                    if (this.loginViewHandler.hisUsernameLists.contains(str)) {
                        this.loginViewHandler.hisUsernameLists.remove(str);
                    }
                    this.loginViewHandler.hisUsernameLists.add(0, str);
                    AppInfoUtil.saveLoginFlag(this.loginViewHandler.loginViewActivity, "Y");
                    final Bundle bundle = new Bundle();
                    bundle.putString("userid", jsonObject.getString("userid"));
                    bundle.putString("token", jsonObject.getString("token"));
                    bundle.putString("appid", AppInfoUtil.getAppId(this.loginViewHandler.loginViewActivity));
                    bundle.putString("username", jsonObject.getString("username"));
                    // The bundle and callback go to the popup flow; onSuccess is not called
                    // directly here.
                    this.loginViewHandler.showChangeAccountPopWhenManualLogin(this.loginViewHandler.LOGINTYPE_CHANGEACCOUNTLOGIN_WX, jsonObject.getString("username"), "", "", bundle, this.loginViewHandler.sdkResultCallBack);
                }
                else if (state == 0) {
                    if (this.loginViewHandler.sdkResultCallBack != null) {
                        LogUtil.log(this.loginViewHandler.TAG, msg2);
                        this.loginViewHandler.sdkResultCallBack.onFailture(0, msg2);
                    }
                }
                else if (state == 2) {
                    LogUtil.log(this.loginViewHandler.TAG, msg2);
                    if (this.loginViewHandler.sdkResultCallBack != null) {
                        this.loginViewHandler.sdkResultCallBack.onFailture(0, msg2);
                    }
                    // State 2 removes the account named in the change-account row from the
                    // history, rebuilding its key with the same &2 suffix.
                    final String str2 = this.loginViewHandler.id_loginselect_page7_tv_changeaccount_text.getText().toString();
                    this.loginViewHandler.hisUsernameLists.remove(String.valueOf(str2) + "&2");
                }
            }
        }
        catch (Exception ex) {
            // A missing or wrongly typed JSON key, such as data or token, also ends up here.
            ex.printStackTrace();
            LogUtil.log(this.loginViewHandler.TAG, "微信登录失败");
            if (this.loginViewHandler.sdkResultCallBack != null) {
                this.loginViewHandler.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
            }
        }
    }
}
