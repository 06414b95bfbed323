/*
 * Handles download events on the handler's thread. Message 1 copies the manager's progress into
 * the progress bar, message 2 starts installing the APK, and other codes are ignored.
 */
package com.meltavio.sdk.library.utils;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final UpdateManager updateManager;

    UpdateHandler(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updateManager.progressBar.setProgress(updateManager.progress);
                break;
            case 2:
                updateManager.installApk();
                break;
        }
    }
}
