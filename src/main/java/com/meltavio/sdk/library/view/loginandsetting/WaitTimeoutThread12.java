/*
 * Waits 10 seconds on its own thread; if the wait dialog is then still showing, it closes the
 * dialog and has WaitTimeoutRunnable12 report the timeout on the UI thread.
 */
package com.meltavio.sdk.library.view.loginandsetting;

class WaitTimeoutThread12 extends Thread
 {
 final LoginViewHandler loginViewHandler;
 
 	WaitTimeoutThread12(LoginViewHandler handler1)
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
             Thread.sleep(10000L);
         }
         catch (InterruptedException exception1)
         {
             exception1.printStackTrace();
         }
         // A dialog already closed by a reply handler means the reply won, so no timeout failure
         // is sent.
         if (loginViewHandler.waitDialog != null && loginViewHandler.waitDialog.isShowing())
         {
            loginViewHandler.waitDialog.dismiss();
            loginViewHandler.loginViewActivity.runOnUiThread(new WaitTimeoutRunnable12(this));
         }
     }
 }
