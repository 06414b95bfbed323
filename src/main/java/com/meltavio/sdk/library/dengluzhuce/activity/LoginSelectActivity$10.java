package com.meltavio.sdk.library.dengluzhuce.activity;

/**
 * Ten-second watchdog for a pending request. The response handlers dismiss the wait dialog first,
 * so a dialog still showing here means no reply arrived.
 */
class LoginSelectActivity$10
  extends Thread
{
  final LoginSelectActivity activity;

  LoginSelectActivity$10(LoginSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    super.run();
    try
    {
      // An interrupt ends the wait early and still falls through to the check below.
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
      this.activity.runOnUiThread(new LoginSelectActivity$10$1(this));
    }
  }
}
