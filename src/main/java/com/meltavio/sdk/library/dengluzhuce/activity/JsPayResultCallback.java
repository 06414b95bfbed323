/*
 * Receives a payment outcome and first forwards it to the static game callback on PayWebActivity.
 * Then, only when SdkSwitch.jsPayResultEnabled is set, it posts a runnable to the UI thread that
 * reports the outcome to the page.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.SdkSwitch;

class JsPayResultCallback implements SdkResultCallBack {

	final PayWebJsBridge bridge;

	/**
	 * @param bridge
	 */
	JsPayResultCallback(PayWebJsBridge bridge) {
		this.bridge = bridge;
	}

	public void onFailture(int code, String msg) {
		PayWebActivity.gamePayInfoCallBack.onFailture(code, msg);
		if(SdkSwitch.jsPayResultEnabled){
			// Code 6004 reaches the page as '1', the same as success; any other code reaches it as
			// '-1'.
			if(code == 6004){
				bridge.activity.runOnUiThread(new JsPayDuplicateSuccessRunnable(this));
			}else{
				bridge.activity.runOnUiThread(new JsPayFailureRunnable(this));
			}
		}
	}

	public void onSuccess(Bundle data) {
		PayWebActivity.gamePayInfoCallBack.onSuccess(data);
		if(SdkSwitch.jsPayResultEnabled){
			bridge.activity.runOnUiThread(new JsPaySuccessRunnable(this));
		}

	}
}
