/*
 * Handles the reply to an account login started from the change-account screen. It dismisses the
 * wait dialog and reports network failure for what == -1. For what == 1 it parses the JSON reply.
 * On state 1 it stores the user id and token, dispatches event 12 and saves the password under the
 * username plus &3. It then moves that entry to the head of history and turns auto-login on. It
 * hands a result bundle to showChangeAccountPopWhenManualLogin and finishes the activity. State 0
 * reports the server message.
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

class LoginSelectActivity$21 extends Handler {
    final LoginSelectActivity activity;
    private final String username;
    private final String password;

    LoginSelectActivity$21(LoginSelectActivity loginSelectActivity, String str, String str2) {
        this.activity = loginSelectActivity;
        this.username = str;
        this.password = str2;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
            this.activity.waitDialog.dismiss();
        }
        if (msg.what == -1) {
            if (LoginSelectActivity.sdkResultCallBack != null) {
                // Unlike the other login handlers, this network failure is reported without a log
                // line.
                LoginSelectActivity.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试。");
            }
        }
        if (msg.what == 1) {
            try {
                // Malformed JSON or a missing "state" field throws into the catch below.
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                LogUtil.log("request", jsonObject.toString());
                int responseState = jsonObject.getInt("state");
                if (responseState == 1) {
                    this.activity.isHomeFinish = false;
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    AppInfoUtil.setUserId(this.activity, jsonObjectData.getString("userid"));
                    HashMap<String, String> addParam = new HashMap();
                    addParam.put("userid", jsonObjectData.getString("userid"));
                    addParam.put("method", "account");
                    addParam.put("is_success", "1");
                    // The event goes out before the token is stored, so a missing "token" field
                    // still leaves the event sent and the user id saved before the catch reports
                    // failure.
                    UserActionMaster.getInstance().dispatchEvent(12, addParam);
                    AppInfoUtil.setToken(this.activity, jsonObjectData.getString("token"));
                    // This handler always uses &3, regardless of any suffix the name already has
                    // in history. Example: "amy" with an existing "amy&0" entry adds "amy&3" as a
                    // second entry.
                    String username = new StringBuilder(String.valueOf(this.username)).append("&3").toString();
                    AppInfoUtil.saveEncodedPref(this.activity, username, this.password);
                    if (this.activity.hisUsernameLists.contains(username)) {
                        this.activity.hisUsernameLists.remove(username);
                    }
                    this.activity.hisUsernameLists.add(0, username);
                    // Auto-login is enabled only on this path, not in the plain account or WeChat
                    // handlers.
                    AppInfoUtil.setIsAutoLogin(this.activity, true);
                    if (LoginSelectActivity.sdkResultCallBack != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", jsonObjectData.getString("userid"));
                        bundle.putString("appid", AppInfoUtil.getAppId(this.activity));
                        bundle.putString("token", jsonObjectData.getString("token"));
                        bundle.putString("username", this.username);
                        AppInfoUtil.setOtherLogin(this.activity, "F");
                        // The unsuffixed name is passed on; the activity finishes even when no
                        // callback is registered and this step is skipped.
                        this.activity.showChangeAccountPopWhenManualLogin(this.activity.LOGINTYPE_CHANGEACCOUNTLOGIN_ACCOUNT, this.username, "", "", bundle, LoginSelectActivity.sdkResultCallBack);
                    }
                    this.activity.finish();
                } else if (responseState == 0) {
                    if (LoginSelectActivity.sdkResultCallBack != null) {
                        // "msg" is read only here, so a missing field affects only the failure
                        // path.
                        LoginSelectActivity.sdkResultCallBack.onFailture(0, jsonObject.getString("msg"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (LoginSelectActivity.sdkResultCallBack != null) {
                    LoginSelectActivity.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
                }
            }
        }
    }
}
