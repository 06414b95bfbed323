/*
 * Forwards each outcome to the wrapped callback on the owner's activity UI thread by posting an
 * ErrorRunnable or a FinishRunnable. The activity is read at delivery time, so a later
 * withActivity call changes where results go.
 */
package com.meltavio.sdk.library.http.ui;

import com.meltavio.sdk.library.http.HttpCallback;

class UiThreadCallback implements HttpCallback {
	final ActivityHttpClient owner;
	private final HttpCallback callback;

	UiThreadCallback(ActivityHttpClient owner, HttpCallback callback) {
		this.owner = owner;
		this.callback = callback;

	}
	public void onError(Throwable e, String msg) {
		owner.activity.runOnUiThread(new ErrorRunnable(this, this.callback,e, msg));

	}
	public void onFinish(String result) {
		owner.activity.runOnUiThread(new FinishRunnable(this,this.callback,result));

	}
}
