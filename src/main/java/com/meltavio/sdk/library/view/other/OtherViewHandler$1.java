/*
 * Dismiss listener attached to the help dialog; it keeps a handler reference but does nothing when
 * the dialog closes.
 */
package com.meltavio.sdk.library.view.other;

import android.content.DialogInterface;

class HelpDialogDismissListener implements DialogInterface.OnDismissListener {
	final OtherViewHandler handler;
	HelpDialogDismissListener(OtherViewHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
