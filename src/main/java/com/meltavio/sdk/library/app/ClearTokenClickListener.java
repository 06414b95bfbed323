/*
 * A click overwrites the saved token with an empty string through AppInfoUtil. The view that was
 * clicked and the SdkInit reference play no part.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.view.View;

import com.meltavio.sdk.library.utils.AppInfoUtil;

class ClearTokenClickListener implements View.OnClickListener {

    private final Context context;
    final SdkInit sdkInit;

    ClearTokenClickListener(SdkInit init, Context context) {
        this.sdkInit = init;
        this.context = context;
    }
    @Override
    public void onClick(View view) {
                AppInfoUtil.saveToken(this.context, "");
            }
}
