/*
 * Focus listener for PayWebPActivity_copy2. On each focus gain or loss it only writes a log line
 * under that activity's TAG and does nothing else.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.view.View;

import com.meltavio.sdk.library.utils.LogUtil;

class PayWebCopy2FocusListener implements View.OnFocusChangeListener {
    final PayWebPActivity_copy2 activity;

    PayWebCopy2FocusListener(PayWebPActivity_copy2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.log(PayWebPActivity_copy2.TAG, "======onFocusChange=========" + hasFocus);
    }
}
