/*
 * Application entry point that, on creation, may start the MIIT device-ID lookup, may start log
 * uploading, and then runs AppInitializer in the main process only. The two optional steps depend
 * on SdkSwitch flags. The process check compares this process's name, found through
 * ActivityManager, with the package name, so the app's secondary processes skip initialization. If
 * looking up the name throws, initialization runs anyway.
 */
package com.meltavio.sdk.library.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.meltavio.sdk.library.application.AppInitializer;
import com.meltavio.sdk.library.deviceid.MiitHelper;
import com.meltavio.sdk.library.utils.LogServerUploader;
import com.meltavio.sdk.library.utils.SdkSwitch;

import java.util.List;

public class GameApplication extends Application {
	private static final String TAG="GameApplication";
	/**
	 * Scans the running processes for the entry whose pid is ours. Returns null when the list is
	 * unavailable or no matching entry has a name.
	 */
	private String getProcessName(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
		if (runningApps == null) {
			return null;
		}
		for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
			if (proInfo.pid == android.os.Process.myPid()) {
				if (proInfo.processName != null) {
					return proInfo.processName;
				}
			}
		}
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs only on API level 29 and above with the switch on. Throwable is caught as well, so
		// Errors from the device-ID library are logged instead of stopping start-up.
		if(SdkSwitch.oaidEnabled && Build.VERSION.SDK_INT>=29){
			try{
				JLibrary.InitEntry(this);
				MiitHelper miitHelper = new MiitHelper(new AppIdsListener(this));
				miitHelper.getDeviceIds(this);

			}catch (Exception e){
				e.printStackTrace();
				Log.i(TAG,"获取联盟设备ID异常:"+e.getMessage());

			}catch (Throwable e){
				Log.i(TAG,"获取联盟设备ID异常:"+e.getMessage());
				e.printStackTrace();

			}
		}
		// The uploader is started with the application context before it is asked for its log
		// switch.
		if(SdkSwitch.logUploadEnabled){
			LogServerUploader.getInstance().start(this.getApplicationContext());
			LogServerUploader.getInstance().requestLogSwitch();
		}

		try {
			String processName = getProcessName(this);
			// A null name means no initialization at all, while an exception in the lookup leads
			// to initialization through the catch below.
			if(processName!=null&&processName.equals(getApplicationContext().getPackageName())) {
				Log.i("ApplicationInitUtil","GameApplication onCreate");
				AppInitializer.getInstance().init(getApplicationContext());
			}
		} catch (Throwable e) {
			Log.i("ApplicationInitUtil","GameApplication onCreate exception:"+e.getMessage());
			AppInitializer.getInstance().init(getApplicationContext());
		}
		Log.i("ApplicationInitUtil","GameApplication onCreate2");
	}

}
