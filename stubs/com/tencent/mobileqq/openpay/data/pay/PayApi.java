// Stand-in for the QQ wallet open-pay SDK (billing, not served here); it never pays.
package com.tencent.mobileqq.openpay.data.pay;

/**
 * Stand-in for the QQ wallet open-pay SDK's pay request (a billing service not served here):
 * the fields QWalletPayHelper fills.
 */
public class PayApi {
    public String appId;
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
}
