/*
 * Timer started on its own thread for a login request. It sleeps ten seconds, and if the shared
 * wait dialog is still showing, it treats the request as timed out.
 */
package com.meltavio.sdk.library.view.loginandsetting;

/*****
 *     超时线程，登录超过一定时间，还没有数据返回，即认定为超时，隐藏dialog，并提醒玩家 “系统繁忙，
 *     请稍后再试” 。超时时间为10s。
 *
 */
class LoginTimeoutThread extends Thread{
    final LoginViewHandler loginViewHandler;

    LoginTimeoutThread(LoginViewHandler loginViewHandler) {
        this.loginViewHandler = loginViewHandler;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // An interrupt only ends the sleep early, and this check still runs. The failure callback
        // is posted to the UI thread through runOnUiThread.
        if (this.loginViewHandler.waitDialog != null && this.loginViewHandler.waitDialog.isShowing()) {
            this.loginViewHandler.waitDialog.dismiss();
            this.loginViewHandler.loginViewActivity.runOnUiThread(new LoginTimeoutRunnable(this));
        }
    }
}
