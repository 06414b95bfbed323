/*
 * Shows a dialog-sized login window where a user enters a name and password or starts a WeChat
 * authorization, and reports the outcome through a static SdkResultCallBack. A login click
 * validates both fields, adds the name to an in-memory history, and posts the form to the login
 * API. A three-second timer thread and the response Handler race on a shared flag, so only the
 * first of them reports. The history list feeds a dropdown PopupWindow whose rows can be deleted,
 * and onDestroy saves the name set. Lifecycle methods write home and resume flags through
 * AppInfoUtil, and onPause always finishes the activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavio.sdk.library.app.AsyncHttpHelper;
import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.RegexUtil;
import com.meltavio.sdk.library.utils.ToastUtils;
import com.meltavio.sdk.library.widget.ProgressDialog;
import com.meltavio.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One activity handles every widget click in onClick, which tells widgets apart by ids looked up
 * by resource name. The two nested helpers reach back into its fields: the list adapter reads the
 * name history and the text watcher reads the two input fields.
 */
@SuppressWarnings("deprecation")
public class LoginActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "LoginActivity";
	/**
	 * Shared by every instance and handed on to WXEntryActivity and RegisterActivity, so those
	 * screens report to the same receiver. Each report sent to it is guarded by a null check.
	 */
	static SdkResultCallBack sdkResultCallBack;
	/************ 输入框 ***************/
	public Button mBtnLogin;
	private ImageView id_login_iv_wx;
	private ImageView id_login_iv_qq;
	public Button mBtnRegister;
	public Button id_login_register_go;
	public EditText mEdtName, mEdtPass;
	private LinearLayout id_login_ll_nametext;

	private ImageView id_login_iv_psw_open;
	private ImageView id_login_iv_psw_close;
	private TextView id_login_forgetPassword;
	ImageView id_login_iv_help;

	private InputMethodManager inputMethodManager;

	/**
	 * Set just before leaving for RegisterActivity so that onUserLeaveHint skips the home flag;
	 * onUserLeaveHint then clears it again.
	 */
	private boolean isNotSetHomeFinish;
	private PowerManager powerManager;
	/**
	 * Set once a WeChat request has been sent; onPause and onUserLeaveHint then force the home
	 * flag back to 0.
	 */
	private boolean isWeixinFinish;

	/*************** popupwindow ****************/
	PopupWindow popupWindow;

	/**
	 * The down and up arrows are shown one at a time to mark whether the history dropdown is
	 * closed or open.
	 */
	ImageView id_login_iv_indicator;
	ImageView id_login_iv_indicator_up;
	/**
	 * Anchor for the dropdown and the source of its width.
	 */
	private View lineView;
	private View popView;
	private ListView id_login_lv_historyinfo;

	/**
	 * Shown while a login request runs; the response, the 3-second timer or onPause dismisses it.
	 */
	ProgressDialog waitDialog;
	/**
	 * Display order for the history dropdown and the source the adapter reads; the login click
	 * keeps it free of duplicates.
	 */
	List<String> userNameList = new ArrayList<String>();
	/**
	 * The set that onDestroy writes back. onCreate replaces it with the stored set, so it is null
	 * whenever that stored set is null.
	 */
	HashSet<String> userNameSet = new HashSet<String>();
	MyListAdapter myListAdapter;

	/**
	 * Holds the live activity from onCreate until onDestroy clears it.
	 */
	private static Activity instance;

	/**
	 * Every later result of this screen goes to the receiver set here, including results from the
	 * WeChat and register screens it hands off to.
	 */
	public static void setSdkResultCallBack(SdkResultCallBack sdkResultCallBack) {
		LoginActivity.sdkResultCallBack = sdkResultCallBack;

	}

	/**
	 * Checks the name before the password and toasts only the first rule that fails. For example,
	 * a five-character name reports the name format even if the password is also too short.
	 */
	public boolean canLogin() {

		if (!isNameAviable()) {
			ToastUtils.showToast(this, "请重新检查用户名格式");
		} else {
			if (!isPassAviable()) {
				ToastUtils.showToast(this, "请重新检查密码格式");
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finds each widget by resource name against the package of the SDK host activity, and wires
	 * clicks to onClick and typing to MyLoginTextWatch. It also inflates the popup layout, whose
	 * list stays detached until showPop wraps it.
	 */
	public void initView() {
		mEdtName = (EditText) findViewById(AppInfoUtil.getResId("id_login_etName",
				"id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		mEdtName.addTextChangedListener(new MyLoginTextWatch(this, mEdtName));

		mEdtPass = (EditText) findViewById(AppInfoUtil.getResId("id_login_etPassword",
				"id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		mEdtPass.addTextChangedListener(new MyLoginTextWatch(this, mEdtPass));

		mBtnLogin = (Button) findViewById(AppInfoUtil.getResId("btn_login", "id", SdkInit.getSdkInitActivtiy()
				.getPackageName(), SdkInit.getSdkInitActivtiy()));
		mBtnLogin.setOnClickListener(this);

		id_login_iv_help = (ImageView) findViewById(AppInfoUtil.getResId(
				"id_login_iv_help", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_iv_help.setOnClickListener(this);

		id_login_register_go = (Button) findViewById(AppInfoUtil.getResId(
				"id_login_register_go", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_register_go.setOnClickListener(this);

		id_login_iv_indicator = (ImageView) findViewById(AppInfoUtil.getResId(
				"id_login_iv_indicator_down", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_iv_indicator.setOnClickListener(this);

		id_login_iv_indicator_up = (ImageView) findViewById(AppInfoUtil
				.getResId("id_login_iv_indicator_up", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_iv_indicator_up.setOnClickListener(this);

		mEdtName.setOnClickListener(this);

		id_login_iv_psw_close = (ImageView) findViewById(AppInfoUtil
				.getResId("id_login_iv_psw_close", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_iv_psw_close.setOnClickListener(this);

		id_login_iv_psw_open = (ImageView) findViewById(AppInfoUtil.getResId(
				"id_login_iv_psw_open", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_iv_psw_open.setOnClickListener(this);

		popView = LayoutInflater.from(SdkInit.getSdkInitActivtiy()).inflate(
				AppInfoUtil.getResId("hand_layout_listview_pop", "layout",
						SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()), null);
		lineView = findViewById(AppInfoUtil.getResId("id_login_line",
				"id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_lv_historyinfo = (ListView) popView
				.findViewById(AppInfoUtil.getResId("id_layoutlistviewpop_lv",
						"id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_lv_historyinfo
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						// The row position indexes userNameList directly. The saved password is
						// filled in only when the chosen name is the last one that logged in
						// successfully; any other name gets an empty password.
						String userName = userNameList.get(position);
						if (AppInfoUtil.getLastUserName(LoginActivity.this)
								.equals(userName)) {
							mEdtPass.setText(AppInfoUtil
									.getLastPassword(LoginActivity.this));
						} else {
							mEdtPass.setText("");
						}
						mEdtName.setText(userName);
						mEdtName.setSelection(userName.length());
						id_login_iv_indicator_up.setVisibility(View.GONE);
						id_login_iv_indicator.setVisibility(View.VISIBLE);
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
				});
		myListAdapter = new MyListAdapter(this);

		id_login_forgetPassword = (TextView) findViewById(AppInfoUtil
				.getResId("id_login_forgetPassword", "id", SdkInit.getSdkInitActivtiy()
						.getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_forgetPassword.setOnClickListener(this);

		id_login_iv_wx = (ImageView) findViewById(AppInfoUtil
				.getResId("id_login_iv_wx", "id", SdkInit.getSdkInitActivtiy()
						.getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_iv_wx.setOnClickListener(this);
		//微信是否开启
		if (TextUtils.isEmpty(AppInfoUtil.getWxAppId(LoginActivity.this)) || TextUtils.isEmpty(AppInfoUtil.getWxSecret(LoginActivity.this))) {
			id_login_iv_wx.setVisibility(View.GONE);
		}else{
			id_login_iv_wx.setVisibility(View.VISIBLE);
		}

		id_login_iv_qq = (ImageView) findViewById(AppInfoUtil
				.getResId("id_login_iv_qq", "id", SdkInit.getSdkInitActivtiy()
						.getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_login_iv_qq.setOnClickListener(this);
		// The QQ button is wired to onClick but hidden unconditionally.
		id_login_iv_qq.setVisibility(View.GONE);
	}

	/**
	 * Rejects a blank or whitespace-only name and moves focus to the field, then rejects any name
	 * whose raw length is under 6. The length check counts surrounding spaces, so "  abcd" (6
	 * characters) passes.
	 */
	public boolean isNameAviable() {
		if (mEdtName.getText().toString().trim().equals("")
				|| mEdtName.getText().toString().trim().isEmpty()) {
			mEdtName.requestFocus();
			return false;
		}

		if (mEdtName.getText().toString().length() < 6) {
			return false;
		}
		return true;
	}

	/**
	 * Requires at least 6 characters after trimming, so an empty or blank password already fails
	 * the first check and gets focus.
	 */
	public boolean isPassAviable() {
		if (mEdtPass.getText().toString().trim().length() < 6) {
			mEdtPass.requestFocus();
			return false;
		}

		if (mEdtPass.getText().toString().trim().equals("")
				|| mEdtPass.getText().toString().trim().isEmpty()) {
			mEdtPass.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Reports code 0 to the host before the default back handling closes the screen.
	 */
	@Override
	public void onBackPressed() {
		if (sdkResultCallBack != null) {
			sdkResultCallBack.onFailture(0, "退出登录页");
		}
		super.onBackPressed();
	}

	/**
	 * Each branch compares the clicked id with an id looked up by resource name. The checks are
	 * separate ifs rather than else-if, so every lookup runs on each click and only the matching
	 * branch acts.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == AppInfoUtil.getResId("id_login_iv_wx", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			if (sdkResultCallBack != null) {
				WXEntryActivity.setSdkResultCallBack(sdkResultCallBack);
			}
			// Marks a WeChat login as in progress, then sends an authorization request for user
			// info. The activity finishes at once and leaves the result to WXEntryActivity, which
			// was given the callback above.
			AppInfoUtil.setWeixinFlag(SdkInit.getSdkInitActivtiy(), 1);

			IWXAPI api = WXAPIFactory.createWXAPI(SdkInit.getSdkInitActivtiy(),
					AppInfoUtil.getWxAppId(SdkInit.getSdkInitActivtiy()), false);
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			api.sendReq(req);
			isWeixinFinish = true;
			finish();
			Toast.makeText(LoginActivity.this, "微信正在登录中...",
					Toast.LENGTH_LONG).show();
		}


		if (v.getId() == AppInfoUtil.getResId("id_login_iv_qq", "id", SdkInit
				.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
		}

		if (v.getId() == AppInfoUtil
				.getResId("id_layoutnamelist_delete", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
		}

		if (v.getId() == AppInfoUtil.getResId("btn_login", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {

			if (!canLogin()) {
				return;
			}
			final String userName = mEdtName.getText().toString();
			boolean isNewUser = true;

			// Appends the name to the history only when the exact string is not already listed;
			// adding it to the set is a no-op for repeats.
			if (userNameList != null && userNameList.size() >= 0) {
				isNewUser = true;
				for (int i = 0; i < userNameList.size(); i++) {
					if (userName.equals(userNameList.get(i))) {
						isNewUser = false;

					}
				}
			}
			userNameSet.add(userName);

			if (isNewUser) {
				LogUtil.log(TAG, "onClick: " + isNewUser + "====" + userName);
				userNameList.add(userName);
			}
			final String password = mEdtPass.getText().toString();

			// Disables the three actions so no second request can start until one of the two
			// responders below re-enables them.
			id_login_iv_help.setEnabled(false);
			id_login_register_go.setEnabled(false);
			mBtnLogin.setEnabled(false);
			waitDialog.show();
			// appid and sversion are sent as strings; the channel, device id and WeChat
			// integration flag come from AppInfoUtil.
			RequestParams params = new RequestParams();
			params.put("appid", new StringBuilder(
					String.valueOf(AppInfoUtil.getAppId(LoginActivity.this)))
					.toString());
			params.put("username", userName);
			params.put("password", password);
			params.put("channelId", AppInfoUtil.getChannelId(LoginActivity.this));
			params.put("deviceId", AppInfoUtil.getDeviceId(LoginActivity.this));
			params.put("sversion",
					new StringBuilder(String.valueOf(DeviceInfo.getSdkVersion()))
							.toString());
			params.put("integrateWx", AppInfoUtil.getIntegrateWx(LoginActivity.this));
			LogUtil.log(TAG, "onClick: " + AppInfoUtil.getChannelId(LoginActivity.this));
			// A one-element array serves as a mutable flag shared by the timer runnable and the
			// response Handler. Both run on the main thread, since the Handler is created here in
			// onClick, so whichever runs first claims the flag and the other returns. A reply at
			// 1s dismisses the dialog, so the timer at 3s finds it hidden and does nothing. A
			// reply at 5s is dropped, because the timer already reported a busy failure at 3s.
			final boolean[] answered = new boolean[1];
			new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						// After 3 seconds the request counts as failed if the wait dialog is still
						// showing.
						Thread.sleep(3000);
					} catch (InterruptedException e) {

						e.printStackTrace();
					}
					if (waitDialog != null && waitDialog.isShowing()) {
						waitDialog.dismiss();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (answered[0]) {
									return;
								}
								answered[0] = true;
								id_login_iv_help.setEnabled(true);
								mBtnLogin.setEnabled(true);
								id_login_register_go.setEnabled(true);
								if (sdkResultCallBack != null) {
									sdkResultCallBack.onFailture(
											0, "系统繁忙，请稍后再试");
								}
							}
						});

					}

				}
			}.start();
			// The response is handled as what -1 for a network failure and what 1 with the body in
			// obj.
			AsyncHttpHelper.post(ApiConfig.baseUrl + "/api/login", params,
					new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (answered[0]) {
                                return;
                            }
                            answered[0] = true;
                            if (waitDialog != null && waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }

                            id_login_iv_help.setEnabled(true);
                            mBtnLogin.setEnabled(true);
                            id_login_register_go.setEnabled(true);
                            if (msg.what == -1) {
                                if (sdkResultCallBack != null) {
                                    sdkResultCallBack.onFailture(
                                            0, "网络异常，请稍候再试。");
                                }
                            }

                            if (msg.what == 1) {
                                try {
                                    JSONObject jotown = new JSONObject(msg.obj
                                            .toString());
                                    LogUtil.log("request", jotown.toString());
                                    int state = jotown.getInt("state");
                                    // For state 1, the id, token and last name and password are
                                    // stored so that onResume and the dropdown can prefill them.
                                    // The screen then finishes and the host receives a Bundle with
                                    // userid, appid, token and userName. State 0 forwards the
                                    // server's msg, and a parse error or missing key reports a
                                    // generic failure.
                                    if (state == 1) {
                                        JSONObject data = jotown.getJSONObject("data");
                                        AppInfoUtil
                                                .setUserId(LoginActivity.this, data.getString("userid"));
                                        AppInfoUtil.setToken(LoginActivity.this, data.getString("token"));
                                        AppInfoUtil.setLastUserName(LoginActivity.this, userName);
                                        AppInfoUtil.setLastPassword(LoginActivity.this, password);
                                        finish();
                                        if (sdkResultCallBack != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("userid",
                                                    data.getString("userid"));
                                            bundle.putString(
                                                    "appid",
                                                    AppInfoUtil
                                                            .getAppId(LoginActivity.this));
                                            bundle.putString("token",
                                                    data.getString("token"));
                                            LogUtil.log(TAG, "handleMessage:bundle ");
                                            bundle.putString("userName",
                                                    userName);
                                            sdkResultCallBack.onSuccess(bundle);
                                        }
                                        AppInfoUtil.setLoggedIn(LoginActivity.this, true);

                                    } else if (state == 0) {
                                        if (sdkResultCallBack != null) {
                                            sdkResultCallBack.onFailture(
                                                    0,
                                                    jotown.getString("msg"));
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (sdkResultCallBack != null) {
                                        sdkResultCallBack.onFailture(
                                                0, "登录失败，请重试。");
                                    }
                                }

                            }
                        }

                    });
		}

		if (v.getId() == AppInfoUtil.getResId("id_login_iv_indicator_down",
				"id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {
			if (userNameList.size() >= 1) {// 有帐号信息时才显示popup
				id_login_iv_indicator_up.setVisibility(View.VISIBLE);
				id_login_iv_indicator.setVisibility(View.GONE);
				// Binds the adapter on each opening so the list shows names added or deleted since
				// the last time.
				id_login_lv_historyinfo.setAdapter(myListAdapter);
				showPop();
			}
		}

		if (v.getId() == AppInfoUtil.getResId("id_login_iv_indicator_up", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {
			popupWindow.dismiss();
			id_login_iv_indicator.setVisibility(View.VISIBLE);
			id_login_iv_indicator_up.setVisibility(View.GONE);

		}
		if (v.getId() == AppInfoUtil.getResId("id_login_iv_psw_close", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {
			id_login_iv_psw_open.setVisibility(View.VISIBLE);
			id_login_iv_psw_close.setVisibility(View.GONE);
			// Masks the password again and puts the cursor back at the end of the text after the
			// input type changes.
			mEdtPass.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			Editable etable = mEdtPass.getText();
			Selection.setSelection(etable, etable.length());
		}
		if (v.getId() == AppInfoUtil.getResId("id_login_iv_psw_open", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {
			id_login_iv_psw_close.setVisibility(View.VISIBLE);
			id_login_iv_psw_open.setVisibility(View.GONE);
			// The visible-password type shows the characters; the cursor is again placed at the
			// end.
			mEdtPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			Editable etable = mEdtPass.getText();
			Selection.setSelection(etable, etable.length());
		}
		if (v.getId() == AppInfoUtil.getResId("id_login_register_go", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {
			// Passes the same callback on and sets the flag before startActivity, so
			// onUserLeaveHint records no home press for this hand-off.
			RegisterActivity.setSdkResultCallBack(sdkResultCallBack);
			/***finish自身言前调用即可**/
			isNotSetHomeFinish = true;
			startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
			finish();

		}
		if (v.getId() == AppInfoUtil.getResId("id_login_iv_help", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {
			// Help and forgot-password both open HelpActivity with an extra naming the page and
			// from=login, then close this screen.
			Intent intent = new Intent(LoginActivity.this, HelpActivity.class);
			intent.putExtra("intent", "help");
			intent.putExtra("from", "login");
			startActivity(intent);
			finish();
		}
		if (v.getId() == AppInfoUtil.getResId("id_login_forgetPassword", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {
			Intent intent = new Intent(LoginActivity.this, HelpActivity.class);
			intent.putExtra("intent", "forgetpassword");
			intent.putExtra("from", "login");
			startActivity(intent);
			finish();
		}

		if (v.getId() == AppInfoUtil.getResId("id_login_etName", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit
						.getSdkInitActivtiy())) {
			// Tapping the name field closes an open dropdown and resets the arrows.
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				id_login_iv_indicator.setVisibility(View.VISIBLE);
				id_login_iv_indicator_up.setVisibility(View.GONE);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setFinishOnTouchOutside(false);
		setContentView(AppInfoUtil.getResId("hand_activity_login", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);

		WindowManager.LayoutParams wl = getWindow().getAttributes();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
		// Sizes the window as a fraction of the display; the first matching branch wins, from
		// largest to smallest. A 1920x1080 display misses the first branch (height under 1440) and
		// gets 648 px high by 1056 px wide. A 1280x720 display falls to the 720/1200 branch and
		// gets 446 by 768.
		if (screenHeight >= 1440 && screenWidth >= 2400) {
			LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
			wl.height = (int) (screenHeight * 0.55);
			wl.width = (int) (screenWidth * 0.55);
		} else if (screenHeight >= 1080 && screenWidth >= 1920) {
			LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
			wl.height = (int) (screenHeight * 0.6);
			wl.width = (int) (screenWidth * 0.55);
		} else if (screenHeight >= 1080 && screenWidth >= 1770) {
			wl.height = (int) (screenHeight * 0.62);
			wl.width = (int) (screenWidth * 0.55);
		} else if (screenHeight >= 1080 && screenWidth >= 1690) {
			LogUtil.log(TAG, "onCreate: " + "================");
			wl.height = (int) (screenHeight * 0.54);
			wl.width = (int) (screenWidth * 0.55);
		} else if (screenHeight >= 1080 && screenWidth >= 1600) {
			wl.height = (int) (screenHeight * 0.54);
			wl.width = (int) (screenWidth * 0.55);
		}else if (screenHeight >= 720 && screenWidth >= 1200) {
			LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
			wl.height = (int) (screenHeight * 0.62);
			wl.width = (int) (screenWidth * 0.6);
		} else if (screenHeight >= 720 && screenWidth >= 1000) {
			wl.height = (int) (screenHeight * 0.54);
			wl.width = (int) (screenWidth * 0.6);
		} else if (screenHeight >= 700 && screenWidth >= 900) {
			LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
			wl.height = (int) (screenHeight * 0.58);
			wl.width = (int) (screenWidth * 0.6);
		} else if (screenHeight >= 500 && screenWidth >= 900) {
			wl.height = (int) (screenHeight * 0.55);
			wl.width = (int) (screenWidth * 0.5);
		} else if (screenHeight >= 470 && screenWidth >= 790) {
			wl.height = (int) (screenHeight * 0.7);
			wl.width = (int) (screenWidth * 0.6);
		} else if (screenHeight >= 160 && screenWidth >= 140) {
			LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
			wl.height = (int) (screenHeight * 0.7);
			wl.width = (int) (screenWidth * 0.7);
		}else{
			LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
			wl.height = (int) (screenHeight * 0.62);
			wl.width = (int) (screenWidth * 0.6);
		}
		wl.alpha = 1.0f; // 设置透明度
		wl.dimAmount = 0.0f; // 设置背景黑暗度
		getWindow().setAttributes(wl);
		getWindow().setGravity(Gravity.CENTER);
		waitDialog = new ProgressDialog(this, 0, false);
		// Restores the saved name history into both collections. The cast throws unless the stored
		// set is a HashSet, and null passes through.
		Set<String> name = AppInfoUtil.getUserNameSet(LoginActivity.this);
		userNameSet = (HashSet<String>) name;
		for (int i = 0; i < userNameList.size(); i++) {
			userNameList.remove(i);
		}
		if (name != null){
			for (String n : name) {
				userNameList.add(n);
			}
		}
		// onPause uses this to detect that the screen is off.
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		instance = this;
		// Runs after setContentView, since the findViewById calls inside it need the inflated
		// layout.
		initView();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Persists the history set, including deletions made in the dropdown, and closes any open
		// popup.
		AppInfoUtil.saveUserNameSet(this, userNameSet);
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		instance = null;
	}

	/**
	 * Any pause ends the screen: the dialog is closed, the login button re-enabled and finish
	 * called. The home flag becomes 1 when the screen is off, and a WeChat hand-off writes 0
	 * afterwards, so that later write wins.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
		if (!mBtnLogin.isEnabled()) {
			mBtnLogin.setEnabled(true);
		}
		if (!powerManager.isScreenOn()) {
			AppInfoUtil.setHomeFlag(this, 1);
		}

		if (isWeixinFinish) {
			AppInfoUtil.setHomeFlag(this, 0);
		}

		finish();
		LogUtil.log(TAG, "onPause: ");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When a previous successful login was saved, prefills its name and password with the
		// password masked, the open icon showing and the cursor at the end, then resets the resume
		// flag.
		if (!TextUtils.isEmpty(AppInfoUtil.getLastUserName(LoginActivity.this))) {
			mEdtName.setText(AppInfoUtil.getLastUserName(LoginActivity.this));
			mEdtName.setSelection(AppInfoUtil.getLastUserName(LoginActivity.this).length());

			mEdtPass.setText(AppInfoUtil.getLastPassword(LoginActivity.this));
			mEdtPass.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			Editable etable = mEdtPass.getText();
			Selection.setSelection(etable, etable.length());
			id_login_iv_psw_open.setVisibility(View.VISIBLE);
			id_login_iv_psw_close.setVisibility(View.GONE);

		}
		AppInfoUtil.setResumeFlag(this, 0);
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		// Leaving by user choice records a home flag of 1, except when heading to
		// RegisterActivity, and a WeChat hand-off overrides it to 0. The register flag applies
		// once and is cleared here.
		if (!isNotSetHomeFinish) {
			AppInfoUtil.setHomeFlag(this, 1);
			LogUtil.log(TAG, "onUserLeaveHint: ");
		}

		if (isWeixinFinish) {
			AppInfoUtil.setHomeFlag(this, 0);
		}
		isNotSetHomeFinish = false;
	}

	/**
	 * Builds a new popup on each call, as wide as the divider line and as tall as two name fields
	 * plus 30 px; a 48 px field gives 126 px. It drops down under the divider, and the soft
	 * keyboard is hidden.
	 */
	public void showPop() {
		popupWindow = new PopupWindow(popView, lineView.getWidth(),
				mEdtName.getHeight() * 2 + 30);

		popupWindow.update();
		popupWindow.showAsDropDown(lineView);
		InputMethodManager imm = (InputMethodManager) LoginActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEdtName.getWindowToken(), 0);
	}

	/**
	 * Reads the activity's userNameList on every call, so any change to the list needs
	 * notifyDataSetChanged before the rows update.
	 */
	static class MyListAdapter extends BaseAdapter {

		final LoginActivity activity;

		MyListAdapter(LoginActivity loginactivity) {
			activity = loginactivity;
		}

		@Override
		public int getCount() {
			return activity.userNameList.size();
		}

		/**
		 * Returns the position rather than the name; callers read userNameList themselves.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a row only when no recycled view is given and caches its two views in the row's
		 * tag. The delete listener is rebuilt on every call with the current position.
		 */
		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = View.inflate(SdkInit.getSdkInitActivtiy(), AppInfoUtil
								.getResId("hand_layout_name_list", "layout", SdkInit
												.getSdkInitActivtiy().getPackageName(),
										SdkInit.getSdkInitActivtiy()), null);
				holder.nameText = (TextView) convertView
						.findViewById(AppInfoUtil.getResId(
								"id_layoutnamelist_text", "id", SdkInit
										.getSdkInitActivtiy().getPackageName(),
								SdkInit.getSdkInitActivtiy()));
				holder.deleteButton = (ImageView) convertView
						.findViewById(AppInfoUtil.getResId(
								"id_layoutnamelist_delete", "id",
								SdkInit.getSdkInitActivtiy().getPackageName(),
								SdkInit.getSdkInitActivtiy()));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 复用的行也要绑定当前位置
			holder.deleteButton
					.setOnClickListener(new DeleteItemListener(this, position));
			holder.nameText.setText(activity.userNameList.get(position));

			return convertView;
		}

		/**
		 * Keeps a row's name text and delete icon so a reused row skips the lookups.
		 */
		static class ViewHolder {

			TextView nameText;
			ImageView deleteButton;
			final MyListAdapter adapter;

			ViewHolder(MyListAdapter loginactivity_mylistadapter) {
				adapter = loginactivity_mylistadapter;
			}
		}

		/**
		 * Removes one history entry at a fixed position. The name is taken out of the set before
		 * the list, because removing from the list shifts later names down and the position would
		 * then point at the next one. Emptying the list closes the popup and restores the down
		 * arrow.
		 */
		static class DeleteItemListener implements View.OnClickListener {

			final MyListAdapter adapter;
			private int position;

			public DeleteItemListener(MyListAdapter loginactivity_mylistadapter, int i) {
				adapter = loginactivity_mylistadapter;
				position = i;
			}

			@Override
			public void onClick(View v) {
				if (v.getId() == AppInfoUtil.getResId(
						"id_layoutnamelist_delete", "id", SdkInit
								.getSdkInitActivtiy().getPackageName(),
						SdkInit.getSdkInitActivtiy())) {

					if (adapter.activity.userNameSet != null) {
						adapter.activity.userNameSet.remove(adapter.activity.userNameList.get(position));
					}
					adapter.activity.userNameList.remove(position);
					adapter.activity.myListAdapter.notifyDataSetChanged();
					if (adapter.activity.userNameList.size() == 0 && adapter.activity.popupWindow != null
							&& adapter.activity.popupWindow.isShowing()) {
						adapter.activity.popupWindow.dismiss();
						adapter.activity.id_login_iv_indicator.setVisibility(View.VISIBLE);
						adapter.activity.id_login_iv_indicator_up.setVisibility(View.GONE);
					}

				}
			}

		}
	}

	/**
	 * One watcher class serves both the name and password fields. It branches on the watched
	 * view's id and deletes the last typed character when a rule fails.
	 */
	static class MyLoginTextWatch implements TextWatcher {

		private CharSequence onChangeTemp;
		private CharSequence temp;// 监听前的文本
		private int editStart;// 光标开始位置
		private int editEnd;// 光标结束位置
		private View view;
		final LoginActivity activity;

		public MyLoginTextWatch(LoginActivity loginactivity, View view) {
			activity = loginactivity;
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
			// Keeps the sequence given before the edit for the length check in afterTextChanged.
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

			onChangeTemp = s;//将要改变的
		}

		/**
		 * For each field, the character just before the cursor is deleted and the cursor restored
		 * if the captured text exceeds 20 characters or RegexUtil rejects the text against the
		 * letters-and-digits pattern. Typing "_" after "ab" leaves the cursor at 3, so delete(2,
		 * 3) removes it. The delete edits the Editable, which fires this watcher again on the
		 * shortened text.
		 */
		@Override
		public void afterTextChanged(Editable s) {

				/** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
			if (view.getId() == AppInfoUtil.getResId("id_login_etName", "id",
					SdkInit.getSdkInitActivtiy().getPackageName(),
					SdkInit.getSdkInitActivtiy())) {
				editStart = activity.mEdtName.getSelectionStart();
				editEnd = activity.mEdtName.getSelectionEnd();
				if (temp.length() > 20) {
					Toast.makeText(activity, "你输入的字数已经超过了限制！",
							Toast.LENGTH_SHORT).show();
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					activity.mEdtName.setSelection(tempSelection);
				}
				LogUtil.log("LoginActivity", "afterTextChanged: "+onChangeTemp);
				if (!TextUtils.isEmpty(onChangeTemp)&&!RegexUtil.matches(onChangeTemp.toString(),"^[A-Za-z0-9]+")) {//判断之后要改变的字符用正则是否只能匹配字母和数字
					ToastUtils.showToast(activity,"只能包含字母或数字");
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					activity.mEdtName.setSelection(tempSelection);
				}
				// The validity check runs after every edit, which moves focus back to the field
				// whenever it is blank.
				activity.isNameAviable();
			}
			if (view.getId() == AppInfoUtil.getResId("id_login_etPassword",
					"id", SdkInit.getSdkInitActivtiy().getPackageName(),
					SdkInit.getSdkInitActivtiy())) {
				editStart = activity.mEdtPass.getSelectionStart();
				editEnd = activity.mEdtPass.getSelectionEnd();
				if (temp.length() > 20) {
					Toast.makeText(activity, "你输入的字数已经超过了限制！",
							Toast.LENGTH_SHORT).show();
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					activity.mEdtPass.setSelection(tempSelection);
				}
				if (!TextUtils.isEmpty(onChangeTemp)&&!RegexUtil.matches(onChangeTemp.toString(),"^[A-Za-z0-9]+")) {//判断之后要改变的字符用正则是否只能匹配字母和数字
					ToastUtils.showToast(activity,"只能包含字母或数字");
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					activity.mEdtPass.setSelection(tempSelection);
				}
				activity.isPassAviable();
			}
		}
	}
}
