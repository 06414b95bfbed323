/*
 * Routes the game's SDK calls to a channel implementation (sdkapi) and adds its own device
 * activation, an ingame status request, login gating and event reporting around them. gameInit
 * must run first, because it stores the activity and loads sdkapi, and most other methods use
 * both. Activation retries itself on failure and shares the repeatNum counter between its two
 * request routes. The ingame request writes a status flag in StatusFlagUtil: 0 while pending, 1 on
 * success, -1 on failure or timeout. gameLogin waits for that flag to leave 0, then either offers
 * a retry or hands the login to sdkapi or SdkInit. Pay, share, account and lifecycle calls mostly
 * forward to sdkapi on the UI thread and wrap its callbacks to update SwitchState, account info or
 * user-action events.
 */
package com.meltavio.mutisdk.library.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;
import com.meltavio.mutisdk.library.api.MultiSdkInterfaceImpl;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config.SwitchState;
import com.meltavio.sdk.library.dengluzhuce.wxlogin.WxLoginManager;
import com.meltavio.sdk.library.http.HttpCallback;
import com.meltavio.sdk.library.http.ui.ActivityHttpClient;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.onlinegame.request.GameRequest;
import com.meltavio.sdk.library.push.PushMaster;
import com.meltavio.sdk.library.role.RoleInfoWorker;
import com.meltavio.sdk.library.schedule.DateLoginWorker;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.IntervalTable;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.LogServerUploader;
import com.meltavio.sdk.library.utils.BindStatusUtil;
import com.meltavio.sdk.library.utils.SdkFlags;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.sdk.library.utils.UpdateManager;
import com.meltavio.sdk.library.utils.UserManager;
import com.meltavio.sdk.library.view.BindingViewHandler;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;
import com.meltavio.sdk.library.widget.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton, obtained through getInstance; its fields hold the state of the last
 * gameInit and gameLogin calls.
 */
public class MultiSdkHandler implements IMultiSdkHandler {

	private static final String TAG="MultiSdkHandler";
	
	/**
	 * Set by gameInit and read later by the activation and ingame requests and their retry
	 * threads, which take no activity parameter of their own.
	 */
	Activity activity;

	/**
	 * A new dialog is created on every gameLogin call, so this field always points at the most
	 * recent one; the UI-thread step after the ingame wait dismisses it.
	 */
	ProgressDialog waitDialog;

	/**
	 * Loaded from MultiSdkInterfaceImpl in gameInit and null before then; some methods check it
	 * for null, while the lifecycle and forwarding methods dereference it directly.
	 */
	MultiSdkInterface sdkapi;
	/**
	 * volatile is needed for the double-checked locking in getInstance, so that another thread
	 * never sees a reference to an object whose construction has not finished.
	 */
	private static volatile MultiSdkHandler instance = null;

	private MultiSdkHandler()
	{
		
	}
	
	/**
	 * Picks the activation route: an online-game flag of 1 sends the device request through
	 * ActivityHttpClient, and any other value runs doSdkActive_2 on a new thread.
	 */
	private void doSdkActive()
	{
		MultiLogUtil.i(TAG,"-----------doSdkActive-------------");
		FileLogger.getInstance().write("=========doActive", 0);
		if (AppInfoUtil.getOnlineGameFlag(activity) == 1) {
			doSendRequest_active();
		} else {
			// Only building and sending the request moves off the calling thread; the reply still
			// arrives on the main thread, because doSdkActive_2 binds its Handler to the main
			// looper.
			new Thread(new Runnable() {
				@Override
				public void run() {
					MultiSdkHandler.this.doSdkActive_2();
				}
				}).start();
		}
	}

	/**
	 * Double-checked locking: the unlocked test skips the lock once the instance exists, and the
	 * second test inside the lock stops two racing threads from both creating one.
	 */
	public static MultiSdkHandler getInstance() {

		if(instance==null){
			synchronized (MultiSdkHandler.class) {
				if(instance==null){
					instance = new MultiSdkHandler();	
				}
			}
		}
		return instance;
	}
	
	/**
	 * Retry counter shared by doSdkActive_2 and doSendRequest_active; any reply resets it to 0,
	 * and each failure raises it before sleeping.
	 */
	int repeatNum;
	
