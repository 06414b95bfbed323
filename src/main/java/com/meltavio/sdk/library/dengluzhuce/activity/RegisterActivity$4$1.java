/*
 * Timeout handler for the login request, run on the UI thread by RegisterActivity$4: reports
 * failure code 0 with a busy message through the static callback when one is set, then re-enables
 * the five controls onClick disabled.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class RegisterActivity$4$1 implements Runnable {

	RegisterActivity$4$1(RegisterActivity$4 parent) {
		this.parent = parent;
	}

	public void run() {
		if (RegisterActivity.sdkResultCallBack != null) {
			RegisterActivity.sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
		}

		this.parent.activity.id_register_tiaokuan.setEnabled(true);
		this.parent.activity.id_register_quickReg.setEnabled(true);
		this.parent.activity.id_register_toLgin.setEnabled(true);
		this.parent.activity.register_iv_help.setEnabled(true);
		this.parent.activity.mBtnRegister.setEnabled(true);
	}

	final RegisterActivity$4 parent;
}
