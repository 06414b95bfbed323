package com.meltavio.sdk.library.dengluzhuce.activity;

import com.meltavio.sdk.library.utils.LogUtil;

class LoginSelectActivity$14$1
  implements Runnable
{
  final LoginSelectActivity$14 thread;

  LoginSelectActivity$14$1(LoginSelectActivity$14 thread)
  {
    this.thread = thread;
  }
  
  /**
   * Runs on the UI thread after the timeout and reports busy only when a callback exists.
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
