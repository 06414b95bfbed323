/*
 * Closes the change-account popup on the UI thread and settles the login. A pending account switch
 * clears the saved token and resets state; otherwise the stored bundle goes to the callback as
 * success.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;

class PopupDismissUiRunnable implements Runnable{
    final PopupDismissRunnable owner;
    private final PopupWindow changeAccountPop;
    private final SdkResultCallBack sdkResultCallBack;
    private final Bundle bundle;

    PopupDismissUiRunnable(PopupDismissRunnable owner, PopupWindow changeAccountPop, SdkResultCallBack sdkResultCallBack, Bundle bundle) {
        this.owner = owner;
        this.changeAccountPop = changeAccountPop;
        this.sdkResultCallBack = sdkResultCallBack;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        this.changeAccountPop.dismiss();
        // Set first so that later manual logins skip the popup. The switch branch below turns it
        // back off.
        LoginViewHandler.isDoNotShowChangeAccountPopWhenManualLogin = true;
        // ChangeAccountClickListener sets -1. On this path the type is reset to 0 and the callback
        // receives no result.
        if (this.owner.loginViewHandler.currentLoginType == -1) {
            AppInfoUtil.saveToken(this.owner.loginViewHandler.loginViewActivity, "");
            AppInfoUtil.setChangeAccountFlag(this.owner.loginViewHandler.loginViewActivity, true);
            LoginViewHandler.isDoNotShowChangeAccountPopWhenManualLogin = false;
            this.owner.loginViewHandler.currentLoginType = 0;
        }
        else {
            this.sdkResultCallBack.onSuccess(this.bundle);
        }
    }
}
