/*
 * Confirm button for the tourist-login alert: it closes the alert first, then asks the shared
 * handler to run the tourist login.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.app.Dialog;
import android.view.View;

/**
 *  点击后关闭提示框，并执行游客登录
 *
 */
class TouristConfirmListener implements View.OnClickListener {
    private final Dialog quickGameAlertDialog;
    final LoginViewHandler loginViewHandler;

    TouristConfirmListener(LoginViewHandler loginViewHandler, Dialog quickGameAlertDialog) {
        this.loginViewHandler = loginViewHandler;
        this.quickGameAlertDialog = quickGameAlertDialog;
    }

    @Override
    public void onClick(View v) {
        this.quickGameAlertDialog.dismiss();
        this.loginViewHandler.doTouristLoginIsShowAlert();
    }
}
