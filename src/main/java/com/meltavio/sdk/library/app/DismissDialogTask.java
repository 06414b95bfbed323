/*
 * UI-thread task that dismisses SdkInit's wait dialog, reached through the handler, if the dialog
 * is still showing. A null or already closed dialog is left alone.
 */
package com.meltavio.sdk.library.app;

class DismissDialogTask implements Runnable {
    final LoginMessageHandler handler;

    DismissDialogTask(LoginMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.sdkInit.waitDialog != null
                && handler.sdkInit.waitDialog.isShowing()) {
            handler.sdkInit.waitDialog.dismiss();
        }
    }
}
