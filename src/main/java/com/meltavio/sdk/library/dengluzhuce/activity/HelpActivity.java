/*
 * Shows server help pages in a WebView, picking the page from the "intent" extra and a progress
 * dialog while loading. On any load error it switches to a bundled error page. A JavaScript bridge
 * named "usercenter" lets the page close the activity through okSetting. The help-page state is
 * set to 1 in onResume and cleared to 0 in onDestroy, and resume and pause are also reported as
 * events 111 and 112. The back key walks the web history before closing, and helpHandler opens the
 * register or login screen after a short delay.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.widget.ProgressDialog;

public class HelpActivity extends Activity {

	private static final String TAG = "HelpActivity====";

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		LogUtil.log(TAG, "============onConfigurationChanged: ");
	}

	private WebView id_help_wv;
	private String wvIntent;
	/**
	 * Package-private so LoginJs can read the "from" extra.
	 */
	String intentFrom;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Layout and view ids are resolved against the package and context of SdkInit's activity,
		// not this activity.
		setContentView(AppInfoUtil.getResId("hand_activity_help", "layout", SdkInit.getSdkInitActivtiy().getPackageName(),
				SdkInit.getSdkInitActivtiy()));

		id_help_wv = (WebView) findViewById(AppInfoUtil.getResId("id_help_wv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_help_wv.setWebViewClient(new WebViewClient());

		id_help_wv.setWebChromeClient(new WebChromeClient() {
			// Created lazily on the first progress callback and then reused for every later tick.
			ProgressDialog progressDialog;

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (progressDialog == null)
					progressDialog = new ProgressDialog(HelpActivity.this, newProgress, true);
				// Shown on every tick and dismissed at 100. For example, 40 shows "40", and 100
				// shows "100" and then dismisses.
				progressDialog.show();
				progressDialog.setMessage(newProgress + "");
				if (newProgress == 100) {
					progressDialog.dismiss();
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String tittle) {
				super.onReceivedTitle(view, tittle);
			}
		});
		WebSettings set = id_help_wv.getSettings();
		set.setUseWideViewPort(true);
		set.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		set.setJavaScriptEnabled(true);
		Intent intent = getIntent();
		String pageType = intent.getStringExtra("intent");
		intentFrom = intent.getStringExtra("from");
		// This client replaces the one set above. Any load error sends the view to the bundled
		// asset page.
		id_help_wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				view.loadUrl("file:///android_asset/html/nerworkError.html");
			}
		});
		// Page scripts reach okSetting as usercenter.okSetting(). Only methods marked
		// @JavascriptInterface are exposed.
		id_help_wv.addJavascriptInterface(new LoginJs(this), "usercenter");

		// A null extra, or a value other than the three below, leaves the WebView empty.
		if (pageType != null) {
			if (pageType.equals("help")) {
				// The help page gets the app id, device id, token, SDK version and channel id as
				// query parameters.
				id_help_wv.loadUrl(ApiConfig.BASE_URL + "/help/help.action" + "?appid=" + AppInfoUtil.getAppId(this)
						+ "&deviceId=" + AppInfoUtil.getDeviceId(this) + "&token=" + AppInfoUtil.getToken(this)
						+ "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId=" + AppInfoUtil.getChannelId(this));
			}
			if (pageType.equals("serviceItem")) {
				id_help_wv.loadUrl(ApiConfig.BASE_URL + "/help/agreement.action");
			}
			if (pageType.equals("forgetpassword")) {
				// Same parameters as the help page except the token.
				id_help_wv.loadUrl(ApiConfig.BASE_URL + "/account/forgetPassword.action" + "?appid="
						+ AppInfoUtil.getAppId(this) + "&deviceId=" + AppInfoUtil.getDeviceId(this) + "&sversion="
						+ DeviceInfo.getSdkVersion() + "&channelId=" + AppInfoUtil.getChannelId(this));
			}
		}
	}

	class LoginJs {
		private final HelpActivity activity;

		LoginJs(HelpActivity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void okSetting() {
			activity.finish();
			if ("register".equals(activity.intentFrom)) {

			}
			if ("login".equals(activity.intentFrom)) {

			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppInfoUtil.setHelpPageState(this, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When there is history, the back key goes back a page and is consumed. With no history it
		// finishes and returns false.
		if (id_help_wv != null && id_help_wv.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			id_help_wv.goBack();
			return true;
		} else if (id_help_wv != null && id_help_wv.canGoBack() == false && keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		UserActionMaster.getInstance().dispatchActivityEvent(this, 112, null);
	}

	protected void onResume() {
		super.onResume();
		UserActionMaster.getInstance().dispatchActivityEvent(this, 111, null);
		// Stays 1 while the activity is visible, and onDestroy resets it to 0.
		AppInfoUtil.setHelpPageState(this, 1);
	}

	/**
	 * Bound to the looper of the thread that builds the activity. A message with what 0 opens
	 * RegisterActivity and what 1 opens LoginActivity, each 200 ms later on a new thread.
	 */
	Handler helpHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			/* 从帮助到注册 */
			if (msg.what == 0) {
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							// sleep is static, so this pauses the new worker thread, not the UI
							// thread.
							Thread.currentThread().sleep(200);
							Intent intent = new Intent(HelpActivity.this, RegisterActivity.class);
							startActivity(intent);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					}
				}).start();

			}
			/* 从帮助到登录 */
			if (msg.what == 1) {
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							Thread.currentThread().sleep(200);
							Intent intent = new Intent(HelpActivity.this, LoginActivity.class);
							startActivity(intent);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					}
				}).start();

			}

		};
	};
}
