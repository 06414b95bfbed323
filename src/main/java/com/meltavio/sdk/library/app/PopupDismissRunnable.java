/*
 * Runs on the UI thread after DelayedResultRunnable's wait and closes the popup. If
 * ChangeAccountClickListener set the change-account flag while the popup was showing, it clears
 * the saved token, resets the flag and never calls onSuccess. Otherwise it delivers the login
 * bundle through onSuccess.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.meltavio.sdk.library.utils.AppInfoUtil;

class PopupDismissRunnable implements Runnable {
    final DelayedResultRunnable parent;
    private final PopupWindow popupWindow;
    private final Context context;
    private final SdkResultCallBack resultCallback;
    private final Bundle bundle;

    PopupDismissRunnable(DelayedResultRunnable parent, PopupWindow window, Context context, SdkResultCallBack back, Bundle bundle) {
        this.parent = parent;
        this.popupWindow = window;
        this.context = context;
        this.resultCallback = back;
        this.bundle = bundle;
    }
    @Override
    public void run() {
                        popupWindow.dismiss();
                        // The flag is reset here so that the next popup starts out unclicked;
                        // without the reset, every later result would also be dropped.
                        if (parent.sdkInit.isUserClickChangeAccountWhenOnlyTouristPopShow) {
                            AppInfoUtil.saveToken(context, "");
                            parent.sdkInit.isUserClickChangeAccountWhenOnlyTouristPopShow = false;
                            return;
                        }
                        // resultCallback is used without a null check, so this path needs a
                        // non-null callback.
                        resultCallback.onSuccess(bundle);
                    }
}
