/*
 * Click handler that closes the given dialog and then starts the tourist login flow through
 * doTouristLoginIsShowAlert on the activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Dialog;
import android.view.View;

class LoginSelectActivity$2 implements View.OnClickListener {
    final LoginSelectActivity activity;
    private final Dialog dialog;

    LoginSelectActivity$2(LoginSelectActivity loginSelectActivity, Dialog dialog) {
        this.activity = loginSelectActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.doTouristLoginIsShowAlert();
    }
}
