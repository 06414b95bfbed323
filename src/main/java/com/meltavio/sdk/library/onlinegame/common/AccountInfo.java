/*
 * Static account store. The account and platform ids and the auth flag live only in memory for the
 * life of the process. The string values go into the private "quavivex_prefs" file, one key per
 * value, and read back with "" as the default.
 */
package com.meltavio.sdk.library.onlinegame.common;

import android.content.Context;

/**
 * 网游账号信息：账号/平台 id 与实名标记在内存中，token、刷新 token、昵称、登录方式存在 quavivex_prefs
 */
public class AccountInfo {
    public static String accountId;
    public static String platformId;
    public static boolean auth;

    private static void save(Context context, String key, String value) {
        // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so a call on the main
        // thread waits for the disk write.
        context.getSharedPreferences("quavivex_prefs", 0).edit().putString(key, value).commit();
    }

    private static String read(Context context, String key) {
        // A missing key returns "", not null, so a value never saved looks the same as a saved
        // empty string.
        return context.getSharedPreferences("quavivex_prefs", 0).getString(key, "");
    }

    public static void saveToken(Context context, String token) {
        save(context, "ONLINETOKEN", token);
    }

    public static String getToken(Context context) {
        return read(context, "ONLINETOKEN");
    }

    public static void saveRefreshToken(Context context, String refreshToken) {
        save(context, "ONLINEREFRESHTOKEN", refreshToken);
    }

    public static void saveNickName(Context context, String nickName) {
        save(context, "ONLINENICKNAME", nickName);
    }

    public static String getNickName(Context context) {
        return read(context, "ONLINENICKNAME");
    }

    public static void saveLoginType(Context context, String loginType) {
        save(context, "ONLINELOGINTYPE", loginType);
    }
}
