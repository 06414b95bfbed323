package com.meltavio.sdk.library.utils;

/**
 * Build switches of the SDK. Like FeatureFlags they stay false until set; ingameRetry starts true
 * because the ingame request is retried once, after which MultiSdkHandler clears it.
 */
public class SdkSwitch {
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
}
