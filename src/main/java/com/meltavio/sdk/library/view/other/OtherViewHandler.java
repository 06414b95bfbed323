/*
 * Shows a full-screen dialog holding a WebView that loads help, terms or password-recovery pages
 * from the SDK server. show builds or reuses the dialog and registers a show listener. Once the
 * dialog is visible, helpViewDialogOnCreate configures the WebView and picks the URL from the
 * target. The activity, dialog and inflated view are shared state across these calls, and a
 * JavaScript bridge lets the loaded page close the dialog.
 */
package com.meltavio.sdk.library.view.other;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;

/*其它共通弹窗处理*/
public class OtherViewHandler {
	//单例
	private volatile static OtherViewHandler instance = null;
	/**
	 * 单例
	 */
	public static OtherViewHandler getInstance() {
		// Double-checked locking: the volatile field lets this unsynchronized check see a fully
		// built instance. The second check inside the lock stops two threads that both saw null
		// from each creating one.
		if (instance == null) {
			synchronized (OtherViewHandler.class) {
				if (instance == null) {
					instance = new OtherViewHandler();
				}
			}
		}
		return instance;
	}
	
	private OtherViewHandler(){}
	
	/**
	 * These fields are package-visible so the listener and chrome client classes can reach the
	 * current activity and dialog.
	 */
	Activity otherViewActivity;
	Dialog otherViewDialog;
	private View otherView;
	
	/**
	 * 显示弹窗
	 * @param target 要加载的页面类型，取值见OtherViewConfig
	 */
	public void show(Activity activity,final String target) {
		// The dialog is rebuilt when a different activity is passed; the show listener is set on
		// every call so it carries the current target.
		if (otherViewDialog == null || otherViewActivity != activity) {
			otherViewActivity = activity;
			otherViewDialog = new Dialog(otherViewActivity, AppInfoUtil.getResourceId("hand_WaitProgressDialog","style",otherViewActivity.getPackageName(),otherViewActivity));
			otherView = LayoutInflater.from(otherViewActivity).inflate(AppInfoUtil.getResourceId("hand_layout_helpviewhandler","layout",otherViewActivity.getPackageName(),otherViewActivity), null);
			otherViewDialog.setContentView(otherView);
			otherViewDialog.setOnDismissListener(new HelpDialogDismissListener(this));
			
	        
			// Sizes the window to the activity's full display width and height in pixels and pins
			// it to the left edge.
			Window dialogWindow = otherViewDialog.getWindow();
	        dialogWindow.setWindowAnimations(AppInfoUtil.getResourceId("hand_settingview_dialogAnimation","style",otherViewActivity.getPackageName(),otherViewActivity));
			dialogWindow.setGravity(Gravity.LEFT);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			DisplayMetrics dm = new DisplayMetrics();
			otherViewActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			lp.width = width;
			lp.height = height;
			dialogWindow.setAttributes(lp);
		}
        otherViewDialog.setOnShowListener(new HelpDialogShowListener(this, target));
        otherViewDialog.show();
	}
	
	/**
	 * helpViewDialog onCreate加载完毕
	 */
	public void helpViewDialogOnCreate(final String target) {
		// Needs show() to have run first, because otherView and otherViewActivity are only
		// assigned there. A new chrome client, and so a new progress dialog, is attached on each
		// call.
		final WebView webView = (WebView)otherView.findViewById(AppInfoUtil.getResourceId("id_help_wv","id",otherViewActivity.getPackageName(),otherViewActivity));
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		WebSettings webSeting = webView.getSettings();
        webSeting.setUseWideViewPort(true); 
        webSeting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSeting.setJavaScriptEnabled(true);
        
        webView.setWebViewClient(new ErrorPageWebViewClient(this));
        
        // Exposes okSetting to page scripts as usercenter.okSetting(), so the page can close the
        // dialog.
        webView.addJavascriptInterface(new LoginJs(this), "usercenter");
        
        // A null or unrecognised target loads nothing and leaves the WebView on its last page. The
        // help URL carries the token, the forgot-password URL omits it, and the agreement URL has
        // no query.
        if (target != null) {
			if (target.equals(OtherViewConfig.OTHERVIEW_HELP)) {
				webView.loadUrl(ApiConfig.baseUrl+"/help/help.action"+"?appid="+AppInfoUtil.getAppId(otherViewActivity)+"&deviceId="+AppInfoUtil.getDeviceId(otherViewActivity)+"&token="+AppInfoUtil.getToken(otherViewActivity)+"&sversion="+DeviceInfo.getSdkVersion()+"&channelId="+AppInfoUtil.getChannelId(otherViewActivity));
			}
			if (target.equals(OtherViewConfig.OTHERVIEW_SERVICEITEM)) {
				webView.loadUrl(ApiConfig.baseUrl+"/help/agreement.action");
			}
			if (target.equals(OtherViewConfig.OTHERVIEW_FORGETPASSWORD)) {
				webView.loadUrl(ApiConfig.baseUrl+"/account/forgetPassword.action"+"?appid="+AppInfoUtil.getAppId(otherViewActivity)+"&deviceId="+AppInfoUtil.getDeviceId(otherViewActivity)+"&sversion="+DeviceInfo.getSdkVersion()+"&channelId="+AppInfoUtil.getChannelId(otherViewActivity));
			}
		}
	}

	static class LoginJs {
		final OtherViewHandler handler;

		LoginJs(OtherViewHandler handler) {
			this.handler = handler;
		}

		@JavascriptInterface
		public void okSetting(){
			// Called from page JavaScript; it dismisses the dialog that show() last stored on the
			// handler.
			handler.otherViewDialog.dismiss();
		}
	}
}
