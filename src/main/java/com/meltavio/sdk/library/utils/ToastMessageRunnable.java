/*
 * Shows a given message in a long toast. BindStatusHandler posts it through runOnUiThread with the
 * msg text from the server reply.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.widget.Toast;

class ToastMessageRunnable implements Runnable {
        private final Activity context;
        private final String message;

        ToastMessageRunnable(final Activity context, final String message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public void run() {
            // Prefixing an empty string turns a null message into the text null instead of passing
            // null to makeText.
            Toast.makeText(context, "" + message, Toast.LENGTH_LONG).show();
        }
    }
