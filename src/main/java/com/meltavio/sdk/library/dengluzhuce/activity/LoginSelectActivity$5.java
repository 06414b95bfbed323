/*
 * Processes the server's reply to a tourist (guest) login, posted to this Handler after the
 * request ends. Every message first closes the activity's wait dialog. A what of -1 reports a
 * network failure to the static sdkResultCallBack, and a what of 1 carries a JSON string in obj.
 * On state 1 the bind-mobile flag, user id, token and history entry are stored and an event is
 * dispatched; then the result goes to the activity's account popup and the activity finishes. On
 * state 0 the server's msg is forwarded, and a parse or runtime error sends one generic failure.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;

import java.util.HashMap;

import org.json.JSONObject;

class LoginSelectActivity$5 extends Handler {
    final LoginSelectActivity activity;
    LoginSelectActivity$5(LoginSelectActivity loginSelectActivity) {
        this.activity = loginSelectActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
            this.activity.waitDialog.dismiss();
        }
        // A -1 does not return early, but because it is not 1 the try block below does nothing, so
        // only one failure callback is sent.
        if (message.what == -1 && LoginSelectActivity.sdkResultCallBack != null) {
            LogUtil.log(this.activity.TAG, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
            LoginSelectActivity.sdkResultCallBack.onFailture(0, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
        }
        int what = message.what;
        try {
            JSONObject json;
            int state;
            String msg;
            if (what == 1) {
                json = new JSONObject(message.obj.toString());
                // The log uses optInt and optString, which do not throw. The getInt and getString
                // calls after it throw when state or msg is missing, so a reply without msg fails
                // even on success.
                LogUtil.log("quick", "state=" + json.optInt("state") + ", msg=" + json.optString("msg"));
                state = json.getInt("state");
                msg = json.getString("msg");
                if (state == 1) {
                    this.activity.isHomeFinish = false;
                    json = json.getJSONObject("data");
                    // A value of 0 turns the tourist alert on and 1 turns it off, both in the
                    // field and in stored app info. Any other value leaves the earlier setting
                    // unchanged.
                    int hasBindMobile = json.getInt("hasBindMobile");
                    if (hasBindMobile == 0) {
                        this.activity.isShowTouristAlert = true;
                        AppInfoUtil.setShowTouristAlert(this.activity, true);
                    } else if (hasBindMobile == 1) {
                        this.activity.isShowTouristAlert = false;
                        AppInfoUtil.setShowTouristAlert(this.activity, false);
                    }
                    String userId = json.getString("userid");
                    String username = json.getString("username");
                    String token = json.getString("token");
                    // A cache failure is only printed, so the login still goes on.
                    if (SdkSwitch.userCacheEnabled) {
                        try {
                            CacheHandler.getInstance().cacheUserId(this.activity, userId);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    // This is read before saveUserId and saveToken, so a reply without
                    // hasRegistered reaches the catch before they run. The cache write above may
                    // already have happened.
                    String hasRegistered = json.getString("hasRegistered");
                    AppInfoUtil.saveUserId(this.activity, userId);
                    AppInfoUtil.saveToken(this.activity, token);
                    // History entries are stored as "name&type"; type 1 marks a tourist account.
                    String account = new StringBuilder(String.valueOf(username)).append("&1").toString();
                    // For username guest42 the entry is guest42&1, passed as both the key and the
                    // value.
                    AppInfoUtil.saveHistoryAccount(this.activity, account, account);
                    // Removing the entry and then inserting it at index 0 keeps it once, with the
                    // newest first. For example, ["bob&1", "amy&1"] becomes ["amy&1", "bob&1"]
                    // when amy logs in again.
                    if (this.activity.hisUsernameLists.contains(account)) {
                        this.activity.hisUsernameLists.remove(account);
                    }
                    this.activity.hisUsernameLists.add(0, account);
                    // A value of "0" dispatches event 11 and "1" dispatches event 12, both with
                    // the same parameters; any other value sends no event.
                    if (hasRegistered.equals("0")) {
                        LogUtil.log(this.activity.TAG, "游客这个账号没有注册过");
                        HashMap<String, String> eventParams = new HashMap<>();
                        eventParams.put("userid", userId);
                        eventParams.put("method", "tourist");
                        eventParams.put("is_success", "1");
                        UserActionMaster.getInstance().dispatchEvent(11, eventParams);
                    } else if (hasRegistered.equals("1")) {
                        LogUtil.log(this.activity.TAG, "游客这个账号已经注册过==========");
                        HashMap<String, String> eventParams = new HashMap<>();
                        eventParams.put("userid", userId);
                        eventParams.put("method", "tourist");
                        eventParams.put("is_success", "1");
                        UserActionMaster.getInstance().dispatchEvent(12, eventParams);
                    }
                    // The popup receives the Bundle and the callback instead of the callback being
                    // called here. Without a callback, the data above is still saved and the
                    // activity still finishes.
                    if (LoginSelectActivity.sdkResultCallBack != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userId);
                        bundle.putString("appid", AppInfoUtil.getAppId(this.activity));
                        bundle.putString("token", token);
                        bundle.putString("username", username);
                        AppInfoUtil.setLoginFlag(this.activity, "F");
                        this.activity.showChangeAccountPopWhenManualLogin(this.activity.LOGINTYPE_TOURIST_SHOWALTER, username, "", "", bundle, LoginSelectActivity.sdkResultCallBack);
                    }
                    this.activity.finish();
                } else if (state == 0 && LoginSelectActivity.sdkResultCallBack != null) {
                    LogUtil.log(this.activity.TAG, msg);
                    LoginSelectActivity.sdkResultCallBack.onFailture(0, msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (LoginSelectActivity.sdkResultCallBack != null) {
                LogUtil.log(this.activity.TAG, "-----游客登录出现异常------");
                LoginSelectActivity.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
            }
        }
    }
}
