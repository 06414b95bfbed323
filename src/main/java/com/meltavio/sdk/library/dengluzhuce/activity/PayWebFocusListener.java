package com.meltavio.sdk.library.dengluzhuce.activity;

import android.view.View;

/**
 * 支付页 WebView 获得焦点时接管触摸焦点，保证网页里的输入框可以弹出键盘
 */
class PayWebFocusListener implements View.OnFocusChangeListener {
    final PayWebPActivity activity;

    PayWebFocusListener(PayWebPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.requestFocusFromTouch();
        }
    }
}
