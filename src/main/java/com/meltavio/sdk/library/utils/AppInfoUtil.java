/*
 * Keeps the SDK's persisted state in the private "quavivex_prefs" preferences file. Most methods
 * read or write one key of that file, and many are only other names that forward to a getter or
 * setter sharing its key, so a write under one name is seen by all readers of that key. Several
 * keys are kept in StringCodec form, and their getters decode what their setters encoded. Device
 * and tourist ids are kept in three places: preferences, StorageHandler when
 * SdkSwitch.useFileStorage is on, and a text file under a per-package directory. The remaining
 * helpers report network type, version code, orientation, lock and service state, hash strings to
 * hex, look up resources and assets, read a channel from the installed APK and forward HTTP posts.
 */
package com.meltavio.sdk.library.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.meltavio.sdk.library.app.AsyncHttpHelper;
import com.meltavio.sdk.library.application.AppInitializer;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.config2.SdkConfigInitializer;
import com.meltavio.sdk.library.storage.StorageHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds no fields, so every piece of state lives in the preferences file or the id files, and any
 * Context of the same app sees the same values; setters use commit, which writes to disk
 * synchronously on the calling thread.
 */
public class AppInfoUtil {
    /**
     * 获取
     */
    public static String getToken(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; getSharedPreferences returns one shared instance per
        // file name within a process, so a value committed by any method here is visible to the
        // next read through any other method.
        SharedPreferences sharedPreferences = context.getSharedPreferences("quavivex_prefs", 0);
        // An unsaved token reads as the empty default; getUserToken, getSessionToken and
        // getLastLoginAccount all return this same key.
        return sharedPreferences.getString("token", "");
    }

    /**
     * 保存
     */
    public static void setToken(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("token", value);
        // commit returns a success flag that is ignored here, and the setters below follow the
        // same pattern, so a failed disk write goes unreported to the caller.
        editor.commit();
    }

    /**
     * 获取isDebug
     */
    public static boolean isDebug(Context context) {
        // Defaults to false, so until setIsDebug stores true the flag is off; isCustomDebugMode
        // returns this same value.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("ISDEBUG", false);
    }

    /**
     * 设置isDebug
     */
    public static void setIsDebug(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISDEBUG", value);
        editor.commit();
    }

    /**
     * 获取第一个登录类型
     */
    public static String getFirstLoginKind(Context context) {
        // Empty when unset; getLoginTypes reads this key, and saveFirstKind and setFirstKind write
        // it through setSelectLoginKindFirst.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("SELECTLOGINTYPENUM_FIRSTKIND", "");
    }

    /**
     * 设置第一个登录类型
     */
    public static void setSelectLoginKindFirst(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("SELECTLOGINTYPENUM_FIRSTKIND", value);
        editor.commit();
    }

    /**
     * 获取第二个登录类型
     */
    public static String getSecondLoginKind(Context context) {
        // getSecondaryLoginTypes and getHiddenLoginTypes both return this same key, and
        // saveSecondKind and setSecondKind write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("SELECTLOGINTYPENUM_SECONDKIND", "");
    }

    /**
     * 设置第二个登录类型
     */
    public static void setSelectLoginKindSecond(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("SELECTLOGINTYPENUM_SECONDKIND", value);
        editor.commit();
    }

    /**
     * 获取AppId
     */
    public static String getAppId(Context context) {
        // Reverses the StringCodec.encode done by setAppId; when nothing is stored the empty
        // default is passed to decode as well.
        return StringCodec.decode(context.getSharedPreferences("quavivex_prefs", 0).getString("appid", ""));
    }

    /**
     * 设置AppId
     */
    public static void setAppId(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // The id is encoded before it is stored, so anything reading "appid" directly gets the
        // encoded form; saveAppId forwards here.
        editor.putString("appid", StringCodec.encode(value));
        editor.commit();
    }

    /**
     * 获取adkey
     */
    public static String getAdKey(Context context) {
        // Unset reads as "101", the same fallback setAdKey stores for empty input and
        // getApkChannel returns when no channel is found; getChannelId returns this value.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("adkey", "101");
    }

    /**
     * 设置adkey
     */
    public static void setAdKey(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Empty or null input is replaced by "101": setAdKey(ctx, "") stores "101" and getAdKey
        // then returns "101", so this setter never leaves the key empty.
        editor.putString("adkey", TextUtils.isEmpty(value) ? "101" : value);
        editor.commit();
    }

    /**
     * 获取渠道的app_id
     */
    public static String getChannelAppId(Context context) {
        // Decodes the form setChannelAppId stored; an unset key passes the empty default to
        // decode.
        return StringCodec.decode(context.getSharedPreferences("quavivex_prefs", 0).getString("CHANNELAPPID", ""));
    }

    /**
     * 设置渠道的app_id
     */
    public static void setChannelAppId(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Stored encoded, like "appid", so reads must go through getChannelAppId.
        editor.putString("CHANNELAPPID", StringCodec.encode(value));
        editor.commit();
    }

    /**
     * 获取渠道的appKey
     */
    public static String getChannelAppKey(Context context) {
        // Same decode-on-read rule as getChannelAppId, for the "CHANNELAPPKEY" key.
        return StringCodec.decode(context.getSharedPreferences("quavivex_prefs", 0).getString("CHANNELAPPKEY", ""));
    }

    /**
     * 设置渠道的appKey
     */
    public static void setChannelAppKey(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Encoded before storing; a raw value written under "CHANNELAPPKEY" elsewhere would still
        // be passed through decode on read.
        editor.putString("CHANNELAPPKEY", StringCodec.encode(value));
        editor.commit();
    }

    /**
     * 获取主Activity名称
     */
    public static String getMainActName(Context context) {
        // getGameActivityName and getPayPackageName both return this key, so one stored name
        // answers both callers.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("MAINACTNAME", "");
    }

    /**
     * 设置主Activity名称
     */
    public static void setMainActName(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("MAINACTNAME", value);
        editor.commit();
    }

    /**
     * 获取游戏发布的渠道
     */
    public static String getGamePublishChannel(Context context) {
        // The stored int is mapped through ChannelNameUtil.getChannelName; when
        // setGamePublishChannel was never called the int is -1, and that is the value handed to
        // the mapping.
        return ChannelNameUtil.getChannelName(context.getSharedPreferences("quavivex_prefs", 0).getInt("GAMEPUBLISHCHANNEL", -1));
    }

    /**
     * 设置游戏发布的渠道
     */
    public static void setGamePublishChannel(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("GAMEPUBLISHCHANNEL", value);
        editor.commit();
    }

    /**
     * 获取游戏使用的SDK
     */
    public static int getGameUseSdk(Context context) {
        // -1 when unset, which keeps it apart from any stored value 0 or above; getUseOwnSdk
        // returns the same value.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("GAMEUSESDK", -1);
    }

    /**
     * 设置游戏使用的SDK
     */
    public static void setGameUseSdk(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("GAMEUSESDK", value);
        editor.commit();
    }

    /**
     * 获取用户登录名
     */
    public static String getUsername(Context context) {
        // getUserName, getLastUserName, getLastUsername, getLoginName and getCurrentUserName all
        // read this key.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("username", "");
    }

    /**
     * 设置用户登录名
     */
    public static void setUsername(Context context, String value) {
        // setLastUserName, setLastUsername and setLoginName write here too, so the last writer
        // wins for every reader.
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("username", value);
        editor.commit();
    }

    /**
     * 获取最近登录的账户登录类型
     */
    public static int getLastSelectLoginType(Context context) {
        // 0 when unset; getLastLoginType, getSelectType and getAccountMode read this key, and the
        // int overload of saveLoginType writes it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("LASTSELECTLOGINTYPE", 0);
    }

    /**
     * 设置最近登录的账户登录类型
     */
    public static void setLastSelectLoginType(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("LASTSELECTLOGINTYPE", value);
        editor.commit();
    }

    /**
     * 设置自动登录的标识
     */
    public static void setIsAutoLogin(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // setAutoLogin, setAccountLoginFlag and setLoggedIn all forward here, so they share one
        // "ISAUTOLOGIN" flag.
        editor.putBoolean("ISAUTOLOGIN", value);
        editor.commit();
    }

    /**
     * 获取是有提醒
     */
    public static boolean isDoShowAlert(Context context) {
        // Defaults to true, so the alert counts as required until something stores false;
        // isTouristAlertRequired and isShowTouristAlert return this same flag.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("ISDOSHOWALERT", true);
    }

    /**
     * 设置是有提醒
     */
    public static void setIsDoShowAlert(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISDOSHOWALERT", value);
        editor.commit();
    }

    /**
     * 获取是否激活标识
     */
    public static boolean isActive(Context context) {
        // Reads false until setIsActive, setActivated or setActiveFlag stores true.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("ISACTIVE", false);
    }

