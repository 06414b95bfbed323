/*
 * WeChat login strategy returned by LoginWorker. It passes the activity and the callback unchanged
 * to the WxLoginManager singleton, which performs the login.
 */
package com.meltavio.sdk.login;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.callback.ActivityResultHandler;
import com.meltavio.sdk.library.dengluzhuce.wxlogin.WxLoginManager;

public class WxLogin implements ActivityResultHandler {
    @Override
    public void dispatch(Activity activity, SdkResultCallBack resultCallBack) {
        WxLoginManager.getInstance().login(activity,resultCallBack);
    }
}
