/*
 * Watchdog for the register post: sleeps 3 seconds, and if the wait dialog is still showing,
 * treats the request as timed out, dismisses the dialog and posts the failure runnable to the UI
 * thread.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class RegisterActivity$6 extends Thread {

	RegisterActivity$6(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		super.run();
		try {
			this.sleep(3000L);
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
			this.activity.waitDialog.dismiss();
			this.activity.runOnUiThread(new RegisterActivity$6$1(this));
		}
	}

	final RegisterActivity activity;
}
