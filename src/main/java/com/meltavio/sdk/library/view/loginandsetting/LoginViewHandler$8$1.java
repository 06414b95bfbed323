/*
 * Runs on the UI thread after a login wait times out, and reports a busy-system failure with code
 * 0 to the result callback if one is set.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import com.meltavio.sdk.library.utils.LogUtil;

class LoginViewHandler$8$1 implements Runnable {
	final LoginViewHandler$8 this$1;

	LoginViewHandler$8$1(LoginViewHandler$8 this$1) {
		this.this$1 = this$1;
	}

	@Override
	public void run() {
		if (this$1.this$0.sdkResultCallBack != null) {
			LogUtil.log(this$1.this$0.TAG,"系统繁忙，请稍后再试");
			this$1.this$0.sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
		}
	}
}
