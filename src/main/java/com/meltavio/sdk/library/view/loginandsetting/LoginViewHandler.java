/*
 * Runs a single shared login dialog. show() inflates one layout that holds seven stacked pages,
 * and onClick switches which page is visible and starts HTTP requests for tourist, account, phone
 * code or password, phone registration and WeChat logins. Each response is parsed as JSON with
 * "ret" and "msg", and messages go to the SdkResultCallBack through onFailture(0, ...). On
 * success, loginResult stores the user id and token, and the result reaches finishManualLogin
 * either at once or after a five-second change-account popup. History entries of the form
 * "name&k", most recent first, are loaded by initData when the dialog shows and written back, at
 * most ten as "index#entry", by loginDialogOnStop when it is dismissed. show() must run before
 * anything else, because every method reads the activity and the views it sets up.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.meltavio.sdk.library.app.HttpUtil;
import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.dengluzhuce.activity.HelpActivity;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.RegexUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.ToastUtils;
import com.meltavio.sdk.library.widget.ProgressDialog;
import com.meltavio.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The handler is its own click listener. initEvent registers this one object on almost every page
 * control, and onClick dispatches by comparing the clicked view's id with resource ids looked up
 * by name.
 */
public class LoginViewHandler implements View.OnClickListener {

	boolean isHomeFinish = true;//标记是否点击home键，来标识app切换到后台时的值
	//是否弹出游客提示
	boolean isShowTouristAlert = true;
	/**
	 * These type numbers are passed to AppRegThread, which only logs them. Some are also passed as
	 * the first argument of showChangeAccountPopWhenManualLogin; values 6 to 9 mark logins started
	 * from the change-account page 7.
	 */
	int LOGINTYPE_INPUTACCOUNT = 1;//通过输入用户名密码登录
	int LOGINTYPE_TOURIST_SHOWALTER = 2;//游客登录时需要提示
	int LOGINTYPE_TOURIST_NOTSHOWALTER = 3;//游客登录的时不需要提示
	int LOGINTYPE_PHONELOGINBYPSWORCODE = 4;//手机验证码或密码登录
	int LOGINTYPE_REGISTERANDLOGIN = 5;//手机验证码或密码注册登录
	private int LOGINTYPE_CHANGEACCOUNTLOGIN_TOURIST = 6;//切换账号中游客登录方式
	private int LOGINTYPE_CHANGEACCOUNTLOGIN_PHONE = 7;//切换账号中手机登录方式
	int LOGINTYPE_CHANGEACCOUNTLOGIN_ACCOUNT = 8;//切换账号中账号登录方式
	int LOGINTYPE_CHANGEACCOUNTLOGIN_WX = 9;//切换账号的微信登录
	public int LOGINTYPE_OTHERLOGINSDK_WX = 10;//通过调用其他集成了微信登录的sdk的微信登录方式
	private int LOGINTYPE_WX = 10;//通过调用微信登录sdk的微信登录方式
	/**
	 * The field is volatile so that the double-checked locking in getInstance publishes a fully
	 * built object to other threads.
	 */
	private volatile static LoginViewHandler instance = null;
	SdkResultCallBack sdkResultCallBack;

	/**
	 * The change-account link in the post-login popup sets this static flag to true. Once it is
	 * true, every manual login handler that checks it skips the popup and calls finishManualLogin
	 * directly.
	 */
	public static boolean isDoNotShowChangeAccountPopWhenManualLogin = false;//当手动登录之后，不显示切换账号的pop
	int currentLoginType;
	private EditText id_loginselect_page5_et_phonemsg;
	EditText id_loginselect_page5_et_setpsw;
	private EditText id_loginselect_page3_et_username;
	private EditText id_loginselect_page3_et_psw;
	EditText id_loginselect_page4_et_phonenum;
	private ListView historicalUsernames;
	/**
	 * Stored form of the history as read from and written to AppInfoUtil. Each element is
	 * "index#entry", where index is the 0 to 9 position in hisUsernameLists.
	 */
	private Set<String> hisUsernames;
	/**
	 * In-memory history, index 0 being the most recent. Each entry is a name followed by "&" and a
	 * digit from 0 to 3. The digit picks the icon, and on page 7 it picks which login request a
	 * re-login makes.
	 */
	List<String> hisUsernameLists;
	private ImageView id_loginselect_page6_iv_back;
	/**
	 * This field is non-null only while a page 6 code countdown runs. onFinish sets it back to
	 * null, which lets the next reacquire click start a new timer.
	 */
	PhoneLoginTimeCount phoneLoginTimeCount;
	TextView id_loginselect_page6_ll_pswlogin_part_phonenumshow;
	private EditText id_loginselect_page6_ll_pswlogin_part_input;
	TextView id_loginselect_page6_ll_phonecodelogin_part_reacquire;
	LinearLayout id_loginselect_page6_ll_pswlogin_part;
	private LinearLayout id_loginselect_page6_ll_phonecodelogin_part_change;
	private EditText id_loginselect_page6_ll_phonecodelogin_part_input;
	TextView id_loginselect_page6_ll_phonecodelogin_part_phonenumshow;
	LinearLayout id_loginselect_page6_ll_phonecodelogin_part;
	private ImageView id_loginselect_page5_iv_back;
	TextView id_loginselect_page5_tv_reacquire;
	TextView id_loginselect_page5_tv_phonenum;
	ImageView id_loginselect_page5_iv_reset;
	private TextView id_loginselect_page5_tv_agree;
	private Button id_loginselect_page5_btn_registerandlogin;
	private ImageView id_loginselect_page4_iv_back;
	//获取验证码倒计时
	PhoneRegisterTimeCount phoneRegisterTimeCount;
	ImageView id_loginselect_page4_iv_reset;
	LinearLayout id_loginselect_login_page_6;
	private LinearLayout id_loginselect_login_page_2;
	LinearLayout id_loginselect_login_page_5;
	LinearLayout id_loginselect_login_page_4;
	private LinearLayout id_loginselect_login_page_3;
	LinearLayout id_loginselect_login_page_1;
	LinearLayout id_loginselect_login_page_7;
	private ImageView id_loginselect_page7_iv_changeaccount_indicator;
	private Button id_loginselect_page7_btn_login;
	private LinearLayout id_loginselect_page7_ll_toselectlogin;
	TextView id_loginselect_page7_tv_changeaccount_text;
	private LinearLayout id_loginselect_page7_ll_changeaccount;
	ImageView id_loginselect_page7_iv_changeaccount_icon;
	private ListView id_loginselect_page7_lv_changeaccount_hisusernameshow;
	private Button id_loginselect_page6_ll_pswlogin_part_login;
	private TextView id_loginselect_page6_ll_pswlogin_part_findpsw;
	private LinearLayout id_loginselect_page6_ll_pswlogin_part_change;
	private LinearLayout id_loginselect_page4_ll_toselectlogin;
	private Button id_loginselect_page4_btn_login;
	private Button id_loginselect_page3_btn_login;
	private TextView id_loginselect_page3_tv_findpsw;
	private ImageView id_loginselect_page3_iv_eye_open, id_loginselect_page3_iv_eye_close;
	private ImageView id_loginselect_page3_iv_back;
	private ImageView id_loginselect_page2_iv_back;
	ImageView id_loginselect_page1_iv_back;
	private LinearLayout id_loginselect_page2_ll_loginbyaccount;
	private LinearLayout id_loginSelect_page1_wx, id_loginSelect_page1_quick,
			id_loginSelect_page1_phone, id_loginSelect_page1_more;
	private ImageView id_loginSelect_page1_wx_iv, id_loginSelect_page1_quick_iv,
			id_loginSelect_page1_phone_iv, id_loginSelect_page1_more_iv;
	private TextView id_loginSelect_page1_wx_tv, id_loginSelect_page1_quick_tv,
			id_loginSelect_page1_phone_tv, id_loginSelect_page1_more_tv;
	/**
	 * Created in loginDialogOnCreate. Every request shows it before sending and dismisses it in
	 * both the success and failure callbacks.
	 */
	ProgressDialog waitDialog;
	Dialog hisUsernameDialog;
	private Dialog loginDialog;
	private View loginView;
	/**
	 * A new popup is created on each click of the page 7 change-account row. DeleteItemListener
	 * dismisses it when the last history entry is deleted.
	 */
	PopupWindow hisUsernamePop;
	private View historicalUsernameView;
	/**
	 * Recreated on each change-account click. DeleteItemListener calls notifyDataSetChanged on it
	 * after removing an entry.
	 */
	HistoricalUsernameListAdapter historicalUsernameListAdapter;
	private static Context currentLoginContext;

	/**
	 * Set by show(). Every resource lookup, preference read and UI call uses it, so no other
	 * method may run before show().
	 */
	Activity loginViewActivity;
	String TAG = LoginViewHandler.class.getSimpleName();
	/**
	 * Filled when the page 4 login button is clicked. Code requests, registration and phone login
	 * on pages 5 and 6 then reuse it.
	 */
	String phoneNum;

	private boolean isFistJump;

	// 隐藏构造函数
	private LoginViewHandler() {

	}

	/**
	 * Lazily creates the single instance. The second null check inside the class lock stops two
	 * threads that both saw null from each creating one.
	 */
	public static LoginViewHandler getInstance() {
		if (instance == null) {
			synchronized (LoginViewHandler.class) {
				if (instance == null) {
					instance = new LoginViewHandler();
				}
			}
		}
		return instance;
	}


