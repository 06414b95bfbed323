/*
 * Timeout handler for quick register: reports failure through the callback when one is set and
 * re-enables only the register button, since this path disables no other control.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class RegisterActivity$8$1 implements Runnable {

	RegisterActivity$8$1(RegisterActivity$8 parent) {
		this.parent = parent;
	}

	public void run() {
		if (RegisterActivity.sdkResultCallBack != null) {
			RegisterActivity.sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
		}

		this.parent.activity.mBtnRegister.setEnabled(true);
	}

	final RegisterActivity$8 parent;
}
