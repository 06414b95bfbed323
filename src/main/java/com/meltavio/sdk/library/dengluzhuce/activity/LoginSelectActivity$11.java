/*
 * Handles the reply to a verification-code request on the main thread. It closes the activity's
 * wait dialog, reports a network failure when what is -1, and for what 1 parses the JSON body and
 * passes state 0 or 2 messages to the shared static result callback as failures, while state 1 is
 * only logged.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class LoginSelectActivity$11
  extends Handler
{
  final LoginSelectActivity activity;

  LoginSelectActivity$11(LoginSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    if ((this.activity.waitDialog != null) && (this.activity.waitDialog.isShowing())) {
      this.activity.waitDialog.dismiss();
    }
    // What -1 marks a failed request. Codes other than -1 and 1 do nothing once the dialog is
    // closed.
    if ((message.what == -1) && (LoginSelectActivity.sdkResultCallBack != null))
    {
      LogUtil.log(this.activity.TAG, "网络异常，请稍候再试");
      LoginSelectActivity.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试");
    }
    if (message.what == 1) {
      try
      {
        // A null obj, bad JSON, or a missing state or msg key all land in the catch below, which
        // reports a generic send-code error instead of the server message.
        JSONObject json = new JSONObject(message.obj.toString());
        LogUtil.log("request", json.toString());
        int i = json.getInt("state");
        String str = json.getString("msg");
        if (i == 1) {
          LogUtil.log(this.activity.TAG, str);
        } else if (i == 0) {
          LogUtil.log(this.activity.TAG, str);
          LoginSelectActivity.sdkResultCallBack.onFailture(0, str);
        } else if (i == 2) {
          LogUtil.log(this.activity.TAG, str);
          LoginSelectActivity.sdkResultCallBack.onFailture(0, str);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        if (LoginSelectActivity.sdkResultCallBack != null)
        {
          LogUtil.log(this.activity.TAG, "-----出现异常------");
          LoginSelectActivity.sdkResultCallBack.onFailture(0, "发送验证码出现错误，请稍后重试");
        }
      }
    }
  }
}
