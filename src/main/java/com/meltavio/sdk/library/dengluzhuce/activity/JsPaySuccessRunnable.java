/*
 * Calls the page's payResult with '1' on the web view; the callback posts it on the UI thread
 * after a successful payment.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class JsPaySuccessRunnable implements Runnable {

	final JsPayResultCallback callback;

	/**
	 * @param jsPayResultCallback
	 */
	JsPaySuccessRunnable(JsPayResultCallback jsPayResultCallback) {
		this.callback = jsPayResultCallback;
	}

	public void run() {
		callback.bridge.activity.webView.evaluateJavascript("payResult('1')", null);
	}
}
