package com.meltavio.sdk.library.dengluzhuce.activity;

import com.meltavio.sdk.library.utils.LogUtil;

class LoginSelectActivity$16$1
  implements Runnable
{
  final LoginSelectActivity$16 thread;

  LoginSelectActivity$16$1(LoginSelectActivity$16 thread)
  {
    this.thread = thread;
  }
  
  /**
   * Called on the UI thread. It is silent when no result callback is registered.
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
