/*
 * Builds a UrlOpener from a context and URL and adds no other behaviour.
 */
package com.meltavio.sdk.library.browser;

import android.content.Context;

public class UrlOpenerFactory {
	public static UrlOpener create(Context context, String url) {
		return new UrlOpener(context, url);
	}
}
