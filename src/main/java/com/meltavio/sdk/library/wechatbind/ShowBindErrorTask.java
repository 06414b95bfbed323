/*
 * Shows the server's bind error message as a long toast. Concatenating with "" turns a null
 * message into the text "null" instead of failing.
 */
package com.meltavio.sdk.library.wechatbind;

import android.app.Activity;
import android.widget.Toast;

class ShowBindErrorTask implements Runnable {
    final BindWeChatHandler handler;
    private final Activity activity;
    private final String message;

    ShowBindErrorTask(BindWeChatHandler handler, Activity activity, String message) {
        this.handler = handler;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.message + "", Toast.LENGTH_LONG).show();
    }
}
