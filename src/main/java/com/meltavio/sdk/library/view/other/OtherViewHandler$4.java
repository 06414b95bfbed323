/*
 * WebView client that loads a bundled local asset page whenever a load error is reported, in place
 * of the failing URL.
 */
package com.meltavio.sdk.library.view.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ErrorPageWebViewClient extends WebViewClient {
	final OtherViewHandler handler;

	ErrorPageWebViewClient(OtherViewHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		view.loadUrl("file:///android_asset/html/nerworkError.html");///页面无网络时显示该页面
	}
}
