/*
 * init stores the activity, callback, order string and web flag in the one shared instance, and
 * pay starts an AlipayHandler thread with those values. init must come before pay. A later init
 * replaces the values for any pay not yet made.
 */
package com.meltavio.sdk.library.alipay;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;

/**
 * 支付页面js调起的支付宝支付：先init再pay，支付交给AlipayHandler
 */
public class AlipayHelper {

    private static AlipayHelper instance;
    private Activity activity;
    private SdkResultCallBack callBack;
    private String orderInfo;
    private boolean fromPayWeb;

    public static synchronized AlipayHelper getInstance() {
        if (instance == null) {
            instance = new AlipayHelper();
        }
        return instance;
    }

    /**
     * Returns this, so a caller can chain init(...).pay().
     */
    public AlipayHelper init(Activity activity, SdkResultCallBack callBack, String orderInfo, boolean fromPayWeb) {
        this.activity = activity;
        this.callBack = callBack;
        this.orderInfo = orderInfo;
        this.fromPayWeb = fromPayWeb;
        return this;
    }

    public void pay() {
        AlipayHandler.getInstance().prepare(activity, callBack, orderInfo, fromPayWeb).start();
    }
}
