/*
 * Receives the result of the re-login started by LoginRunnable. Both outcomes only log a line
 * through LogUtil and write the same line to file at level 1, and the result code, message and
 * bundle are not inspected.
 */
package com.meltavio.sdk.library.schedule;

import android.os.Bundle;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.LogUtil;

class LoginCallback implements SdkResultCallBack{
    final LoginRunnable runnable;

    LoginCallback(LoginRunnable runnable){
        this.runnable = runnable;
    }

    @Override
    public void onFailture(int resultState, String msg) {
        LogUtil.log("DateWorker","****隔天调用登录失败****");
        AppUtil_OuterAccess.writeLog2File("DateWorker  ****隔天调用登录失败****",1);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        LogUtil.log("DateWorker","****隔天调用登录成功****");
        AppUtil_OuterAccess.writeLog2File("DateWorker   ****隔天调用登录成功****",1);
    }
}
