/*
 * Application subclass that calls the framework's onCreate and then logs a marker line when the
 * process's Application object is created.
 */
package com.meltavio.sdk.library.readconfig;

import android.app.Application;

import com.meltavio.sdk.library.utils.LogUtil;

public class ConfigApplication extends Application {

	private final static String TAG = ConfigApplication.class.getSimpleName();

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.log(TAG, "=====onCreate=======");
	}
	
}
