/*
 * Background timeout for a login request: after ten seconds, if the wait dialog is still showing,
 * it closes the dialog and posts LoginViewHandler$8$1 to the UI thread.
 */
package com.meltavio.sdk.library.view.loginandsetting;

class LoginViewHandler$8 extends Thread {
	final LoginViewHandler this$0;

	LoginViewHandler$8(LoginViewHandler this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void run() {
		super.run();
		try {
			sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// A dialog that is still showing means no response handler has dismissed it yet. An
		// interrupt shortens the wait, but this check still runs.
		if (this$0.waitDialog != null && this$0.waitDialog.isShowing()) {
			this$0.waitDialog.dismiss();
			this$0.loginViewActivity
					.runOnUiThread(new LoginViewHandler$8$1(this));
		}
	}
}
