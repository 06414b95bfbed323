/*
 * Opens the stored URL in whichever app handles it: open() builds a browsable view intent for the
 * parsed URL and starts it from the stored context.
 */
package com.meltavio.sdk.library.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlOpener {

	private Context context;
	private String url;

	public UrlOpener(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	public void open() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri data = Uri.parse(url);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(data);
		context.startActivity(intent);
	}

}
