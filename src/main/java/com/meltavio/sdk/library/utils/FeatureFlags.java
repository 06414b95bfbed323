package com.meltavio.sdk.library.utils;

/**
 * 类说明：控制开关类
 */
public class FeatureFlags {

	 /**
	  * Global switches that stay false until set.
	  */
	 public static boolean debugEnabled;

    public static boolean testEnabled;

    public static boolean qiyuKefuEnabled;

    public static boolean txVoiceEnabled;

    /**
     * The switches callers name SdkSwitch. ingameRetry starts true because the ingame request is
     * retried once, after which MultiSdkHandler clears it.
     */
    public static boolean is101Enabled;
    public static boolean ingameRetry = true;
    public static boolean realNameAuth;
    public static boolean logEnabled;
    public static boolean customSdkEnabled;
    public static boolean customDirEnabled;
    public static boolean useUserCacheDir;
    public static boolean userCacheEnabled;
    public static boolean traceLogEnabled;
    public static boolean sendUniqueId;
    public static boolean uniqueIdEnabled;
    public static boolean isUniqueIdEnabled;
    public static boolean showLog;
    public static boolean showMultiLog;
    public static boolean oaidEnabled;
    public static boolean logUploadEnabled;
    public static boolean useV2Api;
    public static boolean useSversion126;
    public static boolean isChangeAccountPopDisabled;
    public static boolean jsPayResultEnabled;
    public static boolean useWebUpdate;
    public static boolean debugLog;
    public static boolean useFileStorage;
    public static boolean wxBindEnabled;

    /**
     * The flags callers name SdkFlags: guestLogin 1 logs in as a tourist right after init; payMode 0
     * reports purchases to the attribution SDKs.
     */
    public static int guestLogin;
    public static int payMode;
}
