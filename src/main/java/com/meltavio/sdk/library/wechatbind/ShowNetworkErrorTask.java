/*
 * Shows a fixed network-error text as a long toast, posted by BindWeChatHandler through
 * runOnUiThread when the reply is not a what-1 message.
 */
package com.meltavio.sdk.library.wechatbind;

import android.app.Activity;
import android.widget.Toast;

class ShowNetworkErrorTask implements Runnable {
    final BindWeChatHandler handler;
    private final Activity activity;

    ShowNetworkErrorTask(BindWeChatHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "网络不好，请重试", Toast.LENGTH_LONG).show();
    }
}
