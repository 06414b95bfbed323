/*
 * Lazily created singleton that forwards game events to two reporting libraries. GameReportHelper
 * is used when AppInfoUtil.getToutiaoReportFlag returns 1, and QiLinTrans is used when
 * CacheHandler holds a non-empty cached value. init should run first, because it stores the
 * context that the report methods read and it sets up QiLinTrans. Events arrive as integer codes
 * with a string map of parameters, through dispatchEvent (11, 12, 13) or through
 * dispatchActivityEvent (111, 112, 113).
 */
package com.meltavio.sdk.library.report;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.GameReportHelper;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.push.PushMaster;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkFlags;
import com.iqiyi.qilin.trans.QiLinTrans;
import com.iqiyi.qilin.trans.TransParam;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserActionMaster {
    private static volatile UserActionMaster instance = null;
    private Context context;

    public static UserActionMaster getInstance() {
        if (instance == null) {
            synchronized (UserActionMaster.class) {
                if (instance == null) {
                    instance = new UserActionMaster();
                }
            }
        }
        return instance;
    }

    private UserActionMaster() {

    }

    /***
     * 初始化 QiLinTrans 上报（缓存值不为空时）
     * @param context 上下文
     * @return 当前对象
     */
    public UserActionMaster init(Context context) {
        // Only the first context passed in is kept. Later calls reuse it, but they still repeat
        // the QiLinTrans setup below.
        if (this.context == null) {
            this.context = context;
        }
        // When the cached value is empty, QiLinTrans is not set up, and the upload paths check
        // this same value before calling it.
        String flag = CacheHandler.getInstance().getCachedValue();
        if (!TextUtils.isEmpty(flag)) {
            LogUtil.log("AppUserActionMaster", "--" + CacheHandler.getInstance().getCachedValue());
            QiLinTrans.setDebug(TransParam.LogLevel.LOG_DEBUG, false, "");
            QiLinTrans.init(this.context, CacheHandler.getInstance().getCachedValue());
        }
        // Returns the singleton field, so calls can be chained.
        return instance;
    }

    /**
     * 事件分发，上报对应的事件给所使用的上报平台
     *
     * @param type   埋点类型
     * @param params 相关参数
     */
    public void dispatchEvent(int type, HashMap<String, String> params) {
        // Each code is tested separately, so an unknown code does nothing. Only the purchase path
        // catches exceptions: for example, a missing or non-numeric content_num raises an
        // exception that is printed and then dropped.
        if (type == 11) {
            reportRegister(params);
        }
        if (type == 12) {
            onBlankEvent(params);
        }
        if (type == 13) {
            try {
                reportPurchase(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 带Activity对象的事件分发
     *
     * @param activity 对象
     * @param type     事件类型
     * @param params   相关参数
     */
    public void dispatchActivityEvent(Activity activity, int type, HashMap<String, String> params) {
        // 113 starts push handling, while 111 and 112 only query the report flag. Any other code
        // is ignored.
        if (type == 113) {
            initPush(activity, params);
        }
        if (type == 111) {
            prepareActivity(activity, params);
        }
        if (type == 112) {
            finishActivity(activity, params);
        }
    }

    private void initPush(Activity activity, HashMap<String, String> params) {
        // PushMaster.onCreate runs only after a push token has been stored for the activity.
        String pushToken = AppInfoUtil.getPushToken(activity);
        if (!TextUtils.isEmpty(pushToken)) {
            PushMaster.getInstance().onCreate(activity);
        }
    }

    private void prepareActivity(Activity activity, HashMap<String, String> params) {
        AppInfoUtil.getToutiaoReportFlag(activity);
    }

    private void finishActivity(Activity activity, HashMap<String, String> params) {
        AppInfoUtil.getToutiaoReportFlag(activity);
    }

    private void onBlankEvent(HashMap<String, String> params) {
    }

    private void reportRegister(HashMap<String, String> params) {
        String userid = params.get("userid");
        String registerWay = params.get("method");
        // Only the exact string "1" counts as success; a null value or "true" gives false.
        Boolean isSuccess = "1".equals(params.get("is_success")) ? true : false;
        // Reads the context stored by init, which is still null if init has not been called.
        if (AppInfoUtil.getToutiaoReportFlag(this.context) == 1) {
            GameReportHelper.onEventRegister(registerWay, isSuccess);
        }
        String flag = CacheHandler.getInstance().getCachedValue();
        if (!TextUtils.isEmpty(flag)) {
            QiLinTrans.uploadTrans("register");
        }
    }

    private void reportPurchase(HashMap<String, String> params) throws JSONException {
        String contentType = params.get("content_type");
        String contentId = params.get("content_id");
        String contentName = params.get("content_name");
        // Integer.parseInt throws on a missing or non-numeric count. pay_amount is parsed as a
        // double and then truncated toward zero, so "6.99" is reported as 6.
        int num = Integer.parseInt(params.get("content_num"));
        String channel = params.get("pay_channel");
        String currencyType = params.get("pay_currency");
        int amount = (int) Double.parseDouble(params.get("pay_amount"));
        boolean isSuccess = "1".equals(params.get("pay_is_success")
        ) ? true : false;
        // A purchase is reported only when it succeeded and SdkFlags.payMode is 0, and the
        // currency passed is always the fixed "¥".
        if (AppInfoUtil.getToutiaoReportFlag(this.context) == 1 && isSuccess && SdkFlags.payMode == 0) {
            String currencyCode = "¥";
            MultiLogUtil.i("AppUserActionMaster", "执行上报头条数据");
            GameReportHelper.onEventPurchase(contentType, contentName, contentId, num, channel, currencyCode, isSuccess, amount);
        }
        String flag = CacheHandler.getInstance().getCachedValue();
        if (!TextUtils.isEmpty(flag)) {
            // QiLinTrans receives only the event name "purchase", under the same success and
            // payMode conditions.
            if (isSuccess && SdkFlags.payMode == 0) {
                JSONObject json = new JSONObject();
                json.put("money", amount);
                QiLinTrans.uploadTrans("purchase");
            }
        }
    }
}