	//初始化数据
	public void initData() {
		// 初始化历史用户名
		hisUsernameLists = new ArrayList<String>();
		// Rebuilds hisUsernameLists from storage. It runs from the dialog's show listener, so the
		// list is fresh each time the dialog appears. Accounts waiting for migration are added
		// first, and the stored "index#entry" history after them.
		hisUsernames = AppInfoUtil.getHistoryUsernames(loginViewActivity);
		// One-time migration. The code imports older account names and the legacy name and
		// password into the history as "&3" entries, then clears the flag and the legacy fields so
		// that later calls skip this block.
		if (AppInfoUtil.needMigrateAccounts(loginViewActivity)) {
			Set<String> loginInfoSet = AppInfoUtil
					.getMigrateAccounts(loginViewActivity);
			if (loginInfoSet != null && !loginInfoSet.isEmpty()) {
				Iterator<String> iterator = loginInfoSet.iterator();
				while (iterator.hasNext()) {
					String next = iterator.next();
					// Every migrated account gets the "&3" suffix, which page 7 and the adapter
					// treat as an account-and-password login.
					hisUsernameLists.add(next + "&3");
				}
			}
			String loginName = AppInfoUtil
					.getLoginName(loginViewActivity);
			String loginPsw = AppInfoUtil
					.getLoginPassword(loginViewActivity);
			if (!TextUtils.isEmpty(loginName)
					&& !TextUtils.isEmpty(loginPsw)) {
				// The legacy password is saved under the suffixed name, such as "alice&3". This is
				// the key that page 7 later passes to getSavedPassword before it calls
				// doAccountLogin.
				AppInfoUtil.savePassword(
						loginViewActivity, loginName + "&3", loginPsw);
				// The legacy login name goes to the front of the list. An existing copy is removed
				// first, so the name appears only once.
				if (hisUsernameLists.isEmpty()) {
					hisUsernameLists.add(loginName + "&3");
				} else {
					if (hisUsernameLists.contains(loginName + "&3")) {
						hisUsernameLists.remove(loginName + "&3");
					}
					hisUsernameLists.add(0, loginName + "&3");
				}
			}

			AppInfoUtil.setNeedMigrateAccounts(loginViewActivity, false);
			AppInfoUtil
					.setLoginName(loginViewActivity, "");
			AppInfoUtil.setLoginPassword(loginViewActivity, "");
		}
		String[] hisusername;
		String username;
		int position;

		// Parses the stored set back into order. Its elements are unordered, so each one is put
		// into the slot named by its prefix. For "3#bob&1", split[0] is "3" and substring(2) is
		// "bob&1", which goes into hisusername[3]. The substring only works for single-digit
		// indices, and loginDialogOnStop keeps those by writing at most ten entries.
		if (hisUsernames != null && !hisUsernames.isEmpty()) {
			hisusername = new String[10];
			for (String string : hisUsernames) {
				String[] split = string.split("#");
				username = string.substring(2, string.length());
				position = Integer.parseInt(split[0]);
				hisusername[position] = username;
			}

			// Copying stops at the first empty slot. If slots 0 and 1 are filled but slot 2 is
			// missing, only the first two entries are added, even when slot 3 holds one.
			for (int i = 0; i < hisusername.length
					&& !TextUtils.isEmpty(hisusername[i]); i++) {
				hisUsernameLists.add(hisusername[i]);
			}

		}

	}
	//初始化事件
	public void initEvent() {
		// Wires listeners after initView has looked up all views; calling it earlier would
		// dereference null fields. The page 4 phone field and the page 5 password field get text
		// watchers instead of click listeners.
		id_loginselect_page1_iv_back.setOnClickListener(this);
		id_loginSelect_page1_quick.setOnClickListener(this);
		id_loginSelect_page1_phone.setOnClickListener(this);
		id_loginSelect_page1_wx.setOnClickListener(this);
		id_loginSelect_page1_more.setOnClickListener(this);
		id_loginselect_page2_iv_back.setOnClickListener(this);
		id_loginselect_page2_ll_loginbyaccount.setOnClickListener(this);
		id_loginselect_page3_iv_back.setOnClickListener(this);
		id_loginselect_page3_et_username.setOnClickListener(this);
		id_loginselect_page3_et_psw.setOnClickListener(this);
		id_loginselect_page3_tv_findpsw.setOnClickListener(this);
		id_loginselect_page3_btn_login.setOnClickListener(this);
		id_loginselect_page3_iv_eye_close.setOnClickListener(this);
		id_loginselect_page3_iv_eye_open.setOnClickListener(this);
		id_loginselect_page4_iv_back.setOnClickListener(this);
		// The watcher shows the page 4 clear icon only while the phone field has text.
		id_loginselect_page4_et_phonenum.addTextChangedListener(new PhoneNumLoginTextWatch(
				id_loginselect_page4_et_phonenum));
		id_loginselect_page4_iv_reset.setOnClickListener(this);
		id_loginselect_page4_btn_login.setOnClickListener(this);
		id_loginselect_page4_ll_toselectlogin.setOnClickListener(this);
		id_loginselect_page5_iv_back.setOnClickListener(this);
		id_loginselect_page5_et_phonemsg.setOnClickListener(this);
		id_loginselect_page5_tv_reacquire.setOnClickListener(this);
		id_loginselect_page5_et_setpsw.addTextChangedListener(new InputRegisterPswTextWatch(
				id_loginselect_page5_et_setpsw));
		id_loginselect_page5_btn_registerandlogin.setOnClickListener(this);
		id_loginselect_page5_tv_agree.setOnClickListener(this);
		id_loginselect_page5_iv_reset.setOnClickListener(this);
		id_loginselect_page6_iv_back.setOnClickListener(this);
		id_loginselect_page6_ll_phonecodelogin_part_change.setOnClickListener(this);
		id_loginselect_page6_ll_phonecodelogin_part_input.setOnClickListener(this);
		id_loginselect_page6_ll_phonecodelogin_part_reacquire.setOnClickListener(this);
		id_loginselect_page6_ll_pswlogin_part_change.setOnClickListener(this);
		id_loginselect_page6_ll_pswlogin_part_input.setOnClickListener(this);
		id_loginselect_page6_ll_pswlogin_part_findpsw.setOnClickListener(this);
		id_loginselect_page6_ll_pswlogin_part_login.setOnClickListener(this);
		// Page 6 opens in code-login mode. The two part_change rows swap between the code part and
		// the password part, and the page 6 login button reads whichever part is shown.
		id_loginselect_page6_ll_phonecodelogin_part.setVisibility(View.VISIBLE);
		id_loginselect_page6_ll_pswlogin_part.setVisibility(View.INVISIBLE);
		id_loginselect_page7_ll_changeaccount.setOnClickListener(this);
		id_loginselect_page7_btn_login.setOnClickListener(this);
		id_loginselect_page7_ll_toselectlogin.setOnClickListener(this);
	}

	//手机验证码或密码登录的验证码获取倒计时
	class PhoneLoginTimeCount extends CountDownTimer {


		/**
		 * A countdown for the page 6 login code. While it runs, each tick makes the reacquire text
		 * unclickable and shows the remaining seconds. onFinish restores the label and clears the
		 * field.
		 */
		public PhoneLoginTimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {
			LogUtil.log(TAG, "获取验证码—倒计时结束");
			// When the countdown ends, the reacquire label becomes clickable again, since onTick
			// disabled it on each tick.
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setClickable(true);
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setText(AppInfoUtil.getString("hand_act_acquirephonecode", loginViewActivity));
			// Setting the field back to null is what lets the page 6 reacquire click create and
			// start a new timer.
			if (phoneLoginTimeCount != null) {
				phoneLoginTimeCount = null;
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setClickable(false);
			// Integer division gives whole seconds: 59400 ms left shows 59 followed by the
			// localized seconds suffix.
			String reTime = millisUntilFinished / 1000 + AppInfoUtil.getString("hand_time_second", loginViewActivity);
			LogUtil.log(TAG, reTime);
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setText(reTime);
		}
	}

	//手机注册的验证码获取倒计时
	class PhoneRegisterTimeCount extends CountDownTimer {

		/**
		 * The same countdown pattern, driving the page 5 registration reacquire label and the
		 * phoneRegisterTimeCount field.
		 */
		public PhoneRegisterTimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// 计时完毕时触发
			LogUtil.log(TAG, "获取验证码—倒计时结束");
			id_loginselect_page5_tv_reacquire.setClickable(true);
			id_loginselect_page5_tv_reacquire.setText(AppInfoUtil.getString("hand_act_acquirephonecode", loginViewActivity));
			// Clearing the field lets the page 5 reacquire click start a new 60-second timer.
			if (phoneRegisterTimeCount != null) {
				phoneRegisterTimeCount = null;
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// 计时过程显示
			id_loginselect_page5_tv_reacquire.setClickable(false);
			String reTime = millisUntilFinished / 1000 + AppInfoUtil.getString("hand_time_second", loginViewActivity);
			LogUtil.log(TAG, reTime);
			id_loginselect_page5_tv_reacquire.setText(reTime);
		}
	}

	/**
	 * Looks up every page and control by resource name rather than by generated R ids, hides all
	 * pages except page 1, then applies the configured login types and inflates the history list
	 * view. It ends by calling initEvent.
	 */
	public void initView() {

		// getResourceId turns a name and type into an id within the host package. Each lookup
		// depends on loginViewActivity already being set.
		id_loginselect_login_page_1 = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_login_page_1", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_login_page_2 = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_login_page_2", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_login_page_3 = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_login_page_3", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_login_page_4 = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_login_page_4", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_login_page_5 = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_login_page_5", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_login_page_6 = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_login_page_6", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_login_page_7 = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_login_page_7", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		// 初始显示登陆方式选择页面1
		id_loginselect_login_page_1.setVisibility(View.VISIBLE);
		id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_7.setVisibility(View.INVISIBLE);

		id_loginselect_page1_iv_back = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page1_iv_back", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		// The page 1 back arrow starts hidden. Only the page 7 "to select login" action shows it,
		// since only then is there a page 7 to return to.
		id_loginselect_page1_iv_back.setVisibility(View.INVISIBLE);
		id_loginSelect_page1_quick = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_quick_ll", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_phone = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_phone_ll", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_wx = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_wx_ll", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_more = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_more_ll", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_quick_iv = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_quick_iv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_phone_iv = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_phone_iv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_wx_iv = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_wx_lliv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_more_iv = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_more_iv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_quick_tv = (TextView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_quick_tv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_phone_tv = (TextView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_phone_tv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_wx_tv = (TextView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_wx_tv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginSelect_page1_more_tv = (TextView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginSelect_page1_more_tv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));

		id_loginselect_page2_ll_loginbyaccount = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page2_ll_loginbyaccount", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page2_iv_back = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page2_iv_back", "id",
						loginViewActivity.getPackageName(), loginViewActivity));

		id_loginselect_page3_iv_back = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page3_iv_back", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page3_et_username = (EditText) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page3_et_username", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page3_et_psw = (EditText) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page3_et_psw", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page3_tv_findpsw = (TextView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page3_tv_findpsw", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		// Adds the underline flag to the existing paint flags, so the "find password" text looks
		// like a link.
		id_loginselect_page3_tv_findpsw.setPaintFlags(id_loginselect_page3_tv_findpsw.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);
		id_loginselect_page3_btn_login = (Button) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page3_btn_login", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page3_iv_eye_close = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page3_iv_eye_close", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page3_iv_eye_open = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page3_iv_eye_open", "id",
						loginViewActivity.getPackageName(), loginViewActivity));

