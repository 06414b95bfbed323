/*
 * Handles the confirm button of the exit dialog. It closes the dialog, logs, and reports success
 * to the callback.
 */
package com.meltavio.sdk.library.app;

import android.view.View;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;

/**
 * 确认退出点击监听
 *
 */
class ExitConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        sdkInit.exitDialog.dismiss();
        MultiLogUtil.i("SdkInit", "退出成功***");
        // No bundle is passed, so the receiver gets null and must not read data from it.
        callback.onSuccess(null);
    }

    /**
     * @param sdkInit 自指针：由SDK自行传递
     * @param callBack 业务相关信息：从外部传递于此
     */
    ExitConfirmClickListener(SdkInit sdkInit, SdkResultCallBack callBack) {
        this.sdkInit = sdkInit;
        // 业务相关信息：从外部传递于此
        callback = callBack;
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
    // 业务相关信息：从外部传递于此
    private final SdkResultCallBack callback;
}
