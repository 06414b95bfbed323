package com.meltavio.sdk.library.dengluzhuce.activity;

/**
 * Ten-second timeout for a pending request. It reports busy only if no reply handler has closed
 * the wait dialog by then.
 */
class LoginSelectActivity$16
  extends Thread
{
  final LoginSelectActivity activity;

  LoginSelectActivity$16(LoginSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    super.run();
    try
    {
      // An interrupt ends the sleep early, and the dialog is still checked.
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
      this.activity.runOnUiThread(new LoginSelectActivity$16$1(this));
    }
  }
}
