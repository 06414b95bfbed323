/*
 * Handles WeChat callbacks for share and favourite requests tagged by transaction, reporting each
 * outcome to a static SdkResultCallBack and closing. It follows the same
 * handleIntent-to-handleResp flow as the login entry screen, but never exchanges an auth code.
 */
package com.meltavio.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享 回调接口
 */

public class WxVivoCallbackActivity extends Activity{

	private static final String TAG = "WxVivoCallbackActivity";
	/**
	 * Set by the caller before sharing; handleResp calls it directly for tagged responses.
	 */
	private static SdkResultCallBack sdkResultCallBack;
	private IWXAPI api;

	public static void setSdkResultCallBack(SdkResultCallBack sdkResultCallBack) {
		LogUtil.d(TAG, "====setSdkResultCallBack======");
		WxVivoCallbackActivity.sdkResultCallBack = sdkResultCallBack;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		LogUtil.d(TAG, "============onConfigurationChanged: ");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());

	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(final Intent intent) {

		LogUtil.d(TAG, "onCreate: " + "handleMessage=" + intent.toString());

		if (api == null) {
			api = WXAPIFactory.createWXAPI(this, AppInfoUtil.getWxAppId(this));
		}
		// Returns false for intents that are not WeChat callbacks, which closes the screen;
		// requests started by WeChat close it as well.
		boolean handled = api.handleIntent(intent, new IWXAPIEventHandler() {
			@Override
			public void onReq(BaseReq req) {
				finish();
			}

			@Override
			public void onResp(BaseResp baseResp) {
				handleResp(intent);
			}
		});
		if (!handled) {
			finish();
		}
	}

	private void handleResp(Intent intent) {

		// The response is read as a SendAuth.Resp only for its errCode and transaction tag.
		SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());

		LogUtil.d(TAG, "handleIntent: ====" + resp.errCode);


		// errCode 0 is success and any other code is failure, but within each branch only the
		// "share" and "collection" tags produce a callback.
		if (resp.errCode == 0) {
			LogUtil.d(TAG, "handleIntent: code received");

			if (resp.transaction != null && resp.transaction.equals("share")) {
				LogUtil.d(TAG, "分享成功");
				Bundle bundle = new Bundle();
				bundle.putString("share", "分享成功");
				sdkResultCallBack.onSuccess(bundle);
				finish();
				return;
			} else if (resp.transaction != null && resp.transaction.equals("collection")) {
				LogUtil.d(TAG, "收藏成功");
				Bundle bundle = new Bundle();
				bundle.putString("share", "收藏成功");
				sdkResultCallBack.onSuccess(bundle);
				finish();
				return;
			}

		} else {
			if (resp.transaction != null && resp.transaction.equals("share")) {
				LogUtil.d(TAG, "分享失败");
				// A failed share or favourite reports code 0 with a fixed message and closes.
				sdkResultCallBack.onFailture(0, "分享失败");
				finish();
				return;
			} else if (resp.transaction != null && resp.transaction.equals("collection")) {
				LogUtil.d(TAG, "收藏失败");
				sdkResultCallBack.onFailture(0, "收藏失败");
				finish();
				return;
			}
		}
		
	}


}
