/*
 * Judges whether the device is real hardware by testing Build's fingerprint, model, hardware and
 * product strings for emulator markers; any one match gives false.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.os.Build;

/**
 * 判断是否真机（非模拟器）
 */
public class RealPhoneUtil {
    public static boolean isRealPhone(Context context) {
        return !(Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk"));
    }
}
