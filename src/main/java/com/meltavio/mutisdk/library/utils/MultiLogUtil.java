/*
 * Static logging wrapper that passes messages to android.util.Log only while the public isDebug
 * flag is true. The flag starts false, so nothing is logged until a caller sets it. One-argument
 * forms use the fixed default TAG and the matching Log level; the tag-taking forms all write at
 * info level.
 */
package com.meltavio.mutisdk.library.utils;

import android.util.Log;

public class MultiLogUtil {
    /**
     * Public and static, so any caller can switch logging on or off for the whole process at run
     * time.
     */
    public static boolean isDebug = false;
    private static final String TAG = "默认TAG";
    private  String extra = "此类已不用";


    /**
     * Throws so the class is used only through its static methods, even when the constructor is
     * reached by reflection.
     */
    private MultiLogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void v(String msg) {
        if (isDebug) {
            Log.v(TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

}
