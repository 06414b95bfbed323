package com.meltavio.sdk.library.dengluzhuce.activity;

/**
 * Ten-second watchdog. It fires only if the wait dialog is still showing, because every reply
 * handler closes it first.
 */
class LoginSelectActivity$12
  extends Thread
{
  final LoginSelectActivity activity;

  LoginSelectActivity$12(LoginSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    super.run();
    try
    {
      // If interrupted, the check below still runs, just sooner.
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
      this.activity.runOnUiThread(new LoginSelectActivity$12$1(this));
    }
  }
}
