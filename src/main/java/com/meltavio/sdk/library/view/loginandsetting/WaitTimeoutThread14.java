/*
 * Sleeps 10 seconds in the background; then, only if the wait dialog is still showing, it
 * dismisses it and posts WaitTimeoutRunnable14 to report the timeout on the UI thread.
 */
package com.meltavio.sdk.library.view.loginandsetting;

class WaitTimeoutThread14 extends Thread
 {
 final LoginViewHandler loginViewHandler;
 
 	WaitTimeoutThread14(LoginViewHandler handler1)
 	{
 		super();
		loginViewHandler = handler1;
 	}

     @Override
     public void run()
     {
         super.run();
         try
         {
             // An interrupt only prints its stack trace, so the dialog check below then runs early
             // instead of being skipped.
             Thread.sleep(10000L);
         }
         catch (InterruptedException exception1)
         {
             exception1.printStackTrace();
         }
         if (loginViewHandler.waitDialog != null && loginViewHandler.waitDialog.isShowing())
         {
            loginViewHandler.waitDialog.dismiss();
            loginViewHandler.loginViewActivity.runOnUiThread(new WaitTimeoutRunnable14(this));
         }
     }
 }
