/*
 * Singleton factory that maps a login type to an ActivityResultHandler strategy: tourist, WeChat
 * or phone. The type is compared with SdkGameParam constants, and any other value yields null, so
 * callers must check the result before dispatching.
 */
package com.meltavio.sdk.login;

import com.meltavio.mutisdk.library.game.SdkGameParam;
import com.meltavio.sdk.library.callback.ActivityResultHandler;

public class LoginWorker {
    private static String tag = "LoginWorker";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static LoginWorker instance = new LoginWorker();
    private LoginWorker() {}
    public static LoginWorker getInstance() {
        return instance;
    }
    public ActivityResultHandler getStrategy ( Integer loginType) {
        ActivityResultHandler strategy = null;
        if(SdkGameParam.LOGIN_TOURIST == loginType){
            strategy = new TouristLogin();
        }else if(SdkGameParam.LOGIN_WX == loginType){
            strategy = new WxLogin();
        }else if(SdkGameParam.LOGIN_PHONE == loginType){
            strategy = new PhoneLogin();
        }
        return strategy;
    }
}
