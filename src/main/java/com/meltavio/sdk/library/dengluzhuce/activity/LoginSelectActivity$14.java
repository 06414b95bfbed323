package com.meltavio.sdk.library.dengluzhuce.activity;

/**
 * Watchdog for a pending request. After ten seconds, a still-showing wait dialog means no reply
 * handler has run.
 */
class LoginSelectActivity$14
  extends Thread
{
  final LoginSelectActivity activity;

  LoginSelectActivity$14(LoginSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    super.run();
    try
    {
      // An interrupt cuts the wait short and the dialog check still follows.
      sleep(10000L);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    // Still waiting after the timeout: close the dialog and report a busy system.
    if ((this.activity.waitDialog != null) && (this.activity.waitDialog.isShowing()))
    {
      this.activity.waitDialog.dismiss();
      this.activity.runOnUiThread(new LoginSelectActivity$14$1(this));
    }
  }
}
