package com.meltavio.sdk.library.utils;

import com.meltavio.sdk.library.config2.DeviceInfo;

/**
 * Process-wide values that SdkConfigInitializer reads from config/multiproperty.properties, and
 * the pay and update state the SDK keeps while it runs.
 */
public class SdkConfig {
    public static int useSingleSdk;
    public static int doNotUpdate;
    public static int isOnlySingle;
    public static int isOnlySingleSign;
    public static int sdkType;
    /**
     * payStarted and the fields after it are set while the SDK runs, not read from the properties
     * file.
     */
    public static boolean payStarted;
    public static int payType;
    public static int downloadStatus;
    public static int gameStatus;
    public static int signatureCheck;
    public static int signatureMode;

    /**
     * The value is DeviceInfo's channel code.
     */
    public static String getSdkVersion() {
        return DeviceInfo.getChannelCode();
    }
}
