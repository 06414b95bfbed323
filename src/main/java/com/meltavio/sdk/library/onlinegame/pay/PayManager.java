/*
 * Singleton created with double-checked locking on a volatile field. Its one operation, showLogin,
 * hands the activity and callback to LoginViewHandler to show the login dialog. It does no payment
 * work itself.
 */
package com.meltavio.sdk.library.onlinegame.pay;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.view.loginandsetting.LoginViewHandler;

/**
 * 网游支付管理（悬浮窗账号入口用到的登录弹窗）
 */
public class PayManager {

    private static volatile PayManager instance = null;

    private PayManager() {
    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示登录弹窗
     */
    public void showLogin(Activity activity, SdkResultCallBack sdkResultCallBack) {
        LoginViewHandler.getInstance().show(activity, sdkResultCallBack);
    }
}
