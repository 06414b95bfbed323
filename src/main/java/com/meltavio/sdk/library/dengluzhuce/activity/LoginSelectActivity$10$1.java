package com.meltavio.sdk.library.dengluzhuce.activity;

import com.meltavio.sdk.library.utils.LogUtil;

class LoginSelectActivity$10$1
  implements Runnable
{
  final LoginSelectActivity$10 thread;

  LoginSelectActivity$10$1(LoginSelectActivity$10 thread)
  {
    this.thread = thread;
  }
  
  /**
   * This runs on the UI thread. It reports the busy failure only when a result callback is
   * registered.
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
