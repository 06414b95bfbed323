/*
 * Hands the page's payment string and the static game callback to the activity's
 * ipaynowWeChatH5Work; the bridge posts it on the UI thread.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class WeChatH5PayRunnable implements Runnable {
    final PayWebJsBridge bridge;
    private final String payParams;

    /**
     * 构造函数
     *
     * @param bridge
     */
    WeChatH5PayRunnable(PayWebJsBridge bridge, String payParams) {
        this.bridge = bridge;
        this.payParams = payParams;
    }

    public void run() {
        // If that helper is null, the payment is skipped and no callback fires.
        if (bridge.activity.ipaynowWeChatH5Work != null) {
            bridge.activity.ipaynowWeChatH5Work.pay(payParams, PayWebActivity.gamePayInfoCallBack);
        }
    }
}
