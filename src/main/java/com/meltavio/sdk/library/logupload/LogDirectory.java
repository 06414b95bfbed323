/*
 * Picks the directory for log files: the app's external files directory, or the internal files
 * directory if getting the external one throws, for example when it is unavailable and returns
 * null.
 */
package com.meltavio.sdk.library.logupload;

import android.content.Context;

import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;

public class LogDirectory {

    public static String getLogDirectory(Context context){
        String datapath;
        try {
            datapath = context.getExternalFilesDir("").getPath();
        } catch (Exception e) {
            AppUtil_OuterAccess.writeLog2File("日志保存路径         获取SD卡的路径:"+e.getMessage(),0);
            e.printStackTrace();
            datapath = context.getFilesDir().getAbsolutePath();
        }
        return datapath;
    }
}
