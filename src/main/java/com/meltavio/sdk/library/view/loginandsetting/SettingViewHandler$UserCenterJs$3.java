package com.meltavio.sdk.library.view.loginandsetting;

/**
 * Runs on a separate thread and closes the settings dialog 60 ms after the pay call starts.
 */
class SettingViewHandler$UserCenterJs$3 implements Runnable {
    final SettingViewHandler$UserCenterJs this$1;

    SettingViewHandler$UserCenterJs$3(SettingViewHandler$UserCenterJs this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        try {
            // Close the settings dialog shortly after the payment flow starts
            Thread.currentThread();
            Thread.sleep(60);
            // If the sleep is interrupted, the dialog stays open.
            this.this$1.outer.settingDialog.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
