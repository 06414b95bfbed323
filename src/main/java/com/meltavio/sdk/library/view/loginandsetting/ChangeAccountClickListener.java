/*
 * Click handler that resets the shared handler's login type and reopens the login view through the
 * singleton, using the callback given at construction.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.view.View;

import com.meltavio.sdk.library.app.SdkResultCallBack;

class ChangeAccountClickListener implements View.OnClickListener {
    private final SdkResultCallBack sdkResultCallBack;
    final LoginViewHandler loginViewHandler;

    ChangeAccountClickListener(LoginViewHandler loginViewHandler, SdkResultCallBack sdkResultCallBack) {
        this.loginViewHandler = loginViewHandler;
        this.sdkResultCallBack = sdkResultCallBack;
    }

    @Override
    public void onClick(View v) {
        // Value -1 makes PopupDismissUiRunnable clear the saved token instead of reporting
        // success.
        this.loginViewHandler.currentLoginType = -1;
        LoginViewHandler.getInstance().show(this.loginViewHandler.loginViewActivity, this.sdkResultCallBack);
    }
}
