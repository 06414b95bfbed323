/*
 * Click handler for the terms link: opens HelpActivity with "serviceItem" as the page and
 * "register" as the origin, then finishes the registration screen.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.Intent;
import android.view.View;

class RegisterActivity$1 implements View.OnClickListener {

	RegisterActivity$1(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, HelpActivity.class);
		intent.putExtra("intent", "serviceItem");
		intent.putExtra("from", "register");
		this.activity.startActivity(intent);
		this.activity.finish();
	}

	final RegisterActivity activity;
}
