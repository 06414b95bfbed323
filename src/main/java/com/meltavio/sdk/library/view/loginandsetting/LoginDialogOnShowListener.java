/*
 * Runs once the login dialog is on screen. It clears the stored login-dialog flag, then calls the
 * handler's start hook and after it the resume hook, in that order.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.content.DialogInterface;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/*
 * 登录对话框 OnShow 监听
 */
class LoginDialogOnShowListener implements DialogInterface.OnShowListener{
    final LoginViewHandler loginViewHandler;

    LoginDialogOnShowListener(LoginViewHandler loginViewHandler) {
        this.loginViewHandler = loginViewHandler;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        AppInfoUtil.setLoginDialogFlag(this.loginViewHandler.loginViewActivity, false);
        this.loginViewHandler.loginDialogOnStart();
        this.loginViewHandler.loginDialogOnResume();
    }
}
