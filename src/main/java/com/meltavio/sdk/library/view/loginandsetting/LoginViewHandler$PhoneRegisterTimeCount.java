package com.meltavio.sdk.library.view.loginandsetting;

import android.os.CountDownTimer;

//获取验证码倒计时
class PhoneRegisterTimeCount extends CountDownTimer {
	final LoginViewHandler handler;
	public PhoneRegisterTimeCount(LoginViewHandler handler, long millisInFuture,long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}
	@Override
	public void onFinish() {
		handler.id_loginselect_page5_tv_reacquire.setText("重新获取");
		handler.id_loginselect_page5_tv_reacquire.setClickable(true);
		// Nulling the handler's reference marks no countdown as running, so another can be
		// created.
		handler.phoneRegisterTimeCount = null;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		handler.id_loginselect_page5_tv_reacquire.setClickable(false);
		// Integer division truncates, so 59999 ms shows as "59s".
		handler.id_loginselect_page5_tv_reacquire.setText(millisUntilFinished/1000+"s");
		
	}
}
