/*
 * Handles the server reply to a registration whose account was first created by one-click
 * registration. It re-enables the screen's controls and closes the wait dialog, then acts on the
 * result. With what 1 and state 1, it saves the returned user id and token, plus the activity's
 * autoUserName and autoPassWord, through AppInfoUtil. It then closes the activity and hands the
 * account to the shared sdkResultCallBack in a Bundle. A network error (what -1), state 0 and
 * parse errors are each reported to that callback as failures.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.ToastUtils;

import org.json.JSONObject;

class RegisterActivity$5 extends Handler {

	/**
	 * The userName given here only goes into the success Bundle; the username that is stored comes
	 * from the activity's autoUserName.
	 */
	RegisterActivity$5(RegisterActivity activity, String s) {
		super();
		this.activity = activity;
		this.userName = s;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		// a reply after the timer closed the dialog: the timer has already reported this request as failed
		if (this.activity.waitDialog != null && !this.activity.waitDialog.isShowing()) {
			return;
		}
		this.activity.id_register_tiaokuan.setEnabled(true);
		this.activity.id_register_quickReg.setEnabled(true);
		this.activity.id_register_toLgin.setEnabled(true);
		this.activity.register_iv_help.setEnabled(true);
		this.activity.mBtnRegister.setEnabled(true);
		if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
			this.activity.waitDialog.dismiss();
		}

		// A what other than -1 or 1 passes both checks, so the controls come back but no callback
		// fires.
		if (message.what == -1) {
			if (RegisterActivity.sdkResultCallBack != null) {
				RegisterActivity.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试。");
			}
		}

		if (message.what == 1) {
			try {
				JSONObject jsonObject = new JSONObject(message.obj.toString());
				LogUtil.log("request", jsonObject.toString());
				int state = jsonObject.getInt("state");
				// Only states 1 and 0 are handled; any other state ends the reply without telling
				// the callback.
				if (state == 1) {
					JSONObject data = jsonObject.getJSONObject("data");
					AppInfoUtil.setUserId(this.activity, data.getString("userid"));
					AppInfoUtil.setToken(this.activity, data.getString("token"));
					// The saved pair is the one the one-click registration reply filled in, not
					// values from this response.
					AppInfoUtil.setPassword(this.activity, this.activity.autoPassWord);
					AppInfoUtil.setUsername(this.activity, this.activity.autoUserName);
					this.activity.historyUserName.add(this.activity.autoUserName);
					this.activity.finish();
					ToastUtils.showToast(this.activity, "注册成功");
					if (RegisterActivity.sdkResultCallBack != null) {
						Bundle bundle = new Bundle();
						bundle.putString("userid", data.getString("userid"));
						// getAppId must return a decimal string, or parseInt throws here after the
						// credentials were saved and finish was called, and the catch then reports
						// a failure.
						bundle.putInt("appid", Integer.parseInt(AppInfoUtil.getAppId(this.activity)));
						bundle.putString("token", data.getString("token"));
						bundle.putString("userName", this.userName);
						LogUtil.log("RegisterActivity", "=-======handleMessage: " + this.userName);
						RegisterActivity.sdkResultCallBack.onSuccess(bundle);
					}

					this.activity.finish();
				}
				else if (state == 0 && RegisterActivity.sdkResultCallBack != null) {
					RegisterActivity.sdkResultCallBack.onFailture(0, jsonObject.getString("msg"));
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				if (RegisterActivity.sdkResultCallBack != null) {
					RegisterActivity.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
				}
			}
		}
	}

	final RegisterActivity activity;
	private final String userName;
}