		id_loginselect_page4_iv_back = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page4_iv_back", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page4_et_phonenum = (EditText) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page4_et_phonenum", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page4_iv_reset = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page4_iv_reset", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		// Hidden until PhoneNumLoginTextWatch sees text in the phone field.
		id_loginselect_page4_iv_reset.setVisibility(View.INVISIBLE);
		id_loginselect_page4_btn_login = (Button) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page4_btn_login", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page4_ll_toselectlogin = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page4_ll_toselectlogin", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_iv_back = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page5_iv_back", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_tv_phonenum = (TextView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page5_tv_phonenum", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_et_phonemsg = (EditText) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page5_et_phonemsg", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_tv_reacquire = (TextView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page5_tv_reacquire", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_et_setpsw = (EditText) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page5_et_setpsw", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_btn_registerandlogin = (Button) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page5_btn_registerandlogin", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_tv_agree = (TextView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page5_tv_agree", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_iv_reset = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page5_iv_reset", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page5_iv_reset.setVisibility(View.INVISIBLE);
		id_loginselect_page6_iv_back = (ImageView) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page6_iv_back", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_phonecodelogin_part = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page6_ll_phonecodelogin_part", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_phonecodelogin_part_change = (LinearLayout) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_phonecodelogin_part_change",
								"id", loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_phonecodelogin_part_phonenumshow = (TextView) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_phonecodelogin_part_phonenumshow",
								"id", loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_phonecodelogin_part_input = (EditText) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_phonecodelogin_part_input",
								"id", loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_phonecodelogin_part_reacquire = (TextView) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_phonecodelogin_part_reacquire",
								"id", loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_pswlogin_part = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page6_ll_pswlogin_part", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_pswlogin_part_change = (LinearLayout) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_pswlogin_part_change", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_pswlogin_part_phonenumshow = (TextView) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_pswlogin_part_phonenumshow",
								"id", loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_pswlogin_part_input = (EditText) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_pswlogin_part_input", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_pswlogin_part_findpsw = (TextView) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_pswlogin_part_findpsw", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page6_ll_pswlogin_part_findpsw.setPaintFlags(id_loginselect_page6_ll_pswlogin_part_findpsw.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);
		id_loginselect_page6_ll_pswlogin_part_login = (Button) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page6_ll_pswlogin_part_login", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page7_iv_changeaccount_icon = (ImageView) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page7_iv_changeaccount_icon", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page7_tv_changeaccount_text = (TextView) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page7_tv_changeaccount_text", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page7_ll_changeaccount = (LinearLayout) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page7_ll_changeaccount", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page7_iv_changeaccount_indicator = (ImageView) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page7_iv_changeaccount_indicator",
								"id", loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page7_btn_login = (Button) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page7_btn_login", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page7_ll_toselectlogin = (LinearLayout) loginView
				.findViewById(AppInfoUtil.getResourceId(
						"id_loginselect_page7_ll_toselectlogin", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		id_loginselect_page7_lv_changeaccount_hisusernameshow = (ListView) loginView
				.findViewById(AppInfoUtil
						.getResourceId("id_loginselect_page7_lv_changeaccount_hisusernameshow",
								"id", loginViewActivity.getPackageName(), loginViewActivity));

		// Two configured lists decide which page 1 entries appear. loginType is a comma list of
		// "1", "2" and "3" for the quick, phone and WeChat entries, and any non-empty hidden list
		// shows the "more" entry. If loginType is empty but the hidden list is not, no branch runs
		// and the layout's own visibility stays.
		String loginType = AppInfoUtil.getLoginTypes(loginViewActivity);
		String loginTypeHide = AppInfoUtil.getHiddenLoginTypes(loginViewActivity);
		// With nothing configured, all four entries are shown.
		if (TextUtils.isEmpty(loginType) && TextUtils.isEmpty(loginTypeHide)) {
			id_loginSelect_page1_more.setVisibility(View.VISIBLE);
			id_loginSelect_page1_quick.setVisibility(View.VISIBLE);
			id_loginSelect_page1_phone.setVisibility(View.VISIBLE);
			id_loginSelect_page1_wx.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(loginTypeHide) && !TextUtils.isEmpty(loginType)) {
			// Only listed types are shown. With "1,3", quick and WeChat become visible, while
			// phone and "more" stay gone. Unknown tokens are ignored.
			id_loginSelect_page1_more.setVisibility(View.GONE);
			String[] split = loginType.split(",");
			id_loginSelect_page1_quick.setVisibility(View.GONE);
			id_loginSelect_page1_phone.setVisibility(View.GONE);
			id_loginSelect_page1_wx.setVisibility(View.GONE);
			if (split.length > 0) {
				for (int i = 0; i < split.length; i++) {

					if (split[i].equals("1")) {
						id_loginSelect_page1_quick.setVisibility(View.VISIBLE);
					} else if (split[i].equals("2")) {
						id_loginSelect_page1_phone.setVisibility(View.VISIBLE);
					} else if (split[i].equals("3")) {
						id_loginSelect_page1_wx.setVisibility(View.VISIBLE);
					}
				}
			}
		} else if (!TextUtils.isEmpty(loginTypeHide) && !TextUtils.isEmpty(loginType)) {
			// Same token handling as the branch above, except that "more" stays visible because
			// hidden login types exist.
			id_loginSelect_page1_more.setVisibility(View.VISIBLE);
			String[] split = loginType.split(",");
			id_loginSelect_page1_quick.setVisibility(View.GONE);
			id_loginSelect_page1_phone.setVisibility(View.GONE);
			id_loginSelect_page1_wx.setVisibility(View.GONE);
			if (split.length > 0) {
				for (int i = 0; i < split.length; i++) {

					if (split[i].equals("1")) {
						id_loginSelect_page1_quick.setVisibility(View.VISIBLE);
					} else if (split[i].equals("2")) {
						id_loginSelect_page1_phone.setVisibility(View.VISIBLE);
					} else if (split[i].equals("3")) {
						id_loginSelect_page1_wx.setVisibility(View.VISIBLE);
					}
				}
			}
		}


		LogUtil.log(TAG, loginType + "=========" + loginTypeHide);


		//历史账号弹窗
		historicalUsernameView = LayoutInflater.from(loginViewActivity).inflate(
				AppInfoUtil.getResourceId("hand_layout_listview_pop", "layout",
						loginViewActivity.getPackageName(), loginViewActivity), null);
		// The history popup's content view is inflated once here and reused by every
		// hisUsernamePop that initPopupWindow creates.
		historicalUsernames = (ListView) historicalUsernameView.findViewById(AppInfoUtil
				.getResourceId("id_layoutlistviewpop_lv", "id", loginViewActivity.getPackageName(),
						loginViewActivity));
		// Listener registration must come after all the findViewById assignments above.
		initEvent();
	}

	/**
	 * Runs once per new dialog from show(). It creates the wait dialog, raises the "show
	 * change-account page" flag that prepareBeforeShow consumes, and builds the views.
	 */
	private void loginDialogOnCreate() {
		waitDialog = new ProgressDialog(loginViewActivity, 0, false, 0);
		AppInfoUtil.setShowChangeAccountPage(loginViewActivity, true);
		initView();
	}

	/**
	 * Called from the dialog's show listener, so the history list is reloaded from storage each
	 * time the dialog appears.
	 */
	final void loginDialogOnStart() {
		initData();
	}


	final void loginDialogOnPause() {

	}

	/**
	 * prepareBeforeShow decides whether page 7 replaces page 1.
	 */
	final void loginDialogOnResume() {
		prepareBeforeShow();
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {


	}

	/**
	 * A back press marks the dialog as closed without a Home switch. isHomeFinish becomes false,
	 * so the next loginDialogOnStop stores 0 and resets the flag. Always returns false.
	 */
	public boolean onBackPressed(Activity activity) {

		AppInfoUtil.setHomeFinish(activity, 0);
		isHomeFinish = false;
		return false;
	}

	public void onDestroy(Activity activity) {


	}

	public void onNewIntent(Activity activity, Intent intent) {

	}

	public void onPause(Activity activity) {

	}

	public void onRestart(Activity activity) {


	}

	public void onResume(Activity activity) {


	}

	public void onStart(Activity activity) {


	}

	public void onStop(Activity activity) {


	}

	/**
	 * Switches to page 7 only when all three hold: the change-account-page flag is set, no
	 * last-login account is stored, and history is non-empty. It then shows the newest entry's
	 * name and icon and clears the flag, so this happens once per raise of the flag.
	 */
	public void prepareBeforeShow() {

		if (AppInfoUtil.isShowChangeAccountPage(loginViewActivity)) {
			String lastLoginAccount = AppInfoUtil
					.getLastLoginAccount(loginViewActivity);
			// hisUsernameLists must already exist here; it is created in initData from the show
			// listener.
			if (TextUtils.isEmpty(lastLoginAccount) && !hisUsernameLists.isEmpty()) {
				id_loginselect_login_page_7.setVisibility(View.VISIBLE);
				id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
				id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
				id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
				id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
				id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
				id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
				if (hisUsernameLists != null && hisUsernameLists.size() > 0) {
					String string = hisUsernameLists.get(0);
					LogUtil.log(TAG, string);
					// The name is everything before the last "&", so "a&b&3" shows "a&b".
					String userName = string.substring(0, string.lastIndexOf("&"));
					id_loginselect_page7_tv_changeaccount_text.setText(userName);
					// The suffix digit picks the icon resource by name: phone for 0, tourist for
					// 1, WeChat for 2 and account for 3.
					if (string.endsWith("&0")) {
						id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
								.getResourceId("hand_login_account_icon_phone", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));

					} else if (string.endsWith("&1")) {
						id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
								.getResourceId("hand_login_account_icon_tourist", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));

					} else if (string.endsWith("&2")) {
						id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
								.getResourceId("hand_login_account_icon_wx", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));

					} else if (string.endsWith("&3")) {
						id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
								.getResourceId("hand_login_account_icon_account", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));

					}
				}
				// Cleared so that later calls leave the current page alone until
				// loginDialogOnCreate raises the flag again.
				AppInfoUtil.setShowChangeAccountPage(loginViewActivity, false);
			}
		}
	}


	//获取手机登录的验证码 type: 0为注册  1登录
	public void doAcquirePhoneCode(String phoneNum, final String type) {
		// Requests an SMS code for a number; type "0" is for registration and "1" for login. The
		// result only produces messages: ret "2" is just logged, and every other listed ret passes
		// the server message on through onFailture.
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", "" + AppInfoUtil.getAppId(loginViewActivity));
		params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
		params.put("mobile", phoneNum);
		params.put("code", type);
		// Each request start also launches an AppRegThread, which only logs the type number.
		new AppRegThread(LOGINTYPE_PHONELOGINBYPSWORCODE).start();
		HttpUtil
				.request(ApiConfig.BASE_URL + "/api/v1/mobileLogin/getCode", params,
						new HttpUtil.NetCallback() {

							@Override
							public void onSuccess(String content) {
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								LogUtil.log(TAG, content);
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(content);
									String errorCode = jsonObject.getString("ret");
									String codeMsg = jsonObject.getString("msg");
									// The ret codes here are specific to this endpoint. Other
									// requests in this class treat different ret values as
									// success.
									switch (errorCode) {
										case "0":
											sdkResultCallBack.onFailture(0, codeMsg);
											break;
										case "1":
											sdkResultCallBack.onFailture(0, codeMsg);
											break;
										case "2":
											LogUtil.log(TAG, "该手机号未注册");
											break;
										case "3":
											sdkResultCallBack.onFailture(0, codeMsg);
											break;

										default:
											break;
									}

								} catch (JSONException e) {
									// A malformed body or a missing "ret" or "msg" key ends up
									// here, and the user gets a generic data-error message.
									sdkResultCallBack.onFailture(0, "数据异常");
									e.printStackTrace();
								}

							}

							@Override
							public void onFailture(Throwable error,
												   String content) {
								// A transport failure reports a timeout message and hides the wait
								// dialog.
								sdkResultCallBack.onFailture(0, "连接超时");
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
							}
						});

	}

	//同意服务条款
	public void doAgreeServiceItem() {
		// Opens HelpActivity with the "serviceItem" extra to show the service terms.
		Intent intent = new Intent(loginViewActivity, HelpActivity.class);
		intent.putExtra("intent", "serviceItem");
		loginViewActivity.startActivity(intent);
	}

	//点击账号登录
	public void doLoginByInputAccount() {
		// Page 3 login. Empty fields are rejected through the callback before any request. On ret
		// "3" the entry "username&3" moves to the front of history, the credentials are saved, and
		// the result goes either straight to finishManualLogin or to the change-account popup.
		final String username = id_loginselect_page3_et_username.getText().toString();
		final String psw = id_loginselect_page3_et_psw.getText().toString();
		//输入用户名密码登录
		if (TextUtils.isEmpty(username)) {
			sdkResultCallBack.onFailture(0, "用户名不能为空");
		} else if (TextUtils.isEmpty(psw)) {
			sdkResultCallBack.onFailture(0, "密码不能为空");
		} else {

			if (waitDialog != null && !waitDialog.isShowing()) {
				waitDialog.show();
			}
			RequestParams params = new RequestParams();
			params.put("appid", "" + AppInfoUtil.getAppId(loginViewActivity));
			params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
			params.put("deviceId", AppInfoUtil.getDeviceId(loginViewActivity));
			params.put("sversion", "" + DeviceInfo.getSdkVersion());
			params.put("username", username);
			params.put("password", psw);
			params.put("integrateWx", AppInfoUtil.getIntegrateWx(loginViewActivity));
			LogUtil.log(TAG, "onClick: " + AppInfoUtil.getChannelId(loginViewActivity));
			new AppRegThread(LOGINTYPE_INPUTACCOUNT).start();
			HttpUtil
					.request(ApiConfig.BASE_URL + "/api/login", params,
							new HttpUtil.NetCallback() {

								@Override
								public void onSuccess(String content) {
									if (waitDialog != null && waitDialog.isShowing()) {
										waitDialog.dismiss();
									}
									JSONObject jsonObject;
									try {
										jsonObject = new JSONObject(content);
										String errorCode = jsonObject.getString("ret");
										String codeMsg = jsonObject.getString("msg");
										LogUtil.log(TAG, errorCode);
										LogUtil.log(TAG, codeMsg);
										// For /api/login, only ret "3" means success. Values 0 to
										// 2 report the server message, and any other value does
										// nothing.
										switch (errorCode) {
											case "0":
												sdkResultCallBack.onFailture(0, codeMsg);
												break;
											case "1":
												sdkResultCallBack.onFailture(0, codeMsg);
												break;
											case "2":
												sdkResultCallBack.onFailture(0, codeMsg);
												break;
											case "3":
												// Hiding page 3 first keeps the form out of view
												// while the popup or the activity finish follows.
												id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
												// Removing before inserting at 0 keeps one copy and
												// makes it the newest. For ["x&3","alice&3"],
												// logging in as alice gives ["alice&3","x&3"].
												hisUsernameLists.remove(username + "&3");
												hisUsernameLists.add(0, username + "&3");
												AppInfoUtil.saveAccount(loginViewActivity, username + "&3", psw);
												// The direct path is used when a change-account
												// click has already set the static flag or SdkSwitch
												// turns the popup off. Otherwise the popup delays
												// completion by five seconds.
												if (isDoNotShowChangeAccountPopWhenManualLogin
														|| SdkSwitch.isChangeAccountPopDisabled) {//判断是否不显示弹窗或者显示弹窗方式关闭
													LogUtil.log(TAG, "侧边栏");
													finishManualLogin(loginResult(jsonObject, username), sdkResultCallBack);
												} else {
													LogUtil.log(TAG, "弹窗");
													showChangeAccountPopWhenManualLogin(
															LOGINTYPE_INPUTACCOUNT, username,
															psw, jsonObject
																	.getString("token"),
															loginResult(jsonObject, username), sdkResultCallBack);
												}

												break;
											default:
												break;
										}

									} catch (JSONException e) {
										sdkResultCallBack.onFailture(0, "数据异常");
										e.printStackTrace();
									}

								}

								@Override
								public void onFailture(Throwable error,
													   String content) {
									sdkResultCallBack.onFailture(0, "连接超时");
									if (waitDialog != null && waitDialog.isShowing()) {
										waitDialog.dismiss();
									}
								}
							});
		}
	}

	//游客登录
	private void doTouristLogin() {
		// Tourist login without the confirmation alert. It sends device data and, when enabled, a
		// uniqueId from the cache directory. On ret "1", touristLoginResult records the "&1"
		// history entry and the result is finished or shown in the popup.
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", "" + AppInfoUtil.getAppId(loginViewActivity));
		params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
		params.put("deviceId", AppInfoUtil.getDeviceId(loginViewActivity));
		params.put("sversion", "" + DeviceInfo.getSdkVersion());
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(loginViewActivity));
		// uniqueId is sent only when the switch is on and CacheHandler returns a non-empty value.
		if (SdkSwitch.isUniqueIdEnabled
				&& !TextUtils.isEmpty(CacheHandler.getInstance().getCacheDir(loginViewActivity))) {
			params.put("uniqueId", CacheHandler.getInstance().getCacheDir(loginViewActivity));
		}
		new AppRegThread(LOGINTYPE_TOURIST_NOTSHOWALTER).start();
		HttpUtil
				.request(ApiConfig.BASE_URL + ApiConfig.TOURIST_LOGIN_PATH, params,
						new HttpUtil.NetCallback() {

							@Override
							public void onSuccess(String content) {
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(content);
									String errorCode = jsonObject.getString("ret");
									String codeMsg = jsonObject.getString("msg");
									// For the tourist endpoint, ret "1" is success, and "0" or "2"
									// report the server message.
									switch (errorCode) {
										case "0":
											sdkResultCallBack.onFailture(0, codeMsg);
											break;
										case "1":
											Bundle bundle = touristLoginResult(jsonObject);
											if (isDoNotShowChangeAccountPopWhenManualLogin
													|| SdkSwitch.isChangeAccountPopDisabled) {//判断是否不显示弹窗或者显示弹窗方式关闭
												LogUtil.log(TAG, "侧边栏");
												finishManualLogin(bundle, sdkResultCallBack);
											} else {
												LogUtil.log(TAG, "弹窗");
												showChangeAccountPopWhenManualLogin(
														LOGINTYPE_TOURIST_NOTSHOWALTER, jsonObject.getString("username"), "",
														jsonObject.getString("token"), bundle,
														sdkResultCallBack);
											}
											break;
										case "2":
											sdkResultCallBack.onFailture(0, codeMsg);
											break;
										default:
											break;
									}

								} catch (JSONException e) {
									sdkResultCallBack.onFailture(0, "数据异常");
									e.printStackTrace();
								}

							}

							@Override
							public void onFailture(Throwable error,
												   String content) {
								sdkResultCallBack.onFailture(0, "连接超时");
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
							}
						});
	}

	//查询手机号是否存在
	public void doPhoneIsExists(final String phoneNum) {
		// Asks the server whether the phone number is registered. ret "1" opens page 6 for login
		// with the number shown in both parts, ret "2" opens page 5 for registration, and ret "0"
		// reports the message.
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", "" + AppInfoUtil.getAppId(loginViewActivity));
		params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
		params.put("deviceId", AppInfoUtil.getDeviceId(loginViewActivity));
		params.put("mobile", phoneNum);
		new AppRegThread(LOGINTYPE_PHONELOGINBYPSWORCODE).start();
		HttpUtil
				.request(ApiConfig.BASE_URL + "/api/v1/mobileLogin/isExists",
						params, new HttpUtil.NetCallback() {

							@Override
							public void onSuccess(String content) {
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(content);
									String errorCode = jsonObject.getString("ret");
									String codeMsg = jsonObject.getString("msg");
									switch (errorCode) {
										case "0":
											sdkResultCallBack.onFailture(0, codeMsg);
											break;
										case "1":
											id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
											id_loginselect_login_page_6.setVisibility(View.VISIBLE);
											// Both page 6 parts get the number, so switching
											// between code and password mode keeps it visible.
											id_loginselect_page6_ll_phonecodelogin_part_phonenumshow
													.setText(phoneNum);
											id_loginselect_page6_ll_pswlogin_part_phonenumshow
													.setText(phoneNum);
											break;
										case "2":
											id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
											id_loginselect_login_page_5.setVisibility(View.VISIBLE);
											id_loginselect_page5_tv_phonenum.setText(phoneNum);
											break;
										default:
											break;
									}

								} catch (JSONException e) {
									sdkResultCallBack.onFailture(0, "数据异常");
									e.printStackTrace();
								}

							}

							@Override
							public void onFailture(Throwable error,
												   String content) {
								sdkResultCallBack.onFailture(0, "连接超时");
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
							}
						});
	}

	/**
	 * Phone login on the mobileLogin endpoint. The second argument is either an SMS code ("0") or
	 * a password ("1"), and it is sent as "code" in both cases. With any other type, neither
	 * "code" nor "loginType" is sent.
	 */
	public void doPhoneLoginByPsw(final String phoneNum, final String psw, final String loginYype) {
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", "" + AppInfoUtil.getAppId(loginViewActivity));
		params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
		params.put("deviceId", AppInfoUtil.getDeviceId(loginViewActivity));
		params.put("sversion", "" + DeviceInfo.getSdkVersion());
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(loginViewActivity));
		params.put("mobile", phoneNum);
		if (loginYype.equals("0")) {
			params.put("code", psw);
			params.put("loginType", loginYype);
		} else if (loginYype.equals("1")) {
			params.put("code", psw);
			params.put("loginType", loginYype);
		}
		new AppRegThread(LOGINTYPE_PHONELOGINBYPSWORCODE).start();
		HttpUtil
				.request(ApiConfig.BASE_URL + "/api/v1/mobileLogin/login",
						params, new HttpUtil.NetCallback() {

							@Override
							public void onSuccess(String content) {
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(content);
									String errorCode = jsonObject.getString("ret");
									String codeMsg = jsonObject.getString("msg");
									// Here ret "0" is success. ret "2" in password mode, instead
									// of failing, triggers a login code request for the same
									// number.
									switch (errorCode) {
										case "1":
											sdkResultCallBack.onFailture(0, codeMsg);
											break;
										case "2":
											// loginYype is parsed as an int here, so only numeric
											// values reach this branch without an exception.
											if (Integer.parseInt(loginYype) == 0) {
												sdkResultCallBack.onFailture(0, codeMsg);
											} else {
												doAcquirePhoneCode(phoneNum, "1");
											}
											break;
										case "0":
											// On success, page 6 is hidden before the result is
											// passed on; unlike page 3 login, no history entry is
											// written here.
											id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
											if (isDoNotShowChangeAccountPopWhenManualLogin
													|| SdkSwitch.isChangeAccountPopDisabled) {//判断是否不显示弹窗或者显示弹窗方式关闭
												LogUtil.log(TAG, "侧边栏");
												finishManualLogin(loginResult(jsonObject, phoneNum), sdkResultCallBack);
											} else {
												LogUtil.log(TAG, "弹窗");
												showChangeAccountPopWhenManualLogin(
														LOGINTYPE_PHONELOGINBYPSWORCODE, phoneNum,
														psw, jsonObject
																.getString("token"), loginResult(jsonObject, phoneNum),
														sdkResultCallBack);
											}

											break;
										default:
											break;
									}

								} catch (JSONException e) {
									sdkResultCallBack.onFailture(0, "数据异常");
									e.printStackTrace();
								}

							}

							@Override
							public void onFailture(Throwable error,
												   String content) {
								sdkResultCallBack.onFailture(0, "连接超时");
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
							}
						});
	}

	//手机验证码注册登录
	public void doPhoneRegisterAndLogin() {
		// Page 5 registration. The code and password are checked locally (non-empty, password at
		// least six characters) and sent with the phoneNum field set on page 4. ret "2" is success
		// and finishes like the other manual logins.
		final String phoneCode = id_loginselect_page5_et_phonemsg.getText().toString();
		final String psw = id_loginselect_page5_et_setpsw.getText().toString();
		if (TextUtils.isEmpty(phoneCode)) {
			sdkResultCallBack.onFailture(0, "验证码不能为空");
		} else if (TextUtils.isEmpty(psw)) {
			sdkResultCallBack.onFailture(0, "密码不能为空");
		} else if (psw.length() < 6) {
			sdkResultCallBack.onFailture(0, "密码不能少于6位");
		} else {

			if (waitDialog != null && !waitDialog.isShowing()) {
				waitDialog.show();
			}
			RequestParams params = new RequestParams();
			params.put("appId", "" + AppInfoUtil.getAppId(loginViewActivity));
			params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
			params.put("deviceId", AppInfoUtil.getDeviceId(loginViewActivity));
			params.put("sversion", "" + DeviceInfo.getSdkVersion());
			// Uses the field filled when page 4's login was clicked, not a value read from page 5.
			params.put("mobile", phoneNum);
			params.put("code", phoneCode);
			params.put("passWord", psw);
			params.put("integrateWx", AppInfoUtil.getIntegrateWx(loginViewActivity));
			new AppRegThread(LOGINTYPE_REGISTERANDLOGIN).start();
			HttpUtil
					.request(ApiConfig.BASE_URL + "/api/v1/mobileLogin/mobileReg",
							params, new HttpUtil.NetCallback() {

								@Override
								public void onSuccess(String content) {
									if (waitDialog != null && waitDialog.isShowing()) {
										waitDialog.dismiss();
									}
									JSONObject jsonObject;
									try {
										jsonObject = new JSONObject(content);
										String errorCode = jsonObject.getString("ret");
										String codeMsg = jsonObject.getString("msg");
										// For mobileReg, ret "0" and "1" report the message, and
										// "2" means registered and logged in.
										switch (errorCode) {
											case "0":
												sdkResultCallBack.onFailture(0, codeMsg);
												break;
											case "1":
												sdkResultCallBack.onFailture(0, codeMsg);
												break;
											case "2":
												id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
												if (isDoNotShowChangeAccountPopWhenManualLogin
														|| SdkSwitch.isChangeAccountPopDisabled) {//判断是否不显示弹窗或者显示弹窗方式关闭
													LogUtil.log(TAG, "侧边栏");
													finishManualLogin(loginResult(jsonObject, phoneNum), sdkResultCallBack);
												} else {
													LogUtil.log(TAG, "弹窗");
													showChangeAccountPopWhenManualLogin(
															LOGINTYPE_REGISTERANDLOGIN, phoneNum,
															psw, jsonObject.getString("token"),
															loginResult(jsonObject, phoneNum), sdkResultCallBack);
												}

												break;
											default:
												break;
										}

									} catch (JSONException e) {
										sdkResultCallBack.onFailture(0, "数据异常");
										e.printStackTrace();
									}

								}

								@Override
								public void onFailture(Throwable error,
													   String content) {
									sdkResultCallBack.onFailture(0, "连接超时");
									if (waitDialog != null && waitDialog.isShowing()) {
										waitDialog.dismiss();
									}
								}
							});
		}
	}

	//登录请求时启动的后台线程
	class AppRegThread extends Thread {

		/**
		 * A thread started alongside each login or code request. Its run only logs the type number
		 * it was built with.
		 */
		int type;

		public AppRegThread(int type) {
			super();
			this.type = type;
		}

		@Override
		public void run() {
			LogUtil.log(TAG, "开启分享线程: " + type);
		}

	}

	//等待SdkHandler的通知，只等待一次
	class WaitThread extends Thread {

		@Override
		public void run() {
			// Blocks on the SdkHandler instance's monitor. The loop ends after the first wake-up,
			// because isRun is set to false whether a notify or an interrupt ended the wait.
			boolean isRun = true;
			while (isRun) {
				synchronized (SdkHandler.getInstance()) {
					LogUtil.log("waitnotify", "wait!!");
					try {
						SdkHandler.getInstance().wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					isRun = false;
				}
			}
		}
	}

	//切换账号中账号登录方式
	private void doAccountLogin(String username, String psw) {
		// Page 7 re-login for an "&3" entry using its saved password. The response goes to
		// DoAccountLoginNetCallback, which keeps the username and password for the popup.
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appid", "" + AppInfoUtil.getAppId(loginViewActivity));
		params.put("username", username);
		params.put("password", psw);
		params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
		params.put("deviceId", AppInfoUtil.getDeviceId(loginViewActivity));
		params.put("sversion", "" + DeviceInfo.getSdkVersion());
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(loginViewActivity));
		new AppRegThread(LOGINTYPE_CHANGEACCOUNTLOGIN_ACCOUNT).start();
		HttpUtil
				.request(ApiConfig.BASE_URL + "/api/login", params,
						new DoAccountLoginNetCallback(username, psw));
	}

	//切换账号中游客登录方式
	final void doTouristLoginIsShowAlert() {
		// Tourist login used after the user confirms the tourist alert.
		// DoTouristLoginIsShowAlertNetCallback handles the reply and also updates whether the
		// alert is shown next time.
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", "" + AppInfoUtil.getAppId(loginViewActivity));
		params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
		params.put("deviceId", AppInfoUtil.getDeviceId(loginViewActivity));
		params.put("sversion", "" + DeviceInfo.getSdkVersion());
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(loginViewActivity));
		if (SdkSwitch.isUniqueIdEnabled
				&& !TextUtils.isEmpty(CacheHandler.getInstance().getCacheDir(loginViewActivity))) {
			params.put("uniqueId", CacheHandler.getInstance().getCacheDir(loginViewActivity));
		}
		new AppRegThread(LOGINTYPE_CHANGEACCOUNTLOGIN_TOURIST).start();
		HttpUtil
				.request(ApiConfig.BASE_URL + ApiConfig.TOURIST_LOGIN_PATH, params,
						new DoTouristLoginIsShowAlertNetCallback());
	}

	//手动登录后显示切换账号弹窗
	public void showChangeAccountPopWhenManualLogin(final int loginType, final String usernameOrPhone, final String loginYype, final String token, final Bundle bundle, final SdkResultCallBack sdkResultCallBack) {
		// Shows a centred popup with the logged-in name and a change-account link, then completes
		// the login after five seconds unless the link was clicked. The login type, password and
		// token parameters are not read in this method.
		final View contentView = loginViewActivity.getLayoutInflater().inflate(AppInfoUtil
				.getResourceId("hand_layout_changeaccount_pop", "layout", loginViewActivity.getPackageName(),
						loginViewActivity), null);
		// The width is two thirds of the screen: on a 1080-pixel-wide screen it is 1080 - 360 =
		// 720. The last argument makes the popup focusable.
		final PopupWindow popupWindow = new PopupWindow(contentView,
				DeviceInfo.getScreenWidth(loginViewActivity)
						- DeviceInfo.getScreenWidth(loginViewActivity) / 3, ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// The popup is given a background drawable built from a null bitmap.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(loginViewActivity.getResources(),
				(Bitmap) null));
		popupWindow.setAnimationStyle(AppInfoUtil
				.getResourceId("hand_changeaccount_pop_anim", "style",
						loginViewActivity.getPackageName(), loginViewActivity));
		((TextView) contentView.findViewById(AppInfoUtil
				.getResourceId("id_layout_changeaccount_pop_tv_username", "id",
						loginViewActivity.getPackageName(), loginViewActivity))).setText(usernameOrPhone);
		TextView changeaccountTv = (TextView) contentView.findViewById(AppInfoUtil
				.getResourceId("id_layout_changeaccount_pop_tv", "id",
						loginViewActivity.getPackageName(), loginViewActivity));
		changeaccountTv.setFocusable(true);
		changeaccountTv.setClickable(true);
		// A one-element array, because the anonymous click listener and the timer runnable both
		// need to change or read the same flag.
		final boolean[] isChangeAccountClicked = {false};

		changeaccountTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click sets the local flag, so the timer skips finishManualLogin. It also
				// sets the static flag, so later manual logins bypass this popup. It then reports
				// a message, re-runs prepareBeforeShow and finishes the activity.
				isChangeAccountClicked[0] = true;
				isDoNotShowChangeAccountPopWhenManualLogin = true;
				sdkResultCallBack.onFailture(0, "切换账号成功");
				prepareBeforeShow();
				loginViewActivity.finish();
			}
		});
		// The popup is shown through runOnUiThread, since this method is reached from network
		// callbacks.
		loginViewActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				popupWindow.showAtLocation((View) loginViewActivity
						.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
			}
		});
		// A background thread waits five seconds, then dismisses the popup and finishes the login
		// on the UI thread. An interrupt during the sleep skips both steps.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(5000);
					loginViewActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (popupWindow.isShowing()) {
								popupWindow.dismiss();
							}
							// If the user switched accounts during the wait, the login result is
							// dropped and nothing is handed on.
							if (!isChangeAccountClicked[0]) {
								finishManualLogin(bundle, sdkResultCallBack);
							}
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	//手动登录成功：把结果交给浮窗，关闭登录框和登录页
	void finishManualLogin(Bundle bundle, SdkResultCallBack sdkResultCallBack) {
		// The bundle goes to SdkUtils.toFloatWindow when present, then the login dialog and the
		// activity are closed. Dismissing the dialog runs loginDialogOnStop through its dismiss
		// listener, which saves history.
		if (bundle != null) {
			new SdkUtils(loginViewActivity).toFloatWindow(bundle, "0",
					sdkResultCallBack, loginViewActivity);
		}
		if (loginDialog != null && loginDialog.isShowing()) {
			loginDialog.dismiss();
		}
		loginViewActivity.finish();
	}

	//手机号输入监听，控制清除按钮的显示
	class PhoneNumLoginTextWatch implements TextWatcher {
		/**
		 * The stored view is not read; onTextChanged only toggles the page 4 clear icon.
		 */
		TextView textView;

		public PhoneNumLoginTextWatch(TextView textView) {
			super();
			this.textView = textView;
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String changedText = s.toString();
			// Empty text hides the clear icon and any text shows it, so clearing the field also
			// hides the icon.
			if (TextUtils.isEmpty(changedText)) {
				id_loginselect_page4_iv_reset.setVisibility(View.INVISIBLE);
			} else {
				id_loginselect_page4_iv_reset.setVisibility(View.VISIBLE);
			}
		}

	}

	//注册密码输入监听，控制清除按钮的显示
	class InputRegisterPswTextWatch implements TextWatcher {
		/**
		 * Watcher on the page 5 password. It toggles the clear icon and, after each change,
		 * removes the character before the cursor when the text exceeds 16 characters or fails the
		 * pattern.
		 */
		TextView textView;
		private CharSequence temp;
		private CharSequence onChangeTemp;

		public InputRegisterPswTextWatch(TextView textView) {
			super();
			this.textView = textView;
		}

		//超过16位或含非法字符时撤销最后输入的字符
		@Override
		public void afterTextChanged(Editable s) {
			// The deletion range comes from the cursor. Typing a 17th character at the end leaves
			// the cursor at 17, so delete(16, 17) removes it and the cursor moves back to 16.
			int editStart = id_loginselect_page5_et_setpsw.getSelectionStart();
			int editEnd = id_loginselect_page5_et_setpsw.getSelectionEnd();
			// temp is the sequence captured in beforeTextChanged, so its length is read after the
			// edit is applied only if that object reflects the edit.
			if (temp.length() > 16) {
				Toast.makeText(loginViewActivity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
				s.delete(editStart - 1, editEnd);
				id_loginselect_page5_et_setpsw.setSelection(editStart - 1);
			}
			// The pattern check runs on the sequence seen in onTextChanged. Empty text skips it,
			// so clearing the field never triggers the "illegal characters" toast.
			if (!TextUtils.isEmpty(onChangeTemp) && !RegexUtil.matches(onChangeTemp.toString(),
					"^[A-Za-z0-9`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c'\u3002\uff0c\u3001\uff1f]+")) {
				ToastUtils.showToast(loginViewActivity, "不能包含非法字符");
				s.delete(editStart - 1, editEnd);
				id_loginselect_page5_et_setpsw.setSelection(editStart - 1);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
			// Only keeps a reference for the length check in afterTextChanged.
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Kept for the pattern check in afterTextChanged.
			onChangeTemp = s;
			String changedText = s.toString();
			if (TextUtils.isEmpty(changedText)) {
				id_loginselect_page5_iv_reset.setVisibility(View.INVISIBLE);
			} else {
				id_loginselect_page5_iv_reset.setVisibility(View.VISIBLE);
			}
		}

	}

	//切换账号中账号登录网络请求结果处理
	class DoAccountLoginNetCallback extends HttpUtil.NetCallback {
		/**
		 * Keeps the username and password of a page 7 account re-login, because the success path
		 * needs them for the popup.
		 */
		String username, psw;

		public DoAccountLoginNetCallback(String username, String psw) {
			this.username = username;
			this.psw = psw;
		}

		@Override
		public void onSuccess(String content) {
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(content);
				String errorCode = jsonObject.getString("ret");
				String codeMsg = jsonObject.getString("msg");
				// For /api/login here, ret "2" runs a fallback completion with a token-expired
				// toast, and ret "3" shows the popup. When the popup is turned off, ret "3" only
				// logs.
				switch (errorCode) {
					case "0":
						sdkResultCallBack.onFailture(0, codeMsg);
						break;
					case "1":
						sdkResultCallBack.onFailture(0, codeMsg);
						break;

					case "2":
						Toast.makeText(loginViewActivity, "token过期请重新登录", Toast.LENGTH_SHORT).show();
						// The bundle for the float window uses the keys loginType ("3"), userID
						// and token, unlike the keys used by loginResult.
						Bundle bundle = new Bundle();
						bundle.putString("loginType", "3");
						bundle.putString("userID", username);
						bundle.putString("token", jsonObject.getString("token"));
						new SdkUtils(loginViewActivity).toFloatWindow(bundle, "0",
								sdkResultCallBack, loginViewActivity);
						// The Home-finish value is stored as 0 only when page 7 is on screen.
						if (id_loginselect_login_page_7.isShown()) {
							AppInfoUtil.setHomeFinish(loginViewActivity,
									0);
						}
						prepareBeforeShow();
						sdkResultCallBack.onFailture(0, "登录成功");
						loginViewActivity.finish();
						// After finish(), the page 7 label and icon are reset to the newest
						// history entry, using the same name and suffix parsing as
						// prepareBeforeShow.
						String userName = hisUsernameLists.get(0);
						id_loginselect_page7_tv_changeaccount_text
								.setText(userName.substring(0, userName.lastIndexOf("&")));
						if (userName.endsWith("&0")) {
							id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
									.getResourceId("hand_login_account_icon_phone", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));
						} else if (userName.endsWith("&1")) {
							id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
									.getResourceId("hand_login_account_icon_tourist", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));
						} else if (userName.endsWith("&2")) {
							id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
									.getResourceId("hand_login_account_icon_wx", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));
						} else if (userName.endsWith("&3")) {
							id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
									.getResourceId("hand_login_account_icon_account", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));
						}
						break;
					case "3":
						// Only the popup route is handled here. With the switch on, the success is
						// only logged and no result is delivered.
						if (SdkSwitch.isChangeAccountPopDisabled) {//判断显示弹窗方式是否关闭
							LogUtil.log(TAG, "侧边栏");
						} else {
							LogUtil.log(TAG, "弹窗");
							showChangeAccountPopWhenManualLogin(
									currentLoginType, username, psw, jsonObject
											.getString("token"), loginResult(jsonObject, username), sdkResultCallBack);
						}
						break;
				}
			} catch (JSONException e) {
				sdkResultCallBack.onFailture(0, "数据异常");
				e.printStackTrace();
			}
		}

		@Override
		public void onFailture(Throwable error, String content) {
			sdkResultCallBack.onFailture(0, "连接超时");
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
		}

	}

	//切换账号中游客登录网络请求结果处理
	class DoTouristLoginIsShowAlertNetCallback extends HttpUtil.NetCallback {

		@Override
		public void onSuccess(String content) {
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(content);
				String errorCode = jsonObject.getString("ret");
				String codeMsg = jsonObject.getString("msg");
				Bundle bundle = null;
				// For the tourist endpoint after the alert, ret "1" is the usual success and ret
				// "2" is a success that comes with a server notice.
				switch (errorCode) {
					case "0":
						sdkResultCallBack.onFailture(0, codeMsg);
						break;
					case "1":
						// getInt throws JSONException when the key is missing, which sends the
						// whole reply to the data-error branch.
						int hasBindMobile = jsonObject.getInt("hasBindMobile");
						//只处理0和1，其他值不改变游客提示
						if (hasBindMobile == 0) {
							isShowTouristAlert = true;
							AppInfoUtil.setShowTouristAlert(loginViewActivity, true);
						} else if (hasBindMobile == 1) {
							isShowTouristAlert = false;
							AppInfoUtil.setShowTouristAlert(loginViewActivity, false);
						}
						// touristLoginResult writes the "&1" history entry and stores the user id
						// and token before the popup is built.
						bundle = touristLoginResult(jsonObject);
						if (SdkSwitch.isChangeAccountPopDisabled) {//判断显示弹窗方式是否关闭
							LogUtil.log(TAG, "侧边栏");
						} else {
							LogUtil.log(TAG, "弹窗");
							showChangeAccountPopWhenManualLogin(
									LOGINTYPE_TOURIST_NOTSHOWALTER, jsonObject.getString("username"), "", jsonObject
											.getString("token"), bundle, sdkResultCallBack);
						}
						break;
					case "2":
						LogUtil.log(TAG, "游客登录码-游客登录成功");
						Toast.makeText(loginViewActivity, codeMsg, Toast.LENGTH_SHORT).show();
						sdkResultCallBack.onFailture(0, codeMsg);
						Toast.makeText(loginViewActivity, "登录成功", Toast.LENGTH_SHORT).show();
						// The server notice in "notify" is shown in HelpActivity as "notifyItem".
						// The login then completes directly through the float window with
						// loginType "1", without the popup.
						Intent intent = new Intent(loginViewActivity, HelpActivity.class);
						intent.putExtra("intent", "notifyItem");
						intent.putExtra("content", jsonObject.getString("notify"));
						loginViewActivity.startActivity(intent);
						bundle = new Bundle();
						bundle.putString("loginType", "1");
						bundle.putString("userID", jsonObject.getString("username"));
						bundle.putString("token", jsonObject.getString("token"));
						new SdkUtils(loginViewActivity).toFloatWindow(bundle, "0",
								sdkResultCallBack, loginViewActivity);
						if (id_loginselect_login_page_7.isShown()) {
							AppInfoUtil.setHomeFinish(loginViewActivity,
									0);
						}
						prepareBeforeShow();
						sdkResultCallBack.onFailture(0, "登录成功");
						loginViewActivity.finish();
						break;
				}
			} catch (JSONException e) {
				sdkResultCallBack.onFailture(0, "数据异常");
				e.printStackTrace();
			}
		}

		@Override
		public void onFailture(Throwable error, String content) {
			sdkResultCallBack.onFailture(0, "连接超时");
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
		}

	}

	//登录成功：保存用户id和token，返回交给游戏的登录结果
	Bundle loginResult(JSONObject jsonObject, String username) throws JSONException {
		// Shared success step. It clears isHomeFinish so that the coming dismissal stores
		// Home-finish 0, saves the user id and token, and returns a bundle with the userid, appid,
		// token and username keys. The login type is also stored as "F".
		isHomeFinish = false;
		String userid = jsonObject.getString("userid");
		String token = jsonObject.getString("token");
		AppInfoUtil.setUserId(loginViewActivity, userid);
		AppInfoUtil.setToken(loginViewActivity, token);
		Bundle bundle = new Bundle();
		bundle.putString("userid", userid);
		bundle.putString("appid", AppInfoUtil.getAppId(loginViewActivity));
		bundle.putString("token", token);
		bundle.putString("username", username);
		AppInfoUtil.setLoginType(loginViewActivity, "F");
		return bundle;
	}

	//游客登录成功：游客账号以"&1"结尾记入历史账号
	Bundle touristLoginResult(JSONObject jsonObject) throws JSONException {
		// Tourist success. Optionally a per-user cache directory named by userid is set, and any
		// error there is printed and ignored. The suffixed name is saved and moved to the front of
		// history, and then loginResult finishes the work.
		String username = jsonObject.getString("username");
		if (SdkSwitch.useUserCacheDir) {
			try {
				CacheHandler.getInstance().setCustomDir(loginViewActivity, jsonObject.getString("userid"));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		// The same "name&1" string is passed as both arguments. Page 7 later requires
		// getSavedPassword("name&1") to be non-empty before a tourist re-login.
		AppInfoUtil.saveUsername(loginViewActivity, username + "&1", username + "&1");
		// Remove then insert at 0 keeps one copy, and the tourist name becomes the newest entry.
		hisUsernameLists.remove(username + "&1");
		hisUsernameLists.add(0, username + "&1");
		return loginResult(jsonObject, username);
	}

	//历史账号列表适配器
	class HistoricalUsernameListAdapter extends BaseAdapter {

		/**
		 * Builds history rows straight from hisUsernameLists. A null list yields zero rows.
		 */
		@Override
		public int getCount() {
			return hisUsernameLists != null ? hisUsernameLists.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return hisUsernameLists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// The row view is reused. Only a new row is inflated and gets its three child views
			// cached in a ViewHolder tag; a recycled row reads them back from the tag.
			View username_history_item_view = convertView;
			ViewHolder holder;
			if (username_history_item_view == null) {
				username_history_item_view = LayoutInflater.from(loginViewActivity)
						.inflate(AppInfoUtil.getResourceId("hand_layout_username_history_item",
								"layout", loginViewActivity.getPackageName(), loginViewActivity), null);
				holder = new ViewHolder();
				holder.textView = (TextView) username_history_item_view
						.findViewById(AppInfoUtil.getResourceId(
								"id_username_history_item_tv", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
				holder.icon = (ImageView) username_history_item_view
						.findViewById(AppInfoUtil
								.getResourceId("id_username_history_item_iv", "id",
										loginViewActivity.getPackageName(), loginViewActivity));
				holder.imageView = (ImageView) username_history_item_view
						.findViewById(AppInfoUtil.getResourceId("id_layoutnamelist_delete", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
				username_history_item_view.setTag(holder);
			} else {
				holder = (ViewHolder) username_history_item_view.getTag();
			}
			// 复用的条目也要更新删除按钮对应的位置
			holder.imageView.setOnClickListener(new DeleteItemListener(position));
			TextView tv = holder.textView;
			tv.setTag(position);
			ImageView icon = holder.icon;
			icon.setTag(position);
			// Each row shows the name without its suffix and the icon chosen by the last "&"
			// digit, matching page 7.
			String text = hisUsernameLists.get(position);
			tv.setText(text.substring(0, text.lastIndexOf("&")));
			if (text.endsWith("&0")) {
				icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_phone", "mipmap",
						loginViewActivity.getPackageName(), loginViewActivity));
			} else if (text.endsWith("&1")) {
				icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_tourist", "mipmap",
						loginViewActivity.getPackageName(), loginViewActivity));
			} else if (text.endsWith("&2")) {
				icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_wx", "mipmap",
						loginViewActivity.getPackageName(), loginViewActivity));
			} else if (text.endsWith("&3")) {
				icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_account", "mipmap",
						loginViewActivity.getPackageName(), loginViewActivity));
			}
			return username_history_item_view;
		}

		//缓存条目中的控件，复用的条目不再重复查找
		class ViewHolder {
			ImageView icon;
			TextView textView;
			ImageView imageView;
		}

		//删除一条历史账号；删除最后一条时回到登录方式选择页
		class DeleteItemListener implements View.OnClickListener {
			/**
			 * The position is fixed when the row is bound. This is why getView creates a new
			 * listener on every bind instead of once per inflated row.
			 */
			private int deletePosition;

			public DeleteItemListener(int deletePosition) {
				this.deletePosition = deletePosition;
			}

			@Override
			public void onClick(View v) {
				// Confirms the click came from the delete icon by comparing ids.
				if (v.getId() == AppInfoUtil.getResourceId(
						"id_layoutnamelist_delete", "id", loginViewActivity.getPackageName(),
						loginViewActivity)) {

					// With more than one entry, the stored account data and the list item are
					// removed and the list is refreshed. If page 7 shows the deleted name, it
					// switches to the new first entry.
					if (hisUsernameLists.size() > 1) {

						// Storage is keyed by the full suffixed entry, so it is removed before the
						// list item at this position goes away.
						AppInfoUtil.removeAccountInfo(loginViewActivity,
								hisUsernameLists.get(deletePosition));
						String deleteUsername = hisUsernameLists.get(deletePosition);
						deleteUsername = deleteUsername.substring(0,
								deleteUsername.lastIndexOf("&"));

						hisUsernameLists.remove(deletePosition);
						historicalUsernameListAdapter.notifyDataSetChanged();

						String username = id_loginselect_page7_tv_changeaccount_text
								.getText().toString();
						// 删除的是当前显示的账号时，改为显示列表第一个账号
						if (!TextUtils.isEmpty(username)
								&& username.equals(deleteUsername)) {
							// After deleting "bob&0" from ["bob&0","amy&3"], page 7 shows "amy"
							// with the account icon.
							String showOrgin = hisUsernameLists.get(0);
							String data = showOrgin.substring(0,
									showOrgin.lastIndexOf("&"));
							id_loginselect_page7_tv_changeaccount_text.setText(data);
							if (showOrgin.endsWith("&0")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_phone", "mipmap",
												loginViewActivity.getPackageName(), loginViewActivity));
							} else if (showOrgin.endsWith("&1")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_tourist", "mipmap",
												loginViewActivity.getPackageName(), loginViewActivity));
							} else if (showOrgin.endsWith("&2")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_wx", "mipmap",
												loginViewActivity.getPackageName(), loginViewActivity));
							} else if (showOrgin.endsWith("&3")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_account", "mipmap",
												loginViewActivity.getPackageName(), loginViewActivity));
							}
						}
					} else if (hisUsernameLists.size() == 1) {
						// Deleting the last entry also closes the history dialog and popup, clears
						// the page 7 label and returns to page 1 with its back arrow hidden, since
						// no history is left to go back to.
						AppInfoUtil.removeAccountInfo(loginViewActivity,
								hisUsernameLists.get(deletePosition));
						hisUsernameLists.remove(deletePosition);
						historicalUsernameListAdapter.notifyDataSetChanged();

						if (hisUsernameDialog != null && hisUsernameDialog.isShowing()) {
							hisUsernameDialog.dismiss();
						}

						id_loginselect_page7_tv_changeaccount_text.setText("");

						if (hisUsernamePop != null && hisUsernamePop.isShowing()) {
							hisUsernamePop.dismiss();
						}

						id_loginselect_login_page_1.setVisibility(View.VISIBLE);
						id_loginselect_login_page_7.setVisibility(View.INVISIBLE);
						id_loginselect_page1_iv_back.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

	}

	private void initPopupWindow() {
		// The popup matches the change-account row's width and is twice its height minus 40
		// pixels; a 600x100 row gives a 600x160 popup. It drops 13 pixels upward so that it
		// overlaps the row.
		hisUsernamePop = new PopupWindow(historicalUsernameView,
				id_loginselect_page7_ll_changeaccount.getWidth(), id_loginselect_page7_ll_changeaccount
				.getHeight() * 2 - 40);
		hisUsernamePop.setFocusable(true);
		hisUsernamePop.setOutsideTouchable(true);
		hisUsernamePop.setBackgroundDrawable(new BitmapDrawable());

		hisUsernamePop.showAsDropDown(id_loginselect_page7_ll_changeaccount, 0, -13);
	}

	/**
	 * Each click is tested against every id in turn with separate if statements, so one handler
	 * serves all pages. Only a few branches return early.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == AppInfoUtil.getResourceId("id_loginSelect_page1_quick_ll", "id", loginViewActivity.getPackageName(), loginViewActivity)) {

			// When the stored flag says no alert is needed, doTouristLogin runs directly.
			// Otherwise a non-cancelable confirm dialog appears, and its confirm button uses
			// doTouristLoginIsShowAlert, which refreshes that flag.
			if (!AppInfoUtil.isShowTouristAlert(loginViewActivity)) {
				doTouristLogin();
				return;
			} else {
				final Dialog dialog = new Dialog(loginViewActivity, AppInfoUtil.getResourceId("hand_WaitProgressDialog", "style", loginViewActivity.getPackageName(), loginViewActivity));
				View alertContentView = LayoutInflater.from(loginViewActivity).inflate(
						AppInfoUtil.getResourceId("hand_layout_touristalert", "layout",
								loginViewActivity.getPackageName(), loginViewActivity), null);
				Button false_btn = (Button) alertContentView.findViewById(AppInfoUtil
						.getResourceId("id_layout_touristalert_quick_false",
								"id", loginViewActivity.getPackageName(), loginViewActivity));
				false_btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});
				Button true_btn = (Button) alertContentView.findViewById(AppInfoUtil
						.getResourceId("id_layout_touristalert_quick_true", "id",
								loginViewActivity.getPackageName(), loginViewActivity));
				true_btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (dialog != null) {
							dialog.dismiss();
						}
						doTouristLoginIsShowAlert();
					}

				});
				dialog.setCanceledOnTouchOutside(false);
				dialog.setContentView(alertContentView);
				dialog.show();
			}
		}
		// Page 1 to page 4. The phone number entered there is checked by doPhoneIsExists.
		if (v.getId() == AppInfoUtil.getResourceId("id_loginSelect_page1_phone_ll", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_4.setVisibility(View.VISIBLE);
		}
		// WeChat login. The callback and history list are handed to WXEntryActivity through static
		// setters, a SendAuth request is sent, and isHomeFinish is cleared so that the next
		// loginDialogOnStop does not mark the dialog inactive.
		if (v.getId() == AppInfoUtil.getResourceId("id_loginSelect_page1_wx_ll", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			if (sdkResultCallBack != null) {
				WXEntryActivity.setSdkResultCallBack(sdkResultCallBack);
			}
			WXEntryActivity.setHisUsernameLists(hisUsernameLists);
			AppInfoUtil.setWxLoginType(
					loginViewActivity, 1);
			IWXAPI api = WXAPIFactory.createWXAPI(loginViewActivity, AppInfoUtil
					.getWxAppId(loginViewActivity), false);
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			api.sendReq(req);
			isHomeFinish = false;
		}

		if (v.getId() == AppInfoUtil.getResourceId("id_loginSelect_page1_more_ll", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_2.setVisibility(View.VISIBLE);
		}
		// The page 1 back arrow returns to page 7. It is visible only after page 7's "to select
		// login" was used.
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page1_iv_back", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_7.setVisibility(View.VISIBLE);
		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page2_iv_back", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_1.setVisibility(View.VISIBLE);
			id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
		}

		// Opens page 3 and prefills it. Legacy credentials are used when both are present.
		// Otherwise an "&3" head entry supplies its name and saved password, while any other head
		// entry leaves the legacy name and password.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page2_ll_loginbyaccount", "id",
				loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_3.setVisibility(View.VISIBLE);
			id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
			final String loginname = AppInfoUtil
					.getLoginName(loginViewActivity);
			final String loginpsw = AppInfoUtil
					.getLoginPassword(loginViewActivity);
			String psw = loginpsw;
			String username;
			if ((TextUtils.isEmpty(loginname) || TextUtils.isEmpty(loginpsw))
					&& hisUsernameLists != null && !hisUsernameLists.isEmpty()) {
				String string = hisUsernameLists.get(0);
				int lastIndexOf = string.lastIndexOf("&");
				username = string.substring(0, lastIndexOf);
				// Only account entries have a saved password under the full entry. For a head
				// entry "amy&3", the username becomes "amy" and the password is read with key
				// "amy&3".
				if (string.endsWith("&3")) {
					psw = AppInfoUtil
							.getSavedPassword(loginViewActivity, string);
				} else {
					username = loginname;
				}
			} else {
				username = loginname;

			}
			id_loginselect_page3_et_username.setText(username);
			id_loginselect_page3_et_psw.setText(psw);
		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page3_iv_back", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_2.setVisibility(View.VISIBLE);
		}
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_et_username", "id",
				loginViewActivity.getPackageName(), loginViewActivity)) {

		}
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_et_psw", "id",
				loginViewActivity.getPackageName(), loginViewActivity)) {

		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page3_tv_findpsw", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			Intent intent = new Intent(loginViewActivity, HelpActivity.class);
			intent.putExtra("intent", "forgetpassword");
			loginViewActivity.startActivity(intent);
		}


		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page3_btn_login", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			doLoginByInputAccount();
		}
		// The two eye icons swap visibility. Clicking the closed eye sets a masked password type,
		// and clicking the open eye sets the visible-password variation.
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page3_iv_eye_close", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_page3_iv_eye_open.setVisibility(View.VISIBLE);
			id_loginselect_page3_iv_eye_close.setVisibility(View.GONE);
			id_loginselect_page3_et_psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			Editable etable = id_loginselect_page3_et_psw.getText();
			// The cursor is moved back to the end of the password after the input type changes.
			Selection.setSelection(etable, etable.length());
		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page3_iv_eye_open", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_page3_iv_eye_close.setVisibility(View.VISIBLE);
			id_loginselect_page3_iv_eye_open.setVisibility(View.GONE);
			id_loginselect_page3_et_psw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			Editable etable = id_loginselect_page3_et_psw.getText();
			Selection.setSelection(etable, etable.length());
		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page4_iv_back", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_1.setVisibility(View.VISIBLE);
		}

		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page4_et_phonenum", "id",
				loginViewActivity.getPackageName(), loginViewActivity)) {

		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page4_iv_reset", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_page4_et_phonenum.setText("");
		}

		// Stores the number in phoneNum before the request, because later page 5 and page 6
		// actions read that field. An empty number only shows a toast.
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page4_btn_login", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			phoneNum = id_loginselect_page4_et_phonenum.getText().toString();

			if (TextUtils.isEmpty(phoneNum)) {
				Toast.makeText(loginViewActivity, "手机号码不能为空哦", Toast.LENGTH_SHORT).show();
				return;
			} else {
				doPhoneIsExists(phoneNum);
			}
		}

		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page4_ll_toselectlogin", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_1.setVisibility(View.VISIBLE);
		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page5_iv_back", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_4.setVisibility(View.VISIBLE);
		}
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_et_phonemsg", "id",
				loginViewActivity.getPackageName(), loginViewActivity)) {

		}
		// Starts a 60-second countdown with one-second ticks if none is running, and requests a
		// registration code with type "0". The code request is sent even when a timer already
		// exists.
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page5_tv_reacquire", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			LogUtil.log(TAG, "重新请求注册验证码");
			if (phoneRegisterTimeCount == null) {
				phoneRegisterTimeCount = new PhoneRegisterTimeCount(60000, 1000);
				phoneRegisterTimeCount.start();
			}
			doAcquirePhoneCode(phoneNum, "0");
		}
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_et_setpsw", "id",
				loginViewActivity.getPackageName(), loginViewActivity)) {

		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page5_iv_reset", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_page5_et_setpsw.setText("");
		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page5_btn_registerandlogin", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			doPhoneRegisterAndLogin();
		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page5_tv_agree", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			doAgreeServiceItem();
		}
		if (v.getId() == AppInfoUtil.getResourceId("id_loginselect_page6_iv_back", "id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_4.setVisibility(View.VISIBLE);
		}
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page6_ll_phonecodelogin_part_change",
						"id", loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_page6_ll_phonecodelogin_part.setVisibility(View.INVISIBLE);
			id_loginselect_page6_ll_pswlogin_part.setVisibility(View.VISIBLE);
		}
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page6_ll_phonecodelogin_part_input",
						"id", loginViewActivity.getPackageName(), loginViewActivity)) {

		}
		// Requests a login code with type "1" and starts the page 6 countdown if none is running.
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page6_ll_phonecodelogin_part_reacquire",
						"id", loginViewActivity.getPackageName(), loginViewActivity)) {
			doAcquirePhoneCode(phoneNum, "1");

			if (phoneLoginTimeCount == null) {
				phoneLoginTimeCount = new PhoneLoginTimeCount(60000, 1000);
				phoneLoginTimeCount.start();
			}
		}
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page6_ll_pswlogin_part_change", "id",
						loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_page6_ll_phonecodelogin_part.setVisibility(View.VISIBLE);
			id_loginselect_page6_ll_pswlogin_part.setVisibility(View.INVISIBLE);
		}
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page6_ll_pswlogin_part_input", "id",
						loginViewActivity.getPackageName(), loginViewActivity)) {

		}
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page6_ll_pswlogin_part_findpsw",
						"id", loginViewActivity.getPackageName(), loginViewActivity)) {
			Intent intent = new Intent(loginViewActivity, HelpActivity.class);
			intent.putExtra("intent", "forgetpassword");
			loginViewActivity.startActivity(intent);
		}
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page6_ll_pswlogin_part_login", "id",
						loginViewActivity.getPackageName(), loginViewActivity)) {
			// The visible part decides the mode. In password mode the password is sent with "1".
			// In code mode the code is sent with "0", and the code field is cleared right after
			// the request starts.
			if (id_loginselect_page6_ll_pswlogin_part.isShown()) {
				String psw = id_loginselect_page6_ll_pswlogin_part_input.getText().toString();
				if (TextUtils.isEmpty(psw)) {
					sdkResultCallBack.onFailture(0, "密码不能为空");
					LogUtil.log(TAG, "密码为空");
					return;
				}
				doPhoneLoginByPsw(phoneNum, psw, "1");
			} else if (id_loginselect_page6_ll_phonecodelogin_part.isShown()) {
				String code = id_loginselect_page6_ll_phonecodelogin_part_input.getText().toString();
				if (TextUtils.isEmpty(code)) {
					sdkResultCallBack.onFailture(0, "验证码不能为空");
					LogUtil.log(TAG, "验证码为空");
					return;
				}
				doPhoneLoginByPsw(phoneNum, code, "0");
				id_loginselect_page6_ll_phonecodelogin_part_input.setText("");
			}


		}
		// An empty history shows a toast and stops. Otherwise a new adapter and item listener are
		// attached and the history popup is shown under the row.
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page7_ll_changeaccount", "id",
						loginViewActivity.getPackageName(), loginViewActivity)) {


			if (hisUsernameLists != null && hisUsernameLists.isEmpty()) {
				Toast.makeText(loginViewActivity, "没有更多登录过的账号哦", Toast.LENGTH_SHORT).show();
				return;
			}
			hisUsernameDialog = new Dialog(loginViewActivity, AppInfoUtil.getResourceId("hand_WaitProgressDialog", "style", loginViewActivity.getPackageName(), loginViewActivity));
			historicalUsernameListAdapter = new HistoricalUsernameListAdapter();
			historicalUsernames.setAdapter(historicalUsernameListAdapter);

			historicalUsernames
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							// Choosing a history item closes the popup and shows that entry's name
							// and icon on page 7; login waits for the page 7 button.
							String goal = hisUsernameLists.get(position);
							LogUtil.log(TAG, goal);
							if (hisUsernamePop != null) {
								hisUsernamePop.dismiss();
							}
							String username = goal.substring(0, goal.lastIndexOf("&"));
							id_loginselect_page7_tv_changeaccount_text.setText(username);
							if (goal.endsWith("&0")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_phone", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));

							} else if (goal.endsWith("&1")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_tourist", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));

							} else if (goal.endsWith("&2")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_wx", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));

							} else if (goal.endsWith("&3")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_account", "mipmap", loginViewActivity.getPackageName(), loginViewActivity));
							}

						}
					});
			initPopupWindow();
		}

		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page7_btn_login", "id",
				loginViewActivity.getPackageName(), loginViewActivity)) {
			// Re-login for the name on page 7. Each suffix present in history is tried in the
			// order 1, 0, 2, 3, and a missing saved value for that suffix shows a toast and
			// returns.
			if (id_loginselect_page7_tv_changeaccount_text == null) {
				return;
			}
			String username = id_loginselect_page7_tv_changeaccount_text.getText().toString();

			if (!TextUtils.isEmpty(username)) {
				// The checks are independent ifs, so a name stored under two suffixes starts one
				// login per suffix, unless an earlier check returns because its saved value is
				// empty.
				if (hisUsernameLists.contains(username + "&1")) {
					String loginPsw = AppInfoUtil
							.getSavedPassword(loginViewActivity, username + "&1");
					if (TextUtils.isEmpty(loginPsw)) {
						Toast.makeText(loginViewActivity, username + ":登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
						return;
					}
					// A tourist re-login sends no username; the request is built only from app and
					// device data.
					doTouristLogin();
				}
				if (hisUsernameLists.contains(username + "&0")) {
					String loginPsw = AppInfoUtil
							.getSavedPassword(loginViewActivity, username + "&0");
					if (TextUtils.isEmpty(loginPsw)) {
						Toast.makeText(loginViewActivity, username + ":登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();

						return;
					}
					// A phone entry logs in with its saved value in password mode ("1").
					doPhoneLoginByPsw(username, loginPsw, "1");
				}
				if (hisUsernameLists.contains(username + "&2")) {
					String loginPsw = AppInfoUtil
							.getSavedPassword(loginViewActivity, username + "&2");
					if (TextUtils.isEmpty(loginPsw)) {
						Toast.makeText(loginViewActivity, username + ":登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
						return;
					}
					// A WeChat entry logs in with the stored WeChat refresh token and an empty
					// authorization code.
					doWxLogin(username);
				}
				if (hisUsernameLists.contains(username + "&3")) {
					String loginPsw = AppInfoUtil
							.getSavedPassword(loginViewActivity, username + "&3");
					if (TextUtils.isEmpty(loginPsw)) {
						Toast.makeText(loginViewActivity, username + ":登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
						return;
					}
					doAccountLogin(username, loginPsw);
				}
			} else {
				sdkResultCallBack.onFailture(0, "登录账号不能为空");
			}
		}
		// Goes to page 1 and shows its back arrow, so the user can return to page 7.
		if (v.getId() == AppInfoUtil
				.getResourceId("id_loginselect_page7_ll_toselectlogin", "id",
						loginViewActivity.getPackageName(), loginViewActivity)) {
			id_loginselect_login_page_7.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_1.setVisibility(View.VISIBLE);
			id_loginselect_page1_iv_back.setVisibility(View.VISIBLE);
		}


	}

	/**
	 * WeChat re-login from page 7. It sends the stored refresh token with an empty code, and the
	 * callback is built with the activity's main looper. ret "1" goes to the popup, ret "0"
	 * reports a failure and ret "2" only shows a toast.
	 */
	private void doWxLogin(String username) {
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appid", "" + AppInfoUtil.getAppId(loginViewActivity));
		params.put("wxAppId", AppInfoUtil.getWxAppId(loginViewActivity));
		params.put("wxAppSecret", AppInfoUtil.getWxAppSecret(loginViewActivity));
		params.put("channelId", AppInfoUtil.getChannelId(loginViewActivity));
		params.put("deviceId", AppInfoUtil.getDeviceId(loginViewActivity));
		params.put("sversion", "" + DeviceInfo.getSdkVersion());
		params.put("code", "");
		params.put("refToken", AppInfoUtil
				.getWxRefreshToken(loginViewActivity));
		new AppRegThread(LOGINTYPE_CHANGEACCOUNTLOGIN_WX).start();
		HttpUtil
				.request(ApiConfig.BASE_URL + "/api/wxlogin", params,
						new HttpUtil.NetCallback(loginViewActivity.getMainLooper()) {

							@Override
							public void onSuccess(String content) {
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(content);
									String errorCode = jsonObject.getString("ret");
									switch (errorCode) {
										case "0":
											sdkResultCallBack.onFailture(0, "登陆失败，请重新登陆");
											break;
										case "1":
											// When the popup is turned off, a successful WeChat
											// re-login is only logged and loginResult is not
											// called.
											if (SdkSwitch.isChangeAccountPopDisabled) {//判断显示弹窗方式是否关闭
												LogUtil.log(TAG, "侧边栏");
											} else {
												LogUtil.log(TAG, "弹窗");
												showChangeAccountPopWhenManualLogin(
														LOGINTYPE_CHANGEACCOUNTLOGIN_WX, jsonObject
																.getString("username"), "", jsonObject
																.getString("token"), loginResult(jsonObject, jsonObject
																.getString("username")), sdkResultCallBack);
											}
											break;
										case "2":
											Toast.makeText(loginViewActivity, "token过期请重新登录", Toast.LENGTH_SHORT).show();

											break;
									}

								} catch (JSONException e) {
									sdkResultCallBack.onFailture(0, "数据异常");
									e.printStackTrace();
								}

							}

							@Override
							public void onFailture(Throwable error, String content) {
								sdkResultCallBack.onFailture(0, "连接超时");
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
							}


						});
	}

	/**
	 * Stores the callback on every call. The dialog is rebuilt only the first time or when a
	 * different activity is passed; otherwise the existing dialog is shown again. Before showing,
	 * the new dialog gets its dismiss, show and layout setup, then loginDialogOnCreate builds its
	 * views.
	 */
	public void show(Activity loginViewHandlerActivity, SdkResultCallBack sdkResultCallBack) {
		this.sdkResultCallBack = sdkResultCallBack;

		if (loginDialog == null || this.loginViewActivity != loginViewHandlerActivity) {
			this.loginViewActivity = loginViewHandlerActivity;
			loginDialog = new Dialog(this.loginViewActivity, AppInfoUtil
					.getResourceId("hand_WaitProgressDialog", "style", this.loginViewActivity.getPackageName(), this.loginViewActivity));
			loginView = LayoutInflater.from(this.loginViewActivity)
					.inflate(AppInfoUtil.getResourceId("hand_layout_loginviewhandler", "layout", this.loginViewActivity.getPackageName(), this.loginViewActivity),
							null);
			loginDialog.setContentView(loginView);
			// Dismissal, whether from finishManualLogin or by the user, runs loginDialogOnStop,
			// which persists the history.
			loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {

					loginDialogOnStop();
				}
			});
			// initData runs on every show, so the history list is rebuilt from storage each time.
			loginDialog.setOnShowListener(new DialogInterface.OnShowListener() {

				@Override
				public void onShow(DialogInterface dialog) {

					loginDialogOnStart();
				}
			});
			final Window window = loginDialog.getWindow();
			window.setWindowAnimations(AppInfoUtil.getResourceId(
					"hand_settingview_dialogAnimation", "style", this.loginViewActivity.getPackageName(), this.loginViewActivity));// 在这里设置自定义dialog动画
			window.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams params = window.getAttributes();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			this.loginViewActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int width = displayMetrics.widthPixels;
			int height = displayMetrics.heightPixels;
			// The dialog uses 60% of each screen dimension: 1920x1080 pixels gives a 1152x648
			// window.
			params.width = (int) (width * 0.6);
			params.height = (int) (height * 0.6);
			window.setAttributes(params);

			// This runs after loginView is inflated and loginViewActivity is set, because initView
			// reads both.
			loginDialogOnCreate();
		}
		loginDialog.show();
	}

	/**
	 * Runs on dismissal. It trims the history to ten entries, deleting stored data for those
	 * dropped from the end, and writes the list back as "index#entry" for initData. It also stores
	 * the Home-finish value and resets isHomeFinish to true.
	 */
	final void loginDialogOnStop() {
		if (isHomeFinish) {
			AppInfoUtil
					.setLoginDialogActive(loginViewActivity, false);
		}
		// The old set is emptied and replaced, so only the current list order is saved.
		hisUsernames.clear();
		hisUsernames = new HashSet<String>();
		// The oldest entries are dropped from the tail. With twelve entries, indices 11 and 10 are
		// removed, and their account data goes with them.
		if (hisUsernameLists.size() > 10) {
			// 只保留最近的10个历史账号
			while (hisUsernameLists.size() > 10) {
				AppInfoUtil.removeAccountInfo(loginViewActivity, hisUsernameLists
						.get(hisUsernameLists.size() - 1));
				hisUsernameLists.remove(hisUsernameLists.size() - 1);
			}
		}
		// ["amy&3","bob&1"] is stored as {"0#amy&3","1#bob&1"}. The single-digit index is what
		// initData's substring(2) expects.
		for (int i = 0; i < hisUsernameLists.size(); i++) {
			hisUsernames.add(i + "#" + hisUsernameLists.get(i));
			LogUtil.log(TAG, i + "#" + hisUsernameLists.get(i));
		}
		AppInfoUtil.saveHistoryUsernames(loginViewActivity, hisUsernames);
		// true stores 1. false stores 0 and resets the flag, so a single back press or login only
		// affects the current dismissal.
		if (isHomeFinish) {
			AppInfoUtil.setHomeFinish(loginViewActivity,
					1);
		} else {
			AppInfoUtil.setHomeFinish(loginViewActivity,
					0);
			isHomeFinish = true;
		}
	}


}
