package com.meltavio.sdk.library.reflect;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runnable that shows a long toast on the given activity saying the usesdk configuration is wrong;
 * SdkLoader posts it to the UI thread.
 */
final class ConfigErrorToast implements Runnable {
    private final Activity activity;

    ConfigErrorToast(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        Toast.makeText(this.activity, "配置usesdk有误", Toast.LENGTH_LONG).show();
    }
}
