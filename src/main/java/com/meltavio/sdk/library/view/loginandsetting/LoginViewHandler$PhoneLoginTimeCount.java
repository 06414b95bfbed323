package com.meltavio.sdk.library.view.loginandsetting;

import android.os.CountDownTimer;

//获取验证码倒计时
class PhoneLoginTimeCount extends CountDownTimer {
	final LoginViewHandler handler;
	public PhoneLoginTimeCount(LoginViewHandler handler, long millisInFuture,long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}
	@Override
	public void onFinish() {
		handler.id_loginselect_page6_ll_phonecodelogin_part_reacquire.setText("重新验证");
		handler.id_loginselect_page6_ll_phonecodelogin_part_reacquire.setClickable(true);
		// Clearing the handler's reference lets a new countdown be started on the next request; a
		// non-null value marks one as running.
		handler.phoneLoginTimeCount = null;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		handler.id_loginselect_page6_ll_phonecodelogin_part_reacquire.setClickable(false);
		// Integer division truncates, so 59999 ms shows as "59s".
		handler.id_loginselect_page6_ll_phonecodelogin_part_reacquire.setText(millisUntilFinished/1000+"s");
		
	}
}
