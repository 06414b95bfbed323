/*
 * Runs on the UI thread after DelayedPopupRunnable's wait and reaches SdkInit through that
 * runnable's field. It closes the popup, sets isNotShowChangeAccountPopWhenAutoLogin to true, then
 * calls gameLogin with the saved login type and callback. The flag is set first so that gameLogin
 * already sees it as true.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.widget.PopupWindow;

class DismissPopupRunnable implements Runnable {    private final PopupWindow popupWindow;
    final DelayedPopupRunnable delayedPopup;
    private final Context context;
    private final int loginType;
    private final SdkResultCallBack resultCallback;

    DismissPopupRunnable(DelayedPopupRunnable delayedPopup, PopupWindow window, Context context, int i, SdkResultCallBack back) {
        this.delayedPopup = delayedPopup;
        this.popupWindow = window;
        this.context = context;
        this.loginType = i;
        this.resultCallback = back;
    }
    @Override
    public void run() {
                        popupWindow.dismiss();
                        delayedPopup.sdkInit.isNotShowChangeAccountPopWhenAutoLogin = true;
                        delayedPopup.sdkInit.gameLogin(context, loginType, resultCallback);
                    }
}
