/*
 * Handles the optional-update dialog's confirm button: it closes that dialog, then opens the
 * download progress dialog, which also starts the APK download.
 */
package com.meltavio.sdk.library.utils;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final UpdateManager updateManager;

    ConfirmClickListener(UpdateManager updateManager, Dialog dialog) {
        this.updateManager = updateManager;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        updateManager.showDownloadProgressDialog();
    }
}
