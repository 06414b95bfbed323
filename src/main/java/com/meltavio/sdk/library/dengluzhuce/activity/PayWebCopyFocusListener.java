/*
 * Focus listener for PayWebPActivity_copy. On each focus gain or loss it only writes a log line
 * under that activity's TAG and does nothing else.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.view.View;

import com.meltavio.sdk.library.utils.LogUtil;

class PayWebCopyFocusListener implements View.OnFocusChangeListener {
    final PayWebPActivity_copy activity;

    PayWebCopyFocusListener(PayWebPActivity_copy activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.log(PayWebPActivity_copy.TAG, "======onFocusChange=========" + hasFocus);
    }
}
