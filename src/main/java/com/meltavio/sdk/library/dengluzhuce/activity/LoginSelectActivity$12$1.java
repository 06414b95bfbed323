package com.meltavio.sdk.library.dengluzhuce.activity;

import com.meltavio.sdk.library.utils.LogUtil;

class LoginSelectActivity$12$1
  implements Runnable
{
  final LoginSelectActivity$12 thread;

  LoginSelectActivity$12$1(LoginSelectActivity$12 thread)
  {
    this.thread = thread;
  }
  
  /**
   * Posted from the watchdog thread so the callback runs on the UI thread. Nothing is reported
   * without a callback.
   */
  public void run()
  {
    if (LoginSelectActivity.sdkResultCallBack != null)
    {
      LogUtil.log(this.thread.activity.TAG, "系统繁忙，请稍后再试");
      LoginSelectActivity.sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
    }
  }
}
