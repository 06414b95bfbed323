/*
 * Shows a long toast with the fixed retry text. BindStatusHandler posts it through runOnUiThread
 * so the toast is made on the UI thread.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.widget.Toast;

class NetworkErrorToastRunnable implements Runnable {
        private final Activity context;

        NetworkErrorToastRunnable(final Activity context) {
            this.context = context;
        }

        @Override
        public void run() {
            Toast.makeText(context, "网络不好，请重试", Toast.LENGTH_LONG).show();
        }
    }
