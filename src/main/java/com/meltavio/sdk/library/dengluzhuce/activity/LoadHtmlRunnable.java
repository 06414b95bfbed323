/*
 * Loads an HTML string from the page into the activity's web view, with no base URL; the bridge
 * posts it on the UI thread.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class LoadHtmlRunnable implements Runnable {
	final PayWebJsBridge bridge;
	private final String html;

	/**
	 * @param bridge
	 */
	LoadHtmlRunnable(PayWebJsBridge bridge, String html) {
		this.bridge = bridge;
		this.html = html;
	}

	public void run() {
		
		bridge.activity.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}
}
