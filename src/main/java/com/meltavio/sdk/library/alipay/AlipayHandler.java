/*
 * Runs an Alipay payment on a worker thread and reports the outcome through the SDK callback.
 * prepare only builds the thread, so the caller must start it. Inside the thread, PayTask.payV2
 * blocks until the payment screen closes. Only a resultStatus of "9000" counts as success; every
 * other answer counts as not completed.
 */
package com.meltavio.sdk.library.alipay;

import android.app.Activity;
import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.LogUtil;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 客户端支付宝支付：prepare 返回发起支付的线程，resultStatus 9000 为支付成功，其余为未完成。
 */
public class AlipayHandler {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AlipayHandler instance = null;

    private AlipayHandler() {
    }

    public static AlipayHandler getInstance() {
        if (instance == null) {
            synchronized (AlipayHandler.class) {
                if (instance == null) {
                    instance = new AlipayHandler();
                }
            }
        }
        return instance;
    }

    /**
     * The thread is returned unstarted; both callback methods run on that worker thread, not on
     * the main thread.
     */
    public Thread prepare(final Activity activity, final SdkResultCallBack callBack, final String orderInfo, final boolean fromWeb) {
        return new Thread() {
            @Override
            public void run() {
                LogUtil.log("AlipayHandler", "alipay: " + orderInfo + " " + fromWeb);
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Any other status, including a missing key that yields null, goes to onFailture
                // with code 0.
                if ("9000".equals(result.get("resultStatus"))) {
                    callBack.onSuccess(new Bundle());
                } else {
                    callBack.onFailture(0, "支付未完成");
                }
            }
        };
    }
}
