// Stand-in for the QQ wallet open-pay SDK (billing, not served here); it never pays.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * Stand-in for the QQ wallet open-pay SDK (a billing service not served here). It supports the
 * pay api only when mobile QQ is installed; it never pays, so every order stays unpaid.
 */
public class OpenApiFactory {

    public static IOpenApi getInstance(final Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean isMobileQQSupportApi(String api) {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                    return "pay".equals(api);
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean execApi(PayApi api) {
                return false;
            }
        };
    }
}
