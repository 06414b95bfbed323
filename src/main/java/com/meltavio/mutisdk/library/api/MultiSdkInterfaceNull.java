/*
 * No-op MultiSdkInterface that Impl hands out when no implementation is set: it never invokes any
 * callback it is given. gameInit only writes a file log line, gameLogin shows a long toast on the
 * UI thread, and showExitDialog finishes the given activity. Both handler getters return null, so
 * callers must check them before use. Every other method is empty.
 */
package com.meltavio.mutisdk.library.api;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

import java.util.HashMap;

/**
 * 未设置具体实现时使用的空实现
 *
 */
public class MultiSdkInterfaceNull implements MultiSdkInterface {

	@Override
	public void gameInit(SdkResultCallBack sdkResultCallBack) {
		// Logging is the only effect here, so a caller waiting on the callback for an init result
		// gets none.
		FileLogger.getInstance().log("MultiSdkInterfaceNull   gameInit",0);
	}

	@Override
	public void gameLogin(final Activity activity,int landScreen, SdkResultCallBack sdkResultCallBack) {
		// A null activity skips the toast entirely; runOnUiThread posts it to the main thread, so
		// gameLogin may be called from any thread.
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "数据获取失败，请退出重进",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onRestart(Activity activity) {

	}
	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void gamePay(Activity activity, String productId,
			String productName, double productPrice, String callBackInfo,
			String callBackUrl, String ext, int chargeType,int balance, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void submitRoleInfo(HashMap roleInfo){

	}

	@Override
	public void submitRoleInfo(String roleId, String roleName, long lv, long leve, String serverId, String serverName){

	}

	
	@Override
	public void setSwitchAccountListener(Activity activity,
			SdkResultCallBack sdkResultCallBack) {
		

		
	}

	@Override
	public void setBackToGameLoginListener(Activity activity,
			SdkResultCallBack sdkResultCallBack) {
		

		
	}

	@Override
	public void changeAccount(Activity activity, SdkResultCallBack sdkResultCallBack) {

	}

	@Override
	public void showExitDialog(Activity activity, SdkResultCallBack sdkResultCallBack) {
        // With no dialog to show, the activity is finished directly; a null activity is ignored,
        // and the callback is not invoked either way.
        if(activity!=null){
            activity.finish();
        }
	}
	
	@Override
	public void goToUserIdCardInputDialog(Activity activity, HashMap<String, String> extMap, SdkResultCallBack sdkResultCallBack) {

		
	}

	@Override
	public void setUserIdCardListener(Activity activity,
			SdkResultCallBack sdkResultCallBack) {

		
	}

	@Override
	public void goToForum(Activity activity, HashMap<String, String> extMap, SdkResultCallBack sdkResultCallBack) {

	}

    @Override
    public void gameShare(int shareType, int platform,int scene,Activity activity, String title, String content, String url, String imagePath, String shareRet, SdkResultCallBack sdkResultCallBack) {

    }

	@Override
	public SdkKefuHandler getSdkKefuInstance(){
		// Null here means the feature is not available, so every caller has to null-check the
		// result before using it.
		return null;
	}

	@Override
	public SdkVoiceHandler getSdkVoiceInstance(){
		return null;
	}
}
