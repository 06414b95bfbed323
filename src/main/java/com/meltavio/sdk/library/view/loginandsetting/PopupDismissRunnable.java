/*
 * Task that keeps the change-account popup on screen for 1.2 seconds, then hands dismissal and the
 * login outcome to PopupDismissUiRunnable on the UI thread. It blocks while sleeping, so it must
 * not run on the UI thread.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.meltavio.sdk.library.app.SdkResultCallBack;

class PopupDismissRunnable implements Runnable{
    private final PopupWindow changeAccountPop;
    private final SdkResultCallBack sdkResultCallBack;
    private final Bundle bundle;
    final LoginViewHandler loginViewHandler;

    PopupDismissRunnable(LoginViewHandler loginViewHandler, PopupWindow changeAccountPop, SdkResultCallBack sdkResultCallBack, Bundle bundle) {
        this.loginViewHandler = loginViewHandler;
        this.changeAccountPop = changeAccountPop;
        this.sdkResultCallBack = sdkResultCallBack;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // With a null popup nothing further happens, and the callback is never invoked.
        if (this.changeAccountPop != null) {
            this.loginViewHandler.loginViewActivity.runOnUiThread(new PopupDismissUiRunnable(this, this.changeAccountPop, this.sdkResultCallBack, this.bundle));
        }
    }
}
