package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

class LoginSelectActivity$13
  extends Handler
{
  final LoginSelectActivity activity;
  /**
   * Password captured when the request was sent, saved with the account only on success.
   */
  private final String password;

  LoginSelectActivity$13(LoginSelectActivity activity, String password)
  {
    this.activity = activity;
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
        JSONObject json = new JSONObject(message.obj.toString());
        LogUtil.log("request", "state: " + json.optInt("state"));
        int i = json.getInt("state");
        String str = json.getString("msg");
        if (i == 1)
        {
          // Cleared only on state 1, before the data fields are read; other states leave the flag
          // untouched.
          this.activity.isHomeFinish = false;
          JSONObject data = json.getJSONObject("data");
          String userId = data.getString("userid");
          String userName = data.getString("username");
          String token = data.getString("token");
          String hasRegistered = data.getString("hasRegistered");
          AppInfoUtil.setUserId(this.activity, userId);
          AppInfoUtil.setToken(this.activity, token);
          // Phone accounts are kept in the history with a "&0" suffix.
          String account = this.activity.phoneNum + "&0";
          AppInfoUtil.saveAccount(this.activity, account, this.password);
          // Removing and then inserting at index 0 keeps the history most-recent-first without
          // duplicates. For example, [a&0, b&0] with account b&0 becomes [b&0, a&0].
          if (this.activity.hisUsernameLists.contains(account)) {
            this.activity.hisUsernameLists.remove(account);
          }
          this.activity.hisUsernameLists.add(0, account);
          // Event 11 goes with hasRegistered "0" and event 12 with "1". Any other value dispatches
          // no event, but the login still completes below.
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
          // With no callback, no bundle or popup is built, yet the user id, token and account are
          // already stored and the activity still finishes.
          if (LoginSelectActivity.sdkResultCallBack != null)
          {
            Bundle bundle = new Bundle();
            bundle.putString("userid", userId);
            bundle.putString("appid", AppInfoUtil.getAppId(this.activity));
            bundle.putString("token", token);
            bundle.putString("username", userName);
            AppInfoUtil.setLoginFlag(this.activity, "F");
            // The login flag is set before the popup gets the bundle. This register-or-login type
            // passes empty strings for the phone, password and login-type arguments.
            this.activity.showChangeAccountPopWhenManualLogin(this.activity.LOGINTYPE_REGISTERANDLOGIN, userName, "", "", bundle, LoginSelectActivity.sdkResultCallBack);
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
        else if (i == 3)
        {
          if (LoginSelectActivity.sdkResultCallBack != null)
          {
            LogUtil.log(this.activity.TAG, str);
            LoginSelectActivity.sdkResultCallBack.onFailture(0, str);
          }
        }
        else if (i == 4)
        {
          if (LoginSelectActivity.sdkResultCallBack != null)
          {
            LogUtil.log(this.activity.TAG, str);
            LoginSelectActivity.sdkResultCallBack.onFailture(0, str);
          }
        }
        else if ((i == 5) && (LoginSelectActivity.sdkResultCallBack != null))
        {
          LogUtil.log(this.activity.TAG, str);
          LoginSelectActivity.sdkResultCallBack.onFailture(0, str);
        }
      }
    }
    catch (Exception e)
    {
      // A null obj, malformed JSON, or a missing data field all end here. If a throw comes after
      // the user id and token were stored, they stay stored even though failure is reported.
      e.printStackTrace();
      if (LoginSelectActivity.sdkResultCallBack != null)
      {
        LogUtil.log(this.activity.TAG, "-----出现异常------");
        LoginSelectActivity.sdkResultCallBack.onFailture(0, "注册或登录失败，请重试。");
      }
    }
  }
}
