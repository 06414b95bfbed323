package com.meltavio.sdk.library.utils;

import android.util.Log;

/**
 * Static-only logger of the SDK, in the style of MultiLogUtil. Every method does nothing until
 * isDebug is set to true.
 */
public class LogUtil {
    public static boolean isDebug = false;
    private static final String TAG = "默认TAG";

    /**
     * The constructor throws, so even reflection cannot make an instance.
     */
    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void log(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into "null" instead of passing null on.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logMessage(String msg) {
        log(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }
}
