/*
 * One-method contract for starting a WeChat H5 payment from a parameter string and reporting the
 * outcome through the callback.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;

/**
 * 现在支付微信H5支付：PayWebActivity持有的支付对象，WeChatH5PayRunnable把页面给的支付参数交给它
 */
interface IpaynowWeChatH5Work {

    void pay(String payParams, SdkResultCallBack callBack);
}
