/*
 * When the login dialog is dismissed, records that the login pop-up has been shown, then runs
 * LoginViewHandler's pause step and then its stop step.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.content.DialogInterface;

import com.meltavio.sdk.library.utils.AppInfoUtil;

class LoginViewDismissListener implements DialogInterface.OnDismissListener
 {
 final LoginViewHandler loginViewHandler;
 
 	LoginViewDismissListener(LoginViewHandler handler1)
 	{
		this.loginViewHandler = handler1;
 	}

     @Override
     public void onDismiss(DialogInterface dialog) {
         AppInfoUtil.setLoginPopShown(loginViewHandler.loginViewActivity, true);
         loginViewHandler.loginDialogOnPause();
                      loginViewHandler.loginDialogOnStop();
     }
 }
