package com.meltavio.sdk.library.view.other;

import android.webkit.JavascriptInterface;

class LoginJs {
	final OtherViewHandler handler;

	LoginJs(OtherViewHandler handler) {
		this.handler = handler;
	}

	/**
	 * Called from page JavaScript, which lets the page close the dialog.
	 */
	@JavascriptInterface
	public void okSetting(){
		handler.otherViewDialog.dismiss();
	}
}
