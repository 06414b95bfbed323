/*
 * Shows SdkInit's shared wait dialog if one exists; the isShowing check keeps a dialog that is
 * already up from being shown twice.
 */
package com.meltavio.sdk.library.app;

class ShowWaitDialogRunnable implements Runnable {
    final SdkInit sdkInit;

    ShowWaitDialogRunnable(SdkInit init) {
        this.sdkInit = init;
    }
    @Override
    public void run() {
                        if (sdkInit.waitDialog != null && !sdkInit.waitDialog.isShowing()) {
                            sdkInit.waitDialog.show();
                        }
                    }
}
