package com.meltavio.sdk.library.view.loginandsetting;

import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.utils.LogUtil;

class WaitThread extends Thread {
	private WaitThread waitThread;
	final LoginViewHandler handler;
	private WaitThread(LoginViewHandler handler) {
		super();
		this.handler = handler;
	}
	@Override
	public void run() {
		// The loop runs at most once: isRun is cleared after the first wait returns, whether it
		// returned by notify or by interruption.
		boolean isRun = true;
		while (isRun) {
			synchronized (SdkHandler.getInstance()) {
				LogUtil.log("waitnotify","wait!!");
				try {
					// Waiting requires holding the monitor of the same SdkHandler instance, which
					// the synchronized block provides.
					SdkHandler.getInstance().wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				isRun = false;
				
			}
		}
	}
}
