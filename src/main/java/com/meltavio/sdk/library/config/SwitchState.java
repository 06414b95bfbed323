/*
 * Holds a process-wide on/off flag that is set through setEnabled, but isEnabled reports it only
 * when AppInfoUtil returns a non-empty user id for the given context, and false otherwise.
 */
package com.meltavio.sdk.library.config;

import android.content.Context;
import android.text.TextUtils;

import com.meltavio.sdk.library.utils.AppInfoUtil;

public class SwitchState {
    private static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled(Context context) {
        if (TextUtils.isEmpty(AppInfoUtil.getUserId(context))) {
            return false;
        }
        return enabled;
    }
}
