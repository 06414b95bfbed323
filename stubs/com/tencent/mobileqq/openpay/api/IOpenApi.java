// Stand-in for the QQ wallet open-pay SDK (billing, not served here); it never pays.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * Stand-in for the QQ wallet open-pay SDK (a billing service not served here): the members
 * QWalletPayHelper calls.
 */
public interface IOpenApi {

    boolean isMobileQQSupportApi(String api);

    boolean execApi(PayApi api);
}
