package com.meltavio.sdk.library.view.loginandsetting;

import android.content.DialogInterface;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * When the settings dialog is shown, this sets the stored dialog-showing flag to false.
 */
class SettingViewHandler$3 implements DialogInterface.OnShowListener {
    final SettingViewHandler this$0;

    SettingViewHandler$3(SettingViewHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // This value is the opposite of the one written on dismiss.
        AppInfoUtil.setDialogShowing(this.this$0.settingViewActivity, false);
    }
}
