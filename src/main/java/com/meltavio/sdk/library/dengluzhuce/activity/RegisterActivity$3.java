/*
 * Clears the password field; its watcher then sees empty text and hides the password clear icon.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.view.View;

class RegisterActivity$3 implements View.OnClickListener {

	RegisterActivity$3(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.mEdtPass.setText("");
	}

	final RegisterActivity activity;
}
