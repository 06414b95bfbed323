/*
 * Receives WeChat Pay results, maps their error code to the static SdkResultCallBack, and closes.
 * setWxAppid must be called before WeChat opens this screen because onCreate builds the API with
 * that id; setSdkResultCallback supplies the result target.
 */
package com.meltavio.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微支付回调界面
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static String wxAppid;
	private IWXAPI api;
	private static SdkResultCallBack sdkResultCallBack;
	
	public static void setSdkResultCallback(SdkResultCallBack c){
		sdkResultCallBack = c;
	}
	
	public static void setWxAppid(String appId){
		wxAppid = appId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, wxAppid);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the latest callback.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Requests started by WeChat are only logged; the screen is not closed here.
		MultiLogUtil.i("WXPayEntryActivity", "hello1,"+req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		MultiLogUtil.i("WXPayEntryActivity", "hello2,"+resp.toString());
		// With no callback registered, the result is dropped and the screen closes.
		if(sdkResultCallBack == null) {
			finish();
			return;
		}
		// errCode 0 gives success with an empty bundle, -1 a payment failure, -2 a cancel, and
		// other codes a generic error; a response of any other type is reported as a request
		// error.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			MultiLogUtil.i("WXPayEntryActivity", "hello2,"+resp.errCode);
		    if(resp.errCode ==0){
		      sdkResultCallBack.onSuccess(new Bundle());
		    }
		    else if(resp.errCode == -1){
		    	sdkResultCallBack.onFailture(0, "支付失败");
		    }else if(resp.errCode == -2){
		    	sdkResultCallBack.onFailture(0, "取消支付");
		    }else{
		    	sdkResultCallBack.onFailture(0, "支付出错");
		    }
		} else {
			sdkResultCallBack.onFailture(0, "请求错误");
		}
		finish();
	}
}
