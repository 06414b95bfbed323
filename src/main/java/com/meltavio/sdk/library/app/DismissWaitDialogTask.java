/*
 * Hides the shared SdkInit wait dialog on the UI thread once WxLoginHandler receives a response.
 */
package com.meltavio.sdk.library.app;

/**
 * 取消显示登录等待对话框
 */
class DismissWaitDialogTask implements Runnable {

    @Override
    public void run() {
        // A null or already hidden dialog is left alone.
        if (outer.sdkInit.waitDialog != null && outer.sdkInit.waitDialog.isShowing()) {
            outer.sdkInit.waitDialog.dismiss();
        }
    }

    /**
     * @param outer 所属外部类
     */
    DismissWaitDialogTask(WxLoginHandler outer) {
        this.outer = outer;
    }

    // 所属外部类
    final WxLoginHandler outer;
}
