/*
 * Shows a long toast on the bridge's activity saying the installed WeChat version is not
 * supported; wxpay posts it when the API check fails.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.widget.Toast;

class WeChatVersionToastRunnable implements Runnable {

    final PayWebJsBridge bridge;

    /**
     * 构造函数
     * @param bridge
     */
    WeChatVersionToastRunnable(PayWebJsBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        Toast.makeText(bridge.activity, "当前微信版本不支持", Toast.LENGTH_LONG).show();
    }

}
