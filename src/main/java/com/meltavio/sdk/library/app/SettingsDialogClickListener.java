/*
 * Positive-button handler for the permission dialog: it opens the system app-details settings page
 * for this package through a "package:" URI, then closes the dialog and saves permission tip state
 * 1.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.meltavio.sdk.library.utils.AppInfoUtil;

class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    final SdkInit sdkInit;
    private final Context context;

    SettingsDialogClickListener(SdkInit init, Context context) {
        this.sdkInit = init;
        this.context = context;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // The intent has no FLAG_ACTIVITY_NEW_TASK, so the context has to be an Activity
                // or Android throws. If it throws, the dismiss and the state save below do not
                // run.
                context.startActivity(intent);
                dialog.dismiss();
                AppInfoUtil.savePermissionTipState(context, 1);
            }
}
