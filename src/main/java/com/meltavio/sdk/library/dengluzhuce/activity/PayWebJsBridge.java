/*
 * Exposes methods that the payment page calls from JavaScript, and turns each into a native
 * payment start, a message to the activity's urlHandler, a task on the UI thread, or a finish of
 * PayWebActivity. alipay, alipayWap, wxpay, qqPay and ipaynow set the shared SdkConfig.payStarted
 * flag when SdkConfig.sdkType is 1, and dialogClose reads that flag to decide whether closing
 * counts as a cancel. Results go to the static PayWebActivity.gamePayInfoCallBack, either directly
 * or through JsPayResultCallback. JavaScript interface calls arrive on a WebView background
 * thread, so page loads and some toasts are posted with runOnUiThread.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.meltavio.sdk.library.alipay.AlipayHelper;
import com.meltavio.sdk.library.pay.qwalletutils.QWalletPayHelper;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkConfig;
import com.meltavio.sdk.library.utils.ToastUtils;
import com.meltavio.sdk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 网页js本地交互接口
 * 
 */
class PayWebJsBridge implements Serializable {
	
	/**
	 * PayWebActivity的实例
	 */
	final PayWebActivity activity;

	/**
	 * 构造函数
	 * @param mContext
	 */
	PayWebJsBridge(PayWebActivity mContext) {
		this.activity = mContext;
	}

	@JavascriptInterface
	@SuppressLint("NewApi")
	public void alipay(String params) {
		LogUtil.log("PayWebActivity", "alipay:" + params);

		// With sdkType 1, marking the payment as started makes a later dialogClose skip the cancel
		// callback and leave the activity open.
		if (SdkConfig.sdkType == 1) {
			SdkConfig.payStarted = true;
		}

		// The callback wraps this bridge, so a result reaches both the game callback and the
		// page's payResult.
		AlipayHelper.getInstance().init(activity, new JsPayResultCallback(this), params, true).pay();
	}
	
	@JavascriptInterface
	public void alipayWap(String params) {
		LogUtil.log("PayWebActivity", params);

		if (SdkConfig.sdkType == 1) {
			SdkConfig.payStarted = true;
		}

		// Message 1 carries the raw params to urlHandler; rePay and the ipaynow URL branch use
		// message 2 instead.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = params;
		// 发送这个消息到消息队列中
		activity.urlHandler.sendMessage(msg);
	}
	
	@JavascriptInterface
	public void rePay(String params) {
		LogUtil.log("PayWebActivity", "=========rePay: " + params);
		Message msg = new Message();
		msg.what = 2;
		msg.obj = params;
		// 发送这个消息到消息队列中
		activity.urlHandler.sendMessage(msg);
	}
	
