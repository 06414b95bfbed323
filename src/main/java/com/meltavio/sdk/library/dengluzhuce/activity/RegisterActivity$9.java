/*
 * Handles the reply to a one-click registration, in which the server creates the account name and
 * password. On success it neither finishes the activity nor calls the success callback. Instead it
 * fills the name and password fields and keeps the pair in autoUserName and autoPassWord, where
 * the registration handler that later saves the credentials reads them. Only the register button
 * is re-enabled here, and failures go to the shared sdkResultCallBack.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class RegisterActivity$9 extends Handler {

	RegisterActivity$9(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		// a reply after the timer closed the dialog: the timer has already reported this request as failed
		if (this.activity.waitDialog != null && !this.activity.waitDialog.isShowing()) {
			return;
		}
		this.activity.mBtnRegister.setEnabled(true);
		this.activity.waitDialog.dismiss();
		if (message.what == -1) {
			if (RegisterActivity.sdkResultCallBack != null) {
				RegisterActivity.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试。");
			}
		}

		if (message.what == 1) {
			try {
				JSONObject jsonObject = new JSONObject(message.obj.toString());
				LogUtil.log("RegisterActivity", jsonObject.toString());
				int state = jsonObject.getInt("state");
				LogUtil.log("RegisterActivity", "注册成功====state == 1===" + state);
				if (state == 1) {
					JSONObject jsonObject1 = jsonObject.getJSONObject("data");
					// The user id is read and thrown away, so a response without it still raises
					// an exception and is reported as a failed one-click registration.
					jsonObject1.getString("userid");
					this.activity.autoUserName = jsonObject1.getString("username");
					this.activity.autoPassWord = jsonObject1.getString("password");
					this.activity.mEdtName.setText(this.activity.autoUserName);
					this.activity.mEdtPass.setText(this.activity.autoPassWord);
					LogUtil.log("RegisterActivity", this.activity.mEdtName
							+ "注册成功====state == 1===" + "length：" + this.activity.autoUserName.length());
					// Setting the selection to the text length puts the cursor after the last
					// character, for example at position 8 for an eight-character generated name.
					this.activity.mEdtName.setSelection(this.activity.autoUserName.length());
					this.activity.mEdtPass.setSelection(this.activity.autoPassWord.length());
					LogUtil.log("RegisterActivity", "注册成功====state == 1===");
				}
				else if (state == 0) {
					if (RegisterActivity.sdkResultCallBack != null) {
						RegisterActivity.sdkResultCallBack.onFailture(0, jsonObject.getString("msg"));
					}

					LogUtil.log("RegisterActivity", "state == 0--" + jsonObject.getString("msg"));
				}
			}
			catch (Exception exception) {
				exception.printStackTrace();
				if (RegisterActivity.sdkResultCallBack != null) {
					RegisterActivity.sdkResultCallBack.onFailture(0, "一键注册失败，请重试。");
				}

				LogUtil.log("RegisterActivity", "Exception--一键注册失败，请重试。");
			}
		}
	}

	final RegisterActivity activity;
}