    /**
     * 设置是否激活标识
     */
    public static void setIsActive(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISACTIVE", value);
        editor.commit();
    }

    /**
     * 获取微信refreshToken(微信登录)
     */
    public static String getWxRefreshToken(Context context) {
        // getRefToken forwards here; the setter is also reached through setRefToken, saveRefToken
        // and saveRefreshToken.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("WXREFRESHTOKEN", "");
    }

    /**
     * 设置微信refreshToken(微信登录)
     */
    public static void setWxRefreshToken(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("WXREFRESHTOKEN", value);
        editor.commit();
    }

    /**
     * 获取历史用户名集合
     */
    public static Set<String> getHisUsernameSet(Context context) {
        // The log call runs only when SdkSwitch.debugLog is on and does not change the returned
        // set.
        if (SdkSwitch.debugLog) {
            LogUtil.log("SdkInit", "getHisUsernameSet");
        }
        // A fresh empty HashSet is returned when the key is absent. A stored set comes back as the
        // preferences' own instance, so callers should copy it before changing it and hand a new
        // set to setHisUsernameSet; editing it in place and saving the same object may not be
        // written out.
        return context.getSharedPreferences("quavivex_prefs", 0).getStringSet("HISUSERNAMESET", new HashSet<String>());
    }

    /**
     * 设置历史用户名集合
     */
    public static void setHisUsernameSet(Context context, Set<String> Value) {
        if (SdkSwitch.debugLog) {
            // The whole set is concatenated into the message, so every stored entry appears in the
            // debug log while the switch is on.
            LogUtil.log("SdkInit", "setHisUsernameSet:" + Value);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Replaces the whole set under "HISUSERNAMESET"; there is no per-entry add or remove, so
        // callers build the complete set first.
        editor.putStringSet("HISUSERNAMESET", Value);
        editor.commit();
    }

    public static Set<String> getHistoryUsernameSet(Context context) {
        // A second, separate set under "HISTORYUSERNAME"; getUserNameSet, getLegacyHistorySet and
        // getMigrateAccounts read it, and changes here do not touch "HISUSERNAMESET".
        return context.getSharedPreferences("quavivex_prefs", 0).getStringSet("HISTORYUSERNAME", new HashSet<String>());
    }

    public static void setHistoryUsernameSet(Context context, Set<String> value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Same replace-the-whole-set rule as setHisUsernameSet, and the same advice to pass a new
        // set rather than the one read back.
        editor.putStringSet("HISTORYUSERNAME", value);
        editor.commit();
    }

    // An empty value is stored as is, any other value is encoded twice
    public static void saveEncodedPref(Context context, String Key, String Value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        if (TextUtils.isEmpty(Value)) {
            // A null Value takes this branch as well; SharedPreferences treats putString with null
            // like remove, so the key disappears and readEncodedPref then returns "".
            editor.putString(Key, Value);
            editor.commit();
        } else if (!TextUtils.isEmpty(Value)) {
            // Two passes of StringCodec.encode; readEncodedPref applies two decodes, so changing
            // the number of passes here means changing both methods together.
            editor.putString(Key, StringCodec.encode(StringCodec.encode(Value)));
            editor.commit();
        }
    }

    public static String readEncodedPref(Context context, String key) {
        String value = context.getSharedPreferences("quavivex_prefs", 0).getString(key, "");
        // Missing or empty values return "" without calling decode; otherwise the two decodes undo
        // saveEncodedPref's two encodes in reverse order.
        return TextUtils.isEmpty(value) ? "" : StringCodec.decode(StringCodec.decode(value));
    }

    public static int getIsOnlineGame(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        // 0 when unset; getOnlineGameFlag and getAppType read this same key and setOnlineGame
        // writes it.
        return sp.getInt("ISONLINEGAME", 0);
    }

    public static void setIsOnlineGame(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISONLINEGAME", value);
        editor.commit();
    }

    public static void setShowOnlineLoginPhone(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("SHOWONLINELOGINPHONE", value);
        editor.commit();
    }

    public static boolean isShowOnlineLoginQuick(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        // Defaults to true, so the "SHOWONLINELOGINQUICK" flag reads as shown until false is
        // stored.
        return sp.getBoolean("SHOWONLINELOGINQUICK", true);
    }

    public static void setShowOnlineLoginQuick(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("SHOWONLINELOGINQUICK", value);
        editor.commit();
    }

    public static void setShowOnlineLoginAccount(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("SHOWONLINELOGINACCOUNT", value);
        editor.commit();
    }

    public static boolean isShowOnlineLoginWx(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        // Also defaults to true, like the quick-login flag above.
        return sp.getBoolean("SHOWONLINELOGINWX", true);
    }

    public static void setShowOnlineLoginWx(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("SHOWONLINELOGINWX", value);
        editor.commit();
    }

    public static boolean isShowOnlineFloatView(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        // Defaults to false, unlike the two login flags above, so the float view flag stays off
        // until set.
        return sp.getBoolean("SHOWONLINEFLOATVIEW", false);
    }

    public static void setShowOnlineFloatView(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("SHOWONLINEFLOATVIEW", value);
        editor.commit();
    }

    public static String getOnlineRefreshToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        // Empty when unset; the stored refresh token is returned exactly as setOnlineRefreshToken
        // wrote it.
        return sp.getString("ONLINEREFRESHTOKEN", "");
    }

    public static void setOnlineRefreshToken(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("ONLINEREFRESHTOKEN", value);
        editor.commit();
    }