	/**
	 * Posts the device and app fields to /api/active, and on a state of 1 in the reply marks the
	 * app activated; a network failure starts a delayed retry on a background thread.
	 */
	final void doSdkActive_2() {
		AppInfoUtil.setActivated(activity,false);
		if(AppInfoUtil.isActivated(activity)){
			return;
		}
		// Numeric values such as os, wpi, hpi and sysversion are joined with an empty string
		// because RequestParams receives them as strings here.
		RequestParams param = new RequestParams();
		param.put("appid", AppUtil_OuterAccess.getHmAppid(activity));
		param.put("appkey", AppUtil_OuterAccess.getHmAppKey(activity));
		param.put("deviceId", AppUtil_OuterAccess.getDeviceId(activity));
		param.put("version", AppUtil_OuterAccess.getSdkVersion(activity));
		param.put("brand", AppUtil_OuterAccess.getBrand());
		param.put("model", AppUtil_OuterAccess.getModel());
		param.put("os", AppUtil_OuterAccess.getOs(activity) + "");
		param.put("wpi", AppUtil_OuterAccess.getWpi(activity) + "");
		param.put("hpi", AppUtil_OuterAccess.getHpi(activity) + "");
		param.put("imei", AppUtil_OuterAccess.getIMEI(activity));
		param.put("imsi", AppUtil_OuterAccess.getIMSI(activity));
		param.put("sysversion", AppUtil_OuterAccess.getSysversion() + "");
		param.put("time", AppUtil_OuterAccess.getTimestamp());
		param.put("channelId", AppInfoUtil.getChannelId(activity));

		// track_data is added only when the track switch equals 1; this route uses the IDFA
		// variant of the track JSON, while ingame uses buildTrackJson.
		if (AppInfoUtil.getTrackDataSwitch(activity) == 1) {
			param.put("track_data", TrackDataBuilder.getInstance().buildTrackJsonWithIdfa(activity));
		}

		// Binding the Handler to the main looper makes handleMessage run on the main thread even
		// though doSdkActive_2 itself is usually called from a background thread.
		AppUtil_OuterAccess.doAppHttpClientPost(SdkUrls.BASE_URL + "/api/active", param, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// A what of 1 counts as a reply and resets repeatNum before parsing; any other
				// what is treated as a network failure and retried.
				if (msg.what == 1) {
					FileLogger.getInstance().write("=======doActive 激活请求成功", 0);
					repeatNum = 0;
					try {
						MultiLogUtil.i(TAG, "handleMessage: " + msg.obj.toString());
						// A parse error or a missing state key is only printed: activation stays
						// unmarked and no retry follows, because retries happen only in the else
						// branch.
						JSONObject json = new JSONObject(msg.obj.toString());
						MultiLogUtil.i(TAG,json.toString());
						int state=json.getInt("state");
						if(state==1){
							AppInfoUtil.setActivated(activity,true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					FileLogger.getInstance().write("=======doActive 激活网络异常  重请次数:" + repeatNum, 0);
					// The sleep runs on a new thread, so the wait between retries never blocks the
					// main-thread Handler.
					new Thread() {
						public void run() {
							try {
								repeatNum++;
								// The delay comes from the incremented count, so the first retry
								// uses getInterval(1).
								Thread.sleep(IntervalTable.getInterval(repeatNum));
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							// Worked limit: the eighth failure raises repeatNum to 8 and still
							// retries, the ninth raises it to 9, sleeps getInterval(9) and then
							// stops, giving at most eight retries after the first attempt.
							if (repeatNum <= 8) {
								doSdkActive_2();
							}
						}
					}.start();

				}
			}
		});
	}
	/**
	 * 发起激活请求
	 */
	final void doSendRequest_active(){
		// GameRequest is built from the activity. The device fields below are added on top of
		// whatever it already holds.
		GameRequest map = new GameRequest(activity);
		// os is sent as the fixed text android, and version carries the system version here, not
		// the SDK version used on the doSdkActive_2 route.
		map.put("brand", AppUtil_OuterAccess.getBrand());
		map.put("model", AppUtil_OuterAccess.getModel());
		map.put("os", "android");
		map.put("version", AppUtil_OuterAccess.getSysversion() + "");
		map.put("imei", AppUtil_OuterAccess.getIMEI(activity));
		map.put("imsi", AppUtil_OuterAccess.getIMSI(activity));
		
		// Uses ApiConfig.baseUrl and the /api/device path, not SdkUrls.BASE_URL as the non-online
		// route does.
		ActivityHttpClient.getInstance().post(ApiConfig.baseUrl+"/api/device", map,new HttpCallback() {
			
			@Override
			public void onFinish(String result) {
				// The counter resets on every finished reply, whatever the code is and even when
				// the JSON cannot be parsed.
				repeatNum=0;
				try {
					JSONObject json = new JSONObject(result);
					LogUtil.log(TAG, "激活成功"+json.toString());
					int state=json.getInt("code");
					if(state==1){
						json.getJSONObject("data");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// Retries on the same schedule and limit as doSdkActive_2, and uses the same counter:
			// up to eight repeats of doSendRequest_active, each after a sleep of
			// getInterval(repeatNum).
			@Override
			public void onError(Throwable error, String msg) {
				LogUtil.log(TAG, "激活失败");
				new Thread(){
					public void run() {
						try {
							repeatNum++;
							Thread.sleep(IntervalTable.getInterval(repeatNum));
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						if (repeatNum <= 8) {
							doSendRequest_active();
						}
					}
				}.start();
			}

		});
	}
	
	/**
	 * 发起ingame请求
	 */
	private void doSendRequest_ingame(){
		// The online-game route hands the whole request to InGameRequester; the ingame status flag
		// is not touched in this class on this route.
		com.meltavio.sdk.library.onlinegame.ingame.InGameRequester.request(activity);
	}

	/**
	 * 请求ingame
	 */
	final void ingame() {
		// With the online-game flag at 1 the request is delegated; otherwise /api/ingame is
		// posted, and StatusFlagUtil ends at 1 on success or -1 on failure, error or a 10-second
		// timeout.
		if(AppInfoUtil.getOnlineGameFlag(activity)==1){
			doSendRequest_ingame();
		}else{
			final String url = SdkUrls.BASE_URL + "/api/ingame";
			
			// Resetting the flag to 0 before sending makes the wait loop in gameLogin block until
			// this request settles or times out.
			StatusFlagUtil.getInstance().setFlagIngame(0);
			
			AppUtil_OuterAccess.writeLog2File("other sdk  ingame", 0);

			RequestParams param = new RequestParams();
			param.put("appid", AppUtil_OuterAccess.getHmAppid(activity));
			param.put("deviceId", AppUtil_OuterAccess.getDeviceId(activity));
			param.put("channelId", AppUtil_OuterAccess.getChannelId(activity));
			param.put("sversion", AppUtil_OuterAccess.getSdkVersion(activity));
			param.put("integrateWx", AppUtil_OuterAccess.getIsUseWxSdk(activity));
			param.put("pver", AppInfoUtil.getPackageVersion(activity) + "");

			if (AppInfoUtil.getTrackDataSwitch(activity) == 1) {
				param.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(activity));
			}

			MultiLogUtil.i(TAG, "----------ingame------------");

			// The watchdog marks the flag -1 if it is still 0 after 10000 ms, so that gameLogin
			// stops waiting. A reply arriving later still overwrites the flag: a success at 12 s
			// moves it from -1 to 1.
			new Thread() {
				public void run() {
					// 10秒之后判断ingame请求完成没有，还是网络异常
					try {
						Thread.sleep(10000);

						if (StatusFlagUtil.getInstance().getFlagIngame() == 0) {
							StatusFlagUtil.getInstance().setFlagIngame(-1);
						}

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();

			// Handler() with no looper binds to the looper of the thread that calls ingame, so
			// that thread must have a Looper; the Handler constructor throws on a thread without
			// one.
			AppUtil_OuterAccess.doAppHttpClientPost(url, param, new Handler() {

				@Override
				public void handleMessage(Message msg) {

					super.handleMessage(msg);

					if (msg.what == 1) {
						try {
							JSONObject json = new JSONObject(msg.obj.toString());

							int state = json.getInt("state");

							AppUtil_OuterAccess.writeLog2File("other sdk  ingame  state =" + state, 0);

							// The flag is set to 1 before the data fields are read, so a
							// JSONException below (for example a missing data object) still resets
							// it to -1 in the catch block.
							if (state == 1) {

								// 如果采集成功
								StatusFlagUtil.getInstance().setFlagIngame(1);

								JSONObject data = json.getJSONObject("data");
								LogUtil.log(TAG, "ingame:" + data.toString());
								if(data.has("vinfo")){
									JSONObject vinfo = data.getJSONObject("vinfo");
									LogUtil.log(TAG, "handleMessage:1 vinfo=" + vinfo.toString());

									// lastVer defaults to 0 when absent, and only a positive value
									// reads the other fields. forcedUpdate, downUrl and verName
									// use the throwing getters: lastVer 5 without forcedUpdate
									// jumps to the catch block and turns the flag from 1 to -1.
									int lastVer = vinfo.optInt("lastVer", 0);// 服务端最新的sdkver
									AppUtil_OuterAccess.writeLog2File("other sdk  ingame  lastVer =" + lastVer, 0);

									if (lastVer > 0) {

										int forcedUpdate = vinfo.getInt("forcedUpdate");
										String downUrl = vinfo.getString("downUrl");
										String verName = vinfo.getString("verName");
										LogUtil.log(TAG, "handleMessage:2 vinfo=" + vinfo.toString());
										if (!TextUtils.isEmpty(downUrl)) {
											UpdateManager sv = new UpdateManager(activity);
											sv.checkUpdate(lastVer, forcedUpdate, downUrl, verName);
										}
									}
								}

								LogUtil.log("ingamedemo   firstkind", data.has("firstkind") + "");
								// firstkind and secondkind are stored only when present in the
								// reply; when absent, nothing is written, so any earlier stored
								// value is left as it was.
								if (data.has("firstkind")) {
									String firstkind = data.getString("firstkind");
									AppInfoUtil.setFirstKind(activity, firstkind);
								}
								LogUtil.log("ingamedemo   secondkind", data.has("secondkind") + "");
								if (data.has("secondkind")) {
									String secondkind = data.getString("secondkind");
									AppInfoUtil.setSecondKind(activity, secondkind);
								}
								// log_switch defaults to 0 when simple_switch lacks it; the whole
								// block is skipped when simple_switch is missing.
								if(data.has("simple_switch")){
									JSONObject switch_json = data.getJSONObject("simple_switch");
									int log_switch = switch_json.optInt("log_switch",0);
									AppInfoUtil.setLogSwitch(activity,log_switch);
								}

							} else if (state == 0) {
								// A state of 0 and any other non-1 state both end at -1; they
								// differ only in the log line.
								LogUtil.log(TAG, "INGAME_URL:state == 0: inGameFail");
								StatusFlagUtil.getInstance().setFlagIngame(-1);
							} else {
								StatusFlagUtil.getInstance().setFlagIngame(-1);
							}

						} catch (Exception e) {
							// Any exception in parsing or in the update check, including a null
							// msg.obj, marks the request failed.
							StatusFlagUtil.getInstance().setFlagIngame(-1);
							e.printStackTrace();
							LogUtil.log(TAG, "INGAME_URL:Exception： inGameFail");

							AppUtil_OuterAccess.writeLog2File("other sdk  ingame  Exception", 0);
						}

					} else { // 如果采集失败
						// A what other than 1 means the HTTP call itself failed; the response body
						// is not read.
						StatusFlagUtil.getInstance().setFlagIngame(-1);
						MultiLogUtil.i(TAG, "handleMessage: 采集失败");
						AppUtil_OuterAccess.writeLog2File("msg.what == 0  网络异常", 0);
					}
				}
			});
		}
	}
	
	/**
	 * The channel SDK receives the role data first, then RoleInfoWorker gets the same fields.
	 */
	@Override
	public void submitRoleInfo(String serverId, String serverName, long roleId, long level, String roleName,String vipLevel) {
		MultiLogUtil.i(TAG, "------------submitRoleInfo called.-------------");
		sdkapi.submitRoleInfo(serverId, serverName, roleId, level, roleName, vipLevel);
		RoleInfoWorker.getInstance().submitRoleInfoFields(serverId, serverName, roleId, level, roleName, vipLevel);
	}

	/**
	 * The raw HashMap is passed unchanged to both the channel SDK and RoleInfoWorker, hence the
	 * unchecked and rawtypes suppressions.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void submitRoleInfo(@SuppressWarnings("rawtypes") HashMap map) {
		
		MultiLogUtil.i(TAG, "-----------submitRoleInfo called.----------------");
		sdkapi.submitRoleInfo(map);
		RoleInfoWorker.getInstance().submitRoleInfoMap(map);

	}

	
	/**
	 * 上报打点
	 */
	public void gameLogger(String tagstr,String logstr){
		// The tag and message are handed to the LogServerUploader queue.
		LogServerUploader.getInstance().enqueue(tagstr, logstr);
	}
	
	/**
	 * Order matters: the push service starts, the activity is stored, and AppInfoUtil is
	 * initialised before anything reads device or channel values. sdkapi is then loaded before the
	 * activation, ingame and gameInit calls that use it.
	 */
	@Override
	public void gameInit(Activity activity,String gameName,String mk,SdkResultCallBack initListener) {
		MultiLogUtil.i(TAG, "-----------gameInit--------------");
		com.meltavio.sdk.library.push.PushMaster.getInstance().onCreate(activity);
		this.activity = activity;

		// An AppInfoUtil init failure is only printed, so setup continues with whatever values it
		// can read.
		try {
			AppInfoUtil.init(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		FileLogger.getInstance().write("deviceid:" + AppInfoUtil.getDeviceId(activity),  0);
		LogUtil.log(TAG, AppInfoUtil.getDeviceId(activity) + "====================");

		sdkapi = MultiSdkInterfaceImpl.getInstance().getMultiSdkInterface();
		
		// Both branches activate and call sdkapi.gameInit; only a non-zero getGameUseSdk also
		// sends the ingame request, between activation and the channel init.
		int getGameUseSdk = AppUtil_OuterAccess.getGameUseSdk(activity);
		//判断是否使用hand接口
		if(0 == getGameUseSdk){
			//sdk激活
			doSdkActive();
			//游戏初始化
			sdkapi.gameInit(initListener);
		}else{
			//使用hand接口,激活与ingame一起请求
			doSdkActive();
			ingame();
			sdkapi.gameInit(initListener);
		}
		
		// RoleInfoWorker gets the activity as its context only after the channel init has been
		// started.
		RoleInfoWorker.getInstance().setContext(activity);
		
		// With guestLogin set to 1, a login of type 13 runs right after init; its result only sets
		// SwitchState and is not reported to initListener.
		if (SdkFlags.guestLogin == 1) {
			com.meltavio.sdk.library.app.SdkHandler.getInstance().gameLogin(activity, 13, new com.meltavio.sdk.library.app.SdkResultCallBack() {
				@Override
				public void onFailture(int code, String message) {
					SwitchState.setEnabled(false);
					MultiLogUtil.i(TAG, "游客自动登录失败");
				}
				
				@Override
				public void onSuccess(Bundle bundle) {
					SwitchState.setEnabled(true);
					MultiLogUtil.i(TAG, "游客自动登录成功");
				}
			});
		}
	}

	/**
	 * Shows a wait dialog, then waits on a background thread for the ingame flag to leave 0. The
	 * UI thread then either retries the ingame request, shows a failure dialog, or runs the login
	 * through SdkInit or sdkapi.
	 */
	@Override
	public void gameLogin(final Activity activity,final int gameLoginType,final SdkResultCallBack loginListener) {
		MultiLogUtil.i(TAG, "-----------gameLogin called.-------------");
		
		try {
			// Dialog creation or display errors are logged and do not stop the login.
			waitDialog = new ProgressDialog(activity, 0, false, 0);
			if (waitDialog != null && !waitDialog.isShowing()) {
				waitDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log(TAG, "登录请求的等待框异常：" + e.getMessage());
		}
		
		AppUtil_OuterAccess.getHmLoginTrace().onBefore(activity);
		LogUtil.log("test2", "gamelogin   finish  logintrace onBefore");
		
		FileLogger.getInstance().write("gameLogin called", 0);
		// When gameInit has not set sdkapi, nothing after the dialog runs and loginListener is not
		// called.
		if (sdkapi != null) {
			new Thread() {
				public void run() {
					// 等待ingame请求结束
					while (true) {
						// The loop checks the flag again and again with no pause until it is
						// non-zero; when ingame ran, its 10-second watchdog guarantees the flag
						// leaves 0.
						if (StatusFlagUtil.getInstance().getFlagIngame() != 0) {
							break;
						}
					}
					
					LogUtil.log("test2", "StatusFlagUtil.getInstance().getFlagIngame()="+StatusFlagUtil.getInstance().getFlagIngame());
					
					// Dialog handling and the login calls below touch views, so they move back to
					// the UI thread.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							try {
								// 登录之前，先关闭等待框
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
							} catch (Exception e) {
								e.printStackTrace();
								LogUtil.log(TAG, "登录请求的关闭等待框异常：" + e.getMessage());
							}
							
							// Hand init失败的时候，显示ingame重请求框

							if (StatusFlagUtil.getInstance().getFlagIngame() == -1) {
								//=========如果开启登录sdk重请求，则走Hand 重请求=========
								if (SdkSwitch.ingameRetry) {
									// ingameRetry is a one-shot switch cleared before use: a first
									// -1 silently repeats the ingame request and the login, and a
									// second -1 shows the failure dialog.
									SdkSwitch.ingameRetry = false;
									// Own SDK 0 together with an online-game flag other than 1
									// uses SdkInit.doInGame; every other combination uses this
									// class's ingame.
									if(AppInfoUtil.getUseOwnSdk(activity)==0&&AppInfoUtil.getOnlineGameFlag(activity)!=1){
										SdkInit.doInGame();
									}else{
										ingame();
									}
									// The nested gameLogin call creates a new dialog and wait
									// thread; the return keeps this pass from also logging in.
									MultiSdkHandler.this.gameLogin(activity, gameLoginType,loginListener);
									return;
								}
								
								try {

									// The style, layout and button ids are looked up by name in
									// the host app's package at runtime, so those resources must
									// exist there.
									final Dialog ingameNetworkDialog = new Dialog(activity,
											AppUtil_OuterAccess.getIdByName("hand_WaitProgressDialog", "style", activity.getPackageName(), activity));
									View view = View.inflate(activity,
											AppUtil_OuterAccess.getIdByName("hand_layout_ingame_fail_tip", "layout", activity.getPackageName(), activity), null);
									Button btn_exit_true = (Button) view
											.findViewById(AppUtil_OuterAccess.getIdByName("id_layout_gameexit_true", "id", activity.getPackageName(), activity));
									// The confirm button finishes the activity and ends the
									// process.
									btn_exit_true.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											activity.finish();
											System.exit(0);

										}
									});

									Button btn_exit_cancel = (Button) view
											.findViewById(AppUtil_OuterAccess.getIdByName("id_layout_gameexit_cancel", "id", activity.getPackageName(), activity));
									// The cancel button closes the dialog, repeats the ingame
									// request by the same route choice as above, and starts
									// gameLogin again.
									btn_exit_cancel.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											ingameNetworkDialog.dismiss();
											if(AppInfoUtil.getUseOwnSdk(activity)==0&&AppInfoUtil.getOnlineGameFlag(activity)!=1){
												SdkInit.doInGame();
											}else{
												ingame();
											}
											
											MultiSdkHandler.this.gameLogin(activity, gameLoginType,loginListener);
										} 
									});

									ingameNetworkDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									ingameNetworkDialog.show();

									// Returning leaves the login to the user's choice in the
									// dialog; if building the dialog throws, the code falls
									// through and logs in despite the failed ingame request.
									return;
								} catch (Exception e) {
									e.printStackTrace();
									LogUtil.log(TAG, "ingame 失败弹框失败" + e.getMessage());
								}
							}

							LogUtil.log("test2", "StatusFlagUtil.getInstance().getFlagIngame()2=" + StatusFlagUtil.getInstance().getFlagIngame());

							// The voice handler from the core SdkHandler is initialised before
							// either login route runs.
							MultiSdkHandler.this.getSdkVoiceInstance().init(activity);
						
							// Only a non-zero own-SDK setting together with login type 13 goes
							// through SdkInit; every other case uses the channel SDK.
							if(AppInfoUtil.getUseOwnSdk(activity)!=0&&gameLoginType==13){
								SdkInit initInstance = new SdkInit(activity);
								initInstance.gameLogin(activity, gameLoginType, new com.meltavio.sdk.library.app.SdkResultCallBack(){

									@Override
									public void onFailture(int status,
											String message) {
										loginListener.onFailture(status, message);
									}

									@Override
									public void onSuccess(Bundle bundle) {
										// The user id is saved under userIdKey, with an
										// empty string when the bundle lacks it, before the game
										// is told.
										UserManager.getInstance().setUserId(bundle.getString(UserManager.getInstance().userIdKey,""));
										loginListener.onSuccess(bundle);
									}
								});
							}else{
								// On success SwitchState is enabled and the user id is saved under
								// userIdKey, with an empty string when the bundle lacks it, before
								// the real-name check.
								sdkapi.gameLogin(activity, gameLoginType, new SdkResultCallBack() {
									@Override
									public void onSuccess(Bundle bundle) {
										SwitchState.setEnabled(true);
										UserManager.getInstance().setUserId(bundle.getString(UserManager.getInstance().userIdKey,""));
										//此处如果开启了实名认证，则弹框显示
										if (SdkSwitch.realNameAuth) {
											// With realNameAuth on, loginListener hears only of an
											// age of 18 or more, and it receives the id-card
											// bundle, not the login bundle. A failure or an age of
											// 17 shows a toast, and a missing age does nothing.
											sdkapi.goToUserIdCardInputDialog(activity,null,new SdkResultCallBack(){
												@Override
												public void onFailture(int status, String message) {
													activity.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(activity, "抱歉,没有实名认证，不能进行游戏哦", Toast.LENGTH_LONG).show();
														}
													});
												}

												@Override
												public void onSuccess(Bundle bundle) {
													if (bundle.containsKey("age")) {
														int age = bundle.getInt("age");
														if (age >= 18) {
															loginListener.onSuccess(bundle);
														} else {
															activity.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	Toast.makeText(activity, "抱歉，您还未成年，不能进行游戏", Toast.LENGTH_LONG).show();
																}
															});
														}
													}
												}
											});
										} else {
											// Without real-name checking, the game is told first,
											// then the success is logged, then the next-day login
											// check is started.
											loginListener.onSuccess(bundle);
											
											SdkHandler.getInstance().gameLogger("Hand", "gameLogin  onSuccess");
										
											/*
											 * 登录完成之后开始隔日调用登录逻辑
											 */
											new Thread() {
												// The date-login switch is read on this new thread,
												// and DateLoginWorker starts only when it equals 1.
												public void run() {
													LogUtil.log("DateWorker", "是否启动隔日调用登录：" + AppInfoUtil.getDateLoginSwitch(activity));
													if (AppInfoUtil.getDateLoginSwitch(activity) == 1) {
														LogUtil.log("DateWorker", "启动隔日调用登录");
														DateLoginWorker.getInstance().performLogin(sdkapi, activity, gameLoginType, loginListener);
													}
												}
											}.start();
										}
									
									}
									// A failed channel login disables SwitchState before the
									// game's listener is told.
									@Override
									public void onFailture(int status, String message) {
										SwitchState.setEnabled(false);
										loginListener.onFailture(status, message);
										
										SdkHandler.getInstance().gameLogger("Hand", "gameLogin  onFailture:code:"+status+"msg:"+message);
									}

								});
							}
							
						}
					});
				}
			}.start();
		}
	}

	/**
	 * Runs on the UI thread. When noLogin is 0 and SwitchState shows no login, it logs in first
	 * (as a guest, or through the channel with type 0) and then pays; otherwise it pays through a
	 * wrapper that reports the outcome.
	 */
	@Override
	public void gamePay(final Activity activity,final String goodsID,final String goodsName,final double goodsPrice,
                        final String desc,final String gameAttach,final String notifyUrl,final int once,final int noLogin,final SdkResultCallBack payListener) {
		MultiLogUtil.i(TAG, "-----------gamePay called.------------" + goodsPrice + "---是否登录过:" + SwitchState.isEnabled(activity) + "--noLogin--" + noLogin);
		
		if (sdkapi != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A non-zero noLogin skips the login check and pays directly.
					if (noLogin == 0 && !SwitchState.isEnabled(activity)) {
						if (SdkFlags.guestLogin == 1) {
							com.meltavio.sdk.library.app.SdkHandler.getInstance().gameLogin(activity, 13, new com.meltavio.sdk.library.app.SdkResultCallBack() {
								@Override
								public void onFailture(int code, String message) {
									SwitchState.setEnabled(false);
									MultiLogUtil.i(TAG, "游客自动登录失败");
									
									// Payment goes ahead after either login result; these
									// login-first routes pass payListener straight through, so no
									// pay event is reported for them.
									sdkapi.gamePay(activity, goodsID, goodsName, goodsPrice, desc, gameAttach, notifyUrl, once, noLogin, payListener);
								}
								
								@Override
								public void onSuccess(Bundle bundle) {
									SwitchState.setEnabled(true);
									MultiLogUtil.i(TAG, "游客自动登录成功");
									
									sdkapi.gamePay(activity, goodsID, goodsName, goodsPrice, desc, gameAttach, notifyUrl, once, noLogin, payListener);
								}
							});
						} else {
							sdkapi.gameLogin(activity, 0, new SdkResultCallBack() {
								@Override
								public void onFailture(int code, String message) {
									SwitchState.setEnabled(false);
									sdkapi.gamePay(activity, goodsID, goodsName, goodsPrice, desc, gameAttach, notifyUrl, once, noLogin, payListener);
								}
								
								@Override
								public void onSuccess(Bundle bundle) {
									SwitchState.setEnabled(true);
									sdkapi.gamePay(activity, goodsID, goodsName, goodsPrice, desc, gameAttach, notifyUrl, once, noLogin, payListener);
								}
							});
							
						}
					} else {
						// The wrapper tells the game first, then dispatches event 13 with the same
						// fields; only pay_is_success differs, 1 on success and 0 on failure.
						sdkapi.gamePay(activity, goodsID, goodsName, goodsPrice, desc, gameAttach, notifyUrl, once, noLogin, new SdkResultCallBack() {
                            @Override
                            public void onSuccess(Bundle bundle) {
                                payListener.onSuccess(bundle);

                                HashMap<String, String> extra = new HashMap<String, String>();
                                extra.put("content_type", "");
                                extra.put("content_id", goodsID);
                                extra.put("content_name", goodsName);
                                extra.put("content_num", "1");
                                extra.put("pay_channel", "");
                                extra.put("pay_currency", "");
                                // The price is converted with Java's double-to-string conversion,
                                // so 6 becomes 6.0 and 0.1 stays 0.1.
                                extra.put("pay_amount", goodsPrice + "");
                                extra.put("pay_is_success", "1");

                                UserActionMaster.getInstance().dispatchEvent(13, extra);
                            }

                            @Override
                            public void onFailture(int code, String message) {
                                payListener.onFailture(code, message);

                                HashMap<String, String> extra = new HashMap<String, String>();
                                extra.put("content_type", "");
                                extra.put("content_id", goodsID);
                                extra.put("content_name", goodsName);
                                extra.put("content_num", "1");
                                extra.put("pay_channel", "");
                                extra.put("pay_currency", "");
                                extra.put("pay_amount", goodsPrice + "");
                                extra.put("pay_is_success", "0");

                                UserActionMaster.getInstance().dispatchEvent(13, extra);

                            }
                        });
					}
				}
			});
		}
		
	}
	public void queryPayOrder(Activity activity, Map<String, String> orderStrMap,SdkResultCallBack queryOrderListener){
		MultiLogUtil.i(TAG, "queryPayOrder");
	}
	/**
	 * The listener goes into the static AppUtil_OuterAccess.singlePayOrderListener field,
	 * replacing any listener set before.
	 */
	public void setPayOrderListener(Activity activity, Map<String, String> orderStrMap,SdkResultCallBack singlePayOrderListener){
		MultiLogUtil.i(TAG, "setPayOrderListener");
		AppUtil_OuterAccess.singlePayOrderListener=singlePayOrderListener;
	}
	/**
	 * This and the lifecycle methods below call sdkapi without a null check, so they throw
	 * NullPointerException if called before gameInit.
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode,int responseCode, Intent responseData) {
		MultiLogUtil.i(TAG, "-------------onActivityResult called.-------------");
		sdkapi.onActivityResult(activity, requestCode, responseCode,responseData);
	}

	@Override
	public void onDestroy(Activity activity) {
		// Records the destroyed activity's class name with the log server, or plain onDestroy when
		// the activity is null.
		SdkHandler.getInstance().gameLogger("Hand", activity != null ? (activity.getClass().getName().toString() + ":onDestroy") : "onDestroy");
		MultiLogUtil.i(TAG, "--------------onDestroy called.-----------");
		sdkapi.onDestroy(activity);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		MultiLogUtil.i(TAG, "--------------onNewIntent called.--------------");
		sdkapi.onNewIntent(activity, intent);
	}

	@Override
	public void onPause(Activity activity) {
		MultiLogUtil.i(TAG, "------------onPause called.-----------");
		
		// Dispatches user-action code 112 for pause before forwarding, while onResume dispatches
		// 111.
		UserActionMaster.getInstance().dispatchActivityEvent(activity,
				112, null);

		sdkapi.onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		MultiLogUtil.i(TAG, "onRestart called.");
		sdkapi.onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		MultiLogUtil.i(TAG, "-----------onResume called.-------------");
		
		UserActionMaster.getInstance().dispatchActivityEvent(activity,
				111, null);

		 sdkapi.onResume(activity);

	}

	@Override
	public void onStart(Activity activity) {
		MultiLogUtil.i(TAG, "------------onStart called.------------");
		sdkapi.onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		MultiLogUtil.i(TAG, "-----------------onStop called.---------------");
		
		SdkHandler.getInstance().gameLogger("Hand", activity != null ? (activity.getClass().getName().toString() + ":onStop") : "onStop");

		sdkapi.onStop(activity);
	}

	/**
	 * Runs on the UI thread; a confirmed exit disables SwitchState before the game's listener is
	 * told.
	 */
	@Override
	public void showExitDialog(Activity activity, final SdkResultCallBack exitDialogCallBackListener) {
		MultiLogUtil.i(TAG, "------------showExitDialog called.--------------");
		if (sdkapi != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdkapi.showExitDialog(activity, new SdkResultCallBack() {
						@Override
						public void onSuccess(Bundle bundle) {
							SwitchState.setEnabled(false);
							exitDialogCallBackListener.onSuccess(bundle);
						}

						@Override
						public void onFailture(int status, String message) {
							exitDialogCallBackListener.onFailture(status, message);
						}
					});
				}
			});
		}
	}

	/**
	 * A successful return to the login screen clears the stored account info before the game is
	 * told.
	 */
	@Override
	public void setBackToGameLoginListener(Activity activity, final SdkResultCallBack switchAccountListener) {
		MultiLogUtil.i(TAG, "setBackToGameLoginListener called.");
		if (sdkapi != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdkapi.setBackToGameLoginListener(activity, new SdkResultCallBack() {
						@Override
						public void onSuccess(Bundle bundle) {
							AppInfoUtil.setAccountInfo(activity, "");
							switchAccountListener.onSuccess(bundle);
						}

						@Override
						public void onFailture(int status, String message) {
							switchAccountListener.onFailture(status, message);
						}
					});
				}
			});
		}

	}

	/**
	 * As with the back-to-login listener, a successful switch clears the stored account info
	 * first.
	 */
	@Override
	public void setSwitchAccountListener(Activity activity, final SdkResultCallBack switchAccountListener) {
		MultiLogUtil.i(TAG, "------------setSwitchAccountListener called.---------------");
		if (sdkapi != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdkapi.setSwitchAccountListener(activity, new SdkResultCallBack() {
						@Override
						public void onSuccess(Bundle bundle) {
							AppInfoUtil.setAccountInfo(activity, "");
							switchAccountListener.onSuccess(bundle);
						}

						@Override
						public void onFailture(int status, String message) {
							switchAccountListener.onFailture(status, message);
						}
					});
				}
			});
		}
	}

	@Override
	public void gameShare(int shareBundleType, int shareScene, int shareType, Activity activity, String title, String desc, String shareUrl, String imgFileName, String shareImgPath,
			SdkResultCallBack shareCallBackListener) {

	}

	/**
	 * Bundle types 0 to 2 go to SharePopManager with shareParam, and type 3 goes to the channel SDK
	 * without it. Any other type does nothing and never calls back.
	 */
	public void gameShare(final int shareBundleType,final int shareScene,final int shareType, final Activity activity, final String title, final String desc, final String shareUrl,
			final String imgFileName, final String shareImgPath, final HashMap<String, String> shareParam, final SdkResultCallBack shareCallBackListener) {
		MultiLogUtil.i(TAG, "-----------gameShare-------");
		// Runs on the UI thread; type 3 uses sdkapi without a null check.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(shareBundleType==0 || shareBundleType==1  || shareBundleType==2){
					com.meltavio.sdk.library.share2.SharePopManager.getInstance().showShare(shareBundleType, shareScene,shareType, activity, title, desc, shareUrl, imgFileName, shareImgPath, shareParam,
							shareCallBackListener);
				} else if (shareBundleType == 3) {
					sdkapi.gameShare(shareBundleType,shareScene, shareType,activity, title, desc, shareUrl, imgFileName, shareImgPath, shareCallBackListener);
				}
			}
		});
	}


	/**
	 * Forwards straight to the channel SDK, with no null check on sdkapi.
	 */
	@Override
	public void goToForum(Activity activity, HashMap<String, String> map, SdkResultCallBack back) {
		sdkapi.goToForum(activity, map, back);
	}

	/**
	 * The voice and customer-service handlers come from the core SdkHandler, not from the channel
	 * SDK.
	 */
	@Override
	public SdkVoiceHandler getSdkVoiceInstance() {
		return com.meltavio.sdk.library.app.SdkHandler.getInstance().getSdkVoiceInstance();
	}

	@Override
	public SdkKefuHandler getSdkKefuInstance() {
		return com.meltavio.sdk.library.app.SdkHandler.getInstance().getSdkKefuInstance();
	}

	@Override
	public String getGamePublishChannel(Activity activity) {
		return AppUtil_OuterAccess.getGamePublishChannel(activity);
	}

	/**
	 * A successful account change clears the stored account info before the game is told.
	 */
	@Override
	public void changeAcount(Activity activity, final SdkResultCallBack switchAccountListener) {
		MultiLogUtil.i(TAG, "------------changeAcount called.--------------");
		if (sdkapi != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdkapi.changeAccount(activity, new SdkResultCallBack() {
						@Override
						public void onSuccess(Bundle bundle) {

							AppInfoUtil.setAccountInfo(activity, "");

							switchAccountListener.onSuccess(bundle);
						}

						@Override
						public void onFailture(int status, String message) {
							switchAccountListener.onFailture(status, message);
						}
					});
				}
			});
		}
	}

	/**
	 * The core result is rewritten: success passes an empty Bundle, and failure always reports
	 * status 0 with the original message.
	 */
	@Override
	public void goToMarket(Activity activity, String url, final SdkResultCallBack backListener) {
		com.meltavio.sdk.library.app.SdkHandler.getInstance().goToMarket(activity, url, new com.meltavio.sdk.library.app.SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				backListener.onSuccess(new Bundle());
			}

			@Override
			public void onFailture(int status, String message) {
				backListener.onFailture(0, message);
			}
		});
	}

	/**
	 * Binds WeChat or a phone number to the account; a type matching neither constant calls back
	 * nothing.
	 */
	public void bindingLoginType(final Activity activity, Integer type, final SdkResultCallBack back) {
		// The WeChat route logs in with WeChat using mode 1, then WeChatBinder finishes the
		// binding and reports to back; a login failure passes its status straight through.
		if (type == SdkGameParam.BINDING_WX) {
			WxLoginManager.getInstance().loginWithWechat(activity, 1, new com.meltavio.sdk.library.app.SdkResultCallBack() {
				@Override
				public void onSuccess(Bundle bundle) {
					// After the WeChat login, WeChatBinder completes the binding and reports to
					// back.
					com.meltavio.sdk.library.wechatbind.WeChatBinder.bind(activity, back);
				}

				@Override
				public void onFailture(int status, String message) {
					back.onFailture(status, message);
				}
			});
		} else if (type == SdkGameParam.BINDING_PHONE) {
			// The phone route first queries the current bind status; a success goes straight to
			// back.
			BindStatusUtil.queryBindStatus(activity, new SdkResultCallBack() {
				@Override
				public void onSuccess(Bundle bundle) {
					back.onSuccess(bundle);
				}

				@Override
				public void onFailture(int status, String message) {
					// Only failure status 1 opens the binding view, whose outcome goes to back;
					// any other status is reported as failure 0 with the original message.
					if (status == 1) {
						BindingViewHandler.getInstance().show(activity, new com.meltavio.sdk.library.app.SdkResultCallBack() {
							@Override
							public void onSuccess(Bundle bundle) {
								back.onSuccess(bundle);
							}

							@Override
							public void onFailture(int status, String message) {
								back.onFailture(status, message);
							}
						});
					} else {
						back.onFailture(0, message);
					}
				}
			});
		}

	}

	/**
	 * Forwards to the channel SDK's id-card dialog, with no null check on sdkapi.
	 */
	@Override
	public void goToUserIdCardInputDialog(Activity context, HashMap<String, String> map, SdkResultCallBack back) {
		sdkapi.goToUserIdCardInputDialog(context, map, back);
	}

	/**
	 * Forwards the id-card listener to the channel SDK, with no null check on sdkapi.
	 */
	@Override
	public void setUserIdCardListener(Activity activity, SdkResultCallBack userIdCardCallBackListener) {
		sdkapi.setUserIdCardListener(activity, userIdCardCallBackListener);
	}
}
