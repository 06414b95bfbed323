package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

class LoginSelectActivity$15
  extends Handler
{
  final LoginSelectActivity activity;
  /**
   * Only the value "1" causes the phone and password to be saved into the account history.
   */
  private final String loginType;
  private final String phone;
  private final String password;

  LoginSelectActivity$15(LoginSelectActivity activity, String loginType, String phone, String password)
  {
    this.activity = activity;
    this.loginType = loginType;
    this.phone = phone;
    this.password = password;
  }
  
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    if ((this.activity.waitDialog != null) && (this.activity.waitDialog.isShowing())) {
      this.activity.waitDialog.dismiss();
    }
    if ((message.what == -1) && (LoginSelectActivity.sdkResultCallBack != null))
    {
      LogUtil.log(this.activity.TAG, "网络异常，请稍候再试");
      LoginSelectActivity.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试");
    }
    int what = message.what;
    try
    {
      if (what == 1)
      {
        // Cleared for every what 1 reply before parsing, so failed states and parse errors also
        // leave the flag false.
        this.activity.isHomeFinish = false;
        JSONObject json = new JSONObject(message.obj.toString());
        LogUtil.log("request", "state: " + json.optInt("state"));
        int i = json.getInt("state");
        String str = json.getString("msg");
        if (i == 1)
        {
          JSONObject data = json.getJSONObject("data");
          String userId = data.getString("userid");
          String userName = data.getString("username");
          String token = data.getString("token");
          String hasRegistered = data.getString("hasRegistered");
          AppInfoUtil.setUserId(this.activity, userId);
          AppInfoUtil.setToken(this.activity, token);
          // For other login types the history list and saved accounts stay unchanged, though the
          // user id and token are still stored.
          if (this.loginType.equals("1"))
          {
            // Phone accounts are kept in the history with a "&0" suffix.
            String account = this.phone + "&0";
            AppInfoUtil.saveAccount(this.activity, account, this.password);
            if (this.activity.hisUsernameLists.contains(account)) {
              this.activity.hisUsernameLists.remove(account);
            }
            this.activity.hisUsernameLists.add(0, account);
          }
          // Event 11 goes with hasRegistered "0" and event 12 with "1". Other values dispatch
          // nothing.
          if (hasRegistered.equals("0"))
          {
            LogUtil.log(this.activity.TAG, "这个手机号码没有注册过");
            HashMap<String, String> eventParams = new HashMap<String, String>();
            eventParams.put("userid", userId);
            eventParams.put("method", "phone");
            eventParams.put("is_success", "1");
            UserActionMaster.getInstance().dispatchEvent(11, eventParams);
          }
          else if (hasRegistered.equals("1"))
          {
            LogUtil.log(this.activity.TAG, "这个手机号码已经注册过");
            HashMap<String, String> eventParams = new HashMap<String, String>();
            eventParams.put("userid", userId);
            eventParams.put("method", "phone");
            eventParams.put("is_success", "1");
            UserActionMaster.getInstance().dispatchEvent(12, eventParams);
          }
          if (LoginSelectActivity.sdkResultCallBack != null)
          {
            Bundle bundle = new Bundle();
            bundle.putString("userid", userId);
            bundle.putString("appid", AppInfoUtil.getAppId(this.activity));
            bundle.putString("token", token);
            bundle.putString("username", userName);
            AppInfoUtil.setLoginFlag(this.activity, "F");
            // Unlike the register-or-login reply, the popup receives the real phone, password and
            // login type captured when the request was sent.
            this.activity.showChangeAccountPopWhenManualLogin(this.activity.LOGINTYPE_PHONELOGINBYPSWORCODE, this.phone, this.password, this.loginType, bundle, LoginSelectActivity.sdkResultCallBack);
          }
          this.activity.finish();
        }
        else if (i == 0)
        {
          if (LoginSelectActivity.sdkResultCallBack != null)
          {
            LogUtil.log(this.activity.TAG, str);
            LoginSelectActivity.sdkResultCallBack.onFailture(0, str);
          }
        }
        else if (i == 2)
        {
          if (LoginSelectActivity.sdkResultCallBack != null)
          {
            LogUtil.log(this.activity.TAG, str);
            LoginSelectActivity.sdkResultCallBack.onFailture(0, str);
          }
        }
        else if ((i == 3) && (LoginSelectActivity.sdkResultCallBack != null))
        {
          LogUtil.log(this.activity.TAG, str);
          LoginSelectActivity.sdkResultCallBack.onFailture(0, str);
        }
      }
    }
    catch (Exception e)
    {
      // A null obj, bad JSON or a missing data key ends here with a generic login failure. Steps
      // already done, such as storing the token, are not undone.
      e.printStackTrace();
      if (LoginSelectActivity.sdkResultCallBack != null)
      {
        LogUtil.log(this.activity.TAG, "-----出现异常------");
        LoginSelectActivity.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
      }
    }
  }
}
