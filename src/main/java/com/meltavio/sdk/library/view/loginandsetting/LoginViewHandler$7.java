/*
 * Handles the server reply to a tourist login on the handler's thread. It first closes the wait
 * dialog, which leaves a pending timeout thread with nothing to do. A successful reply stores the
 * user id, token and username, records whether the tourist alert should show, moves the account to
 * the front of the history list, and hands the result to showChangeAccountPopWhenManualLogin.
 * Failures go to sdkResultCallBack.onFailture with code 0.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class LoginViewHandler$7 extends Handler {
	final LoginViewHandler this$0;

	LoginViewHandler$7(LoginViewHandler this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (this$0.waitDialog != null && this$0.waitDialog.isShowing()) {
			this$0.waitDialog.dismiss();
		}
		// A what of -1 signals a network error; the switch has no case for it, so nothing else
		// runs.
		if (msg.what == -1) {
			if (this$0.sdkResultCallBack != null) {
				LogUtil.log(this$0.TAG,"网络异常，请稍候再试");
				this$0.sdkResultCallBack.onFailture(0, "网络异常，请稍候再试");
			}
		}
		int what = msg.what;
		try {
			switch (what) {
			case 1:
				// A null obj, unparsable JSON or a missing field makes getInt or getString throw,
				// and the catch below reports a generic login failure.
				JSONObject object = new JSONObject(msg.obj.toString());
				LogUtil.log("quick", "state=" + object.optInt("state"));
				int state = object.getInt("state");
				String msgback = object.getString("msg");
				if (state == 1) {
					this$0.isHomeFinish = false;
					JSONObject object2 = object.getJSONObject("data");
					int hasBindMobile = object2.getInt("hasBindMobile");
					// Only 0 and 1 are handled; any other value leaves the alert flag and the
					// stored setting unchanged.
					if (hasBindMobile == 0) {
						this$0.isShowTouristAlert = true;
						AppInfoUtil.setShowTouristAlert(this$0.loginViewActivity,
								true);
					} else if (hasBindMobile == 1) {
						this$0.isShowTouristAlert = false;
						AppInfoUtil.setShowTouristAlert(
								this$0.loginViewActivity, false);
					}
					String userid = object2.getString("userid");
					// 用户名
					String username = object2.getString("username");
					// token
					String token = object2.getString("token");
					// A failure here is swallowed, so login goes on without the per-user
					// directory.
					if (SdkSwitch.customDirEnabled) {
						try {
							CacheHandler.getInstance()
									.setCustomDir(this$0.loginViewActivity,
											userid);
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
					// 玩家是否注册
					String hasRegistered = object2.getString("hasRegistered");

					AppInfoUtil.setUserId(
							this$0.loginViewActivity, userid);
					AppInfoUtil.setToken(
							this$0.loginViewActivity, token);
					// For example, username "abc" becomes "abc&1" and is saved as both arguments.
					String introducer = username + "&1";
					AppInfoUtil.saveUsername(
							this$0.loginViewActivity, introducer, introducer);
					// Removing the entry before inserting it at index 0 moves it to the front
					// without duplicating it: [x, abc&1] becomes [abc&1, x].
					if (this$0.hisUsernameLists.contains(introducer)) {
						this$0.hisUsernameLists.remove(introducer);
					}
					this$0.hisUsernameLists.add(0, introducer);
					if (hasRegistered.equals("0")) {
						LogUtil.log(this$0.TAG,"游客这个账号没有注册过");
					} else if (hasRegistered.equals("1")) {
						LogUtil.log(this$0.TAG,"游客这个账号已经注册过");
					}
					// The id, token and history above are kept even when no callback is set; in
					// that case no result is reported.
					if (this$0.sdkResultCallBack != null) {
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						bundle.putString("appid", AppInfoUtil.getAppId(this$0.loginViewActivity));
						bundle.putString("token", token);
						bundle.putString("username", username);
						AppInfoUtil.setLoginType(
								this$0.loginViewActivity, "F");
						// The SHOWALTER login type passes the result on through the account-change
						// popup rather than calling the callback directly.
						this$0.showChangeAccountPopWhenManualLogin(this$0.LOGINTYPE_TOURIST_SHOWALTER, username, "", "",
										bundle, this$0.sdkResultCallBack);
					}
				} else if (state == 0) {
					// Any state other than 1 or 0 reports nothing.
					if (this$0.sdkResultCallBack != null) {
						LogUtil.log(this$0.TAG,msgback);
						this$0.sdkResultCallBack.onFailture(0, msgback);
					}
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (this$0.sdkResultCallBack != null) {
				LogUtil.log(this$0.TAG,"-----游客登录出现异常------");
				this$0.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
			}
		}
	}
}
