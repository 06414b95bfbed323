/*
 * Starts the activity named by AppInfoUtil.getGameActivityName and finishes itself right away, so
 * it does not stay on the back stack. As a UmengNotifyClickActivity it also logs the "body" extra
 * of intents passed to onMessage.
 */
package com.meltavio.mutisdk.library.demo;

import android.content.Intent;
import android.os.Bundle;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.umeng.message.UmengNotifyClickActivity;

public class SplashActivity extends UmengNotifyClickActivity {

	private String TAG = "SplashActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log(TAG, "******onCreate**********");
			Intent intent = new Intent();

			intent.setClassName(this, AppInfoUtil.getGameActivityName(SplashActivity.this));
			startActivity(intent);
			SplashActivity.this.finish();

	}
	
	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		String body = intent.getStringExtra("body");
		LogUtil.log(TAG, body);
	}

}
