/*
 * Stores the float view's last left and top pixel position in a private SharedPreferences file and
 * holds the corner mode used when no valid position is saved. The position methods are static and
 * need only a Context, while getMode goes through the lazy singleton.
 */
package com.meltavio.sdk.library.floatview;

import android.content.Context;
import android.content.SharedPreferences;

public class FloatViewPrefs {

    private static volatile FloatViewPrefs instance = null;
    // 默认停靠左上角
    private int mode = 4;

    private FloatViewPrefs() {
    }

    /**
     * The default is -sizePx as it is at call time, so it changes once onResume converts the size
     * to pixels.
     */
    public static int getLastLeft(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "quavivex_prefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("LASTLOCATION_LEFT",
                -FloatViewHandler.sizePx);
    }

    public static FloatViewPrefs getInstance() {
        if (instance == null) {
            synchronized (FloatViewPrefs.class) {
                if (instance == null) {
                    instance = new FloatViewPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * commit writes synchronously, so the calling thread waits until the value is stored.
     */
    public static void setLastLeft(Context context, int left) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("quavivex_prefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("LASTLOCATION_LEFT", left);
        editor.commit();
    }

    public static int getLastTop(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "quavivex_prefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("LASTLOCATION_TOP",
                -FloatViewHandler.sizePx);
    }

    /**
     * Same file as setLastLeft; the two keys are written in separate commits.
     */
    public static void setLastTop(Context context, int top) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("quavivex_prefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("LASTLOCATION_TOP", top);
        editor.commit();
    }

    public int getMode() {
        return mode;
    }

}
