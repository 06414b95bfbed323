/*
 * Clears the name field; the name watcher then sees empty text and hides this clear icon again.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.view.View;

class RegisterActivity$2 implements View.OnClickListener {

	RegisterActivity$2(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.mEdtName.setText("");
	}

	final RegisterActivity activity;
}
