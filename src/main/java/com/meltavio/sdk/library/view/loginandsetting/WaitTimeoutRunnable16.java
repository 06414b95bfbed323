/*
 * Posted to the UI thread by WaitTimeoutThread16 after a 10-second wait that ends with the dialog
 * showing, and passes a busy-system failure to the callback if one is set.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import com.meltavio.sdk.library.utils.LogUtil;

class WaitTimeoutRunnable16 implements Runnable
 {
 final WaitTimeoutThread16 parent;
 
 	WaitTimeoutRunnable16(WaitTimeoutThread16 threadEvent)
 	{
		this.parent = threadEvent;
 	}

     @Override
     public void run()
     {
         if (parent.loginViewHandler.sdkResultCallBack != null)
         {
             LogUtil.print(parent.loginViewHandler.TAG,"系统繁忙，请稍后再试");
             parent.loginViewHandler.sdkResultCallBack.onFailture(0,"系统繁忙，请稍后再试");
         }
     }
 }
