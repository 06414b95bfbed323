package com.meltavio.sdk.library.view.loginandsetting;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views so recycled rows skip the findViewById lookups.
 */
class LoginViewHandler$HistoricalUsernameListAdapter$ViewHolder {
	ImageView icon;
	TextView textView;
	ImageView imageView;
	final LoginViewHandler$HistoricalUsernameListAdapter this$1;

	LoginViewHandler$HistoricalUsernameListAdapter$ViewHolder(
			LoginViewHandler$HistoricalUsernameListAdapter this$1) {
		this.this$1 = this$1;
	}
}
