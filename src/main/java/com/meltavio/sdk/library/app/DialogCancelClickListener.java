/*
 * Negative-button handler for the permission dialog: it closes the dialog and saves permission tip
 * state 1. This is the same value SettingsDialogClickListener saves, so both buttons leave the
 * same stored state.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.content.DialogInterface;

import com.meltavio.sdk.library.utils.AppInfoUtil;

class DialogCancelClickListener implements DialogInterface.OnClickListener {

    final SdkInit sdkInit;
    private final Context context;

    DialogCancelClickListener(SdkInit init, Context context) {
        this.sdkInit = init;
        this.context = context;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppInfoUtil.savePermissionTipState(context, 1);
            }
}
