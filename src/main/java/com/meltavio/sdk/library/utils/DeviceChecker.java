package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells a phone or tablet from a desktop that runs the app without a touch screen.
 */
public class DeviceChecker {
    /**
     * Returns false on any device that reports no touchscreen feature, whatever its form.
     */
    public static boolean isMobile(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }
}
