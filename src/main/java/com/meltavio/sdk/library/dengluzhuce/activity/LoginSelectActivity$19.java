/*
 * Handles the reply to a WeChat ("weixin") login on the Looper given by the caller, sharing the
 * wait dialog, history list and static callback with the other login handlers. On state 1 it
 * stores the user id, token and refresh token, and reports registration (event 11) or login (event
 * 12) according to hasRegistered. It then puts the server username with &2 at the head of history,
 * passes a bundle to showChangeAccountPopWhenManualLogin and finishes the activity. State 0
 * reports the server message. State 2 also drops the displayed account's &2 history entry.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

class LoginSelectActivity$19 extends Handler {
    final LoginSelectActivity activity;

    /**
     * handleMessage touches the wait dialog and a TextView, which Android allows only on the
     * thread that created those views, so the looper chosen here matters.
     */
    LoginSelectActivity$19(LoginSelectActivity loginSelectActivity, Looper looper) {
        super(looper);
        this.activity = loginSelectActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
            this.activity.waitDialog.dismiss();
        }
        if (msg.what == -1) {
            if (LoginSelectActivity.sdkResultCallBack != null) {
                LogUtil.log(this.activity.TAG, "网络异常，请稍候再试");
                LoginSelectActivity.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试");
            }
        }
        // Only the what == 1 branch inside this try can throw; a what == -1 message is fully
        // handled above.
        try {
            if (msg.what == 1) {
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                LogUtil.log(this.activity.TAG, jsonObject.toString());
                int responseState = jsonObject.getInt("state");
                String msgInfo = jsonObject.getString("msg");
                if (responseState == 1) {
                    this.activity.isHomeFinish = false;
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    AppInfoUtil.setUserId(this.activity, jsonObjectData.getString("userid"));
                    AppInfoUtil.setToken(this.activity, jsonObjectData.getString("token"));
                    AppInfoUtil.setWxRefreshToken(this.activity, jsonObjectData.getString("refToken"));
                    // The flag is compared as text, so any value other than "1" or "0" dispatches
                    // no analytics event.
                    String hasRegistered = jsonObjectData.getString("hasRegistered");
                    if (hasRegistered.equals("1")) {
                        HashMap<String, String> addParam = new HashMap();
                        addParam.put("userid", jsonObjectData.getString("userid"));
                        addParam.put("method", "weixin");
                        addParam.put("is_success", "1");
                        UserActionMaster.getInstance().dispatchEvent(12, addParam);
                    } else {
                        if (hasRegistered.equals("0")) {
                            HashMap<String, String> addParamReg = new HashMap();
                            addParamReg.put("userid", jsonObjectData.getString("userid"));
                            addParamReg.put("method", "weixin");
                            addParamReg.put("is_success", "1");
                            UserActionMaster.getInstance().dispatchEvent(11, addParamReg);
                        }
                    }
                    // No password comes with this login, so the suffixed name is saved as both key
                    // and value of the encoded preference.
                    String username = new StringBuilder(String.valueOf(jsonObjectData.getString("username"))).append("&2").toString();
                    AppInfoUtil.saveEncodedPref(this.activity, username, username);
                    // Removing before inserting at 0 keeps a single copy at the head. Example:
                    // ["a&3","w&2"] with server username "w" becomes ["w&2","a&3"].
                    if (this.activity.hisUsernameLists.contains(username)) {
                        this.activity.hisUsernameLists.remove(username);
                    }
                    this.activity.hisUsernameLists.add(0, username);
                    AppInfoUtil.setOtherLogin(this.activity, "Y");
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", jsonObjectData.getString("userid"));
                    bundle.putString("token", jsonObjectData.getString("token"));
                    bundle.putString("appid", AppInfoUtil.getAppId(this.activity));
                    // The bundle carries the server username without the &2 suffix used in
                    // history.
                    bundle.putString("username", jsonObjectData.getString("username"));
                    this.activity.showChangeAccountPopWhenManualLogin(this.activity.LOGINTYPE_CHANGEACCOUNTLOGIN_WX, jsonObjectData.getString("username"), "", "", bundle, LoginSelectActivity.sdkResultCallBack);
                    this.activity.finish();
                } else if (responseState == 0) {
                    if (LoginSelectActivity.sdkResultCallBack != null) {
                        LogUtil.log(this.activity.TAG, msgInfo);
                        LoginSelectActivity.sdkResultCallBack.onFailture(0, msgInfo);
                    }
                } else if (responseState == 2) {
                    LogUtil.log(this.activity.TAG, msgInfo);
                    LoginSelectActivity.sdkResultCallBack.onFailture(0, msgInfo);
                    String tempUsername = this.activity.id_loginselect_page7_tv_changeaccount_text.getText().toString();
                    this.activity.hisUsernameLists.remove(new StringBuilder(String.valueOf(tempUsername)).append("&2").toString());
                }
            }
        } catch (Exception e) {
            // Any parse or missing-field error is reported with the fixed retry text instead of
            // the server message.
            e.printStackTrace();
            LogUtil.log(this.activity.TAG, "微信登录失败");
            LoginSelectActivity.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
        }
    }
}
