/*
 * Calls the page's payResult with '-1' on the web view; the callback posts it on the UI thread for
 * failures other than 6004.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class JsPayFailureRunnable implements Runnable {
	final JsPayResultCallback callback;

	/**
	 * @param jsPayResultCallback
	 */
	JsPayFailureRunnable(JsPayResultCallback jsPayResultCallback) {
		this.callback = jsPayResultCallback;
	}

	public void run() {
		callback.bridge.activity.webView.evaluateJavascript("payResult('-1')", null);
	}
}