	//微信支付
	@JavascriptInterface
	public void wxpay(String params) {
		LogUtil.log("PayWebActivity", "==========wxpay: " + params);

		if (SdkConfig.sdkType == 1) {
			SdkConfig.payStarted = true;
		}


		PayReq req = new PayReq();
		try {

			// Hands the game callback to WXPayEntryActivity before anything is parsed or sent.
			WXPayEntryActivity.setSdkResultCallback(PayWebActivity.gamePayInfoCallBack);
			// A parse failure or a missing key makes getString throw, which lands in the catch
			// below; then no request is sent and the game callback is not called here.
			JSONObject payInfo = new JSONObject(params);
			IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, null);
			iwxapi.registerApp(payInfo.getString("appid"));

			// When the supported API level reported by the installed WeChat is below this
			// threshold, only a toast is posted to the UI thread.
			if (iwxapi.getWXAppSupportAPI() < 0x22000001) {
				activity.runOnUiThread(new WeChatVersionToastRunnable(this));
			} else {
				WXPayEntryActivity.setWxAppid(payInfo.getString("appid"));

				req.appId = payInfo.getString("appid");
				req.partnerId = payInfo.getString("partnerid");
				req.prepayId = payInfo.getString("prepayid");
				req.packageValue = payInfo.getString("package");
				req.nonceStr = payInfo.getString("noncestr");
				req.timeStamp = payInfo.getString("timestamp");
				req.sign = payInfo.getString("sign");
				LogUtil.log("PayWebActivity", "==========wxpay: " + req.appId);
				iwxapi.sendReq(req);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/*
	 * QQ_WALLET 支付
	 */
	@JavascriptInterface
	public void qqPay(String app_id, String token_id, String pubAcc,
			String pubAccHint, String bargainor_id) {

		if (SdkConfig.sdkType == 1) {
			SdkConfig.payStarted = true;
		}
		
		QWalletPayHelper.getInstance().pay(activity, app_id, token_id, pubAcc, pubAccHint,
				bargainor_id);
	}

	/**
	 * 支付结果：0失败，1成功
	 * 
	 * @param jsonBalanceString
	 */
	@JavascriptInterface
	public void balence(final int jsonBalanceString) {
		// The activity finishes and a toast shows for any value; 0 reports failure and 1 success,
		// while any other value shows the success text but calls neither callback.
		activity.finish();
		ToastUtils.showToast(activity, jsonBalanceString == 0 ? "支付失败" : "支付成功");

		if (jsonBalanceString == 0) {// 失败
			PayWebActivity.gamePayInfoCallBack.onFailture(0,"支付失败");
		} else if (jsonBalanceString == 1) { // 成功
			final Bundle bundle = new Bundle();
			bundle.putString("userPayResult", "支付成功");
			PayWebActivity.gamePayInfoCallBack.onSuccess(bundle);
		}
	}

	/**
	 * 退出支付
	 */
	@JavascriptInterface
	public void dialogClose() {
		LogUtil.log("PayWebActivity", "dialogClose");
		
		// Reports a cancel with code 0 and finishes, except when sdkType is 1 and a payment has
		// started; in that case the call does nothing.
		if (!(SdkConfig.sdkType == 1 && SdkConfig.payStarted)) {
			PayWebActivity.gamePayInfoCallBack.onFailture(0,"退出支付");
			activity.finish();
		}
	}

	/**
	 * js加载html源码
	 * @param datas
	 */
	@JavascriptInterface
	public void loadHtml(String datas) {
		LogUtil.log("PayWebActivity", "loadHtml");

		activity.runOnUiThread(new LoadHtmlRunnable(this, datas));
	}
	
	@JavascriptInterface
	public void okSetting() {
		LogUtil.log("PayWebActivity", "okSetting");
		activity.finish();
	}

	/**
	 * 支付
	 */
	@JavascriptInterface
	public void payInfo(int rqid) {
		LogUtil.log("PayWebActivity", "payInfo:" + rqid);

		if (SdkConfig.sdkType == 1) {
			// 记录rqid
			SharedPreferences sp = activity.getSharedPreferences("payRequestId", 0);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("requestId", rqid + "");
			editor.commit();

		}
	}

	/**
	 * 支付完成
	 */
	@JavascriptInterface
	public void okPay(int rqid) {
		LogUtil.log("PayWebActivity", "okPay:" + rqid);

		activity.finish();

	}
	
	@JavascriptInterface
	public void checkWx(int flag,String info,String sign,String signMethod) {
		LogUtil.log("PayWebActivity", "payResult: " + flag+"-"+info+"-"+sign+"-"+signMethod);
		// Uses the same 0/1 mapping as balence but shows no toast; the progress dialog, if one
		// exists, is dismissed, and the activity finishes whatever the flag is.
		if (flag == 0) {// 失败
			PayWebActivity.gamePayInfoCallBack.onFailture(0,"支付失败");
		} else if (flag == 1) { // 成功
			final Bundle bundle = new Bundle();
			bundle.putString("userPayResult", "支付成功");
			PayWebActivity.gamePayInfoCallBack.onSuccess(bundle);
		}
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.finish();
	}
	
	
	
	/*
	 * ipaynow 支付
	 */
	@JavascriptInterface
	public void ipaynow(final String info) {
		LogUtil.log("PayWebActivity", "=========ipaynow: " + info);

		if (SdkConfig.sdkType == 1) {
			SdkConfig.payStarted = true;
		}
		// With no WeChat installed, only a toast is shown, although payStarted was already set
		// above.
		if (!PayWebActivity.isWeixinAvilible(activity)) {
			ToastUtils.showToast(activity, "没有安装微信");

		} else {
				LogUtil.log("PayWebActivity", "=========ipaynow: " + info);
			
			// A value starting with http, which also matches https, goes to urlHandler as message
			// 2 with the H5 flag set; weixin links open as an intent, and anything else goes to
			// the WeChat H5 work.
			if (info.trim().startsWith("https") || info.trim().startsWith("http")
						|| info.trim().startsWith("Http"))	{
					activity.isFromJsIpaynowWxH5Pay=true;
					LogUtil.log("PayWebActivity",  "ipaynow:"
							+ info.trim().startsWith("http"));
		
				Message msg = new Message();
					msg.what = 2;
					msg.obj = info;
					// 发送这个消息到消息队列中
					activity.urlHandler.sendMessage(msg);
			} else if(info.trim().startsWith("weixin")) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(info));
				// Started for result with request code 1000, while PayWebNavigationClient uses
				// 2000 for its intents.
				activity.startActivityForResult(intent, 1000);
			}else {
				activity.runOnUiThread(new WeChatH5PayRunnable(this, info));

			}
		}
	}
	
	
}
