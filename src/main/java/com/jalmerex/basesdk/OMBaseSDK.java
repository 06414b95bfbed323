/*
 * Stores the Unity manager name and activity given at construction, and reports milliseconds since
 * boot, counting time spent in deep sleep.
 */
package com.jalmerex.basesdk;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

public class OMBaseSDK
{
	private static String mUnityMgr = null;

	public OMBaseSDK(String mgr, Context act)
	{
		mUnityMgr = mgr;
		mUnityActivity = (Activity)act;
	}
	
	private Activity mUnityActivity = null;

	public long getRuningTimeSinceBoot()
	{
		long current = SystemClock.elapsedRealtime();
		return current;
	}
}
