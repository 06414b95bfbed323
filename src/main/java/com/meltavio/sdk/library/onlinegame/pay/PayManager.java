package com.meltavio.sdk.library.onlinegame.pay;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.app.SdkResultCallBack;

/**
 * 悬浮窗菜单用：显示登录界面
 */
public class PayManager {

    private static PayManager instance;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void showLogin(Activity activity, SdkResultCallBack callBack) {
        SdkHandler.getInstance().gameLogin(activity, 0, callBack);
    }
}
