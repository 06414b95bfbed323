/*
 * Handles the server reply to a typed-in username and password login on the thread that created
 * the Handler, working on the state of the LoginViewHandler passed in. Each message closes the
 * wait dialog first. A message with what -1 reports a network failure, and a message with what 1
 * is parsed as JSON. On state 1 the id and token are saved, and the username is moved or added to
 * the front of the history list under one suffixed key. Then a bundle goes to
 * showChangeAccountPopWhenManualLogin with LOGINTYPE_INPUTACCOUNT. On state 0 the server's msg is
 * logged and reported.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class InputLoginHandler extends Handler{
    private final String inputUsername;
    private final String inputPassword;
    final LoginViewHandler loginViewHandler;

    InputLoginHandler(final LoginViewHandler this$0, final String inputUsername, final String inputPassword) {
        this.loginViewHandler = this$0;
        this.inputUsername = inputUsername;
        this.inputPassword = inputPassword;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs for every message before what is checked, so the dialog closes whatever the
        // outcome.
        if (this.loginViewHandler.waitDialog != null && this.loginViewHandler.waitDialog.isShowing()) {
            this.loginViewHandler.waitDialog.dismiss();
        }
        if (msg.what == -1 && this.loginViewHandler.sdkResultCallBack != null) {
            // The log and failure report happen only when a callback is set; with none, a network
            // error passes silently.
            LogUtil.log(this.loginViewHandler.TAG, "网络异常，请稍候再试");
            this.loginViewHandler.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试");
        }
        if (msg.what == 1) {
            try {
                // A null msg.obj or text that is not valid JSON throws here and ends in the
                // catch's generic failure.
                final JSONObject object = new JSONObject(msg.obj.toString());
                LogUtil.log("quick", object.toString());
                final int state = object.getInt("state");
                // msg is read before state is checked, so every reply must carry it; a success
                // reply without msg throws and is reported as a failure.
                final String msg2 = object.getString("msg");
                if (state == 1) {
                    this.loginViewHandler.isHomeFinish = false;
                    final JSONObject jsonObject = object.getJSONObject("data");
                    final String userId = jsonObject.getString("userid");
                    final String string = jsonObject.getString("token");
                    AppInfoUtil.saveUserId(this.loginViewHandler.loginViewActivity, userId);
                    AppInfoUtil.saveToken(this.loginViewHandler.loginViewActivity, string);
                    // Suffixes are tried in the order &0, &1, &2, &3 and only the first match is
                    // moved. For example, if the list holds "bob&1" and "bob&3", "bob&1" goes to
                    // index 0, "bob&3" stays where it is, and the password is saved under "bob&1".
                    if (this.loginViewHandler.hisUsernameLists.contains(String.valueOf(this.inputUsername) + "&0")) {
                        this.loginViewHandler.hisUsernameLists.remove(String.valueOf(this.inputUsername) + "&0");
                        this.loginViewHandler.hisUsernameLists.add(0, String.valueOf(this.inputUsername) + "&0");
                        AppInfoUtil.saveAccount(this.loginViewHandler.loginViewActivity, String.valueOf(this.inputUsername) + "&0", this.inputPassword);
                    }
                    else if (this.loginViewHandler.hisUsernameLists.contains(String.valueOf(this.inputUsername) + "&1")) {
                        this.loginViewHandler.hisUsernameLists.remove(String.valueOf(this.inputUsername) + "&1");
                        this.loginViewHandler.hisUsernameLists.add(0, String.valueOf(this.inputUsername) + "&1");
                        AppInfoUtil.saveAccount(this.loginViewHandler.loginViewActivity, String.valueOf(this.inputUsername) + "&1", this.inputPassword);
                    }
                    else if (this.loginViewHandler.hisUsernameLists.contains(String.valueOf(this.inputUsername) + "&2")) {
                        this.loginViewHandler.hisUsernameLists.remove(String.valueOf(this.inputUsername) + "&2");
                        this.loginViewHandler.hisUsernameLists.add(0, String.valueOf(this.inputUsername) + "&2");
                        AppInfoUtil.saveAccount(this.loginViewHandler.loginViewActivity, String.valueOf(this.inputUsername) + "&2", this.inputPassword);
                    }
                    else if (this.loginViewHandler.hisUsernameLists.contains(String.valueOf(this.inputUsername) + "&3")) {
                        this.loginViewHandler.hisUsernameLists.remove(String.valueOf(this.inputUsername) + "&3");
                        this.loginViewHandler.hisUsernameLists.add(0, String.valueOf(this.inputUsername) + "&3");
                        AppInfoUtil.saveAccount(this.loginViewHandler.loginViewActivity, String.valueOf(this.inputUsername) + "&3", this.inputPassword);
                    }
                    else {
                        // With no existing key, "&3" is inserted at the front without removing
                        // anything, matching the key the account login handler uses.
                        this.loginViewHandler.hisUsernameLists.add(0, String.valueOf(this.inputUsername) + "&3");
                        AppInfoUtil.saveAccount(this.loginViewHandler.loginViewActivity, String.valueOf(this.inputUsername) + "&3", this.inputPassword);
                    }
                    // Saving and reordering above happen even without a callback; only the bundle,
                    // login flag and popup need one.
                    if (this.loginViewHandler.sdkResultCallBack != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("userid", userId);
                        bundle.putString("appid", AppInfoUtil.getAppId(this.loginViewHandler.loginViewActivity));
                        bundle.putString("token", string);
                        bundle.putString("username", this.inputUsername);
                        // The login flag "F" is saved before the popup is shown.
                        AppInfoUtil.saveLoginFlag(this.loginViewHandler.loginViewActivity, "F");
                        this.loginViewHandler.showChangeAccountPopWhenManualLogin(this.loginViewHandler.LOGINTYPE_INPUTACCOUNT, this.inputUsername, "", "", bundle, this.loginViewHandler.sdkResultCallBack);
                    }
                }
                else if (state == 0 && this.loginViewHandler.sdkResultCallBack != null) {
                    LogUtil.log(this.loginViewHandler.TAG, msg2);
                    this.loginViewHandler.sdkResultCallBack.onFailture(0, msg2);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                if (this.loginViewHandler.sdkResultCallBack != null) {
                    // This log line is written only when a callback is set, so with none the
                    // exception shows only in the stack trace.
                    LogUtil.log(this.loginViewHandler.TAG, "-----游客登录出现异常------");
                    this.loginViewHandler.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
                }
            }
        }
    }
}
