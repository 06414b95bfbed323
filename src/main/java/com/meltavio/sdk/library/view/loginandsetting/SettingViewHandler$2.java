package com.meltavio.sdk.library.view.loginandsetting;

import android.content.DialogInterface;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * When the settings dialog is dismissed, this sets the stored dialog-showing flag to true.
 */
class SettingViewHandler$2 implements DialogInterface.OnDismissListener {
    final SettingViewHandler this$0;

    SettingViewHandler$2(SettingViewHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Works together with the show listener, which writes false; keep the two values paired.
        AppInfoUtil.setDialogShowing(this.this$0.settingViewActivity, true);
    }
}
