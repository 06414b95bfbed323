/*
 * Demo screen whose button handlers drive SDK features and share state through SDK singletons.
 * onCreate starts the consumer for the QueueManager queue, onResume shows the floating view and
 * onPause destroys it. The tourist-login demo enqueues two tasks that share the isStop field. The
 * in-game request and a ten-second watchdog thread both write StatusFlagUtil's in-game flag. On
 * success, the response handler stores server settings and posts to flowViewServiceHandler, which
 * starts FloatWindowService.
 */
package com.meltavio.mutisdk.library.demo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.meltavio.sdk.library.app.AsyncHttpHelper;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.floatview.FloatViewHandler;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.onlinegame.sign.RequestSignUtil;
import com.meltavio.sdk.library.queue.QueueConsumerThread;
import com.meltavio.sdk.library.queue.QueueManager;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.sdk.library.utils.UpdateManager;
import com.meltavio.sdk.library.view.BindingViewHandler;
import com.meltavio.sdk.library.view.loginandsetting.LoginViewHandler;
import com.meltavio.sdk.library.widget.FloatWindowService;
import com.meltavio.sdk.library.widget.MoveView;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class DemoActivity extends Activity {

	private static final String TAG = "DemoActivity";
	/**
	 * Activity reference used as the Context for SDK utility calls and for starting the
	 * float-window service.
	 */
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demo);
		// Starts consuming the queue that loginByTourist enqueues into; a new consumer is created
		// on every onCreate.
		QueueConsumerThread consumerThread = new QueueConsumerThread();
		consumerThread.startConsuming();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// The floating view is torn down whenever the activity leaves the foreground and rebuilt
		// by onResume.
		FloatViewHandler.getInstance().destroy(this);
	}

	public void removeFloat(View view) {
		FloatViewHandler.getInstance().destroy(this);
	}

	public void showFloat(View view) {
		FloatViewHandler.getInstance().onResume(this);
	}

	public void showLoginView(View view) {

		LoginViewHandler.getInstance().show(this, new SdkResultCallBack() {
			@Override
			public void onSuccess(Bundle extras) {

			}

			@Override
			public void onFailture(int code, String msg) {

			}
		});
	}

	private int count;



	@Override
	protected void onResume() {
		super.onResume();
		FloatViewHandler.getInstance().onResume(this);
	}

	/**
	 * 绑定游戏账号
	 *
	 * @param view
	 */
	public void online_login(View view) {
		BindingViewHandler.getInstance().show(this, new SdkResultCallBack() {
			@Override
			public void onSuccess(Bundle extras) {
			}

			@Override
			public void onFailture(int code, String msg) {

			}
		});
	}

	/**
	 * Set by the "requestTimeout" task; the "request" task reads it after its 5-second sleep to
	 * choose which toast to show.
	 */
	boolean isStop = false;

	/**
	 * 游客登录
	 *
	 * @param view
	 */
	public void loginByTourist(View view) {
		// The callback methods post their toasts through runOnUiThread, so they can be invoked
		// from any thread.
		final com.meltavio.mutisdk.library.game.SdkResultCallBack callback = new com.meltavio.mutisdk.library.game.SdkResultCallBack() {

			@Override
			public void onFailture(int code, final String msg) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(DemoActivity.this,
								"onFailture:" + msg, Toast.LENGTH_LONG).show();
					}
				});
			}

			@Override
			public void onSuccess(Bundle extras) {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(DemoActivity.this, "onSuccess",
								Toast.LENGTH_LONG).show();
					}
				});
			}
		};

		// Two tasks are enqueued in order. "request" sleeps 5 s, then reports failure "111" unless
		// isStop is set. "requestTimeout" sets isStop and reports failure "222". The outcome
		// depends on how QueueManager schedules the two keys.
		QueueManager.getInstance().enqueue("request", new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}


				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// If requestTimeout has already run, only the isStop toast appears and the
						// callback is not called a second time.
						if(isStop == false){
                            Toast.makeText(DemoActivity.this, "helolowlddd", Toast.LENGTH_LONG).show();
                            callback.onFailture(0,"111");
                        }else{
                             Toast.makeText(DemoActivity.this, "isStop=true", Toast.LENGTH_LONG).show();
                        }

					}
				});
			}
		});
		QueueManager.getInstance().enqueue("requestTimeout", new Runnable() {
			@Override
			public void run() {

				isStop=true;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
                        Toast.makeText(DemoActivity.this, "helolowlddd22",Toast.LENGTH_LONG).show();
                        callback.onFailture(0,"222");
					}
				});
			}
		});
	}

	/**
	 * 手机号登录
	 *
	 * @param view
	 */
	public void loginByPhone(View view) {
	}

	/**
	 * 微信登录
	 *
	 * @param view
	 */
	public void loginByWx(View view) {
	}


	/**
	 * 发起网络请求
	 *
	 * @param view
	 */
	public void httpUrl(View view) {

		// The request body carries the app, device and channel ids, the SDK and package versions,
		// and the getIsUseWxSdk value.
		RequestParams params = new RequestParams();
		LogUtil.log(TAG, "doInGame: ");
		params.put("appid", AppInfoUtil.getAppId(context));
		params.put("deviceId", AppInfoUtil.getDeviceId(context));
		params.put("channelId", AppInfoUtil.getChannelId(context));
		params.put("sversion", DeviceInfo.getSdkVersion());
		params.put("pver", AppInfoUtil.getPackageVersion(context) + "");
		params.put("integrateWx", AppUtil_OuterAccess.getIsUseWxSdk(context));
		// Track data is attached only when the track switch is exactly 1.
		if (AppInfoUtil.getTrackSwitch(context) == 1)
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(context));
		final int INGAME_FAIL = -1;
		final int INGAME_SUCCESS = 1;

		// Watchdog: after 10 seconds, if the in-game flag is still 0, it is marked failed (-1). A
		// later success response still overwrites it with 1.
		new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000 * 10);
					if (StatusFlagUtil.getInstance().getFlagIngame() == 0)
						StatusFlagUtil.getInstance().setFlagIngame(INGAME_FAIL);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();

		LogUtil.log(TAG,  AppInfoUtil.getAppId(context) + "doInGame: " + AppInfoUtil.getPackageVersion(context) + "==" + AppInfoUtil.getChannelId(context) + "---" + ApiConfig.BASE_URL + "/api/ingame");
		// The response is handled on the main looper. msg.what == 1 is treated as a reply and
		// msg.obj as its JSON text; any other code marks the in-game flag failed.
		AsyncHttpHelper.post(ApiConfig.BASE_URL + "/api/ingame", params, new Handler(getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				LogUtil.log(TAG, "ingame  onresponse****************" + msg.what);
				super.handleMessage(msg);
				if (msg.what == 1) {
					try {
						JSONObject dataJson = new JSONObject(msg.obj.toString());

						// Only state 1 counts as success. State 0, any other value and a missing
						// field (defaulted to -1) all set the flag to failed.
						int state = dataJson.optInt("state", -1);
						if (state == 1) {
							StatusFlagUtil.getInstance().setFlagIngame(INGAME_SUCCESS);
							// 悬浮窗的数据
							JSONObject data = dataJson.getJSONObject("data");
							LogUtil.log("downloadinfo", "ingame:" + data.toString());
							// sfw sets the float view's initial position. 2 or 3 give 1; 1, 4 or 5
							// give 0; any other value leaves the stored position untouched. The
							// raw value is always saved as the sfw type first.
							int url = data.optInt("sfw", 0);
							LogUtil.log(TAG, "INGAME_URL: " + url);

							AppInfoUtil.setSfwType(context, url);
							if (url == 2 || url == 3) {
								AppInfoUtil.setFloatViewInitPosition(context, 1);
								MoveView.setShowViewInitPositionAnimation(1);
							} else if (url == 4 || url == 1) {
								AppInfoUtil.setFloatViewInitPosition(context, 0);
								MoveView.setShowViewInitPositionAnimation(0);
							} else if (url == 5) {
								AppInfoUtil.setFloatViewInitPosition(context, 0);
								MoveView.setShowViewInitPositionAnimation(0);

							}

							// Starts FloatWindowService through the handler field below.
							flowViewServiceHandler.sendEmptyMessage(0);

							LogUtil.log("testdownload", data.has("vinfo") + "");
							// getJSONObject throws if vinfo is missing. The catch block then
							// resets the flag from success to failed, and the remaining fields are
							// never stored.
							JSONObject vinfo = data.getJSONObject("vinfo");
							LogUtil.log(TAG, "handleMessage:1 vinfo="
									+ vinfo.toString());
							LogUtil.log(TAG, "handleMessage:2 vinfo="
									+ vinfo.toString());
							if(!TextUtils.isEmpty("http://shouji.360tpcdn.com/181015/07c95386bda6a79ea586692ee82b7dea/com.tencent.android.qqdownloader_7272130.apk")){
								{
									LogUtil.log("testdownload","111111111");
									// Starts an update check with fixed arguments and a download
									// path under BASE_URL.
									UpdateManager downloadAgent = new UpdateManager(context);
									downloadAgent.checkUpdate(100, 1, ApiConfig.BASE_URL + "/download/com.tencent.android.qqdownloader_7272130.apk", "1.1.1");
								}

							}

							LogUtil.log("testdownload", data.has("firstkind") + "");
							// Each optional field is stored only when present, but getString and
							// getInt still throw on a wrong type, which ends in the catch block.
							if (data.has("firstkind")) {
								String firstkind = data.getString("firstkind");
								AppInfoUtil.setFirstKind(context,firstkind);
							}
							LogUtil.log("ingamedemo   secondkind", data.has("secondkind") + "");
							if (data.has("secondkind")) {
								String secondkind = data.getString("secondkind");
								AppInfoUtil.setSecondKind(context,secondkind);
							}
							LogUtil.log("ingamedemo   recommend", data.has("recommend") + "");
							if (data.has("recommend")) {
								int recommend = data.getInt("recommend");
								AppInfoUtil.setRecommend(context,recommend);
							}
							LogUtil.log("ingamedemo   simple_switch", data.has("simple_switch") + "");
							if (data.has("simple_switch")) {
								// Only log_switch is read from simple_switch, defaulting to 0.
								JSONObject small = data.getJSONObject("simple_switch");
								int logswicth = small.optInt("log_switch", 0);

								AppInfoUtil.setLogSwitch(DemoActivity.this,logswicth);

							}

						} else if (state == 0) {
							LogUtil.log(TAG, "INGAME_URL:state == 0: inGameFail");
							StatusFlagUtil.getInstance().setFlagIngame(INGAME_FAIL);

						} else {
							StatusFlagUtil.getInstance().setFlagIngame(INGAME_FAIL);
						}

					} catch (Exception e) {
						// Any parse or type error marks the in-game attempt failed.
						StatusFlagUtil.getInstance().setFlagIngame(INGAME_FAIL);
						e.printStackTrace();
						LogUtil.log(TAG, "INGAME_URL:Exception： inGameFail");
					}

				} else {
					// 网络异常
					StatusFlagUtil.getInstance().setFlagIngame(INGAME_FAIL);
					LogUtil.log(TAG, "ingame  网络异常:code=" + msg.what);
				}

			}

		});
	}


	//开启新的service来完成悬浮窗的显示
	Handler flowViewServiceHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {


			// A Handler built without a looper binds to the thread constructing the activity.
			// Every message, whatever its what value, starts FloatWindowService.
			context.startService(new Intent(context, FloatWindowService.class));
		}
	};

  public  void showShare(View view){
	  try {
		  // Writes "test" to 123.txt at the external storage root, then reads it back into str.
		  // Any exception is shown as a toast.
		  String path=Environment.getExternalStorageDirectory().getAbsolutePath()+"/123.txt";
		  File file=new File(path);
		  if (! file.getParentFile().exists()){
			  file.mkdirs();
		  }
		  if (!file.exists()){
			  file.createNewFile();
		  }
		  FileOutputStream os=new FileOutputStream(path);
		   os.write("test".getBytes());
		  os.flush();
		  os.close();

		  FileInputStream is=new FileInputStream(new File(path));
		  // FileInputStream.available reports the remaining file bytes, 4 after the write above,
		  // and that count sizes the buffer.
		  int length=is.available();
		  byte[] s=new byte[length];
		  is.read(s,0,length);
		  String str=new String(s);
	  } catch (Exception e) {
		  e.printStackTrace();
		  Toast.makeText(this,"==="+e.getMessage(),Toast.LENGTH_LONG).show();
	  }

	}
					public void requestParams(View view){
					// Adds four sample parameters to RequestSignUtil and logs the object's string
					// form.
					RequestSignUtil requestSignUtil=new RequestSignUtil(DemoActivity.this);
					requestSignUtil.addParam("drice","200");
					requestSignUtil.addParam("citle","测试标题");
					requestSignUtil.addParam("bontent","测试内容");
					requestSignUtil.addParam("arder_no","1807160850122023");
		            Log.i("requestSignUtil",requestSignUtil+"");
		}


     /**
      * Builds a share chooser limited to text/plain activities whose package name or class name
      * contains one of the two filter strings. It returns without showing anything when no
      * activity handles text/plain or none matches.
      */
     private void initShareIntent() {
             Intent intent=new Intent(Intent.ACTION_SEND);
             intent.setType("text/plain");
             PackageManager pm=getPackageManager();
             List<ResolveInfo> info=pm.queryIntentActivities(intent, 0);

             if(!info.isEmpty()){
                     List<Intent> targeInttents=new ArrayList<Intent>();
                     for(ResolveInfo resolveInfo:info){
                             Intent targeIntent=new Intent(Intent.ACTION_SEND);
                             targeIntent.setType("text/plain");
                             ActivityInfo ai=resolveInfo.activityInfo;
                             if(ai.packageName.contains("com.sina.weibo")||ai.name.contains("tencent")){
                                     targeIntent.putExtra(Intent.EXTRA_TEXT, "分享内容");
                                     targeIntent.setPackage(ai.packageName);
                                     targeInttents.add(targeIntent);
                             }
                     }

                             if(targeInttents.isEmpty()){
                                     return;
                             }
                             // The first match becomes the chooser's main intent. remove(0) keeps
                             // it out of EXTRA_INITIAL_INTENTS, so it is not listed twice.
                             Intent chooserIntent=Intent.createChooser(targeInttents.remove(0), "Select app to share");
                             if(chooserIntent==null){
                                     return;
                             }
                             chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targeInttents.toArray(new Parcelable[]{}));
                             try{
                                     startActivity(chooserIntent);
                             }catch(ActivityNotFoundException e){
                                     Toast.makeText(this, "Can't find sharecomponent to share", Toast.LENGTH_SHORT).show();
                             }
             }
     }


	/**
	 * Converts bytes to lowercase hex, two digits per byte; null or empty input gives "". Example:
	 * {0x0A, (byte) 0xFF} gives "0a" + "ff" = "0aff".
	 */
	public String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return "";
		}
		for (int i = 0; i < src.length; i++) {
			// Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString yields
			// "ff" instead of a sign-extended "ffffffff".
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			// Single-digit values get a leading 0, so 10 becomes "0a" rather than "a".
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}
	public Uri drawableToUri() {
		Resources r = this.getResources();
		Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
				"://" + r.getResourcePackageName(R.drawable.loading_image) + "/"
				+ r.getResourceTypeName(R.drawable.loading_image) + "/"
				+ r.getResourceEntryName(R.drawable.loading_image));
		return uri;
	}
	/**
	 * Computes the MD5 of each signing certificate and exits the process if any digest differs
	 * from the expected constant, so all must match to continue. It throws if the package or the
	 * MD5 algorithm is unavailable; null signatures are only logged.
	 */
	public void testCallbackAgain(View view) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {

		PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
				this.getPackageName(), PackageManager.GET_SIGNATURES);
		final Signature[] arrSignature = packageInfo.signatures;
		if (arrSignature != null) {
			for (Signature sig : arrSignature) {
				MessageDigest md5 = MessageDigest.getInstance("MD5");

				// 获取apk签名的md5信息
				md5.update(sig.toByteArray());
				byte[] digest = md5.digest();
				// Uppercased so the comparison matches the uppercase constant.
				String strResult = bytesToHexString(digest).toUpperCase();

				if (! "53551EA5056D5BE9118A0FA86B1D1C49".equals(strResult)){
					System.exit(0);
				}
			}
		}else{
			LogUtil.logMessage("signatures ==null");
		}
	}





}
