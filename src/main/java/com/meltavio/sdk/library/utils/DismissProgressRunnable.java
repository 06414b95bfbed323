/*
 * Closes the update progress dialog once it is posted to the UI thread after a download setup
 * failure, and skips the dialog if it is absent or already hidden.
 */
package com.meltavio.sdk.library.utils;

class DismissProgressRunnable implements Runnable {
    final ApkDownloadThread thread;

    DismissProgressRunnable(ApkDownloadThread apkDownloadThread) {
      this.thread = apkDownloadThread;
	}

	public void run() {
        if ((thread.manager.progressDialog != null) && (thread.manager.progressDialog.isShowing())) {
            thread.manager.progressDialog.dismiss();
        }
    }
}
