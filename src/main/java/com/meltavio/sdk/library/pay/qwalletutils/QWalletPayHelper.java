/*
 * pay first checks that mobile QQ supports the "pay" API; if not, it shows a toast and returns
 * with no callback. Otherwise it fills a PayApi from the arguments, a per-instance serial number,
 * a callback scheme built from appId and time-based nonce and timestamp values, and executes it.
 * The result of execApi is only written to the log.
 */
package com.meltavio.sdk.library.pay.qwalletutils;

import android.app.Activity;

import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.ToastUtils;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * QQ钱包支付：用支付页面给的参数调起手机QQ支付
 */
public class QWalletPayHelper {

    private static final String TAG = "QWalletPayHelper";
    private static QWalletPayHelper instance;
    /**
     * Starts at 1 and rises by one for each pay that reaches PayApi, so requests from one process
     * run get distinct serials. It starts again at 1 when the process restarts.
     */
    private int serialNumber = 1;

    public static synchronized QWalletPayHelper getInstance() {
        if (instance == null) {
            instance = new QWalletPayHelper();
        }
        return instance;
    }

    public void pay(Activity activity, String appId, String tokenId, String pubAcc, String pubAccHint, String bargainorId) {
        IOpenApi openApi = OpenApiFactory.getInstance(activity, appId);
        if (!openApi.isMobileQQSupportApi("pay")) {
            ToastUtils.showToast(activity, "没有安装手机QQ或版本不支持");
            return;
        }
        PayApi api = new PayApi();
        api.appId = appId;
        api.serialNumber = "" + serialNumber++;
        // Example: appId "123" gives "qwallet123".
        api.callbackScheme = "qwallet" + appId;
        api.tokenId = tokenId;
        api.pubAcc = pubAcc;
        api.pubAccHint = pubAccHint;
        // The nonce is in milliseconds and the timeStamp in seconds; they come from two separate
        // clock reads.
        api.nonce = String.valueOf(System.currentTimeMillis());
        api.timeStamp = System.currentTimeMillis() / 1000;
        api.bargainorId = bargainorId;
        LogUtil.log(TAG, "qqPay: " + openApi.execApi(api));
    }
}
