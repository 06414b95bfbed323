/*
 * Displays the change-account popup over the activity's root decor view when run.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.widget.PopupWindow;

class ShowPopupRunnable implements Runnable{
    private final PopupWindow changeAccountPop;
    final LoginViewHandler loginViewHandler;

    ShowPopupRunnable(LoginViewHandler loginViewHandler, PopupWindow changeAccountPop) {
        this.loginViewHandler = loginViewHandler;
        this.changeAccountPop = changeAccountPop;
    }

    @Override
    public void run() {
        // Gravity 48 is Gravity.TOP, so with offsets 0,0 the popup sits at the top of the window.
        this.changeAccountPop.showAtLocation(this.loginViewHandler.loginViewActivity.getWindow().getDecorView().getRootView(), 48, 0, 0);
    }
}
