/*
 * pay parses the server's payData JSON, registers with WeChat under its appid and checks the
 * installed WeChat version. It then stores the callback and appid on WXPayEntryActivity and sends
 * a PayReq built from the payload. The final result arrives later through that activity. A parse
 * error or a missing field reports a generic failure here instead.
 */
package com.meltavio.sdk.library.pay;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 客户端微信支付：用服务端给的 payData 拉起微信，结果由 WXPayEntryActivity 回调
 */
public class PayHandler {
    private static volatile PayHandler instance = null;

    private PayHandler() {
    }

    public static PayHandler getInstance() {
        if (instance == null) {
            synchronized (PayHandler.class) {
                if (instance == null) {
                    instance = new PayHandler();
                }
            }
        }
        return instance;
    }

    public void pay(Activity activity, String payData, boolean fromWeb, SdkResultCallBack callBack) {
        LogUtil.log("PayHandler", "wxpay: " + payData + " " + fromWeb);
        try {
            JSONObject payInfo = new JSONObject(payData);
            // Created without an app id; the id from the payload is registered on the next line.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, null);
            iwxapi.registerApp(payInfo.getString("appid"));
            // When WeChat reports an API level below this threshold, the pay fails with an
            // install-or-update prompt before the callback is stored.
            if (iwxapi.getWXAppSupportAPI() < 0x22000001) {
                callBack.onFailture(0, "请先安装或更新微信");
                return;
            }
            // Stored before sendReq, so the entry activity holds the callback when WeChat returns.
            // These are static, so a second pay started before the first returns replaces them.
            WXPayEntryActivity.setSdkResultCallback(callBack);
            WXPayEntryActivity.setWxAppid(payInfo.getString("appid"));
            PayReq req = new PayReq();
            req.appId = payInfo.getString("appid");
            req.partnerId = payInfo.getString("partnerid");
            req.prepayId = payInfo.getString("prepayid");
            req.packageValue = payInfo.getString("package");
            req.nonceStr = payInfo.getString("noncestr");
            req.timeStamp = payInfo.getString("timestamp");
            req.sign = payInfo.getString("sign");
            // Returns at once. If a later field is missing, the throw happens before this call and
            // the catch reports the failure.
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onFailture(0, "请求出错，请重试");
        }
    }
}
