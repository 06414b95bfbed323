/*
 * Reports login progress through one shared LoginTrace. onBefore logs a line and sends a
 * LoginReporter report with stage 1 and an empty account. onAfter sends stage 2 with the given
 * account.
 */
package com.meltavio.sdk.library.hmdatatrace;

import android.app.Activity;

import com.meltavio.sdk.library.login.LoginReporter;
import com.meltavio.sdk.library.utils.LogUtil;

public class LoginTrace implements IHmLoginTrace{
	private static volatile LoginTrace instance = null;
	private static final String tag = LoginTrace.class.getSimpleName();

	private LoginTrace() {

	}

	/**
	 * Double-checked locking on the class; the volatile field makes other threads see only a fully
	 * built instance.
	 */
	public static LoginTrace getInstance() {
		if (instance == null) {
			synchronized (LoginTrace.class) {
				if (instance == null) {
					instance = new LoginTrace();
				}
			}
		}

		return instance;
	}

	@Override
	public void onBefore(Activity activity) {
		LogUtil.log(tag, "登录前");
		new LoginReporter().setParams(activity, 1, "").report();
	}

	@Override
	public void onAfter(Activity activity, String account) {
		LogUtil.log(tag, "渠道登录后");
		new LoginReporter().setParams(activity, 2, account).report();
	}
}
