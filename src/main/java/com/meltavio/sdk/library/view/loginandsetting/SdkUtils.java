/*
 * Ends a login: it passes the result bundle to the game's callback, then starts FloatWindowService
 * so the float icon can appear.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.widget.FloatWindowService;

/**
 * 登录完成后把登录结果交给游戏，并开启悬浮窗服务
 */
public class SdkUtils {
	private Activity activity;

	public SdkUtils(Activity activity) {
		this.activity = activity;
	}

	public void toFloatWindow(Bundle bundle, String loginMode, SdkResultCallBack sdkResultCallBack, Activity activity) {
		sdkResultCallBack.onSuccess(bundle);
		// Starts the service from the activity passed to this call, not the one given to the
		// constructor; the callback is told of success before the service starts.
		activity.startService(new Intent(activity, FloatWindowService.class));
	}
}
