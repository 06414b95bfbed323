package com.meltavio.sdk.library.dengluzhuce.activity;

class LoginSelectActivity$18 extends Thread {
    final LoginSelectActivity activity;

    LoginSelectActivity$18(LoginSelectActivity loginSelectActivity) {
        this.activity = loginSelectActivity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Waits 10000 ms (10 s). An interrupt only ends the wait early, and the check below
            // still runs.
            sleep(10000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // A dialog still showing means no reply has closed it, so this counts as a timeout.
        if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
            this.activity.waitDialog.dismiss();
            this.activity.runOnUiThread(new LoginSelectActivity$18$1(this));
        }
    }
}
