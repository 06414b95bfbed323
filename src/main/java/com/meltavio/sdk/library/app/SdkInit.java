/*
 * Acts as the host game's entry point into the SDK: the four-argument constructor stores the app
 * id and key through AppInfoUtil, resets start-up flags, posts an in-game report and reports init
 * success to the caller's callback. gameLogin picks a login route from the requested type or from
 * the saved account set, then calls one of the request methods. Each request method builds
 * RequestParams, starts a timeout thread and posts to an ApiConfig endpoint with a response
 * handler that gets this instance, the activity and the callback. The remaining public methods are
 * host lifecycle hooks, payment, sharing, live streaming and dialogs. The static context is shared
 * by every instance, and a constructor must set it before doInGame or getSdkInitActivtiy are used.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.bean.CPPayData;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.dengluzhuce.activity.LoginActivity;
import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;
import com.meltavio.sdk.library.dengluzhuce.activity.PayWebActivity;
import com.meltavio.sdk.library.dengluzhuce.activity.SettingActivity;
import com.meltavio.sdk.library.dengluzhuce.wxlogin.WxLoginManager;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.utils.ActionTracker;
import com.meltavio.sdk.library.utils.AdNameUtil;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.StartupHelper;
import com.meltavio.sdk.library.view.SharePop;
import com.meltavio.sdk.library.view.TXLivePlayerView;
import com.meltavio.sdk.library.view.TXLivePusherView;
import com.meltavio.sdk.library.widget.ProgressDialog;
import com.meltavio.sdk.login.LoginWorker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SdkInit {
	private static final String TAG = "SdkInit";
	private String init_appid,init_appkey;
	private SdkResultCallBack initSdkResultCallBack;
	/**
	 * Shared by every instance and overwritten by each constructor. The static methods doInGame
	 * and getSdkInitActivtiy read it, so a constructor has to run before either of them is used.
	 */
	static Context context;
	static Handler flowViewServiceHandler = new FloatWindowStarter();
	private String ad_key;
	private boolean isAutoLoginFlag;
	/**
	 * Only the four-argument constructor creates this dialog. After the one-argument constructor
	 * it stays null, and doOtherSdkTouristLoginIsShowAlert checks for that before showing it.
	 */
	ProgressDialog waitDialog;
	private SharePop sharePop;
	private boolean isWxAutoLogin;
	private LoginSelectActivity loginSelectActivity;
	boolean isAutoLoginFinish;
	Dialog exitDialog;
	 /**
	  * Left false by default, so gameLogin shows the continue-or-switch prompt whenever a saved
	  * "0#" account is found.
	  */
	 boolean isNotShowChangeAccountPopWhenAutoLogin;
	 boolean isUserClickChangeAccountWhenOnlyTouristPopShow;

	/**
	 * Sets only the shared static context. It writes no preferences, sends no request and creates
	 * no wait dialog.
	 */
	public SdkInit(Context context) {
		SdkInit.context = context;
	}
	
	Handler toastHandler = new BusyMessageHandler(this);
	public SdkInit(final Context context, String init_appid, String init_appkey, SdkResultCallBack initSdkResultCallBack) {
		// Sets the global LogUtil flag from the app's debug setting. A later setDebug call can
		// override it.
		boolean isCustomDebugModel = AppInfoUtil.isCustomDebugMode(context);
		if (isCustomDebugModel) {
			LogUtil.isDebug = true;
		} else {
			LogUtil.isDebug = false;
		}
		LogUtil.d(TAG, "SdkInit: ");
		SdkInit.context = context;
		this.init_appid = init_appid;
		this.init_appkey = init_appkey;
		this.initSdkResultCallBack = initSdkResultCallBack;
		// 保存appid
		AppInfoUtil.saveAppId(context, init_appid);
		AppInfoUtil.saveAppKey(context, init_appkey);	
		// Resets the page, launch and ready flags so every init starts from the same stored state,
		// whatever a previous run left behind.
		AppInfoUtil.setPageState(context, 0);
		AppInfoUtil.setLaunchFlag(context, false);
		AppInfoUtil.setReadyFlag(context, false);
		initData();
		( (SdkInit) this).doInGame();
		( (SdkInit) this).serviceStart(context);
		int initFlag = AppInfoUtil.getInitFlag(context);
		// The init flag is written only while it still reads 0, so later starts leave it
		// unchanged.
		if (initFlag == 0) {
			AppInfoUtil.saveInitFlag(context);
		}
		waitDialog = new ProgressDialog(context, 0, false, 0);
		FileLogger.getInstance().write("gameinit end", 1);
		StartupHelper.start(context);
	}

	/**
	 * Sends the in-game report: it builds device, channel and version parameters, starts
	 * InGameTimeoutThread and posts to /api/ingame. InGameResponseHandler receives the reply.
	 * Tracking JSON is added only when the track switch reads exactly 1.
	 */
	public static void doInGame() {
		ActionTracker.getInstance().track(0);
		FileLogger.getInstance().write("handmobisdk ingame" , 0);
		RequestParams params = new RequestParams();
		LogUtil.d(TAG, "doInGame: ");
		params.put("appid", AppInfoUtil.getAppId(context));
		params.put("deviceId", AppInfoUtil.getDeviceId(context));
		params.put("channelId",AppInfoUtil.getChannelId(context));
		params.put("sversion",DeviceInfo.getSdkVersion());
		params.put("pver",AppInfoUtil.getPackageVersion(context)+"");
		params.put("integrateWx",AppUtil_OuterAccess.getIsUseWxSdk(context));
		if(AppInfoUtil.getTrackSwitch(context) == 1) {
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(context));
		}
		// The timeout thread is started before the post, so it runs alongside the request rather
		// than after it.
		new InGameTimeoutThread().start();

		LogUtil.d(TAG, AppInfoUtil.getAppId(context)+"doInGame: "+AppInfoUtil.getPackageVersion(context)+"=="+AppInfoUtil.getChannelId(context));
		AsyncHttpHelper.post(ApiConfig.BASE_URL+"/api/ingame", params,
				new InGameResponseHandler());

	}

	/**
	 * Always clears the active flag first. Activation through AppActivator is requested only when
	 * the app is not yet activated, and ActivationCallback receives its outcome.
	 */
	public void doActive() {
		FileLogger.getInstance().write("handmobisdk   doActive" , 0);
		AppInfoUtil.setActiveFlag(context, false);
		if(!AppInfoUtil.isActivated(context)) {
			AppActivator.getInstance(context, new ActivationCallback(this));
		}
	}

	/**
	 * Reads the stored page request. A value of 1 relaunches the login selection and 2 the
	 * register screen, each from a background thread. Any other value, such as 0, launches
	 * nothing.
	 */
	public void onResume(Activity activity) {
		LogUtil.d("time",SystemClock.currentThreadTimeMillis()+"onResume");
		AppInfoUtil.setResumed(getSdkInitActivtiy(), true);
		int showPage = AppInfoUtil.getShowPage(context);
		LogUtil.d(TAG, "onResume: ===="+showPage);
		if(showPage == 1) {
			new Thread(new LoginSelectLauncher(this)).start();
		}else if(showPage == 2){
			new Thread(new RegisterLauncher(this)).start();
		}
		// Resetting the page, stop and jump states to 0 means the next resume relaunches nothing
		// unless something stores a page request again.
		AppInfoUtil.setPageState(context, 0);
		AppInfoUtil.setStopState(context, 0);
		AppInfoUtil.setJumpState(context, 0);
		LogUtil.d("time",SystemClock.currentThreadTimeMillis()+"onResume");
	}

	public void onNewIntent(Activity activity, Intent intent) {
		
	}
	
	public void setLoginSelectActivity(LoginSelectActivity activity) {
		loginSelectActivity = activity;
	}

	public void onStart(Activity activity) {
		LogUtil.d("time",SystemClock.currentThreadTimeMillis()+"onStart");

	}

	/**
	 * Dismisses the exit dialog from showExitDialog, so it is not left showing while the host
	 * activity is paused.
	 */
	public void onPause(Activity activity) {
		LogUtil.d(TAG, "onPause: ========");
		if(exitDialog != null && exitDialog.isShowing()){
			exitDialog.dismiss();
		}
	}

	/**
	 * The callback is held statically by SettingActivity, not by this instance.
	 */
	public void setBackToGameLoginListener(SdkResultCallBack callBack) {
		SettingActivity.setBackToGameLoginCallBack(callBack);
	}
	
	public void setSwitchAccountListener(SdkResultCallBack callBack) {
		
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

	}

	/**
	 * Always returns true, whatever the activity.
	 */
	public boolean onBackPressed(Activity thi) {
		return true;
	}

	public void doReadDat(Context context) {
		
	}



	public void doReadProperties(Context context) {
	
	}

	public void onDestroy(Activity activity) {
		LogUtil.d(TAG, "onDestroy: ==========");
	}

	public void onRestart(Activity activity) {
		
	}


	/**
	 * Stores the order details in the CPPayData instance, registers the callback with
	 * PayWebActivity, and then starts the pay screen from a separate thread through
	 * StartPayRunnable.
	 */
	public void gamePay(Context callerContext, String goodName,
			double money, String appkey, String sid, String sname, int payType, SdkResultCallBack callBack) {
		// The no-login marker comes from the stored token. A token such as "abc" gives 0, and an
		// empty or missing token gives 1. The value is passed on through setNoLogin.
		int isNoLogin = 1;
		if(!TextUtils.isEmpty(AppInfoUtil.getUserToken(context))) {
			isNoLogin = 0;
		}
		if(isNoLogin == 0 && TextUtils.isEmpty(AppInfoUtil.getUserToken(context))) {
			callBack.onFailture(0, "您还没登录哦");
			return;
		}
		Intent intent = new Intent(callerContext, PayWebActivity.class);
		CPPayData cpPayData = CPPayData.getInstance();
		cpPayData.setGoodName(goodName);
		cpPayData.setMoney(money);
		cpPayData.setUserPayInfo(appkey);
		cpPayData.setSid(sid);
		cpPayData.setSname(sname);
		cpPayData.setNoLogin(isNoLogin);
		PayWebActivity.setGamePayInfoCallBack(callBack);
		new Thread(new StartPayRunnable(this, callerContext, intent)).start();
	}

	/**
	 * Stop state 1 set here stays until the next onResume sets it back to 0.
	 */
	public void onStop(Activity activity) {
		LogUtil.d(TAG, "onStop: ==========");
		AppInfoUtil.setStopState(context, 1);
		if(sharePop != null && sharePop.isShowing()) {
			//判断是屏幕点击熄灭还是其他原因回退熄灭，如果是屏幕点击熄灭，则关闭分享面板
			PowerManager powerManager =  (PowerManager)getSdkInitActivtiy().getSystemService(Context.POWER_SERVICE);
			// The share panel is closed only when the screen is off. A stop with the screen still
			// on leaves it showing.
			if(powerManager != null && !powerManager.isScreenOn()) {
				sharePop.dismiss();		
			}
		}
		
	}

	public int getPushOrPlayerType(int way) {
		return 0;
	}

	/**
	 * Returns the shared context as passed to a constructor. It need not be an Activity, even
	 * though onResume and onStop use it as one.
	 */
	public static Context getSdkInitActivtiy() {
		return context;
	}

	public void gameLivePlayer(Activity activity, int way,
			String url, SdkResultCallBack callBack) {
		// way 1 starts an RTMP publish, way 2 starts playback, and any other value does nothing.
		if(way == 1) {
			new TXLivePusherView().startPublishRtmp(activity, way, url, callBack);	
		}else if(way == 2) {
			TXLivePlayerView.getInstance().initData(activity, way, url, callBack);
		}
		
	}

	/**
	 * With showPanel set to 1 the panel is built and shown centered. With 0 it is only built and
	 * not shown. Any other value creates nothing.
	 */
	public void gameShare(int showPanel, int popStyle, int hor, Activity activity, String title,
			String content, String targetUrl, String imageUrl, String shareType, SdkResultCallBack callBack) {
		if(showPanel == 1) {
			sharePop = new SharePop(hor, activity, title,
					content, targetUrl, imageUrl, shareType, new HashMap<String, String>(), callBack);
			// The panel is handed a reference to itself before it is shown centered.
			sharePop.setSharePop(sharePop);
			sharePop.showAtLocation(sharePop.getMainID(), Gravity.CENTER, 0, 0);	
		}else if(showPanel == 0) {
			// This panel is kept in the sharePop field without being shown. onStop checks that
			// field when the screen turns off.
			sharePop = new SharePop(popStyle, hor, activity, title,
					content, targetUrl, imageUrl, shareType, new HashMap<String, String>(), callBack);
		}
		
	}

	public void setDebug(boolean enable) {
			LogUtil.isDebug=enable;
	}
	
	/**
	 * Casts the context to Activity, so a non-Activity context throws ClassCastException. It shows
	 * the wait dialog on the UI thread, starts AccountAutoLoginTimer and posts the account login
	 * to /api/login. The timer and AccountLoginHandler both receive the same activity and
	 * callback.
	 */
	public void doIsAutoLogin(final Context context, final String appuser,final String
                              appPw, SdkResultCallBack loginCallback) {
		Activity activity = (Activity) context;
		activity.runOnUiThread(new ShowWaitDialogTask(this));
		// Reset to false before the timer and the handler start. Both of them get this instance.
		isAutoLoginFinish = false;
		RequestParams loginParams = new RequestParams();
		loginParams.put("appid",AppInfoUtil.getAppId(context));
		loginParams.put("username", appuser);
		loginParams.put("password", appPw);
		loginParams.put("channelId",AppInfoUtil.getChannelId(context));
		loginParams.put("deviceId",AppInfoUtil.getDeviceId(context));
		loginParams.put("sversion",DeviceInfo.getSdkVersion());
		loginParams.put("integrateWx",AppInfoUtil.getIntegrateWx(context));
		if(AppInfoUtil.getTrackSwitch(context) == 1) {
			loginParams.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(context));
		}
		new AccountAutoLoginTimer(this, activity, loginCallback, context).start();
		AsyncHttpHelper.post(ApiConfig.BASE_URL+"/api/login",loginParams,new AccountLoginHandler(this, context.getMainLooper(), activity, loginCallback, context));
	}

	/**
	 * Logs in by phone number. When sessionid is "0" or "1", the pw value is sent as code together
	 * with loginType. Any other value sends neither field, and a null sessionid throws
	 * NullPointerException. gameLogin always passes "1".
	 */
	public void doPhoneLoginByPsw(final Context context, String phone_num, String pw , String sessionid,SdkResultCallBack LoginSelectActivityLoginCallBack) {
		FileLogger.getInstance().write("handmobisdk  sdkinit   doPhoneLoginByPsw" , 0);
		final Activity activity = (Activity) context;
		activity.runOnUiThread(new ShowWaitDialogTask(this));
		RequestParams loginParams = new RequestParams();
		// The key case differs between endpoints: this request uses appId, while /api/login and
		// /api/wxlogin use appid.
		loginParams.put("appId",AppInfoUtil.getAppId(context) + "");
		loginParams.put("channelId",AppInfoUtil.getChannelId(context));
		loginParams.put("deviceId",AppInfoUtil.getDeviceId(context));
		loginParams.put("sversion",DeviceInfo.getSdkVersion() + "");
		loginParams.put("integrateWx",AppInfoUtil.getIntegrateWx(context));
		loginParams.put("mobile", phone_num);
		if(sessionid.equals("0")){
			loginParams.put("code", pw);
			loginParams.put("loginType",sessionid);
		}else if(sessionid.equals("1")){
			loginParams.put("code", pw);
			loginParams.put("loginType",sessionid);
		}
		if(AppInfoUtil.getTrackSwitch(context) == 1) {
			loginParams.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(context));
		}
		new AutoLoginTimeoutThread(this, activity, LoginSelectActivityLoginCallBack, context).start();
		AsyncHttpHelper.post(ApiConfig.BASE_URL+"/api/v1/mobileLogin/login", loginParams, new LoginMessageHandler(this, context.getMainLooper(), activity, LoginSelectActivityLoginCallBack, context));
	}

	/**
	 * Tourist login to TOURIST_LOGIN_PATH. It shares the LoginMessageHandler type with phone
	 * login, but uses its own GuestAutoLoginTimer.
	 */
	private void doTouristLogin(final Context context, SdkResultCallBack LoginSelectActivityLoginCallBack) {
		final Activity activity = (Activity)context;
		activity.runOnUiThread(new ShowSdkWaitDialogTask(this));
		RequestParams loginParams = new RequestParams();
		loginParams.put("appId",AppInfoUtil.getAppId(context) + "");
		loginParams.put("channelId",AppInfoUtil.getChannelId(context));
		loginParams.put("deviceId",AppInfoUtil.getDeviceId(context));
		loginParams.put("sversion",DeviceInfo.getSdkVersion() + "");
		loginParams.put("integrateWx",AppInfoUtil.getIntegrateWx(context));
		
		if(AppInfoUtil.getTrackSwitch(context) == 1) {
			loginParams.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(context));
		}
		// uniqueId is sent only when SdkSwitch.sendUniqueId is on and the cache handler returns a
		// non-empty value.
		if(SdkSwitch.sendUniqueId && !TextUtils.isEmpty(CacheHandler.getInstance().getCacheDir(context))) {
			loginParams.put("uniqueId", CacheHandler.getInstance().getCacheDir(context));
		}
		new GuestAutoLoginTimer(this, activity, LoginSelectActivityLoginCallBack, context).start();
		AsyncHttpHelper.post(ApiConfig.BASE_URL+ApiConfig.TOURIST_LOGIN_PATH, loginParams, new LoginMessageHandler(this, context.getMainLooper(), activity, LoginSelectActivityLoginCallBack, context));
	}

	public void gameWeixinLogin() {
		
	}
	
	/**
	 * WeChat auto login sends an empty code together with the stored refresh token and the WeChat
	 * app id and secret. DelayedPopupThread runs beside the /api/wxlogin request.
	 */
	private void doIsWXAutoLogin(final Context context, SdkResultCallBack sdkLoginCallBack) {
		final Activity activity = (Activity)context;
		activity.runOnUiThread(new ShowWaitDialogRunnable(this));
		RequestParams loginParams = new RequestParams();
		loginParams.put("appid", AppInfoUtil.getAppId(context)+"");
		loginParams.put("wxAppId", AppInfoUtil.getWxAppId(context));
		loginParams.put("wxAppSecret", AppInfoUtil.getWxAppSecret(context));
		loginParams.put("channelId",AppInfoUtil.getChannelId(context));
		loginParams.put("deviceId",AppInfoUtil.getDeviceId(context));
		loginParams.put("sversion",DeviceInfo.getSdkVersion()+"");
		loginParams.put("code", "");
		loginParams.put("refToken", AppInfoUtil.getWxRefreshToken(context));
		if(AppInfoUtil.getTrackSwitch(context) == 1) {
			loginParams.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(context));
		}
		new DelayedPopupThread(this, activity, sdkLoginCallBack, context).start();
		LogUtil.d(TAG, "handleIntent: ========微信自动登录=======start");
		AsyncHttpHelper.post(ApiConfig.BASE_URL+"/api/wxlogin", loginParams, new WxLoginHandler(this, context.getMainLooper(), activity, sdkLoginCallBack, context));
	}
	
	private void doOtherSdkTouristLoginIsShowAlert(final Context context, SdkResultCallBack callBack) {
		// With the one-argument constructor waitDialog is null, so the request is sent without a
		// dialog.
		if(waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams loginParams = new RequestParams();
		loginParams.put("appId",AppInfoUtil.getAppId(context) + "");
		loginParams.put("channelId",AppInfoUtil.getChannelId(context));
		loginParams.put("deviceId",AppInfoUtil.getDeviceId(context));
		loginParams.put("sversion",DeviceInfo.getSdkVersion() + "");
		loginParams.put("integrateWx",AppInfoUtil.getIntegrateWx(context));
		if(AppInfoUtil.getTrackSwitch(context) == 1) {
			loginParams.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(context));
		}
		if(SdkSwitch.sendUniqueId && !TextUtils.isEmpty(CacheHandler.getInstance().getCacheDir(context))) {
			loginParams.put("uniqueId", CacheHandler.getInstance().getCacheDir(context));
		}
		new BusyTimeoutThread(this, callBack).start();
		AsyncHttpHelper.post(ApiConfig.BASE_URL+ApiConfig.TOURIST_LOGIN_PATH, loginParams, new ChangeAccountLoginHandler(this, callBack, context));
	}
	
	private void doOtherSdkTouristLogin(final Context context, SdkResultCallBack callBack) {
		// Creates a new dialog on every call. The same dialog goes to BusyTimeoutThread2 and
		// TouristLoginHandler, so either of them has it to work with.
		ProgressDialog progressDialog = new ProgressDialog(context, 0, false, 0);
		if(progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
		RequestParams loginParams = new RequestParams();
		loginParams.put("appId",AppInfoUtil.getAppId(context) + "");
		loginParams.put("channelId",AppInfoUtil.getChannelId(context));
		loginParams.put("deviceId",AppInfoUtil.getDeviceId(context));
		loginParams.put("sversion",DeviceInfo.getSdkVersion() + "");
		loginParams.put("integrateWx",AppInfoUtil.getIntegrateWx(context));
		if(AppInfoUtil.getTrackSwitch(context) == 1) {
			loginParams.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(context));
		}
		if(SdkSwitch.sendUniqueId && !TextUtils.isEmpty(CacheHandler.getInstance().getCacheDir(context))) {
			loginParams.put("uniqueId", CacheHandler.getInstance().getCacheDir(context));
		}
		
		new BusyTimeoutThread2(this, progressDialog, context, callBack).start();
		AsyncHttpHelper.post(ApiConfig.BASE_URL + ApiConfig.TOURIST_LOGIN_PATH, loginParams, new TouristLoginHandler(this, progressDialog, callBack, context));
	}

	/**
	 * Types 12 (WeChat) and 13 (tourist) are saved and dispatched at once. When isClearOnStart is
	 * true they go through the LoginWorker strategy, otherwise through the direct route. Every
	 * other type first tries a saved account and then falls back to LoginSelectActivity.
	 */
	public void gameLogin(final Context context, final int loginType, final SdkResultCallBack sdkLoginCallBack) {
		if(SdkSwitch.showLog) {
			LogUtil.d(TAG, "-sdkinit  gamelogin-");
		}
		if(SdkSwitch.showMultiLog) {
			MultiLogUtil.i(TAG, "gameLogin");
		}
		if(loginType == 12) {//hand微信登录
			AppInfoUtil.saveLoginType(context,loginType);
			if (CacheHandler.getInstance().isClearOnStart()) {
				LoginWorker.getInstance().getStrategy(Integer.valueOf(loginType)).dispatch((Activity) context, sdkLoginCallBack);
			} else {
				WxLoginManager.getInstance().login((Activity) context, sdkLoginCallBack);
			}

			return;
		}else if(loginType == 13) {//游客登录
			AppInfoUtil.saveLoginType(context,loginType);
			if (CacheHandler.getInstance().isClearOnStart()) {
				LoginWorker.getInstance().getStrategy(Integer.valueOf(loginType)).dispatch((Activity) context, sdkLoginCallBack);
			} else {
				doOtherSdkNeedTouristLogin(context, sdkLoginCallBack);
			}
			return;
		}else {
			Set<String> set = AppInfoUtil.getAccountSet(context);
			String appName = null;
			if(SdkSwitch.showLog) {
				LogUtil.d(TAG, "--sdkinit gamelogin--"+TextUtils.isEmpty(AppInfoUtil.getUserToken(context))+"--"+set);
			}
			// The saved-account path needs both a stored token and a non-empty account set.
			// changeAcount clears the token, so the call after it goes straight to the selection
			// screen.
			if(!TextUtils.isEmpty(AppInfoUtil.getUserToken(context)) && set != null && !set.isEmpty()) {
				Iterator<String> iterator = set.iterator();
				String[] ss;
				// Walks the set until it finds a key whose text before the first '#' is "0". If no
				// key matches, appName ends up null. Every key must be at least two characters
				// long, otherwise substring(2) throws.
				do {
					if(!iterator.hasNext()) {
						appName = null;
						break;
					}
					String key = iterator.next();
					ss = key.split("#");
					// The first two characters are dropped. For example, "0#bob&3" gives "bob&3".
					// The prompt removes the two-character suffix and shows "bob", and the &3
					// branch sends "bob" as the username.
					appName = key.substring(2,key.length());
				} while(!ss[0].equals("0"));
				// Unless the flag is set or no key matched, the account prompt is shown and the
				// automatic login below is skipped.
				if(!isNotShowChangeAccountPopWhenAutoLogin && appName != null) {
					//弹出提示框 继续上一次游戏\切换账号
					showChangeAccountPopWhenAutoLogin(context, loginType, appName.substring(0, appName.length()-2), sdkLoginCallBack);
					// The prompt's own handlers, which receive loginType and the callback, take
					// over the login from here.
					return;
				}
				if(SdkSwitch.showLog) {
					LogUtil.d(TAG, "获取到的用户名:" + appName);
				}
				String appPw = null;
				// The suffix picks the route: &0 phone password, &1 tourist, &2 WeChat, &3 account
				// and password. Each of these branches returns even when no password is stored, so
				// the selection screen is not opened. An unknown suffix falls through to it.
				if(!TextUtils.isEmpty(appName) ) {
					if(appName.endsWith("&0")) {
						appPw = AppInfoUtil.getAccountPassword(context, appName);
						if(!TextUtils.isEmpty(appPw)) {
							// The type is saved only when no previous type is stored, so an
							// existing last login type is kept.
							if(AppInfoUtil.getLastLoginType(context) == 0) {//上一次的登录方式为空
								AppInfoUtil.saveLoginType(context,15);
							}
							doPhoneLoginByPsw(context, appName.split("&")[0], appPw, "1", sdkLoginCallBack);
						}
						return;	
					}else if(appName.endsWith("&1")){
						if(AppInfoUtil.getLastLoginType(context) == 0) {//上一次的登录方式为空
							AppInfoUtil.saveLoginType(context,13);
						}
						appPw = AppInfoUtil.getAccountPassword(context, appName);
						// The stored password only decides whether the tourist login runs. It is
						// not part of the tourist request.
						if(!TextUtils.isEmpty(appPw)) {
							doTouristLogin(context, sdkLoginCallBack);		
						}
						return;	
					}else if(appName.endsWith("&2")){
						if(AppInfoUtil.getLastLoginType(context) == 0) {//上一次的登录方式为空
							AppInfoUtil.saveLoginType(context,12);
						}
						appPw = AppInfoUtil.getAccountPassword(context, appName);
						if(!TextUtils.isEmpty(appPw)) {
							doIsWXAutoLogin(context, sdkLoginCallBack);
						}
						return;	
					}else if(appName.endsWith("&3")){//普通账号登录方式
						appPw = AppInfoUtil.getAccountPassword(context, appName);
						if(!TextUtils.isEmpty(appPw)) {
							doIsAutoLogin(context, appName.split("&")[0], appPw, sdkLoginCallBack);
						}
						return;
					}
				}
			}
			// Type 15 is stored only on this path, when the selection screen is about to open.
			if(loginType == 15) {//用户点击手机登录
				AppInfoUtil.saveLoginType(context,loginType);
			}
			// The context, callback and type are set statically before startActivity, so the new
			// activity can read them when it is created.
			LoginSelectActivity.setCurrentLoginContext(context);
			Intent intent = new Intent(context, LoginSelectActivity.class);
			LoginSelectActivity.setSdkResultCallBack(sdkLoginCallBack);
			LoginSelectActivity.setSdkLoginSelectType(loginType);
			context.startActivity(intent);	
		}
		
	}
	
	
	/**
	 * 显示登陆和立即注册dialog
	 * @param activity
	 */
	public void showAnim(Context activity) {
		// A context that is not an Activity does nothing.
		if(activity instanceof Activity) {
			Activity hActivity = (Activity)activity;
			hActivity.startActivity(new Intent(activity, LoginActivity.class));
			hActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);	
		}
	}
	
	/**
	 * 改变账号接口
	 * @param context
	 * @param sdkResultCallBack
	 */
	public void changeAcount(Context context, SdkResultCallBack sdkResultCallBack) {
		// Clearing the token makes the next gameLogin skip the saved-account path. The callback
		// then succeeds synchronously with an empty bundle.
		AppInfoUtil.saveUserToken(context, "");
		LoginSelectActivity.isDoNotShowChangeAccountPopWhenManualLogin = false;
		AppInfoUtil.setChangeAccountFlag(context, true);
		Bundle bundle = new Bundle();
		sdkResultCallBack.onSuccess(bundle);
	}

	public void doOtherSdkNeedTouristLogin(Context context, SdkResultCallBack didAutoLoginCallBack) {
		doOtherSdkTouristLogin(context, didAutoLoginCallBack);

	}
	
	public void showDoPermissionDialog(Context thisPayActivity) {
		// The dialog cannot be cancelled by the back key or by touching outside it, so one of its
		// two buttons has to close it. Both button listeners receive the calling context.
		AlertDialog.Builder builder = new AlertDialog.Builder(thisPayActivity);
		/* 自定义提示语*/
		builder.setTitle("提示");
		builder.setMessage("应用悬浮窗权限，\n如未开启，建议开启");
		builder.setCancelable(false);
		builder.setPositiveButton("去开启", new SettingsDialogClickListener(this, thisPayActivity));
		builder.setNegativeButton("不再显示", new DialogCancelClickListener(this, thisPayActivity));
		AlertDialog alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	/**
	 * Builds the continue-or-switch popup from layout, id and style names resolved at runtime. It
	 * is shown on the UI thread, while DelayedPopupRunnable runs on a background thread with the
	 * login type and callback.
	 */
	public void showChangeAccountPopWhenAutoLogin(Context context, int loginType, String username, SdkResultCallBack callBack) {
		Activity activity = (Activity)context;
		LayoutInflater layoutInflater = activity.getLayoutInflater();
			View view = layoutInflater.inflate(AppInfoUtil.getResId("hand_layout_changeaccount_pop", "layout", context.getPackageName(), context), null);//获取自定义布局	
	         int width = DeviceInfo.getScreenWidth(context);
	         //如果是横屏的话 放大弹出框
	         if(AppInfoUtil.getOrientation(context) == 1) {
	        	 width = width - (width /10);
			 }else {
				 width = width - (width /3);
			 }
	         PopupWindow ppw = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT,true);
	         ppw.setTouchable(true);
	         ppw.setOutsideTouchable(true);
	         // Gives the window a background, which PopupWindow needs on older Android versions
	         // before outside touches can dismiss it.
	         ppw.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));
	         ppw.setAnimationStyle(AppInfoUtil.getResId("hand_changeaccount_pop_anim", "style", context.getPackageName(), context));
	         
			TextView textView = (TextView)view.findViewById(AppInfoUtil.getResId("id_layout_changeaccount_pop_tv_username", "id", context.getPackageName(), context));
			textView.setText(username);
			TextView button = (TextView)view.findViewById(AppInfoUtil.getResId("id_layout_changeaccount_pop_tv", "id", context.getPackageName(), context));
			button.setOnClickListener(new ClearTokenClickListener(this, context));
			activity.runOnUiThread(new ShowPopupRunnable(this, ppw, activity));
			new Thread(new DelayedPopupRunnable(this, ppw, activity, context, loginType, callBack)).start();
	}

	/**
	 * Same popup for the tourist-only case, always two thirds of the screen width.
	 * DelayedResultRunnable receives the result bundle so it can report it to the callback.
	 */
	public void showChangeAccountPopWhenOnlyTouristLogin(Context context, String username, Bundle bundle,
			SdkResultCallBack callBack) {
		Activity activity = (Activity)context;
		LayoutInflater layoutInflater = activity.getLayoutInflater();
			View view = layoutInflater.inflate(AppInfoUtil.getResId("hand_layout_changeaccount_pop", "layout", activity.getPackageName(), activity), null);//获取自定义布局	
	         int width = DeviceInfo.getScreenWidth(activity);
	         width = width - (width /3);
	         PopupWindow ppw = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT,true);
	         ppw.setTouchable(true);
	         ppw.setOutsideTouchable(true);
	         ppw.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));
	         ppw.setAnimationStyle(AppInfoUtil.getResId("hand_changeaccount_pop_anim", "style", activity.getPackageName(), activity));
	         
			TextView textView = (TextView)view.findViewById(AppInfoUtil.getResId("id_layout_changeaccount_pop_tv_username", "id", activity.getPackageName(), activity));
			textView.setText(username);
			TextView button = (TextView)view.findViewById(AppInfoUtil.getResId("id_layout_changeaccount_pop_tv", "id", activity.getPackageName(), activity));
			button.setFocusable(true);
			button.setClickable(true);
			button.setOnClickListener(new ChangeAccountClickListener(this));
			activity.runOnUiThread(new ShowWindowRunnable(this, ppw, activity));
			new Thread(new DelayedResultRunnable(this, ppw, activity, context, callBack, bundle)).start();
		
	}

	/**
	 * Each call replaces the stored dialog, and onPause dismisses only the most recent one.
	 */
	public void showExitDialog(Context context, SdkResultCallBack exitResult) {
		exitDialog = new Dialog(context, AppInfoUtil.getResId("hand_WaitProgressDialog", "style", context.getPackageName(), context));
		View exitView= LayoutInflater.from(context).inflate(AppInfoUtil.getResId("hand_layout_gameexit", "layout", context.getPackageName(), context), null);
		Button button_lb = (Button) exitView.findViewById(AppInfoUtil.getResId("id_layout_gameexit_cancel", "id", context.getPackageName(), context));
		button_lb.setOnClickListener(new ContinueGameClickListener(this, exitResult));

		Button button_lb_1 = (Button) exitView.findViewById(AppInfoUtil.getResId("id_layout_gameexit_true", "id", context.getPackageName(), context));
		button_lb_1.setOnClickListener(new ExitConfirmClickListener(this, exitResult));

		exitDialog.setCanceledOnTouchOutside(false);
		exitDialog.setContentView(exitView);
		exitDialog.show();
	}
	
	private void initData() {
		// 重置法律条款接口返回时间
		AppInfoUtil.setTermsTime(context, 0);
	}
	
	/**
	 * Reads the fields set by the constructor, not the context parameter. After the one-argument
	 * constructor the id and key are null, which TextUtils.isEmpty treats as empty, so the unset
	 * callback is never called.
	 */
	public void serviceStart(Context context) {
		LogUtil.d(TAG, "serviceStart: ");
		// 初始化
		if (!TextUtils.isEmpty(init_appid) && !TextUtils.isEmpty(init_appkey)) {
			Bundle b = new Bundle();   
	        b.putString("gameInit","初始化完成");   
			initSdkResultCallBack.onSuccess(b);
		}
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes the stream and
	 * returns the bytes. An empty stream gives an empty array.
	 */
	public static byte[] read(InputStream inStream) throws IOException {
		LogUtil.d(TAG, "read: "+inStream.toString());
      ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int len = -1;
      while ((len = inStream.read(buffer)) != -1) {
          outSteam.write(buffer, 0, len);
          LogUtil.d(TAG, "read: "+outSteam.toString());
      }
      inStream.close();
      return outSteam.toByteArray();
  }
	/**
	 * Opens the installed APK as a zip file and takes the first entry whose name contains
	 * "META-INF/ad_". That prefix is removed and the rest goes through AdNameUtil.parse. The
	 * default value is returned when no entry matches or an IOException occurs.
	 */
	public static String getMiAd(Context context) {
	    String sourceDir = context.getApplicationInfo().sourceDir;
	    String ad = "101";
	    ZipFile zipFile = null;
	    try {
	      zipFile = new ZipFile(sourceDir);
	      Enumeration<?> entries = zipFile.entries();
	      ZipEntry zipEntry = null;
	      //使用迭代器遍历的方式来获取渠道包名id
	      while (entries.hasMoreElements()) {
	        zipEntry = (ZipEntry) entries.nextElement();
	        String entryName = zipEntry.getName();
	        if (entryName.contains("META-INF/ad_")) {
	            // For example, an entry named "META-INF/ad_xyz" leaves "xyz" for the parser.
	            ad = entryName.replace("META-INF/ad_" , "");
	            ad = AdNameUtil.parse(ad);
	          return ad;
	        }
	      }
	    } catch (IOException e) {
	    } finally {
	      // The finally block closes the zip file even when a matching entry returns early.
	      if (zipFile != null) {
	        try {
	          zipFile.close();
	        } catch (IOException e) {

	        }
	      }
	    }
	    return ad;
	}
	
}
