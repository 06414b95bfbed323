/*
 * Handles the server reply to a username and password login, using the credentials captured by the
 * constructor. It first dismisses the activity's wait dialog. For what == -1 it reports a network
 * failure; for what == 1 it parses msg.obj as JSON. On state 1 it stores the user id and token,
 * moves the name to the front of the shared hisUsernameLists history (keeping whichever suffix it
 * already had), and saves the password under that suffixed key. It then dispatches event 12,
 * passes a result bundle with the static callback to showChangeAccountPopWhenManualLogin, and
 * finishes the activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

class LoginSelectActivity$17 extends Handler {
    final LoginSelectActivity activity;
    /**
     * Held without any suffix; "&0" to "&3" are appended only when matching or writing history
     * entries.
     */
    private final String username;
    private final String password;

    LoginSelectActivity$17(LoginSelectActivity loginSelectActivity, String str, String str2) {
        this.activity = loginSelectActivity;
        this.username = str;
        this.password = str2;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs for every message, so the dialog closes whether the request failed, succeeded or
        // returned an unknown code.
        if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
            this.activity.waitDialog.dismiss();
        }
        // Failure is reported only when a static callback is registered; with none, nothing is
        // logged or reported.
        if (msg.what == -1) {
            if (LoginSelectActivity.sdkResultCallBack != null) {
                LogUtil.log(this.activity.TAG, "网络异常，请稍候再试");
                LoginSelectActivity.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试");
            }
        }
        if (msg.what == 1) {
            try {
                // A missing obj or malformed JSON throws here and lands in the catch below, which
                // reports a generic login failure.
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                LogUtil.log("quick", jsonObject.toString());
                // getInt and getString throw when "state" or "msg" is absent, also sending control
                // to the catch.
                int responseState = jsonObject.getInt("state");
                String msgInfo = jsonObject.getString("msg");
                if (responseState == 1) {
                    this.activity.isHomeFinish = false;
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    String userId = jsonObjectData.getString("userid");
                    String token = jsonObjectData.getString("token");
                    AppInfoUtil.setUserId(this.activity, userId);
                    AppInfoUtil.setToken(this.activity, token);
                    String tempUsername;
                    // Suffixes are tried in the order &0, &1, &2, &3, and only the first match is
                    // moved to index 0, so the history keeps one copy of that entry with the
                    // latest login first. Example: history ["bob&3","amy&0"] and a login as amy
                    // gives ["amy&0","bob&3"] and saves the password under "amy&0".
                    if (this.activity.hisUsernameLists.contains(String.valueOf(this.username) + "&0")) {
                        this.activity.hisUsernameLists.remove(String.valueOf(this.username) + "&0");
                        this.activity.hisUsernameLists.add(0, String.valueOf(this.username) + "&0");
                        tempUsername = String.valueOf(this.username) + "&0";
                        AppInfoUtil.saveEncodedPref(this.activity, tempUsername, this.password);
                    } else if (this.activity.hisUsernameLists.contains(String.valueOf(this.username) + "&1")) {
                        this.activity.hisUsernameLists.remove(String.valueOf(this.username) + "&1");
                        this.activity.hisUsernameLists.add(0, String.valueOf(this.username) + "&1");
                        tempUsername = String.valueOf(this.username) + "&1";
                        AppInfoUtil.saveEncodedPref(this.activity, tempUsername, this.password);
                    } else if (this.activity.hisUsernameLists.contains(String.valueOf(this.username) + "&2")) {
                        this.activity.hisUsernameLists.remove(String.valueOf(this.username) + "&2");
                        this.activity.hisUsernameLists.add(0, String.valueOf(this.username) + "&2");
                        tempUsername = String.valueOf(this.username) + "&2";
                        AppInfoUtil.saveEncodedPref(this.activity, tempUsername, this.password);
                    } else if (this.activity.hisUsernameLists.contains(String.valueOf(this.username) + "&3")) {
                        this.activity.hisUsernameLists.remove(String.valueOf(this.username) + "&3");
                        this.activity.hisUsernameLists.add(0, String.valueOf(this.username) + "&3");
                        tempUsername = String.valueOf(this.username) + "&3";
                        AppInfoUtil.saveEncodedPref(this.activity, tempUsername, this.password);
                    } else {
                        this.activity.hisUsernameLists.add(0, String.valueOf(this.username) + "&3");
                        tempUsername = String.valueOf(this.username) + "&3";
                        AppInfoUtil.saveEncodedPref(this.activity, tempUsername, this.password);
                    }
                    // Event 12 is dispatched on every successful login, whether or not a result
                    // callback is registered.
                    HashMap<String, String> addParam = new HashMap();
                    addParam.put("userid", jsonObjectData.getString("userid"));
                    addParam.put("method", "acount");
                    addParam.put("is_success", "1");
                    UserActionMaster.getInstance().dispatchEvent(12, addParam);
                    // The success callback is not called here; it and the bundle go to
                    // showChangeAccountPopWhenManualLogin, and when no callback is set that step
                    // is skipped but the activity still finishes.
                    if (LoginSelectActivity.sdkResultCallBack != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userId);
                        bundle.putString("appid", AppInfoUtil.getAppId(this.activity));
                        bundle.putString("token", token);
                        bundle.putString("username", this.username);
                        // Account logins store "F" here, while the WeChat handler stores "Y".
                        AppInfoUtil.setOtherLogin(this.activity, "F");
                        this.activity.showChangeAccountPopWhenManualLogin(this.activity.LOGINTYPE_INPUTACCOUNT, this.username, "", "", bundle, LoginSelectActivity.sdkResultCallBack);
                    }
                    this.activity.finish();
                } else if (responseState == 0 && LoginSelectActivity.sdkResultCallBack != null) {
                    LogUtil.log(this.activity.TAG, msgInfo);
                    LoginSelectActivity.sdkResultCallBack.onFailture(0, msgInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The server message is replaced by a fixed retry text, so parse errors and
                // missing fields look the same to the caller.
                if (LoginSelectActivity.sdkResultCallBack != null) {
                    LogUtil.log(this.activity.TAG, "-----游客登录出现异常------");
                    LoginSelectActivity.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
                }
            }
        }
    }
}