    public static String getOnlineLoginType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        // Empty when unset; the string is stored and returned without encoding.
        return sp.getString("ONLINELOGINTYPE", "");
    }

    public static void setOnlineLoginType(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("ONLINELOGINTYPE", value);
        editor.commit();
    }

    public static int getIsNotLoginToPay(Context context) {
        // 0 when unset; setNotLoginToPay forwards to the setter below.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISNOTLOGINTOPAY", 0);
    }

    public static void setIsNotLoginToPay(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISNOTLOGINTOPAY", value);
        editor.commit();
    }

    public static int getIsUseSdkLoginPage(Context context) {
        // Defaults to 1, unlike most int flags here, which default to 0; getLoginType returns this
        // key, and setUseSdkLoginPage writes it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISUSESDKLOGINPAGE", 1);
    }

    public static void setIsUseSdkLoginPage(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISUSESDKLOGINPAGE", value);
        editor.commit();
    }

    public static String getLibraryVersion(Context context) {
        // Returns DeviceInfo.getChannelCode(); the Context argument is not used.
        return DeviceInfo.getChannelCode();
    }

    public static String getImei(Context context) {
        // Forwards to DeviceInfo; getHardwareId forwards here in turn.
        return DeviceInfo.getImei(context);
    }

    public static String getImsi(Context context) {
        // Forwards to DeviceInfo; getDeviceFingerprint forwards here in turn.
        return DeviceInfo.getImsi(context);
    }

    // Returns "wifi", the lower-cased APN name for mobile networks, or "" otherwise
    public static String getNetworkType(Context context) {
        try {
            // getActiveNetworkInfo describes the default network the system routes through, or
            // null when there is none.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // No active network gives "", the same result as an unrecognised type.
            if (activeNetworkInfo == null) {
                return "";
            }
            int type = activeNetworkInfo.getType();
            // Mobile connections return the extra info, often the APN name, lower-cased with the
            // default locale: "Internet" becomes "internet"; missing or empty extra info falls
            // through to the final "".
            if (type == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = activeNetworkInfo.getExtraInfo();
                if (extraInfo != null && !extraInfo.equals("")) {
                    return extraInfo.toLowerCase();
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                // Any type other than mobile or Wi-Fi, such as Ethernet, skips both branches and
                // returns "".
                return "wifi";
            }
        } catch (Exception e) {
            // Any failure, for instance a SecurityException when the network-state permission is
            // missing, is written to the log file and reported as no network.
            AppUtil_OuterAccess.writeLog2File("Apputil   getNetworkType=" + e.getMessage(), 0);
            e.printStackTrace();
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Flag 0 requests no extra package details; versionCode is the int from the app's
            // manifest.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the result stays 0, so 0 means either a failed lookup or a
            // manifest that declares 0.
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionCodeString(Context context) {
        // A versionCode of 37 yields "37", and a failed lookup yields "0".
        return new StringBuilder(String.valueOf(getVersionCode(context))).toString();
    }

    public static int getCurVersionCode(Context context) {
        // 0 when unset; the stored code can be compared with getVersionCode to tell whether the
        // installed version has changed.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("CURVERSIONCODE", 0);
    }

    public static void setCurVersionCode(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("CURVERSIONCODE", value);
        editor.commit();
    }

    /**
     * 获取第一次打开此版本
     */
    public static boolean isFirstLaunchNewVer(Context context) {
        // Defaults to true; hasLegacyHistory and needMigrateAccounts read this same flag, and
        // setMigrationDone and setNeedMigrateAccounts write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("ISFIRSTLAUNCHNEWVER", true);
    }

    /**
     * 设置第一次打开此版本
     */
    public static void setIsFirstLaunchNewVer(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISFIRSTLAUNCHNEWVER", value);
        editor.commit();
    }

    public static void initApplication(Application application) {
        // Initialisation is delegated to the AppInitializer singleton, passing the application
        // context.
        AppInitializer.getInstance().init(application.getApplicationContext());
    }

    /**
     * 设置用户Id
     */
    public static void setUserId(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // getUserId reads this key back, and saveUserId forwards here.
        editor.putString("userid", value);
        editor.commit();
    }

    public static boolean isChangeAccount(Context context) {
        // Defaults to false; setChangeAccountFlag writes it through setIsDoChangeAccount.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("ISDOCHANGEACCOUNT", false);
    }

    public static void setIsDoChangeAccount(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISDOCHANGEACCOUNT", value);
        editor.commit();
    }

    public static boolean isFromSdkInit(Context context) {
        // isSdkLoaded, isResumeLoginPending and isShowChangeAccountPage all return this one flag,
        // and six alias setters write it, so any of them changes what every reader sees.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("ISFROMSDKINIT", false);
    }

    public static void setIsFromSdkInit(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISFROMSDKINIT", value);
        editor.commit();
    }

    public static boolean isPayWebActivity(Context context) {
        // Defaults to false; setPayPageVisible writes this key through setIsPayWebActivity.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("ISPAYWEBACTIVITY", false);
    }

    public static void setIsPayWebActivity(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISPAYWEBACTIVITY", value);
        editor.commit();
    }

    public static void removePref(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Removing a key that is absent still commits without error; removeHistoryEntry,
        // removeSavedUsername and removeAccountInfo use this to drop one account's saved entry.
        editor.remove(key);
        editor.commit();
    }

    public static String getPrefValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        return sp.getString("", "");
    }

    public static String getPrefValueOrDefault(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        return sp.getString("", "1");
    }

    public static void setPrefValue(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("", value);
        editor.commit();
    }

    public static String getDecodedValue(Context context) {
        String value = context.getSharedPreferences("quavivex_prefs", 0).getString("", "");
        return StringCodec.decode(value);
    }

    public static void setEncodedValue(Context context, String Nickname) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("", StringCodec.encode(Nickname));
        editor.commit();
    }

    public static String getDoubleDecodedValue(Context context) {
        String value = context.getSharedPreferences("quavivex_prefs", 0).getString("", "");
        // A missing or empty stored value returns "" before any decode; otherwise two decodes are
        // applied, as in readEncodedPref.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return StringCodec.decode(StringCodec.decode(value));
    }

    public static void setDoubleEncodedValue(Context context, String Nickname) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Empty or null input writes nothing and skips the commit, so the previous value is kept,
        // unlike saveEncodedPref, which stores empty input as is.
        if (!TextUtils.isEmpty(Nickname)) {
            editor.putString("", StringCodec.encode(StringCodec.encode(Nickname)));
            editor.commit();
        }
    }

    public static void setPrefText(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("", value);
        editor.commit();
    }

    public static String getDecodedValueIfSet(Context context) {
        String value = context.getSharedPreferences("quavivex_prefs", 0).getString("", "");
        // Same empty check as getDecodedValue's double form, but with a single decode.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return StringCodec.decode(value);
    }

    public static void setPrefEntry(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("", value);
        editor.commit();
    }

    public static void setPrefInt(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("", value);
        editor.commit();
    }

    public static int getRecommendVisibleOnSettingPage(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        // 0 when unset; saveRecommend and setRecommend write this key, and getRecommendEnabled and
        // getRecommendSwitch read it.
        return sp.getInt("ISSETRECOMMENDVISIBLEONSETTINGPAGE", 0);
    }

    public static void setRecommendVisibleOnSettingPage(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISSETRECOMMENDVISIBLEONSETTINGPAGE", value);
        editor.commit();
    }

    public static boolean isSettingActivityFromMoveView(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        // Defaults to false; isJumpedToBlank reads it, and setSettingOpen and setJumpedToBlank
        // write it.
        return sp.getBoolean("ISSETTINGACTIVITYFROMMOVEVIEW", false);
    }

    public static void setIsSettingActivityFromMoveView(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISSETTINGACTIVITYFROMMOVEVIEW", value);
        editor.commit();
    }

    public static void setFloatViewDoShow(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // getStatusInfo reads "FLOATVIEWDOSHOW" back with default false, and setNormalEntry,
        // setLoginDialogFlag and setLoginPopShown all write it here.
        editor.putBoolean("FLOATVIEWDOSHOW", value);
        editor.commit();
    }

    public static boolean isTestDemoDebug(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        return sp.getBoolean("ISTESTDEMODEBUG", false);
    }

    public static void setIsTestDemoDebug(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISTESTDEMODEBUG", value);
        editor.commit();
    }

    public static void setIsOtherSdkDoShowTouristAlert(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("ISOTHERSDKDOSHOWTOURISTALERT", value);
        editor.commit();
    }

    public static int getBaseUrlMode(Context context) {
        // 0 when unset; the int is returned as stored, with no range check.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("BASEURLMODE", 0);
    }

    public static void setBaseUrlMode(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("BASEURLMODE", value);
        editor.commit();
    }

    public static int getUserWantShowMoveView(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("USERWANTSHOWMOVEVIEW", 0);
    }

    public static void setUserWantShowMoveView(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("USERWANTSHOWMOVEVIEW", value);
        editor.commit();
    }

    public static int getIsShowMoveView(Context context) {
        // Defaults to 1; getScreenMode returns this key, and saveSfw and setSfwType write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISSHOWMOVEVIEW", 1);
    }

    public static void setIsShowMoveView(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISSHOWMOVEVIEW", value);
        editor.commit();
    }

    public static int getPayFromSettingActivity(Context context) {
        // Defaults to 2, the only default of 2 here; getPayEntryType reads it, and setPayEntryType
        // and setRechargeFlag write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("PAYFROMSETTINGACTIVITY", 2);
    }

    public static void setPayFromSettingActivity(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("PAYFROMSETTINGACTIVITY", value);
        editor.commit();
    }

    public static int getPayFromRecharge(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("PAYFROMRECHARGE", 0);
    }

    public static void setPayFromRecharge(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("PAYFROMRECHARGE", value);
        editor.commit();
    }

    public static int getIsHelpActivity(Context context) {
        // 0 when unset; getRunningCount returns this key and setHelpPageState writes it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISHELPACTIVITY", 0);
    }

    public static void setIsHelpActivity(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISHELPACTIVITY", value);
        editor.commit();
    }

    public static int getReloadPayFromPayWeb(Context context) {
        // getUserCenterRefresh and getPendingReload read this key; setUserCenterRefresh,
        // setPendingReload and setPayPageFlag write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("RELOADPAYFROMPAYWEB", 0);
    }

    public static void setReloadPayFromPayWeb(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("RELOADPAYFROMPAYWEB", value);
        editor.commit();
    }

    public static int getIsLandscape(Context context) {
        // Defaults to 1, so an unset device reads as landscape by this flag.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISLANDSCAPE", 1);
    }

    public static void setIsLandscape(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISLANDSCAPE", value);
        editor.commit();
    }

    public static int getIsDoPortrait(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISDOPORTRAIT", 0);
    }

    public static void setIsDoPortrait(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISDOPORTRAIT", value);
        editor.commit();
    }

    public static void setIsLeft(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // saveFloatViewPosition, setFloatViewInitPosition and saveFloatPosition all write this
        // "ISLEFT" key.
        editor.putInt("ISLEFT", value);
        editor.commit();
    }

    public static int getIsDoAppUpdate(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISDOAPPUPDATE", 0);
    }

    public static void setIsDoAppUpdate(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISDOAPPUPDATE", value);
        editor.commit();
    }

    public static int getIsDoOpenDataRecord(Context context) {
        // 0 when unset; getTrackSwitch, getTrackMode and getTrackDataSwitch all return this value.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISDOOPENDATARECORD", 0);
    }

    public static void setIsDoOpenDataRecord(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISDOOPENDATARECORD", value);
        editor.commit();
    }

    public static String getDataEyeId(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getString("DATAEYEID", "");
    }

    public static void setDataEyeId(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("DATAEYEID", value);
        editor.commit();
    }

    public static void setDataEyeAd(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // getExt reads "DATAEYEAD" back with an empty default.
        editor.putString("DATAEYEAD", value);
        editor.commit();
    }

    public static int getDoOpenTxLive(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("DOOPENTXLIVE", 0);
    }

    public static void setDoOpenTxLive(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("DOOPENTXLIVE", value);
        editor.commit();
    }

    public static int getIsHomeFinish(Context context) {
        // 0 when unset; getShowPage reads it, and setPageState, setSessionState, setHomeFlag and
        // the int setHomeFinish write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISHOMEFINISH", 0);
    }

    public static void setIsHomeFinish(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISHOMEFINISH", value);
        editor.commit();
    }

    public static int getIsHomePauseShowView(Context context) {
        // getActivityState reads it; setStopState, setActivityState and setResumeFlag write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISHOMEPAUSESHOWVIEW", 0);
    }

    public static void setIsHomePauseShowView(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISHOMEPAUSESHOWVIEW", value);
        editor.commit();
    }

    public static int getIsWeixinPauseShowView(Context context) {
        // getLoginMode reads this key; the int setLoginType, setWeixinFlag, setWxLoginPending,
        // setWxLoginType and setLoginState write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISWEIXINPAUSESHOWVIEW", 0);
    }

    public static void setIsWeixinPauseShowView(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISWEIXINPAUSESHOWVIEW", value);
        editor.commit();
    }

    public static String getOtherLogin(Context context) {
        // Empty when unset; six alias setters write this "OTHERLOGIN" key, including the String
        // overloads of setLoginType and saveLoginType.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("OTHERLOGIN", "");
    }

    public static void setOtherLogin(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("OTHERLOGIN", value);
        editor.commit();
    }

    public static void setIsBalanceRecharge(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISBALANCERECHARGE", value);
        editor.commit();
    }

    public static String getWxId(Context context) {
        String value = context.getSharedPreferences("quavivex_prefs", 0).getString("WXID", "");
        // An empty stored value returns "" without calling decode; otherwise the stored text is
        // decoded. getWxAppId forwards here.
        return TextUtils.isEmpty(value) ? "" : StringCodec.decode(value);
    }

    public static void setWxId(Context context, String wxId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("WXID", wxId);
        editor.commit();
    }

    public static int getDoOpenKefu(Context context) {
        // 0 when unset; the setter below stores any int given.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("DOOPENKEFU", 0);
    }

    public static void setDoOpenKefu(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("DOOPENKEFU", value);
        editor.commit();
    }

    public static int getDoOpenVoice(Context context) {
        // 0 when unset, like the other feature switches here.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("DOOPENVOICE", 0);
    }

    public static void setDoOpenVoice(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("DOOPENVOICE", value);
        editor.commit();
    }

    public static int getHasAliPay(Context context) {
        // Defaults to 1, so the flag reads as present until 0 is stored; getHasAlipay forwards
        // here.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("HASALIPAY", 1);
    }

    public static void setHasAliPay(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("HASALIPAY", value);
        editor.commit();
    }

    public static boolean isTopSetting(Context context) {
        // Defaults to false; getPayTopState maps it to 1 or 0, and setSettingShowing,
        // setDialogShowing and setLaunchFlag write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("TOPSETTING", false);
    }

    public static void setTopSetting(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putBoolean("TOPSETTING", value);
        editor.commit();
    }

    public static String getTrackingId(Context context) {
        // Decodes the form setTrackingId stored; an unset key passes the empty default to decode.
        return StringCodec.decode(context.getSharedPreferences("quavivex_prefs", 0).getString("TRACKINGID", ""));
    }

    public static void setTrackingId(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Stored encoded, so read it only through getTrackingId.
        editor.putString("TRACKINGID", StringCodec.encode(value));
        editor.commit();
    }

    public static int getIsDoOpenLogUpload(Context context) {
        // 0 when unset; saveLogSwitch and setLogSwitch both write it through setIsDoOpenLogUpload.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISDOOPENLOGUPLOAD", 0);
    }

    public static void setIsDoOpenLogUpload(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISDOOPENLOGUPLOAD", value);
        editor.commit();
    }

    public static int getIsNextDayLogin(Context context) {
        // getDateLoginSwitch reads this key and setNextDayLogin writes it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISNEXTDAYLOGIN", 0);
    }

    public static void setIsNextDayLogin(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISNEXTDAYLOGIN", value);
        editor.commit();
    }

    public static int getIsOpenJrttData(Context context) {
        // 0 when unset; getToutiaoReportFlag returns this same value.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("ISOPENJRTTDATA", 0);
    }

    public static void setIsOpenJrttData(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISOPENJRTTDATA", value);
        editor.commit();
    }

    public static void setJrttAppName(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("JRTT_APPNAME", value);
        editor.commit();
    }

    public static void setJrttAppChannel(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("JRTT_APPCHANNEL", value);
        editor.commit();
    }

    public static int getYsdkLastLoginType(Context context) {
        // 0 when unset; the int is stored and returned without checks.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("YSDKLASTLOGINTYPE", 0);
    }

    public static void setYsdkLastLoginType(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("YSDKLASTLOGINTYPE", value);
        editor.commit();
    }

    public static String getYsdkUserLoginType(Context context) {
        // Empty when unset; stored and returned as plain strings, like the nickname, gender and
        // picture keys below.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("YSDKUSERLOGINTYPE", "");
    }

    public static void setYsdkUserLoginType(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("YSDKUSERLOGINTYPE", value);
        editor.commit();
    }

    public static String getYsdkUserNickname(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getString("YSDKUSERNICKNAME",
                "");
    }

    public static void setYsdkUserNickname(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("YSDKUSERNICKNAME", value);
        editor.commit();
    }

    public static String getYsdkUserGender(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getString("YSDKUSERGENDER",
                "");
    }

    public static void setYsdkUserGender(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("YSDKUSERGENDER", value);
        editor.commit();
    }

    public static String getYsdkUserPictureMiddle(Context context) {
        return context.getSharedPreferences("quavivex_prefs", 0).getString("YSDKUSERPICTUREMIDDLE",
                "");
    }

    public static void setYsdkUserPictureMiddle(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("YSDKUSERPICTUREMIDDLE", value);
        editor.commit();
    }

    public static String decodeIfNotEmpty(String value) {
        // Same empty check as getWxId, for any string: null or "" give "" and decode is called
        // only on non-empty input.
        return TextUtils.isEmpty(value) ? "" : StringCodec.decode(value);
    }

    public static boolean isKeyTrue(Context mContext, String data) {
        return true;
    }

    public static int getResourceId(String name, String type, String packageName, Context context) {
        // getIdentifier returns 0 when no resource of that name and type exists in the package;
        // for example ("app_name", "string", pkg) gives the id of R.string.app_name. getResId
        // forwards here.
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public static String md5(String value) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("").digest(value.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        // Two hex characters per digest byte.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 0xff turns a negative byte into 128 to 255, -1 into 255 ("ff"); values
            // under 16 would give one digit, so a "0" is put first: 0x0a becomes "0a", while 0xab
            // stays "ab".
            if ((b & 0xff) < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xff));
        }
        return hex.toString();
    }

    // Lookup order: preferences, then file storage, then the SD card file, else a freshly obtained id
    public static String getDeviceId(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("quavivex_prefs", 0);
        // The id is read twice from the same cached preferences; an empty stored id counts as
        // missing and the lookup moves on.
        if (!TextUtils.isEmpty(sp.getString("deviceid", ""))) {
            return sp.getString("deviceid", "");
        }
        // StorageHandler is asked only when SdkSwitch.useFileStorage is on; any exception it
        // throws is printed and the next source is tried.
        if (SdkSwitch.useFileStorage) {
            try {
                String didString = StorageHandler.getInstance().readTextFile(mContext, "device.txt");
                if (!TextUtils.isEmpty(didString)) {
                    return didString;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileInputStream ins = null;
        try {
            // getDeviceDirectory creates <root>/<package>/sdk_devid when it is missing, so this
            // read can also create directories.
            String devDirectory = getDeviceDirectory(mContext);
            StringBuffer b = new StringBuffer();
            b.append(devDirectory).append(File.separator).append("device.txt");
            File f = new File(b.toString());
            if (f != null && f.exists()) {
                ins = new FileInputStream(f);
                // available() is taken as the file length and the bytes are read in one call, then
                // turned into a String with the platform default charset; the id is returned as
                // read, without trimming.
                int length = ins.available();
                byte[] data = new byte[length];
                ins.read(data, 0, length);
                String didString = new String(data);
                if (!TextUtils.isEmpty(didString)) {
                    return didString;
                }
            }
        } catch (Exception e) {
            // Read errors are printed and control falls through to the DeviceInfo fallback.
            e.printStackTrace();
        } finally {
            // finally runs after the early return inside the try, so the stream is closed on every
            // path.
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This fallback id is returned but not stored anywhere here; initDeviceIdFile is what
        // persists an id, so until it has run, repeated calls depend on what
        // DeviceInfo.getDeviceId returns each time.
        return DeviceInfo.getDeviceId(mContext);
    }

    /**
     * Makes sure an id is stored: it returns early if preferences, StorageHandler when enabled, or
     * the device file already hold one; otherwise it fetches an id from DeviceInfo and writes it
     * to all three places. loadDeviceId forwards here.
     */
    public static void initDeviceIdFile(Context mContext) throws IOException {
        SharedPreferences sp = mContext.getSharedPreferences("quavivex_prefs", 0);
        if (!TextUtils.isEmpty(sp.getString("deviceid", ""))) {
            return;
        } else if (SdkSwitch.useFileStorage) {
            // Unlike getDeviceId, an exception from readTextFile is not caught here and leaves the
            // method.
            if (!TextUtils.isEmpty(StorageHandler.getInstance().readTextFile(mContext, "device.txt"))) {
                return;
            }
        }
        // f stays null if building the path throws; the later FileOutputStream(f) then throws
        // NullPointerException, which its catch logs.
        File f = null;
        try {
            String devDirectory = getDeviceDirectory(mContext);
            StringBuffer b = new StringBuffer();
            b.append(devDirectory).append(File.separator).append("device.txt");
            f = new File(b.toString());
            String didString = null;
            if (f != null && f.exists()) {
                FileInputStream ins = new FileInputStream(f);
                int length = ins.available();
                byte[] data = new byte[length];
                ins.read(data, 0, length);
                didString = new String(data);
                ins.close();
            }
            if (!TextUtils.isEmpty(didString)) {
                return;
            }
        } catch (Exception e) {
            AppUtil_OuterAccess.writeLog2File("读取SD卡设备文件：" + e.getMessage(), 0);
            e.printStackTrace();
        }
        // Writes go to preferences first, then StorageHandler, then the file; a failure writing
        // the file is logged and does not undo the first two.
        String era = DeviceInfo.getDeviceId(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("deviceid", era);
        editor.commit();
        if (SdkSwitch.useFileStorage) {
            StorageHandler.getInstance().writeTextFile(mContext, "device.txt", era);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            out.write(era.getBytes());
            out.flush();
        } catch (Exception e) {
            AppUtil_OuterAccess.writeLog2File("保存SD卡设备文件：" + e.getMessage(), 0);
            e.printStackTrace();
        } finally {
            if (out != null) {
                // An error from close() is not caught and surfaces as the declared IOException,
                // after the id is already in preferences.
                out.close();
            }
        }
    }

    /**
     * Same three-source lookup as getDeviceId, using touristId.txt, but nothing is generated: with
     * no stored id the result is "". getCacheDir forwards here.
     */
    public static String getTouristId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("quavivex_prefs", 0);
        if (!TextUtils.isEmpty(sp.getString("touristId", ""))) {
            return sp.getString("touristId", "");
        }
        if (SdkSwitch.useFileStorage) {
            try {
                String touristId = StorageHandler.getInstance().readTextFile(context, "touristId.txt");
                if (!TextUtils.isEmpty(touristId)) {
                    return touristId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileInputStream ins = null;
        try {
            String devDirectory = getDeviceDirectory(context);
            StringBuffer b = new StringBuffer();
            b.append(devDirectory).append(File.separator).append("touristId.txt");
            File f = new File(b.toString());
            if (f != null && f.exists()) {
                ins = new FileInputStream(f);
                int length = ins.available();
                byte[] data = new byte[length];
                ins.read(data, 0, length);
                String touristId = new String(data);
                if (!TextUtils.isEmpty(touristId)) {
                    return touristId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Writes the same three places as initDeviceIdFile, unconditionally, so it overwrites any
     * earlier tourist id; saveCacheDir forwards here.
     */
    public static void setTouristId(Context context, String value) throws IOException {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("touristId", value);
        editor.commit();
        if (SdkSwitch.useFileStorage) {
            StorageHandler.getInstance().writeTextFile(context, "touristId.txt", value);
        }
        FileOutputStream out = null;
        try {
            String devDirectory = getDeviceDirectory(context);
            StringBuffer b = new StringBuffer();
            b.append(devDirectory).append(File.separator).append("touristId.txt");
            File f = new File(b.toString());
            out = new FileOutputStream(f);
            // getBytes uses the platform default charset, matching the new String(data) used when
            // getTouristId reads the file back.
            out.write(value.getBytes());
            out.flush();
        } catch (Exception e) {
            AppUtil_OuterAccess.writeLog2File("保存SD卡设备文件：" + e.getMessage(), 0);
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Builds <storage root>/<package name>/sdk_devid, for example
     * /storage/emulated/0/com.example.game/sdk_devid, and creates it with its parents when absent;
     * the mkdirs result is not checked, so a directory that could not be made only shows later
     * when a file under it fails to open.
     */
    private static String getDeviceDirectory(Context context) {
        String storageRoot = getStorageRoot(context);
        StringBuffer b = new StringBuffer();
        b.append(storageRoot).append(File.separator).append(context.getPackageName())
                .append(File.separator).append("sdk_devid");// (packageName
        // 包名)
        String dir = b.toString();
        File f = new File(b.toString());
        if (!f.exists() || f.getAbsoluteFile() == null) {
            f.mkdirs(); // 创建文件夹
        }
        return dir;
    }

    /**
     * Storage counts as available when it is mounted, or, even when not mounted, when it is built
     * in rather than removable.
     */
    private static boolean isExternalStorageAvailable() {
        String externalStorageState = Environment.getExternalStorageState();
        return externalStorageState.equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable();
    }

    /**
     * Prefers the shared external directory, otherwise the app's private files directory; ids
     * under getFilesDir are removed with the app's data, while the external path can outlast it.
     * "/sdcard" is used only when the chosen File or its path is null or empty.
     */
    private static String getStorageRoot(Context context) {
        File root;
        if (isExternalStorageAvailable()) {
            root = Environment.getExternalStorageDirectory();
        } else {
            root = context.getFilesDir();
        }
        return root != null && !TextUtils.isEmpty(root.getPath()) ? root.getPath()
                : "/sdcard";
    }

    /**
     * Loads key=value pairs from an asset file and returns null, not an empty Properties, when the
     * file is missing or unreadable, so callers must check for null.
     */
    public static Properties loadAssetProperties(final Context context, final String fileName) {
        Properties properties;
        try {
            InputStream in = context.getResources().getAssets().open(fileName);
            properties = new Properties();
            properties.load(in);
        } catch (IOException e) {
            properties = null;
        }
        return properties;
    }

    public static String getPushUmengAppKey(Context context) {
        // Empty when unset; getUmengAppKey and getPushToken both return this value.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("PUSH_UMENG_APPKEY", "");
    }

    public static void setPushUmengAppKey(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("PUSH_UMENG_APPKEY", value);
        editor.commit();
    }

    public static String getPushUmengAppSecret(Context context) {
        // Empty when unset; getUmengPushSecret returns this value.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("PUSH_UMENG_APPSECRET", "");
    }

    public static void setPushUmengAppSecret(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("PUSH_UMENG_APPSECRET", value);
        editor.commit();
    }

    // Reads the channel from a marker entry name inside the installed APK, "101" if none is found
    public static String getApkChannel(Context context) {
        String channel = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            // sourceDir is the path of the installed base APK, which is opened here as a zip
            // archive.
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            // The loop stops at the first entry that passes the name test; that entry's name,
            // after the replace, goes through StringCodec.decode to become the channel.
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.contains("")) {
                    channel = entryName.replace("", "");
                    channel = StringCodec.decode(channel);
                    break;
                }
            }
        } catch (IOException e) {
            // A failure opening or reading the archive gives "", and a failure closing it also
            // resets channel to "" even after an entry was found; both cases end as "101" below.
            channel = "";
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    channel = "";
                }
            }
        }
        // null, meaning no entry matched, and "" both become "101", the same default getAdKey
        // uses.
        if (channel == null || channel.length() <= 0) {
            channel = "101";
        }
        return channel;
    }

    /**
     * Reply handling is left to AsyncHttpHelper and the given Handler; post is another name for
     * this method.
     */
    public static void sendRequest(String url, RequestParams params, Handler handler) {
        AsyncHttpHelper.post(url, params, handler);
    }

    public static void post(String url, RequestParams params, Handler handler) {
        sendRequest(url, params, handler);
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes, as the pay and sign parameters send it.
     */
    public static String md5Hex(String value) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // %02x always yields two digits, so 5 becomes "05"; a 16-byte MD5 digest gives 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and UTF-8, so these wrap checked exceptions
            // that are not expected in practice.
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static void init(Context context) {
        // Configuration loading is delegated to the SdkConfigInitializer singleton.
        SdkConfigInitializer.getInstance().initFromProperties(context);
    }

    public static void onExceptionReport(Context context, Exception e) {
        // Logs the simple class name of the passed Context with the message, such as "MainActivity
        // timeout", then prints the stack trace.
        AppUtil_OuterAccess.writeLog2File(context.getClass().getSimpleName() + "  " + e.getMessage(), 0);
        e.printStackTrace();
    }

    public static int getResId(String name, String type, String packageName, Context context) {
        return getResourceId(name, type, packageName, context);
    }

    public static String getString(String name, Context context) {
        // If no string resource has that name, the id is 0 and context.getString throws
        // Resources.NotFoundException.
        return context.getString(getResourceId(name, "string", context.getPackageName(), context));
    }

    /**
     * Configuration orientation: 1 is portrait, 2 is landscape.
     */
    public static int getOrientation(Context context) {
        // Configuration.ORIENTATION_UNDEFINED, 0, can also be returned.
        return context.getResources().getConfiguration().orientation;
    }

    public static int getLayoutMode(Context context) {
        // Returns the same value as getOrientation.
        return getOrientation(context);
    }

    // Settings that SdkConfigInitializer stores, read under the names their callers use

    public static String getAppKey(Context context) {
        // "appkey" is stored encoded; getHmAppKey reads it as well, and saveAppKey and setHmAppKey
        // write it through setAppKey.
        return StringCodec.decode(context.getSharedPreferences("quavivex_prefs", 0).getString("appkey", ""));
    }

    public static void setAppKey(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("appkey", StringCodec.encode(value));
        editor.commit();
    }

    public static void saveAppKey(Context context, String value) {
        setAppKey(context, value);
    }

    public static String getHmAppKey(Context context) {
        return getAppKey(context);
    }

    public static void setHmAppKey(Context context, String value) {
        setAppKey(context, value);
    }

    public static void saveAppId(Context context, String value) {
        setAppId(context, value);
    }

    public static String getChannelId(Context context) {
        // The channel id here is the adkey value, so it is "101" when unset.
        return getAdKey(context);
    }

    public static int getPackageVersion(Context context) {
        // Same int as getVersionCode, 0 when the package lookup fails.
        return getVersionCode(context);
    }

    public static String getGameActivityName(Context context) {
        return getMainActName(context);
    }

    public static String getUmengAppKey(Context context) {
        return getPushUmengAppKey(context);
    }

    /**
     * Returns the value under "PUSH_UMENG_APPKEY", the same as getUmengAppKey.
     */
    public static String getPushToken(Context context) {
        return getPushUmengAppKey(context);
    }

    public static String getUmengPushSecret(Context context) {
        return getPushUmengAppSecret(context);
    }

    public static String getWxAppId(Context context) {
        return getWxId(context);
    }

    public static String getWxAppSecret(Context context) {
        // Same empty check as getWxId, for "WXKEY"; getWxSecret forwards here and setWxKey writes
        // the key.
        String value = context.getSharedPreferences("quavivex_prefs", 0).getString("WXKEY", "");
        return TextUtils.isEmpty(value) ? "" : StringCodec.decode(value);
    }

    public static String getWxSecret(Context context) {
        return getWxAppSecret(context);
    }

    public static void setWxKey(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("WXKEY", value);
        editor.commit();
    }

    public static String getIsUseWxSdk(Context context) {
        // Empty when unset; getIntegrateWx returns this value and setIsUseWsdk writes it.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("ISUSEWSDK", "");
    }

    public static String getIntegrateWx(Context context) {
        return getIsUseWxSdk(context);
    }

    public static void setIsUseWsdk(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("ISUSEWSDK", value);
        editor.commit();
    }

    public static void setIsYsdk(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("ISYSDK", value);
        editor.commit();
    }

    public static void setJrttAppId(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("JRTT_APPID", value);
        editor.commit();
    }

    public static String getExt(Context context) {
        // getExt returns whatever setDataEyeAd last stored, "" when unset.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("DATAEYEAD", "");
    }

    public static int getHasAlipay(Context context) {
        return getHasAliPay(context);
    }

    public static int getOnlineGameFlag(Context context) {
        return getIsOnlineGame(context);
    }

    public static void setOnlineGame(Context context, int value) {
        setIsOnlineGame(context, value);
    }

    public static int getDateLoginSwitch(Context context) {
        return getIsNextDayLogin(context);
    }

    public static void setNextDayLogin(Context context, int value) {
        setIsNextDayLogin(context, value);
    }

    public static void setNotLoginToPay(Context context, int value) {
        setIsNotLoginToPay(context, value);
    }

    public static int getLoginType(Context context) {
        // This returns the "ISUSESDKLOGINPAGE" flag, default 1, not one of the stored login types.
        return getIsUseSdkLoginPage(context);
    }

    public static void setUseSdkLoginPage(Context context, int value) {
        setIsUseSdkLoginPage(context, value);
    }

    public static int getUseOwnSdk(Context context) {
        return getGameUseSdk(context);
    }

    public static boolean isCustomDebugMode(Context context) {
        return isDebug(context);
    }

    public static int getPayType(Context context) {
        // Reads the static SdkConfig.payType; the Context is ignored.
        return SdkConfig.payType;
    }

    public static String getQQKaifu(Context context) {
        // Empty when unset; the value is returned as stored.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("QQKEFU", "");
    }

    // Values the ingame answer stores

    public static void saveFirstKind(Context context, String value) {
        // saveFirstKind and setFirstKind are the same operation under two names.
        setSelectLoginKindFirst(context, value);
    }

    public static void setFirstKind(Context context, String value) {
        setSelectLoginKindFirst(context, value);
    }

    public static String getLoginTypes(Context context) {
        return getFirstLoginKind(context);
    }

    public static void saveSecondKind(Context context, String value) {
        setSelectLoginKindSecond(context, value);
    }

    public static void setSecondKind(Context context, String value) {
        setSelectLoginKindSecond(context, value);
    }

    public static String getSecondaryLoginTypes(Context context) {
        return getSecondLoginKind(context);
    }

    public static String getHiddenLoginTypes(Context context) {
        return getSecondLoginKind(context);
    }

    public static void saveRecommend(Context context, int value) {
        setRecommendVisibleOnSettingPage(context, value);
    }

    public static void setRecommend(Context context, int value) {
        setRecommendVisibleOnSettingPage(context, value);
    }

    public static int getRecommendEnabled(Context context) {
        return getRecommendVisibleOnSettingPage(context);
    }

    public static int getRecommendSwitch(Context context) {
        return getRecommendVisibleOnSettingPage(context);
    }

    public static void saveSfw(Context context, int value) {
        setIsShowMoveView(context, value);
    }

    public static void setSfwType(Context context, int value) {
        setIsShowMoveView(context, value);
    }

    public static void saveFloatViewPosition(Context context, int value) {
        setIsLeft(context, value);
    }

    public static void setFloatViewInitPosition(Context context, int value) {
        setIsLeft(context, value);
    }

    // Float window

    public static int getScreenMode(Context context) {
        return getIsShowMoveView(context);
    }

    public static void saveFloatPosition(Context context, int value) {
        setIsLeft(context, value);
    }

    public static void setSettingOpen(Context context, boolean value) {
        setIsSettingActivityFromMoveView(context, value);
    }

    public static int getPayTopState(Context context) {
        // true maps to 1; false or an unset flag map to 0.
        return isTopSetting(context) ? 1 : 0;
    }

    public static int getAppType(Context context) {
        return getIsOnlineGame(context);
    }

    public static String getPayPackageName(Context context) {
        return getMainActName(context);
    }

    public static boolean isRentLoginPage(Context context) {
        // Defaults to false; the flag is read here as a raw boolean key.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("ISRENTLOGINPAGE", false);
    }

    public static boolean isScreenLocked(Context context) {
        // A null KeyguardManager counts as unlocked; isKeyguardLocked is true while the lock
        // screen is showing or locked.
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; since Android 8.0 this call returns
        // only the caller's own services, so services of other apps are not found.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            // Class names are compared exactly, for example "com.example.game.PushService"; a
            // short name without the package does not match.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static void saveLogSwitch(Context context, int value) {
        setIsDoOpenLogUpload(context, value);
    }

    public static void setLogSwitch(Context context, int value) {
        setIsDoOpenLogUpload(context, value);
    }

    public static int getTrackSwitch(Context context) {
        return getIsDoOpenDataRecord(context);
    }

    public static int getTrackMode(Context context) {
        return getIsDoOpenDataRecord(context);
    }

    public static int getTrackDataSwitch(Context context) {
        return getIsDoOpenDataRecord(context);
    }

    public static int getToutiaoReportFlag(Context context) {
        return getIsOpenJrttData(context);
    }

    // Device ids

    public static String getHardwareId(Context context) {
        return getImei(context);
    }

    public static String getDeviceFingerprint(Context context) {
        return getImsi(context);
    }

    public static void loadDeviceId(Context context) throws IOException {
        // loadDeviceId returns nothing; read the id with getDeviceId afterwards.
        initDeviceIdFile(context);
    }

    public static String getCacheDir(Context context) {
        // Returns the tourist id from getTouristId, "" when none is stored in any of the three
        // places.
        return getTouristId(context);
    }

    public static void saveCacheDir(Context context, String value) throws IOException {
        setTouristId(context, value);
    }

    // Login result: token, user id, user name and password, one key each

    public static void saveToken(Context context, String value) {
        // saveToken, saveUserToken and setAccountInfo all overwrite the single "token" key.
        setToken(context, value);
    }

    public static void saveUserToken(Context context, String value) {
        setToken(context, value);
    }

    public static void setAccountInfo(Context context, String value) {
        setToken(context, value);
    }

    public static String getUserToken(Context context) {
        return getToken(context);
    }

    public static String getSessionToken(Context context) {
        return getToken(context);
    }

    /**
     * Returns the token value, the same as getUserToken and getSessionToken.
     */
    public static String getLastLoginAccount(Context context) {
        return getToken(context);
    }

    public static void saveUserId(Context context, String value) {
        setUserId(context, value);
    }

    public static String getUserId(Context context) {
        // Empty when unset; setUserId and saveUserId write this key.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("userid", "");
    }

    public static String getUserName(Context context) {
        return getUsername(context);
    }

    public static String getLastUserName(Context context) {
        return getUsername(context);
    }

    public static String getLastUsername(Context context) {
        return getUsername(context);
    }

    public static String getLoginName(Context context) {
        return getUsername(context);
    }

    public static String getCurrentUserName(Context context) {
        return getUsername(context);
    }

    public static void setLastUserName(Context context, String value) {
        setUsername(context, value);
    }

    public static void setLastUsername(Context context, String value) {
        setUsername(context, value);
    }

    public static void setLoginName(Context context, String value) {
        setUsername(context, value);
    }

    public static String getLastPassword(Context context) {
        // Empty when unset; getLoginPassword reads it, and setLoginPassword, setPassword and the
        // two-argument savePassword write it.
        return context.getSharedPreferences("quavivex_prefs", 0).getString("password", "");
    }

    public static void setLastPassword(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putString("password", value);
        editor.commit();
    }

    public static String getLoginPassword(Context context) {
        return getLastPassword(context);
    }

    public static void setLoginPassword(Context context, String value) {
        setLastPassword(context, value);
    }

    public static void setPassword(Context context, String value) {
        setLastPassword(context, value);
    }

    public static void savePassword(Context context, String value) {
        setLastPassword(context, value);
    }

    // Each history account "name&type" keeps its password under its own key

    public static void saveAccount(Context context, String account, String password) {
        // The account string itself is the preference key, so each account gets its own entry and
        // saving again for the same account replaces its value; an empty password is stored as is,
        // and null removes the key.
        saveEncodedPref(context, account, password);
    }

    public static void saveHistoryAccount(Context context, String account, String password) {
        saveEncodedPref(context, account, password);
    }

    public static void saveHistoryEntry(Context context, String account, String password) {
        saveEncodedPref(context, account, password);
    }

    /**
     * This three-argument savePassword writes under the account key, while the two-argument
     * overload writes the single "password" key; the argument count decides which key is written.
     */
    public static void savePassword(Context context, String account, String password) {
        saveEncodedPref(context, account, password);
    }

    /**
     * Despite taking two strings, saveUsername stores the password under the account key, the same
     * as saveAccount.
     */
    public static void saveUsername(Context context, String account, String password) {
        saveEncodedPref(context, account, password);
    }

    public static void saveUsernamePassword(Context context, String account, String password) {
        saveEncodedPref(context, account, password);
    }

    public static String getAccountPassword(Context context, String account) {
        // getAccountPassword, getStoredCredential and getSavedPassword return "" for an unknown
        // account.
        return readEncodedPref(context, account);
    }

    public static String getStoredCredential(Context context, String account) {
        return readEncodedPref(context, account);
    }

    public static String getSavedPassword(Context context, String account) {
        return readEncodedPref(context, account);
    }

    public static void removeHistoryEntry(Context context, String account) {
        // removeHistoryEntry, removeSavedUsername and removeAccountInfo drop the account's entry
        // under the same key the save methods use.
        removePref(context, account);
    }

    public static void removeSavedUsername(Context context, String account) {
        removePref(context, account);
    }

    public static void removeAccountInfo(Context context, String account) {
        removePref(context, account);
    }

    // History accounts: entries "index#name&type", index 0 is the newest

    public static Set<String> getAccountSet(Context context) {
        // getAccountSet and getHistoryUsernames return the "HISUSERNAMESET" set; the same
        // copy-before-editing rule applies.
        return getHisUsernameSet(context);
    }

    public static Set<String> getHistoryUsernames(Context context) {
        return getHisUsernameSet(context);
    }

    /**
     * saveHistoryUsernames and saveUsernameSet replace the whole set at once.
     */
    public static void saveHistoryUsernames(Context context, Set<String> value) {
        setHisUsernameSet(context, value);
    }

    public static void saveUsernameSet(Context context, Set<String> value) {
        setHisUsernameSet(context, value);
    }

    /**
     * The history entries ordered by their index, newest first.
     */
    public static List<String> getUserRecords(Context context) {
        // Copies the stored set into a new list, so sorting never touches the preferences' own
        // set.
        List<String> records = new ArrayList<String>(getHisUsernameSet(context));
        Collections.sort(records, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Orders by the number before "#": "2#bob&1", "0#amy&3" and "1#cy&2" sort to amy,
                // cy, bob. An entry without a leading number makes parseInt throw
                // NumberFormatException; subtraction is fine for small indices but would overflow
                // near the int range.
                return Integer.parseInt(a.split("#")[0]) - Integer.parseInt(b.split("#")[0]);
            }
        });
        return records;
    }

    // Plain user names of the older login page, moved into the history once

    public static Set<String> getUserNameSet(Context context) {
        // These read the separate "HISTORYUSERNAME" set, not the indexed history above.
        return getHistoryUsernameSet(context);
    }

    public static void saveUserNameSet(Context context, Set<String> value) {
        setHistoryUsernameSet(context, value);
    }

    public static Set<String> getLegacyHistorySet(Context context) {
        return getHistoryUsernameSet(context);
    }

    public static Set<String> getMigrateAccounts(Context context) {
        return getHistoryUsernameSet(context);
    }

    public static boolean hasLegacyHistory(Context context) {
        // hasLegacyHistory reads the first-launch flag, default true, so it answers true until
        // setMigrationDone or setNeedMigrateAccounts stores false.
        return isFirstLaunchNewVer(context);
    }

    public static boolean needMigrateAccounts(Context context) {
        return isFirstLaunchNewVer(context);
    }

    public static void setMigrationDone(Context context, boolean value) {
        setIsFirstLaunchNewVer(context, value);
    }

    public static void setNeedMigrateAccounts(Context context, boolean value) {
        setIsFirstLaunchNewVer(context, value);
    }

    // WeChat refresh token

    public static String getRefToken(Context context) {
        // getRefToken and the three setters below all use the "WXREFRESHTOKEN" key.
        return getWxRefreshToken(context);
    }

    public static void setRefToken(Context context, String value) {
        setWxRefreshToken(context, value);
    }

    public static void saveRefToken(Context context, String value) {
        setWxRefreshToken(context, value);
    }

    public static void saveRefreshToken(Context context, String value) {
        setWxRefreshToken(context, value);
    }

    // "Y" after a WeChat login, "F" after any other

    public static void saveLoginFlag(Context context, String value) {
        setOtherLogin(context, value);
    }

    public static void setLoginFlag(Context context, String value) {
        setOtherLogin(context, value);
    }

    public static void setWxLoginFlag(Context context, String value) {
        setOtherLogin(context, value);
    }

    public static void setOtherLoginFlag(Context context, String value) {
        setOtherLogin(context, value);
    }

    /**
     * This String overload of setLoginType writes "OTHERLOGIN", while the int overload further
     * down writes "ISWEIXINPAUSESHOWVIEW"; the argument type picks the key.
     */
    public static void setLoginType(Context context, String value) {
        setOtherLogin(context, value);
    }

    public static void saveLoginType(Context context, String value) {
        setOtherLogin(context, value);
    }

    // Login type chosen last (12 WeChat, 13 tourist, 15 phone)

    public static void saveLoginType(Context context, int value) {
        // The int overload of saveLoginType writes "LASTSELECTLOGINTYPE", unlike the String
        // overload above, which writes "OTHERLOGIN".
        setLastSelectLoginType(context, value);
    }

    public static int getLastLoginType(Context context) {
        return getLastSelectLoginType(context);
    }

    public static int getSelectType(Context context) {
        return getLastSelectLoginType(context);
    }

    public static int getAccountMode(Context context) {
        return getLastSelectLoginType(context);
    }

    // 1 while a WeChat authorization started by the SDK is pending

    public static void setLoginType(Context context, int value) {
        // int setLoginType, setWeixinFlag, setWxLoginPending, setWxLoginType and setLoginState all
        // write one flag, read back by getLoginMode.
        setIsWeixinPauseShowView(context, value);
    }

    public static void setWeixinFlag(Context context, int value) {
        setIsWeixinPauseShowView(context, value);
    }

    public static void setWxLoginPending(Context context, int value) {
        setIsWeixinPauseShowView(context, value);
    }

    public static void setWxLoginType(Context context, int value) {
        setIsWeixinPauseShowView(context, value);
    }

    public static void setLoginState(Context context, int value) {
        setIsWeixinPauseShowView(context, value);
    }

    public static int getLoginMode(Context context) {
        return getIsWeixinPauseShowView(context);
    }

    // Page left by Home: 1 the login page, 2 the register page; SdkInit.onResume reopens it

    public static int getShowPage(Context context) {
        // 0 when unset, which is neither page value.
        return getIsHomeFinish(context);
    }

    public static void setPageState(Context context, int value) {
        setIsHomeFinish(context, value);
    }

    public static void setSessionState(Context context, int value) {
        setIsHomeFinish(context, value);
    }

    public static void setHomeFinish(Context context, int value) {
        setIsHomeFinish(context, value);
    }

    public static void setHomeFlag(Context context, int value) {
        setIsHomeFinish(context, value);
    }

    // The login page was opened from SdkInit and not left by Home since

    public static boolean isSdkLoaded(Context context) {
        return isFromSdkInit(context);
    }

    public static boolean isResumeLoginPending(Context context) {
        return isFromSdkInit(context);
    }

    public static boolean isShowChangeAccountPage(Context context) {
        return isFromSdkInit(context);
    }

    public static void setSdkReady(Context context, boolean value) {
        setIsFromSdkInit(context, value);
    }

    public static void setShowChangeAccountPage(Context context, boolean value) {
        setIsFromSdkInit(context, value);
    }

    /**
     * This boolean setHomeFinish writes "ISFROMSDKINIT", while the int overload above writes
     * "ISHOMEFINISH".
     */
    public static void setHomeFinish(Context context, boolean value) {
        setIsFromSdkInit(context, value);
    }

    public static void setLoginDialogActive(Context context, boolean value) {
        setIsFromSdkInit(context, value);
    }

    public static void setResumed(Context context, boolean value) {
        setIsFromSdkInit(context, value);
    }

    public static void setReadyFlag(Context context, boolean value) {
        setIsFromSdkInit(context, value);
    }

    // Game went to the background (1) and back (0)

    public static void setStopState(Context context, int value) {
        // setStopState, setActivityState and setResumeFlag all write "ISHOMEPAUSESHOWVIEW", which
        // getActivityState reads, 0 when unset.
        setIsHomePauseShowView(context, value);
    }

    public static void setActivityState(Context context, int value) {
        setIsHomePauseShowView(context, value);
    }

    public static int getActivityState(Context context) {
        return getIsHomePauseShowView(context);
    }

    public static void setResumeFlag(Context context, int value) {
        setIsHomePauseShowView(context, value);
    }

    /**
     * setAutoLogin, setAccountLoginFlag and setLoggedIn all write the same "ISAUTOLOGIN" flag.
     */
    public static void setAutoLogin(Context context, boolean value) {
        setIsAutoLogin(context, value);
    }

    public static void setAccountLoginFlag(Context context, boolean value) {
        setIsAutoLogin(context, value);
    }

    public static void setLoggedIn(Context context, boolean value) {
        setIsAutoLogin(context, value);
    }

    /**
     * Forwards to setIsDoChangeAccount, read back by isChangeAccount.
     */
    public static void setChangeAccountFlag(Context context, boolean value) {
        setIsDoChangeAccount(context, value);
    }

    // Tourist without a bound phone: ask before a quick login

    public static boolean isTouristAlertRequired(Context context) {
        return isDoShowAlert(context);
    }

    public static boolean isShowTouristAlert(Context context) {
        return isDoShowAlert(context);
    }

    public static void setShowTouristAlert(Context context, boolean value) {
        setIsDoShowAlert(context, value);
    }

    public static void saveNeedBindMobile(Context context, boolean value) {
        // saveNeedBindMobile writes the same alert flag that isTouristAlertRequired reads, default
        // true.
        setIsDoShowAlert(context, value);
    }

    public static boolean isActivated(Context context) {
        // isActivated, setActivated and setActiveFlag all share the "ISACTIVE" flag, default
        // false.
        return isActive(context);
    }

    public static void setActivated(Context context, boolean value) {
        setIsActive(context, value);
    }

    public static void setActiveFlag(Context context, boolean value) {
        setIsActive(context, value);
    }

    // Setting page and its web pages

    public static void setSettingShowing(Context context, boolean value) {
        // setSettingShowing, setDialogShowing and setLaunchFlag all write "TOPSETTING", which
        // getPayTopState reports as 1 or 0.
        setTopSetting(context, value);
    }

    public static void setDialogShowing(Context context, boolean value) {
        setTopSetting(context, value);
    }

    public static void setLaunchFlag(Context context, boolean value) {
        setTopSetting(context, value);
    }

    public static boolean isJumpedToBlank(Context context) {
        // Reads "ISSETTINGACTIVITYFROMMOVEVIEW", default false, which setSettingOpen also writes.
        return isSettingActivityFromMoveView(context);
    }

    public static void setJumpedToBlank(Context context, boolean value) {
        setIsSettingActivityFromMoveView(context, value);
    }

    public static void setJumpState(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        editor.putInt("JUMPSTATE", value);
        editor.commit();
    }

    public static void setHelpPageState(Context context, int value) {
        setIsHelpActivity(context, value);
    }

    public static int getRunningCount(Context context) {
        // Returns the "ISHELPACTIVITY" int that setHelpPageState writes, 0 when unset.
        return getIsHelpActivity(context);
    }

    public static int getUserCenterRefresh(Context context) {
        // getUserCenterRefresh and getPendingReload read "RELOADPAYFROMPAYWEB", 0 when unset.
        return getReloadPayFromPayWeb(context);
    }

    public static void setUserCenterRefresh(Context context, int value) {
        setReloadPayFromPayWeb(context, value);
    }

    public static int getPendingReload(Context context) {
        return getReloadPayFromPayWeb(context);
    }

    public static void setPendingReload(Context context, int value) {
        setReloadPayFromPayWeb(context, value);
    }

    // Pay page

    public static int getPayEntryType(Context context) {
        // Reads "PAYFROMSETTINGACTIVITY", default 2, which setPayEntryType and setRechargeFlag
        // write.
        return getPayFromSettingActivity(context);
    }

    public static void setPayEntryType(Context context, int value) {
        setPayFromSettingActivity(context, value);
    }

    public static void setRechargeFlag(Context context, int value) {
        setPayFromSettingActivity(context, value);
    }

    public static void setRechargeType(Context context, int value) {
        // setRechargeType writes "PAYFROMRECHARGE", while setRechargeFlag writes
        // "PAYFROMSETTINGACTIVITY".
        setPayFromRecharge(context, value);
    }

    public static void setPayPageFlag(Context context, int value) {
        // setPayPageFlag writes "RELOADPAYFROMPAYWEB", the same key as setPendingReload.
        setReloadPayFromPayWeb(context, value);
    }

    public static void setPayPageVisible(Context context, boolean value) {
        setIsPayWebActivity(context, value);
    }

    public static void setNormalEntry(Context context, boolean value) {
        setFloatViewDoShow(context, value);
    }

    public static void setLoginDialogFlag(Context context, boolean value) {
        setFloatViewDoShow(context, value);
    }

    public static void setLoginPopShown(Context context, boolean value) {
        setFloatViewDoShow(context, value);
    }

    public static boolean getStatusInfo(Context context) {
        // Reads "FLOATVIEWDOSHOW" with default false, the key written by setFloatViewDoShow and
        // its aliases.
        return context.getSharedPreferences("quavivex_prefs", 0).getBoolean("FLOATVIEWDOSHOW", false);
    }

    public static int getInitFlag(Context context) {
        // 0 before the first saveInitFlag call and 1 after it.
        return context.getSharedPreferences("quavivex_prefs", 0).getInt("INITFLAG", 0);
    }

    public static void saveInitFlag(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Only 1 can be stored; removePref with "INITFLAG" is the way to make getInitFlag read 0
        // again.
        editor.putInt("INITFLAG", 1);
        editor.commit();
    }

    public static void setTermsTime(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Stores the int as given under "TERMSTIME".
        editor.putInt("TERMSTIME", value);
        editor.commit();
    }

    public static void savePermissionTipState(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("quavivex_prefs", 0).edit();
        // Stores the int as given under "PERMISSIONTIPSTATE".
        editor.putInt("PERMISSIONTIPSTATE", value);
        editor.commit();
    }
}
