// Stand-in for the attribution SDK's game event reporter (com.bytedance.applog.GameReportHelper;
// not served here). No attribution server is reached; events are written to the log.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    private static final String TAG = "GameReportHelper";

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i(TAG, "register method=" + method + " success=" + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
            String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i(TAG, "purchase type=" + contentType + " name=" + contentName + " id=" + contentId + " num=" + contentNumber
                + " channel=" + paymentChannel + " currency=" + currency + " success=" + isSuccess
                + " amount=" + currencyAmount);
    }
}
