// Stand-in for the Alipay client SDK (billing; not served here). No payment is made: payV2
// answers resultStatus 6001 (not paid) unless a test's own call to setPaidForTest(true) says
// otherwise, then 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest = false;

    /** Only for tests: whether the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", paidForTest ? orderInfo : "");
        result.put("memo", paidForTest ? "" : "unpaid");
        return result;
    }
}
