/*
 * Holds the SDK, activity and login type captured by DateLoginWorker. When posted to the
 * activity's UI thread, run starts gameLogin with a LoginCallback, which only logs the outcome.
 */
package com.meltavio.sdk.library.schedule;

import android.app.Activity;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;

class LoginRunnable implements Runnable {
    final DateLoginWorker worker;
    private final MultiSdkInterface sdk;
    private final Activity activity;
    private final int loginType;

    LoginRunnable(DateLoginWorker worker , MultiSdkInterface sdk,Activity activity,int loginTyoe) {
        this.worker = worker;
        this.sdk = sdk;
        this.activity = activity;
        this.loginType = loginTyoe;
    }

    @Override
    public void run() {
        this.sdk.gameLogin(activity, loginType, new LoginCallback(this));
    }
}
