package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.CountDownTimer;

/**
 * Counts down before the registration code can be requested again. The button stays unclickable
 * while it ticks.
 */
class LoginSelectActivity$PhoneRegisterTimeCount extends CountDownTimer {
    final LoginSelectActivity activity;

    public LoginSelectActivity$PhoneRegisterTimeCount(LoginSelectActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.id_loginselect_page5_tv_reacquire.setText("重新获取");
        activity.id_loginselect_page5_tv_reacquire.setClickable(true);
        // Null marks that no countdown is active.
        activity.phoneRegisterTimeCount = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.id_loginselect_page5_tv_reacquire.setClickable(false);
        activity.id_loginselect_page5_tv_reacquire.setText(millisUntilFinished/1000+"s");
    }
}
