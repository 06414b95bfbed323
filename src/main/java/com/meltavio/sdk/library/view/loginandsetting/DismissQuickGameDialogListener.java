/*
 * Click handler that only closes the dialog it was built with. TouristConfirmListener closes the
 * same kind of alert and also starts a tourist login.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.app.Dialog;
import android.view.View;

class DismissQuickGameDialogListener implements View.OnClickListener{
    private final Dialog quickGameAlertDialog;
    final LoginViewHandler loginViewHandler;

    DismissQuickGameDialogListener(LoginViewHandler loginViewHandler, Dialog quickGameAlertDialog) {
        this.loginViewHandler = loginViewHandler;
        this.quickGameAlertDialog = quickGameAlertDialog;
    }

    @Override
    public void onClick(View v) {
        this.quickGameAlertDialog.dismiss();
    }
}
