/*
 * Focus listener for PayWebActivity. On each focus gain or loss it only writes a log line under
 * that activity's TAG and does nothing else.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.view.View;

import com.meltavio.sdk.library.utils.LogUtil;

class PayWebFocusListener implements View.OnFocusChangeListener {
    final PayWebActivity activity;

    PayWebFocusListener(PayWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.log(PayWebActivity.TAG, "======onFocusChange=========" + hasFocus);
    }
}
