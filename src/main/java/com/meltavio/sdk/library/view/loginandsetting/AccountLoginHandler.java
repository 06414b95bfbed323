/*
 * Handles the server reply to an account login on the thread that created the Handler, and changes
 * only state held by the LoginViewHandler passed in. Each message first closes that handler's wait
 * dialog. A message with what -1 reports a fixed network failure. A message with what 1 is parsed
 * as JSON: on state 1 the user id, token and credentials are saved, the history list is reordered
 * and a result bundle goes to showChangeAccountPopWhenManualLogin; on state 0 the server's msg is
 * reported.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class AccountLoginHandler extends Handler {
    private final String accountUsername;
    private final String accountPsw;
    final LoginViewHandler loginViewHandler;

    AccountLoginHandler(final LoginViewHandler this$0, final String accountUsername, final String accountPsw) {
        this.loginViewHandler = this$0;
        this.accountUsername = accountUsername;
        this.accountPsw = accountPsw;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed for every message, including what values neither branch below
        // handles, so it does not stay open after a reply.
        if (this.loginViewHandler.waitDialog != null && this.loginViewHandler.waitDialog.isShowing()) {
            this.loginViewHandler.waitDialog.dismiss();
        }
        if (msg.what == -1 && this.loginViewHandler.sdkResultCallBack != null) {
            this.loginViewHandler.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试。");
        }
        if (msg.what == 1) {
            try {
                final JSONObject object = new JSONObject(msg.obj.toString());
                LogUtil.log("request", object.toString());
                // A missing or non-integer state throws into the catch below; a state other than 0
                // or 1 produces no callback at all.
                final int state = object.getInt("state");
                if (state == 1) {
                    this.loginViewHandler.isHomeFinish = false;
                    final JSONObject jsonObject = object.getJSONObject("data");
                    AppInfoUtil.saveUserId(this.loginViewHandler.loginViewActivity, jsonObject.getString("userid"));
                    AppInfoUtil.saveToken(this.loginViewHandler.loginViewActivity, jsonObject.getString("token"));
                    // The history key is the username plus "&3", e.g. "abc" becomes "abc&3", and
                    // the same key is used to save the password.
                    final String str = String.valueOf(this.accountUsername) + "&3";
                    AppInfoUtil.saveAccount(this.loginViewHandler.loginViewActivity, str, this.accountPsw);
                    // Removing before inserting at index 0 keeps the key unique and puts it first,
                    // e.g. ["x&0","abc&3"] becomes ["abc&3","x&0"].
                    if (this.loginViewHandler.hisUsernameLists.contains(str)) {
                        this.loginViewHandler.hisUsernameLists.remove(str);
                    }
                    this.loginViewHandler.hisUsernameLists.add(0, str);
                    AppInfoUtil.setAccountLoginFlag(this.loginViewHandler.loginViewActivity, true);
                    // Ids, token, credentials and the history list are stored even with no
                    // callback; only the bundle and popup depend on it.
                    if (this.loginViewHandler.sdkResultCallBack != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("userid", jsonObject.getString("userid"));
                        bundle.putString("appid", AppInfoUtil.getAppId(this.loginViewHandler.loginViewActivity));
                        bundle.putString("token", jsonObject.getString("token"));
                        bundle.putString("username", this.accountUsername);
                        AppInfoUtil.saveLoginFlag(this.loginViewHandler.loginViewActivity, "F");
                        this.loginViewHandler.showChangeAccountPopWhenManualLogin(this.loginViewHandler.LOGINTYPE_CHANGEACCOUNTLOGIN_ACCOUNT, this.accountUsername, "", "", bundle, this.loginViewHandler.sdkResultCallBack);
                    }
                }
                else if (state == 0 && this.loginViewHandler.sdkResultCallBack != null) {
                    this.loginViewHandler.sdkResultCallBack.onFailture(0, object.getString("msg"));
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                if (this.loginViewHandler.sdkResultCallBack != null) {
                    this.loginViewHandler.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
                }
            }
        }
    }
}
