/*
 * Handles the optional-update dialog's cancel button by only dismissing the dialog, so no download
 * starts and the stored download info stays as it is.
 */
package com.meltavio.sdk.library.utils;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final UpdateManager updateManager;

    CancelClickListener(UpdateManager updateManager, Dialog dialog) {
        this.updateManager = updateManager;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
