package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 
 * 游戏渠道工具类
 *
 */
public class GameChannelUtil {
	/**
	 * Reads the "hand_channelid" meta-data. A missing or non-string value gives "MELTAVIO";
	 * missing meta-data or any lookup error gives "_ERROR_".
	 */
	public static String getGamePublishChannel(Context context){
		String gameChannel = "_ERROR_";
		try {
			 PackageManager packageManager = context.getPackageManager();  
	            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);  
	            gameChannel = applicationInfo.metaData.getString("hand_channelid", "MELTAVIO");
		} catch (Exception e) {
			AppUtil_OuterAccess.writeLog2File("GameChannelUtil  getGamePublishChannel==" + e.getMessage(), 0);
			e.printStackTrace();
		}
		return gameChannel;
	}
}
