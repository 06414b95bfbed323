package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.ToastUtils;

/**
 * Pay result callback; both outcomes only show a toast.
 */
class SettingViewHandler$UserCenterJs$2 implements SdkResultCallBack {
    final SettingViewHandler$UserCenterJs this$1;

    SettingViewHandler$UserCenterJs$2(SettingViewHandler$UserCenterJs this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Shows the value of the "userPayResult" key from the result bundle.
        ToastUtils.show(this.this$1.outer.settingViewActivity, bundle.getString("userPayResult"));
    }

    @Override
    public void onFailture(int code, String msg) {
        ToastUtils.show(this.this$1.outer.settingViewActivity, msg);
    }
}
