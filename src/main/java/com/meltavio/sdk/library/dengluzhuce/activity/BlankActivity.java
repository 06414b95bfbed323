/*
 * A bare activity with no title bar that ignores touches outside its window and takes its layout
 * by resource name at runtime. Every onStart launches a BlankActivityFinisher on a new thread with
 * this activity. Resume and pause are reported to UserActionMaster as events 111 and 112.
 * isAppOnForeground checks whether the process of the package held by SdkInit's activity is at
 * foreground importance.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.List;

/**
 * 空activity
 */

public class BlankActivity extends Activity {
	private final boolean openSetOrientation = true;

	private final String TAG = BlankActivity.class.getSimpleName();

	/**
	 * Scans the running processes for one whose name matches the package of SdkInit's activity and
	 * whose importance is IMPORTANCE_FOREGROUND. It returns false when the list is null or no
	 * entry matches.
	 */
	public boolean isAppOnForeground() {
		ActivityManager activityManager = (ActivityManager) SdkInit.getSdkInitActivtiy().getApplicationContext()
				.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		String packageName = SdkInit.getSdkInitActivtiy().getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);

		LogUtil.log(TAG, "============onConfigurationChanged: ");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogUtil.log(TAG, "=======onCreate===========");

		// The window feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setFinishOnTouchOutside(false);

		// The layout id is resolved from the name "hand_activity_blank", so the layout can live in
		// the host app's resources rather than a compiled R class.
		setContentView(AppInfoUtil.getResId("hand_activity_blank", "layout", getPackageName(), this));

	}

	@Override
	protected void onPause() {
		super.onPause();
		UserActionMaster.getInstance().dispatchActivityEvent(this, 112, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserActionMaster.getInstance().dispatchActivityEvent(this, 111, null);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every onStart, so each time the activity becomes visible again a fresh
		// thread is started.
		new Thread(new BlankActivityFinisher(this)).start();
	}
}
