/*
 * WebView subclass that only adds a reference to its owning PayWebActivity, set in the constructor
 * together with the context.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.Context;
import android.webkit.WebView;

class PayWebView extends WebView {

	/**
	 * PayWebActivity的实例
	 */
	final PayWebActivity activity;
	
	
	public PayWebView(PayWebActivity ThisActivity, Context context) {
		super(context);
		this.activity = ThisActivity;
	}

}
