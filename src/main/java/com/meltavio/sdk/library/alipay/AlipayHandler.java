package com.meltavio.sdk.library.alipay;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.LogUtil;

/**
 * 客户端支付宝支付：prepare 返回发起支付的线程。这里没有支付宝客户端可用，支付报未完成。
 */
public class AlipayHandler {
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

    public Thread prepare(final Activity activity, final SdkResultCallBack callBack, final String orderInfo, final boolean fromWeb) {
        return new Thread() {
            @Override
            public void run() {
                LogUtil.log("AlipayHandler", "alipay: " + orderInfo + " " + fromWeb);
                callBack.onFailture(0, "支付未完成");
            }
        };
    }
}
