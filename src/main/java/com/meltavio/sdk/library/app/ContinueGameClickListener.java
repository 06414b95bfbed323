/*
 * Handles the keep-playing button of the exit dialog. It closes the dialog and reports the
 * cancelled exit through onFailture with code 0.
 */
package com.meltavio.sdk.library.app;

import android.view.View;

/**
 * 继续游戏点击监听
 *
 */
class ContinueGameClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        sdkInit.exitDialog.dismiss();
        // Failure here means the exit did not happen, not that an error occurred.
        callback.onFailture(0, "继续游戏");
    }

    /**
     * @param sdkInit 自指针：由SDK自行传递
     * @param callBack 业务相关信息：从外部传递于此
     */
    ContinueGameClickListener(SdkInit sdkInit, SdkResultCallBack callBack) {
        this.sdkInit = sdkInit;
        // 业务相关信息：从外部传递于此
        callback = callBack;
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
    // 业务相关信息：从外部传递于此
    private final SdkResultCallBack callback;
}
