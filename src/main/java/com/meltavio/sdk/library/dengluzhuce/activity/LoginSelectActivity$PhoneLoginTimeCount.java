package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.CountDownTimer;

/**
 * Counts down before the phone login code can be requested again. The button stays unclickable
 * until the countdown finishes.
 */
class LoginSelectActivity$PhoneLoginTimeCount extends CountDownTimer {
    final LoginSelectActivity activity;

    public LoginSelectActivity$PhoneLoginTimeCount(LoginSelectActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.id_loginselect_page6_ll_phonecodelogin_part_reacquire.setText("重新验证");
        activity.id_loginselect_page6_ll_phonecodelogin_part_reacquire.setClickable(true);
        // Null tells the activity that no countdown is running.
        activity.phoneLoginTimeCount = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.id_loginselect_page6_ll_phonecodelogin_part_reacquire.setClickable(false);
        // Shows whole seconds, e.g. 59999 ms shows "59s".
        activity.id_loginselect_page6_ll_phonecodelogin_part_reacquire.setText(millisUntilFinished/1000+"s");
    }
}
