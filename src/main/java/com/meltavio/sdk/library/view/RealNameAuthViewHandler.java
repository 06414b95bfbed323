/*
 * Shows a reusable real-name verification dialog where the user types a name and ID number, and
 * separately asks the server for the current verification status. show() builds the dialog for an
 * activity: it picks a portrait or landscape layout, sizes the window, then loginDialogOnCreate
 * finds the views and attaches the click listeners. Submitting posts the form while a progress
 * dialog and a ten-second timeout thread run side by side. Both requests report to the caller with
 * a Bundle holding "status" (0 under 18, otherwise 1) and "age", or through onFailture.
 */
package com.meltavio.sdk.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.UserManager;
import com.meltavio.sdk.library.widget.ProgressDialog;

import org.json.JSONObject;

/*
 * 实名认证视图
 * 查询实名认证状态，或填写姓名和身份证号提交实名认证
 */
public class RealNameAuthViewHandler  {
	String TAG ="RealNameAuthViewHandler";
	/**
	 * volatile together with the double check in getInstance means other threads see the instance
	 * only once it is fully constructed.
	 */
	private static volatile RealNameAuthViewHandler instance = null;

	private RealNameAuthViewHandler() {
	}

	public static RealNameAuthViewHandler getInstance() {

		// The outer check skips the lock once the instance exists; the inner check stops two
		// threads that both passed the outer check from each creating one.
		if (instance == null) {
			synchronized (RealNameAuthViewHandler.class) {
				if (instance == null) {
					instance = new RealNameAuthViewHandler();
				}
			}
		}
		return instance;
	}

	/**
	 * Set only in show(), and read by the listeners and doSendRequest_realnameauth, so show() has
	 * to run before any of them.
	 */
	Activity authViewActivity;// 上下文

	Dialog authDialog;

	private View authView;

	private ImageView page_realname_auth_iv_close;// 关闭按钮
	EditText page_realname_auth_et_realname;// 姓名
	EditText page_realname_auth_et_idcardnum;//身份证号
	private Button page_realname_auth_iv_submit; // 提交实名认证

	/**
	 * Replaced on every show() call and read when a click or response happens, so the callback
	 * from the latest show() is the one notified; auth() uses its own parameter instead.
	 */
	SdkResultCallBack sdkResultCallBack;// 回调

	/**
	 * 加载框
	 */
	ProgressDialog waitDialog;// 等待提示框


