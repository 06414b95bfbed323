package com.meltavio.sdk.library.dengluzhuce.activity;

/**
 * Timeout watcher. After ten seconds it closes a still-showing wait dialog and posts the failure
 * report to the UI thread.
 */
class LoginSelectActivity$6 extends Thread {
    final LoginSelectActivity activity;
    LoginSelectActivity$6(LoginSelectActivity loginSelectActivity) {
        this.activity = loginSelectActivity;
    }

    public void run() {
        super.run();
        try {
            // An interrupt only prints the trace, then the dialog check below runs at once.
            sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // If the wait dialog is still up after ten seconds, give up and report the failure.
        if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
            this.activity.waitDialog.dismiss();
            this.activity.runOnUiThread(new LoginSelectActivity$6$1(this));
        }
    }
}
