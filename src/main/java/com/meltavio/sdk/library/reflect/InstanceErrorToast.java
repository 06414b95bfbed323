package com.meltavio.sdk.library.reflect;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runnable that shows a long toast on the given activity saying the usesdk instance failed;
 * SdkLoader posts it to the UI thread after a reflection failure.
 */
final class InstanceErrorToast implements Runnable {
    private final Activity activity;

    InstanceErrorToast(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        Toast.makeText(this.activity, "usesdk实例异常", Toast.LENGTH_LONG).show();
    }
}
