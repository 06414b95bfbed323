// Stand-in for the push service's configuration entry (com.umeng.commonsdk.UMConfigure; not served
// here). It keeps the app key that PushAgent registration then needs.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }

    /** The app key given to init, or null before init. */
    public static String getAppKey() {
        return appKey;
    }
}
