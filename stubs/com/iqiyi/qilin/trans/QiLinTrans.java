// Stand-in for the attribution SDK's reporter (com.iqiyi.qilin.trans.QiLinTrans; not served here).
// No attribution server is reached; events are written to the log, and only after init.
package com.iqiyi.qilin.trans;

import android.content.Context;
import android.util.Log;

public class QiLinTrans {
    private static final String TAG = "QiLinTrans";
    private static String appId;

    public static void setDebug(TransParam.LogLevel level, boolean debug, String extra) {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void uploadTrans(String event) {
        if (appId == null) {
            Log.w(TAG, "uploadTrans before init: " + event);
            return;
        }
        Log.i(TAG, "uploadTrans app=" + appId + " event=" + event);
    }
}
