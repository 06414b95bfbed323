/*
 * Show listener that waits until the dialog is visible, then passes the target captured when it
 * was created to the handler for loading.
 */
package com.meltavio.sdk.library.view.other;

import android.content.DialogInterface;

class HelpDialogShowListener implements DialogInterface.OnShowListener {
	final OtherViewHandler handler;
	private final String target;
	HelpDialogShowListener(OtherViewHandler handler, String target) {
		this.handler = handler;
		this.target = target;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		//弹窗显示后加载页面内容
		handler.helpViewDialogOnCreate(target);
	}
}
