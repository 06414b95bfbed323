/*
 * A host screen that starts the SDK in onCreate by calling gameInit with the stored app id and
 * key, and toasts whether it succeeded. Its public methods take a View, the signature an
 * android:onClick layout attribute needs. They call the SDK's exit dialog, login and pay, or open
 * LoginSelectActivity, and show each callback's outcome in a toast.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.ToastUtils;

public class HomeActivity extends Activity {
	private static final String TAG = "HomeActivity";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(AppInfoUtil.getResId("hand_activity_home", "layout",
				SdkInit.getSdkInitActivtiy().getPackageName(),
				SdkInit.getSdkInitActivtiy()));

		// The app id and key are read through AppInfoUtil, and the result only produces a toast.
		SdkHandler.getInstance().gameInit(HomeActivity.this,
				AppInfoUtil.getAppId(HomeActivity.this),
				AppInfoUtil.getAppKey(HomeActivity.this), new SdkResultCallBack() {

					@Override
					public void onSuccess(Bundle bundle) {
						ToastUtils.showToast(HomeActivity.this, "初始化成功");
					}

					@Override
					public void onFailture(int errorCode, String errokMsg) {
						ToastUtils.showToast(HomeActivity.this, "初始化失败");
					}

				});
	}

	public void gameExit(View view) {
		SdkHandler.getInstance().showExitDialog(HomeActivity.this,
				new SdkResultCallBack() {
					@Override
					public void onSuccess(Bundle bundle) {
						ToastUtils.showToast(HomeActivity.this, "成功退出");
					}

					@Override
					public void onFailture(int errorCode, String errokMsg) {
						ToastUtils.showToast(HomeActivity.this, "继续游戏");
					}
				});
	}

	public void gameInit(View view) {

	}

	public void autoLogin(View view) {
		// Passes 0 as the second argument, and login below makes the identical call.
		SdkHandler.getInstance().gameLogin(HomeActivity.this, 0,
				new SdkResultCallBack() {

					@Override
					public void onSuccess(Bundle bundle) {
						// The toast shows the whole bundle, keys and values, as one string.
						ToastUtils.showToast(HomeActivity.this, bundle.toString());
					}

					@Override
					public void onFailture(int errorCode, String errokMsg) {
						ToastUtils.showToast(HomeActivity.this, errokMsg);
					}

				});
	}

	public void login(View view) {
		SdkHandler.getInstance().gameLogin(HomeActivity.this, 0,
				new SdkResultCallBack() {

					@Override
					public void onSuccess(Bundle bundle) {
						ToastUtils.showToast(HomeActivity.this, bundle.toString());
					}

					@Override
					public void onFailture(int errorCode, String errokMsg) {
						ToastUtils.showToast(HomeActivity.this, errokMsg);
					}

				});
	}

	public void loginSelect(View view) {
		Intent intent = new Intent(this, LoginSelectActivity.class);
		startActivity(intent);
	}

	public void pay(View view) {
		// Fixed arguments: "goodName", amount 0.01, "test", "sid", "sname" and 1.
		SdkHandler.getInstance().gamePay(HomeActivity.this, "goodName", 0.01,
				"test", "sid", "sname", 1, new SdkResultCallBack() {
					@Override
					public void onSuccess(Bundle bundle) {
						ToastUtils.showToast(HomeActivity.this, "成功发起充值请求(充值结果以服务端为准)");
					}

					@Override
					public void onFailture(int errorCode, String errokMsg) {
						// Shows the code and the message separated by a space, for example "0
						// text".
						ToastUtils.showToast(HomeActivity.this, errorCode+" "+errokMsg);
					}
				});
	}

}
