/*
 * Reports whether any network listed by the ConnectivityManager is in the CONNECTED state. It
 * returns false when there is no manager, no networks, or an exception.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager mgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			if (mgr == null) {
				return false;
			}

			// Every listed network type is checked, so one connected entry of any type is enough
			// to return true.
			NetworkInfo[] info = mgr.getAllNetworkInfo();
			if (info != null && info.length > 0) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			AppUtil_OuterAccess.writeLog2File("NetUtils     isNetworkAvailable==" + e.getMessage(),0);
			e.printStackTrace();
		}
		return false;
	}
}
