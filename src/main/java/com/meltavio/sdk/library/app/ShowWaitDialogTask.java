/*
 * Shows SdkInit's wait dialog if it exists and is hidden. The timeout tasks later test this same
 * dialog's visibility.
 */
package com.meltavio.sdk.library.app;

/**
 * 显示登录等待对话框
 */
class ShowWaitDialogTask implements Runnable {

    @Override
    public void run() {
        if (sdkInit.waitDialog != null && !sdkInit.waitDialog.isShowing()) {
            sdkInit.waitDialog.show();
        }
    }

    /**
     * @param sdkInit 自指针：由SDK自行传递
     */
    ShowWaitDialogTask(SdkInit sdkInit) {
        this.sdkInit = sdkInit;
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
}
