package com.meltavio.sdk.library.utils;

/**
 * The resource, orientation and account helpers under the name the binding and live views use;
 * every member is AppInfoUtil's.
 */
public class SdkUtil extends AppInfoUtil {
}
