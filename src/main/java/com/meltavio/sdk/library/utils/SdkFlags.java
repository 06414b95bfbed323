package com.meltavio.sdk.library.utils;

/**
 * guestLogin 1 logs in as a tourist right after init; payMode 0 reports purchases to the
 * attribution SDKs.
 */
public class SdkFlags {
    public static int guestLogin;
    public static int payMode;
}
