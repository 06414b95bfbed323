/*
 * MultiSdkInterface that reports failure instead of doing work, bound to the activity passed to
 * its constructor. gameInit logs to file, shows a long toast and calls onFailture with code 0;
 * gameLogin does the same without the log. showExitDialog finishes the given activity and both
 * handler getters return null. Every other method is empty and never calls its callback.
 */
package com.meltavio.mutisdk.library.api.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

import java.util.HashMap;

public class NullSdk implements MultiSdkInterface {

	private static final String TAG = NullSdk.class.getSimpleName();

	/**
	 * This is the context for every toast, and gameLogin uses it instead of its own activity
	 * argument.
	 */
	private Activity initActivity;

	public NullSdk(Activity initActivity) {
		this.initActivity = initActivity;
	}

	@Override
	public void changeAccount(Activity activity, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void gameInit(SdkResultCallBack sdkResultCallBack) {
		FileLogger.getInstance().log("NullSdk-初始化失败,请退出重进", 0);
		// Unlike MultiSdkInterfaceNull, the toast is shown on the calling thread, so this must run
		// on a thread with a Looper. The callback must be non-null, or the next line throws a
		// NullPointerException.
		Toast.makeText(initActivity, "NullSdk-初始化失败,请退出重进", Toast.LENGTH_LONG).show();
		sdkResultCallBack.onFailture(0, "NullSdk-初始化失败,请退出重进");
	}

	@Override
	public void gameLogin(Activity activity, int screenLand, SdkResultCallBack sdkResultCallBack) {
		// The activity argument is ignored and initActivity shows the toast; the same thread and
		// non-null callback rules as gameInit apply.
		Toast.makeText(initActivity, "NullSdk-初始化失败,请退出重进", Toast.LENGTH_LONG).show();
		sdkResultCallBack.onFailture(0, "NullSdk-初始化失败,请退出重进");
	}

	@Override
	public void gamePay(Activity activity, String productId, String productName, double payPoint,
			String callBackInfo, String callbackUrl, String ext, int chargeType, int balance,
			SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void gameShare(int shareType, int platform, int scene, Activity activity, String title, String content,
			String url, String imagePath, String shareRet, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public SdkKefuHandler getSdkKefuInstance() {
		return null;
	}

	@Override
	public SdkVoiceHandler getSdkVoiceInstance() {
		return null;
	}

	@Override
	public void goToForum(Activity activity, HashMap<String, String> infoMap, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void goToUserIdCardInputDialog(Activity activity, HashMap<String, String> extMap, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void setBackToGameLoginListener(Activity activity, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void setSwitchAccountListener(Activity activity, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void setUserIdCardListener(Activity activity, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void showExitDialog(Activity activity, SdkResultCallBack sdkResultCallBack) {
		// A null activity is ignored, and the callback is never invoked, so an exit request
		// completes with no result.
		if (activity != null) {
			activity.finish();
		}
	}

	@Override
	public void submitRoleInfo(String roleId, String roleName, long vipLevel, long level, String serverId,
			String serverName) {

	}

	@Override
	public void submitRoleInfo(HashMap roleInfo) {

	}

}