	/**
	 * Needs initView to have run first, or the view fields are still null.
	 */
	private void initEvent() {
		// 关闭按钮
		page_realname_auth_iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing is reported as failure code 0 before the dialog goes away.
				sdkResultCallBack.onFailture(0, "关闭页面");
				authDialog.dismiss();
			}
		});
		// 提交实名认证
		page_realname_auth_iv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input is trimmed, so text made only of spaces counts as empty; the name is
				// checked first, so when both fields are empty only the name toast appears.
				if (TextUtils.isEmpty(page_realname_auth_et_realname.getText().toString().trim())){
					Toast.makeText(authViewActivity, "姓名不能为空哦", Toast.LENGTH_SHORT).show();
				}else  if (TextUtils.isEmpty(page_realname_auth_et_idcardnum.getText().toString().trim())){
					Toast.makeText(authViewActivity, "身份证号码不能为空哦", Toast.LENGTH_SHORT).show();
				}else{
					doSendRequest_realnameauth(page_realname_auth_et_realname.getText().toString().trim(), page_realname_auth_et_idcardnum.getText().toString().trim());
				}
			}
		});
	}

	/**
	 * 提交实名认证
	 */
	final void doSendRequest_realnameauth(String realName,String idCardNum) {
		// waitDialog is null until loginDialogOnCreate has run, in which case no progress dialog
		// is shown.
		if (waitDialog != null) {
			if (!waitDialog.isShowing()) {
				// 加载提示窗显示
				waitDialog.show();
			}
		}

		// 10秒后加载框仍在显示则关闭并提示
		new Thread() {
			public void run() {
				super.run();
				try {
					sleep(10000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// If the response already arrived, its handler has dismissed the progress dialog,
				// so isShowing is false and the thread ends quietly; the thread itself is never
				// cancelled.
				if (waitDialog != null) {
					if (waitDialog.isShowing()) {
						waitDialog.dismiss();
						authViewActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// On timeout only a toast appears; the callback's methods are not
								// called, and the request may still answer later.
								if (sdkResultCallBack != null) {
									LogUtil.debug(TAG, "系统繁忙，请稍后再试");
									Toast.makeText(authViewActivity, "系统繁忙，请重试",Toast.LENGTH_LONG).show();
								}
							}
						});
					}
				}
			}
		}.start();

		RequestParams params = new RequestParams();
		params.put("appId", ""+AppInfoUtil.getAppId(authViewActivity));
		params.put("channelId", AppInfoUtil.getChannelId(authViewActivity));
		params.put("sysVersion", DeviceInfo.getSysVersion());
		params.put("idCard", idCardNum);
		params.put("name", realName);
		params.put("userId", UserManager.getInstance().getUserId());
		AppUtil_OuterAccess.doAppHttpClientPost(ApiConfig.BASE_URL
				+ "/api/realNameNew", params, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The logged text is the Message's own description; the response body parsed below
				// comes from msg.obj.
				String jsonDataString = TextUtils.isEmpty(msg.toString()) ? ""
						: msg.toString();
				LogUtil.debug(TAG, "********" + jsonDataString);

				if (waitDialog != null) {
					if (waitDialog.isShowing()) {
						waitDialog.dismiss();
					}
				}

				// Only what values -1 and 1 are handled; any other value leaves the auth dialog
				// open and the callback uncalled.
				if (msg.what == -1) {
					if (sdkResultCallBack != null) {
						LogUtil.debug(TAG, "网络异常，请稍候再试");
						Toast.makeText(authViewActivity, "网络异常，请重试",Toast.LENGTH_LONG).show();
					}
				} else if (msg.what == 1) {
					try {
						JSONObject data = new JSONObject(msg.obj.toString());
						// optInt gives 0 for a missing key, so a reply without errCode counts as
						// failure and a missing age gives age 0 and status 0.
						Integer errCode = data.optInt("errCode");
						String message = data.optString("msg");
						Integer age = data.optInt("age");
						if (errCode == 1){
							Bundle bundle = new Bundle();
							// For example, age 17 gives status 0 and age 18 gives status 1.
							bundle.putInt("status", age < 18?0:1);
							bundle.putInt("age", age);
							sdkResultCallBack.onSuccess(bundle);
							// The fields are cleared so a later show() that reuses this dialog
							// starts empty; dismissing also fires the dismiss listener set in
							// show().
							authViewActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									page_realname_auth_et_realname.setText("");
									page_realname_auth_et_idcardnum.setText("");
									authDialog.dismiss();
								}
							});
						}else{
							// The dialog stays open with the server's message, so the user can
							// correct the input and submit again.
							Toast.makeText(authViewActivity, message,Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						// A body that is not valid JSON is only logged; the caller is not
						// notified.
						LogUtil.debug(TAG, "exceptiion:" + e.getMessage());
						e.printStackTrace();
					}
				}
			}
		});
	}

	private void initData() {
	}

	private void initView() {
		// Each id is looked up by name at runtime through the host package, so the layout must
		// define all four names.
		page_realname_auth_iv_close = (ImageView) authView.findViewById(AppInfoUtil.getResourceId("id_layout_view_realname_auth_iv_close","id",authViewActivity.getPackageName(),authViewActivity));
		page_realname_auth_et_realname = (EditText) authView.findViewById(AppInfoUtil.getResourceId("id_layout_view_realname_auth_et_realname","id",authViewActivity.getPackageName(),authViewActivity));
		page_realname_auth_et_idcardnum = (EditText) authView.findViewById(AppInfoUtil.getResourceId("id_layout_view_realname_auth_et_idcardnum","id",authViewActivity.getPackageName(),authViewActivity));
		page_realname_auth_iv_submit = (Button) authView.findViewById(AppInfoUtil.getResourceId("id_layout_view_realname_auth_iv_submit","id",authViewActivity.getPackageName(),authViewActivity));
	}

	/**
	 * 以下为对话框生命周期回调
	 *
	 * @param view
	 */
	private void loginDialogOnCreate(View view) {
		// Built again each time the dialog is rebuilt, so it always belongs to the current
		// activity.
		waitDialog = new ProgressDialog(authViewActivity, 0, false, 0);
		initView();
		initEvent();
		initData();
	}

	/**
	 * The four empty hooks run from the dismiss and show listeners set in show().
	 */
	final void loginDialogOnPause() {

	}

	final void loginDialogOnResume() {

	}

	final void loginDialogOnStart() {

	}

	final void loginDialogOnStop() {

	}

	/**
	 * 查询实名认证状态
	 */
	public void auth(final Activity activity, final SdkResultCallBack sdkResultCallBack) {
		// Needs no prior show(): it uses only its arguments, shows no progress dialog and has no
		// timeout.
		RequestParams params = new RequestParams();
		params.put("appId", ""+AppInfoUtil.getAppId(activity));
		params.put("channelId", AppInfoUtil.getChannelId(activity));
		params.put("sysVersion", DeviceInfo.getSysVersion());
		params.put("userId", UserManager.getInstance().getUserId());
		AppUtil_OuterAccess.doAppHttpClientPost(ApiConfig.BASE_URL
				+ "/api/judgeRealNameAuth", params, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String jsonDataString = TextUtils.isEmpty(msg.toString()) ? ""
						: msg.toString();
				LogUtil.debug(TAG, "********" + jsonDataString);

				if (msg.what == -1) {
					if (sdkResultCallBack != null) {
						LogUtil.debug(TAG, "网络异常，请稍候再试");
						Toast.makeText(activity, "网络异常，请重试",Toast.LENGTH_LONG).show();
					}
				} else if (msg.what == 1) {
					try {
						JSONObject data = new JSONObject(msg.obj.toString());
						Integer errCode = data.optInt("errCode");
						Integer status = data.optInt("realNameAuth");// 认证状态
						// The default of -1 tells a missing age apart from an age of 0.
						Integer age = data.optInt("age",-1);//年龄
						if (age!= -1){
							Bundle bundle = new Bundle();
							bundle.putInt("status", age < 18?0:1);
							bundle.putInt("age", age);
							sdkResultCallBack.onSuccess(bundle);
						}else{
							// With no age in the reply, the realNameAuth value, or 0 if it is
							// missing, is passed on as the failure code.
							sdkResultCallBack.onFailture(status, "");
						}
					} catch (Exception e) {
						LogUtil.debug(TAG, "exception:" + e.getMessage());
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 显示
	 */
	public void show(Activity activity, SdkResultCallBack sdkcallback) {
		// The callback is replaced on every call, but the activity, dialog and views are built
		// only when there is no dialog yet or the activity has changed, and reused otherwise.
		this.sdkResultCallBack = sdkcallback;
		if (authDialog == null || authViewActivity != activity) {
			this.authViewActivity = activity;
			// Everything below runs again for a different activity, so the dialog is always bound
			// to the activity passed in.
			authDialog = new Dialog(authViewActivity,
					AppInfoUtil.getResourceId("hand_WaitProgressDialog","style",authViewActivity.getPackageName(),authViewActivity));
			// Orientation 1 picks the portrait layout, and any other value the landscape one; the
			// same test sizes the window below.
			int resourceId = AppInfoUtil.getOrientation(authViewActivity) == 1 ? AppInfoUtil.getResourceId("hand_layout_view_realname_auth_port","layout",authViewActivity.getPackageName(),authViewActivity)
					: AppInfoUtil.getResourceId("hand_layout_view_realname_auth_land","layout",authViewActivity.getPackageName(),authViewActivity);
			authView = LayoutInflater.from(authViewActivity).inflate(
					resourceId, null);
			authDialog.setContentView(authView);

			// Not cancelable, so the back key and outside taps do not close it; only the close
			// button or a successful submit does.
			authDialog.setCancelable(false);
			authDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
				@Override
				public void onDismiss(DialogInterface dialog) {
					loginDialogOnPause();
					loginDialogOnStop();

				}
			});

			authDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					loginDialogOnStart();
					loginDialogOnResume();

				}
			});

			Window window = authDialog.getWindow();
			// 设置窗口弹出动画
			window.setWindowAnimations(AppInfoUtil.getResourceId(
					"hand_settingview_dialogAnimation", "style",
					authViewActivity.getPackageName(), authViewActivity));
			// 设置显示位置
			window.setGravity(Gravity.CENTER);
			// 设置弹出窗体的宽和高
			WindowManager.LayoutParams lp = window.getAttributes();
			DisplayMetrics dm = new DisplayMetrics();
			authViewActivity.getWindowManager().getDefaultDisplay()
					.getMetrics(dm);

			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			// 设置宽度
			if (AppInfoUtil.getOrientation(authViewActivity) == 1) {
				lp.width = (int) (screenWidth);
				lp.height = (int) (screenHeight);
			} else {
				// In landscape the window is a share of the screen, for example 1920x1080 gives
				// 1152x885, as the casts drop the fraction of 885.6.
				lp.width = (int) (screenWidth * 0.6);
				lp.height = (int) (screenHeight * 0.82);
			}
			window.setAttributes(lp);
			// Runs only when the dialog is rebuilt, so listeners are attached once per dialog and
			// after authView has been inflated.
			loginDialogOnCreate(authView);
		}
		// Runs on every call, so a reused dialog keeps any text left after a failed or closed
		// attempt.
		authDialog.show();
	}
}
