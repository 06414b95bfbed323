package com.meltavio.sdk.library.dengluzhuce.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavio.mutisdk.library.game.SdkHandler;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.app.HttpClient;
import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.AsyncHttpResponseHandler;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.push.PushMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.RegexUtil;
import com.meltavio.sdk.library.utils.ScreenSizeCalculator;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.ToastUtils;
import com.meltavio.sdk.library.widget.ProgressDialog;
import com.meltavio.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Every registered control uses this activity as its click listener; onClick tells views apart by
 * comparing ids resolved from resource names at click time, so a renamed layout id has to be
 * changed both in initView and in onClick.
 */
public class LoginSelectActivity extends Activity implements View.OnClickListener  {
	String TAG = LoginSelectActivity.class.getSimpleName();//LoginSelectActivity

	/**
	 * True while the window is being left without a completed step: keepLogin, onBackPressed and
	 * the WeChat button set it to false, and onStop writes session state 1 when it is still true
	 * and 0 otherwise, then sets it back to true for the next stop.
	 */
	boolean isHomeFinish = true ;
	/**
	 * Context that showChangeAccountPopWhenManualLogin casts to Activity to host its popup; when
	 * it is null the login result goes to the callback at once with no popup.
	 */
	private static Context currentLoginContext;//当前登录的上下文
	/**
	 * 是否显示游客登录警告弹窗
	 */
	boolean isShowTouristAlert=true;

	//手动登录时换账号弹框用到的
	public static boolean isDoNotShowChangeAccountPopWhenManualLogin = false;

	//登录记录历史账号，用于在指定页面弹出
	List<String> hisUsernameLists;
	
	/**
	 * Must receive an Activity, or null to skip the popup, because the popup code casts the stored
	 * value to Activity.
	 */
	public static void setCurrentLoginContext(Context currentLoginContext) {
		LoginSelectActivity.currentLoginContext = currentLoginContext;
	}

	private ImageView id_loginselect_page2_iv_back;

	private LinearLayout id_loginselect_page2_ll_loginbyaccount;
	
	private ImageView id_loginselect_page3_iv_back;
	private EditText id_loginselect_page3_et_username;
	private EditText id_loginselect_page3_et_psw;
	private TextView id_loginselect_page3_tv_findpsw;
	private Button id_loginselect_page3_btn_login;
	private ImageView id_loginselect_page3_iv_eye_open;
	private ImageView id_loginselect_page3_iv_eye_close;
	LinearLayout id_loginselect_login_page_1;
	private LinearLayout id_loginselect_login_page_2;
	private LinearLayout id_loginselect_login_page_3;
	LinearLayout id_loginselect_login_page_4;
	LinearLayout id_loginselect_login_page_5;
	LinearLayout id_loginselect_login_page_6;
	LinearLayout id_loginselect_login_page_7;
	/**
	 * Selection mode shared by every instance; the value 15 starts on the phone number page, hides
	 * that page's back arrow, and makes the history page link and the empty-history fallback
	 * return to the phone page instead of the method choice page.
	 */
	static int selectLoginType;
	ImageView id_loginselect_page1_iv_back;
	private LinearLayout id_loginSelect_page1_quick;
	private LinearLayout id_loginSelect_page1_phone;
	private LinearLayout id_loginSelect_page1_wx;
	private LinearLayout id_loginSelect_page1_more;
	
	private ImageView id_loginSelect_page1_quick_iv;
	private ImageView id_loginSelect_page1_phone_iv;
	private ImageView id_loginSelect_page1_wx_iv;
	private ImageView id_loginSelect_page1_more_iv;
	
	private TextView id_loginSelect_page1_quick_tv;
	private TextView id_loginSelect_page1_phone_tv;
	private TextView id_loginSelect_page1_wx_tv;
	private TextView id_loginSelect_page1_more_tv;
	
	

	private LinearLayout id_loginselect_page4_ll_toselectlogin;
	private ImageView id_loginselect_page4_iv_back;
	EditText id_loginselect_page4_et_phonenum;
	ImageView id_loginselect_page4_iv_reset;
	private Button id_loginselect_page4_btn_login;
	
	
	private ImageView id_loginselect_page5_iv_back;
	TextView id_loginselect_page5_tv_phonenum;
	private EditText id_loginselect_page5_et_phonemsg;
	TextView  id_loginselect_page5_tv_reacquire;
	EditText id_loginselect_page5_et_setpsw;
	ImageView id_loginselect_page5_iv_reset;
	private Button id_loginselect_page5_btn_registerandlogin;
	private TextView id_loginselect_page5_tv_agree;
	
	
	private ImageView id_loginselect_page6_iv_back;
	LinearLayout id_loginselect_page6_ll_phonecodelogin_part;
	private LinearLayout id_loginselect_page6_ll_phonecodelogin_part_change;
	TextView id_loginselect_page6_ll_phonecodelogin_part_phonenumshow;
	private EditText id_loginselect_page6_ll_phonecodelogin_part_input;
	TextView id_loginselect_page6_ll_phonecodelogin_part_reacquire;
	LinearLayout id_loginselect_page6_ll_pswlogin_part;
	private LinearLayout id_loginselect_page6_ll_pswlogin_part_change;
	TextView id_loginselect_page6_ll_pswlogin_part_phonenumshow;
	private EditText id_loginselect_page6_ll_pswlogin_part_input;
	private TextView id_loginselect_page6_ll_pswlogin_part_findpsw;
	private Button id_loginselect_page6_ll_pswlogin_part_login;
	
	
	//换账号界面
	private ImageView id_loginselect_page7_iv_changeaccount_indicator;
	private ListView id_loginselect_page7_lv_changeaccount_hisusernameshow;
	private LinearLayout id_loginselect_page7_ll_changeaccount;
	private Button id_loginselect_page7_btn_login;
	private LinearLayout id_loginselect_page7_ll_toselectlogin;
	private TextView id_loginselect_page7_ll_toselectlogin_text;
	/**
	 * One progress dialog shared by all request methods: each shows it before posting, each
	 * response handler dismisses it, and reportBusyIfStillWaiting treats it still showing after
	 * ten seconds as a stalled request.
	 */
	ProgressDialog waitDialog;
	TextView id_loginselect_page7_tv_changeaccount_text;
	ImageView id_loginselect_page7_iv_changeaccount_icon;
	/**
	 * Checked and dismissed by the history row and item handlers before they apply a choice; the
	 * history list itself is shown in hisUsernamePop.
	 */
	Dialog hisUsernameDialog;
	
	LoginSelectActivity.HistoricalUsernameListAdapter historicalUsernameListAdapter;
	String phoneNum;
	/**
	 * Dropdown under the page 7 account selector, rebuilt by initPopupWindow on each opening; the
	 * row handlers dismiss it after updating the selection.
	 */
	PopupWindow hisUsernamePop;

	/**
	 * Countdown for re-requesting the registration SMS code; null whenever no countdown runs,
	 * because onFinish clears it and the click handlers only start a new one when it is null.
	 */
	LoginSelectActivity.PhoneRegisterTimeCount phoneRegisterTimeCount;
	/**
	 * Same contract as phoneRegisterTimeCount, for the login SMS code link on page 6.
	 */
	LoginSelectActivity.PhoneLoginTimeCount phoneLoginTimeCount;
	
	
	/**
	 * Login kind passed by each success handler to keepLogin, which forwards it as the first
	 * argument of showChangeAccountPopWhenManualLogin.
	 */
	int LOGINTYPE_INPUTACCOUNT = 0x01;
	int LOGINTYPE_TOURIST_SHOWALTER = 0x02;
	int LOGINTYPE_TOURIST_NOTSHOWALTER = 0x03;
	int LOGINTYPE_PHONELOGINBYPSWORCODE = 0x04;
	int LOGINTYPE_REGISTERANDLOGIN = 0x05;
	private int LOGINTYPE_CHANGEACCOUNTLOGIN_TOURIST = 0X06;
	private int LOGINTYPE_CHANGEACCOUNTLOGIN_PHONE = 0X07;
	int LOGINTYPE_CHANGEACCOUNTLOGIN_ACCOUNT = 0X08;
	int LOGINTYPE_CHANGEACCOUNTLOGIN_WX = 0X09;
	/**
	 * Shares the value 10 with LOGINTYPE_WX below.
	 */
	public int LOGINTYPE_OTHERLOGINSDK_WX = 10;
	
	private int LOGINTYPE_WX = 10;
	int currentLoginType;


	/**
	 * Raw history as stored: each string is an index, a hash sign and an entry, for example
	 * 0#user1&3; loaded in initData and rebuilt from hisUsernameLists in onStop.
	 */
	private Set<String> hisUsernames;
	private boolean isFistJump;

	/**
	 * Read by initView, which runs once from onCreate, so a change after the window exists affects
	 * only the later click handlers that test selectLoginType, not the first page shown.
	 */
	public static void setSdkLoginSelectType(int selectLoginType) {
		LoginSelectActivity.selectLoginType = selectLoginType;
	}
	
	/**
	 * Receives every failure and, through the popup, the success Bundle; most paths call it
	 * without a null check, so it has to be set before the window accepts input.
	 */
	static SdkResultCallBack sdkResultCallBack;
	public static void setSdkResultCallBack(SdkResultCallBack sdkResultCallBack){
		LoginSelectActivity.sdkResultCallBack = sdkResultCallBack;
	}

	/**
	 * Does not call super.finish(): moveTaskToBack(true) sends the whole task to the background,
	 * so the activity stays alive, onStop runs instead of onDestroy, and the next start reuses
	 * this instance together with its static settings.
	 */
	@Override
	public void finish() {
		LogUtil.log(TAG, "finish");//LoginSelectActivity
		moveTaskToBack(true);
		FileLogger.getInstance().log(
				"LoginSelectActivity" + "  " + "finish", 1);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Each lifecycle step is also written to the game logger through SdkHandler, alongside the
		// local log.
		SdkHandler.getInstance().gameLogger("Hand", getClass().getName().toString()+":onStop");

		LogUtil.log(TAG, "onStop");//LoginSelectActivity
		// Only when no login, back press or WeChat handoff caused the stop is the home-finish
		// marker in AppInfoUtil cleared.
		if (isHomeFinish) {
			AppInfoUtil.setHomeFinish(this,false);
		}
		// The stored set is rebuilt from scratch so that removed or reordered entries from the
		// previous save do not survive.
		hisUsernames.clear();
		hisUsernames = new HashSet<String>();
		// Caps the list at ten by dropping entries from the tail, which holds the oldest logins,
		// and deletes each dropped entry's stored credential as well; with twelve entries the loop
		// removes indices 11 and 10 and stops once the size is ten.
		if (hisUsernameLists.size() > 10) {
			while (1 <= hisUsernameLists.size() - 10) {
				AppInfoUtil.removeHistoryEntry(this, hisUsernameLists.get(hisUsernameLists.size() - 1));
				hisUsernameLists.remove(hisUsernameLists.size() - 1);
			}
		}
		// Prefixes each entry with its position so initData can restore the order from an
		// unordered set; position 0 is the most recent login, as in 0#user1&3.
		for (int i = 0; i < hisUsernameLists.size(); i++) {
			hisUsernames.add(i + "#" + hisUsernameLists.get(i));
			LogUtil.log(TAG, i + "#" + hisUsernameLists.get(i));
		}
		AppInfoUtil.saveHistoryUsernames(this, hisUsernames);

		// State 1 marks a stop with nothing completed; after a login, back press or WeChat handoff
		// the state is 0 and the flag is rearmed for the next stop.
		if (isHomeFinish) {
				AppInfoUtil.setSessionState(this,1);
		}else{
		   AppInfoUtil.setSessionState(this,0);
		   isHomeFinish = true;
		}
	}

	/**
	 * Reloads history on every start, because onStop clears hisUsernames and rewrites storage;
	 * initData has to run here, before onResume reads hisUsernameLists.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		SdkHandler.getInstance().gameLogger("Hand", getClass().getName().toString()+":onStart");
		LogUtil.log(TAG, "onStart");//LoginSelectActivity
		initData();
		// When AppInfoUtil reports the SDK as not loaded, BlankActivity is started on top of this
		// window.
		if (!AppInfoUtil.isSdkLoaded(this)) {
			Intent intent = new Intent(this, BlankActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Runs only when the system destroys the activity, since finish is overridden; it stops both
	 * countdowns so their ticks no longer touch the views, and forces session state 0.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SdkHandler.getInstance().gameLogger("Hand", getClass().getName().toString()+":onDestroy");
		LogUtil.log(TAG, "onDestroy");//LoginSelectActivity

		if (phoneRegisterTimeCount != null) {
			phoneRegisterTimeCount.cancel();			
		}
		if (phoneLoginTimeCount != null) {
			phoneLoginTimeCount.cancel();			
		}
		AppInfoUtil.setSessionState(this,0);
		FileLogger.getInstance().log(
				"LoginSelectActivity" + " " + "onDestroy", 1);
	}

	/**
	 * Sizes the window before any view is looked up, then builds the views; the layout and every
	 * id are resolved by name against the package of SdkInit's activity, so that activity must
	 * exist before this one is created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log(TAG, "onCreate");//LoginSelectActivity
		// The title feature has to be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the window do not close it, so leaving goes through onBackPressed or a
		// login.
		setFinishOnTouchOutside(false);
		setContentView(AppInfoUtil.getResourceId(
				"hand_activity_login_select", "layout",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Layout mode 1 fills the size reported by ScreenSizeCalculator; any other mode scales the
		// window from the display metrics.
		if (AppInfoUtil.getLayoutMode(this) == 1) {
			List<Integer> screenSize = ScreenSizeCalculator.getInstance().getFullSize(this, true);
			lp.width = screenSize.get(0);
			lp.height = screenSize.get(1);
		} else {
			// The bands below are tested from the largest screen down and the first match wins;
			// for a 2340 by 1080 display the first band fails on height and the second matches,
			// giving a window of 1287 by 648 pixels.
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			LogUtil.log("屏幕尺寸", "onCreate: "+height+"--"+width);
			// 按屏幕尺寸调整sdk界面大小
			if (height >= 1440 && width >= 2400) {
				LogUtil.log(TAG, "onCreate: "+height+"--"+width);
				lp.height = (int) (height * 0.55);
				lp.width = (int) (width * 0.55);
			} else if (height >= 1080 && width >= 1920) {
				LogUtil.log(TAG, "onCreate: "+height+"--"+width);
				lp.height = (int) (height * 0.6);
				lp.width = (int) (width * 0.55);
			} else if (height >= 1080 && width >= 1770) {
				lp.height = (int) (height * 0.62);
				lp.width = (int) (width * 0.55);
			} else if (height >= 1080 && width >= 1670) {
				LogUtil.log(TAG, "onCreate: ================");
				lp.height = (int) (height * 0.6);
				lp.width = (int) (width * 0.55);
			} else if (height >= 1080 && width >= 1600) {
				lp.height = (int) (height * 0.6);
				lp.width = (int) (width * 0.55);
			} else if (height >= 720 && width >= 1200) {
				LogUtil.log(TAG, "onCreate: "+height+"--"+width);
				lp.height = (int) (height * 0.62);
				lp.width = (int) (width * 0.6);
			} else if (height >= 720 && width >= 1100) {
				lp.height = (int) (height * 0.5);
				lp.width = (int) (width * 0.6);
			} else if (height >= 720 && width >= 1000) {
				lp.height = (int) (height * 0.54);
				lp.width = (int) (width * 0.6);
			} else if (height >= 700 && width >= 900) {
				LogUtil.log(TAG, "onCreate: "+height+"--"+width);
				lp.height = (int) (height * 0.58);
				lp.width = (int) (width * 0.6);
			} else if (height >= 500 && width >= 900) {
				lp.height = (int) (height * 0.55);
				lp.width = (int) (width * 0.5);
			} else if (height >= 470 && width >= 790) {
				lp.height = (int) (height * 0.7);
				lp.width = (int) (width * 0.6);
			} else if (height >= 160 && width >= 140) {
				LogUtil.log(TAG, "onCreate: "+height+"--"+width);
				lp.height = (int) (height * 0.7);
				lp.width = (int) (width * 0.7);
			} else {
				// Reached only when the display is under 160 pixels high or under 140 pixels wide.
				LogUtil.log(TAG, "onCreate: "+height+"--"+width);
				lp.height = (int) (height * 0.62);
				lp.width = (int) (width * 0.6);
			}
		}
		// Fully opaque with no dimming, so whatever lies behind the window stays at normal
		// brightness around it.
		lp.alpha = 1.0f; // 透明度
		lp.dimAmount = 0.0f; // 黑暗度
		getWindow().setAttributes(lp);
		getWindow().setGravity(Gravity.CENTER);
		// Created once per instance and reused by every request made from this window.
		waitDialog = new ProgressDialog(this, 0, false, 0);
		// Marks the SDK ready on SdkInit's activity; onResume clears the flag after it switches to
		// the history page.
		AppInfoUtil.setSdkReady(SdkInit.getSdkInitActivtiy(),true);
		// 激活后台服务
		PushMaster.getInstance().onCreate(this);
		// Must follow setContentView, since initView finds every control in the inflated layout.
		initView();
	}

	/**
	 * 历史登录账号列表的适配器
	 */
	class HistoricalUsernameListAdapter extends BaseAdapter{

		/**
		 * Context for inflating rows; the adapter reads hisUsernameLists and the page 7 views of
		 * the outer activity directly, so rows reflect the live list and selection.
		 */
		private Context context;
		public HistoricalUsernameListAdapter() {
			this.context = LoginSelectActivity.this;
		}

		@Override
		public int getCount() {
			// An empty or null list yields no rows rather than an exception.
			if (hisUsernameLists != null && hisUsernameLists.size()!=0) {
				return hisUsernameLists.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the history entry.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each entry is a name and a type digit joined by an ampersand, for example user1&0
			// gives the name user1 and type 0.
			String usernameAndType = hisUsernameLists.get(position);
			if (usernameAndType == null) {
				return null;
			}
			String[] split = usernameAndType.split("&");
			String username = split[0];
			String type = split[1];
			View layout = LayoutInflater.from(context).inflate(AppInfoUtil.getResourceId("hand_layout_listview_item", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()), null);
			final ImageView accounticon = (ImageView) layout.findViewById(AppInfoUtil.getResourceId("id_acountlistviewitem_iv_icon", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			// Type digits map to icons: 0 phone, 1 tourist, 2 WeChat, 3 account; any other digit
			// keeps the icon the row layout declares.
			if (type.equals("0")) {
				accounticon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_phone", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			}else if (type.equals("1")) {
				accounticon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_tourist", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			}else if (type.equals("2")) {
				accounticon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_wx", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			}else if (type.equals("3")) {
				accounticon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_account", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			}
			final TextView accountshow = (TextView) layout.findViewById(AppInfoUtil.getResourceId("id_acountlistviewitem_tv", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			RelativeLayout layoutItem = (RelativeLayout) layout.findViewById(AppInfoUtil.getResourceId("id_acountlistviewitem_rl", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			ImageView delete = (ImageView) layout.findViewById(AppInfoUtil.getResourceId("id_acountlistviewitem_iv_delde", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			accountshow.setText(username);
			// The position travels on the delete icon's tag so the click handler knows which entry
			// to remove.
			delete.setTag(position);

			// Tapping a row selects it: page 7 is shown with the row's text and icon, every other
			// page is hidden, and the popup is closed.
			layoutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (hisUsernameDialog != null && hisUsernameDialog.isShowing()) {
						hisUsernameDialog.dismiss();
					}
					//确定登录
					id_loginselect_login_page_7.setVisibility(View.VISIBLE);
					id_loginselect_page1_iv_back.setVisibility(View.INVISIBLE);
					id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
					id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
					id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
					id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
					id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
					id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
					String changeaccount = accountshow.getText().toString();
					id_loginselect_page7_tv_changeaccount_text.setText(changeaccount);
					// The icon is copied from the row's drawable rather than looked up again from
					// the type digit.
					id_loginselect_page7_iv_changeaccount_icon.setImageDrawable(accounticon.getDrawable());
					hisUsernamePop.dismiss();
				}
			});
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes by position, deletes that entry's stored credential, and keeps the
					// page 7 selection on an entry that still exists.
					int id = (Integer) v.getTag();
					String removed = hisUsernameLists.remove(id);
					//移除该账号保存的登录信息
					AppInfoUtil.removeHistoryEntry(LoginSelectActivity.this, removed);
					// Cuts at the last ampersand so only the type suffix goes, for example user1&3
					// becomes user1.
					String removedUsername = removed.substring(0, removed.lastIndexOf("&"));
					//删除的是当前显示的账号时，改为显示列表中的第一个账号
					if (removedUsername.equals(id_loginselect_page7_tv_changeaccount_text.getText().toString())) {
						// If the removed name was the selected one, the new first entry takes its
						// place with its icon; with no entries left the selection text is cleared.
						if (hisUsernameLists.size()!=0) {
							String fisrUsernameAndType = hisUsernameLists.get(0);
							String realUsername = fisrUsernameAndType.substring(0, fisrUsernameAndType.lastIndexOf("&"));
							id_loginselect_page7_tv_changeaccount_text.setText(realUsername);
							if (fisrUsernameAndType.endsWith("&0")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_phone", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
							}else if (fisrUsernameAndType.endsWith("&1")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_tourist", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
							}else if (fisrUsernameAndType.endsWith("&2")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_wx", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
							}else if (fisrUsernameAndType.endsWith("&3")) {
								id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_account", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
							}
						}else{
							id_loginselect_page7_tv_changeaccount_text.setText("");
						}
					}
					// Refreshes the rows; positions after the removed index shift down by one, and
					// rebuilt rows get fresh tags.
					notifyDataSetChanged();
					// With the last entry gone the popup closes and the user returns to the phone
					// page in mode 15, or to the method page otherwise.
					if (hisUsernameLists.isEmpty()) {
						hisUsernamePop.dismiss();
						// 没有历史账号了，回到选择登录方式页面（类型15回到手机号页面）
						if (selectLoginType == 15) {
							id_loginselect_login_page_4.setVisibility(View.VISIBLE);
						} else {
							id_loginselect_login_page_1.setVisibility(View.VISIBLE);
						}
						id_loginselect_login_page_7.setVisibility(View.INVISIBLE);
						id_loginselect_page1_iv_back.setVisibility(View.INVISIBLE);
					}
				}
			});
			// The row matching the current page 7 selection is shaded to mark it.
			if (username.equals(id_loginselect_page7_tv_changeaccount_text.getText().toString())) {
				layoutItem.setBackgroundColor(Color.parseColor("#e8e8e8"));
			}
			return layout;
		}
	}


	/**
	 * Back press abandons login: session state and the flag are set so onStop records state 0, the
	 * task moves back, and the callback gets failure code 0.
	 */
	@Override
	public void onBackPressed() {
		AppInfoUtil.setSessionState(LoginSelectActivity.this,0);
		isHomeFinish=false;
		finish();
		sdkResultCallBack.onFailture(0, "退出登录");
		FileLogger.getInstance().log(
				"LoginSelectActivity" + "  " + "onBackPressed", 1);

	}

	/**
	 * Sizes the popup from the laid-out selector, as wide as it and twice its height less 40
	 * pixels, and hangs it 13 pixels up under it; it is called from a click, when the selector
	 * already has a measured size.
	 */
	private void initPopupWindow() {
		hisUsernamePop = new PopupWindow(historicalUsernameView,id_loginselect_page7_ll_changeaccount.getWidth(),id_loginselect_page7_ll_changeaccount.getHeight()*2-40);
		// Focusable and outside-touchable with a background drawable set, so a tap outside closes
		// it.
		hisUsernamePop.setFocusable(true); 
		hisUsernamePop.setOutsideTouchable(true); 
		hisUsernamePop.setBackgroundDrawable(new BitmapDrawable()); 
		hisUsernamePop.showAsDropDown(id_loginselect_page7_ll_changeaccount, 0, -13);
	}
	/**
	 * Inflated once in initView and reused as the content of every history popup.
	 */
	private View historicalUsernameView;
	private ListView historicalUsernames;

	/**
	 * Resolves every control by name, picks the first page from selectLoginType, decides which
	 * login methods page 1 offers, and finally wires the listeners in initEvent.
	 */
	public void initView() {
		id_loginselect_login_page_1 = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_login_page_1", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_login_page_2 = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_login_page_2", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_login_page_3 = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_login_page_3", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_login_page_4 =  (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_login_page_4", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_login_page_5 =  (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_login_page_5", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_login_page_6 =  (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_login_page_6", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_login_page_7 =  (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_login_page_7", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		// Mode 15 opens on the phone number page; any other mode opens on the method choice page,
		// and page 7 is shown later by onResume when history applies.
		if (selectLoginType == 15) {
			id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_4.setVisibility(View.VISIBLE);
			id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_7.setVisibility(View.INVISIBLE);
		}else{
			id_loginselect_login_page_1.setVisibility(View.VISIBLE);
			id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_7.setVisibility(View.INVISIBLE);
		}
		
		id_loginselect_page1_iv_back = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page1_iv_back", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		// Page 1's back arrow stays hidden until the user arrives from page 7.
		id_loginselect_page1_iv_back.setVisibility(View.INVISIBLE);
		id_loginSelect_page1_quick = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_quick_ll", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_phone = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_phone_ll", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_wx = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_wx_ll", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_more = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_more_ll", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		
		id_loginSelect_page1_quick_iv = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_quick_iv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_phone_iv = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_phone_iv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_wx_iv = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_wx_lliv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_more_iv = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_more_iv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		
		id_loginSelect_page1_quick_tv = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_quick_tv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_phone_tv = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_phone_tv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_wx_tv = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_wx_tv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginSelect_page1_more_tv = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginSelect_page1_more_tv", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		
		id_loginselect_page2_ll_loginbyaccount = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page2_ll_loginbyaccount", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page2_iv_back = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page2_iv_back", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));	
		
		id_loginselect_page3_iv_back = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page3_iv_back", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page3_et_username = (EditText) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page3_et_username", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page3_et_psw = (EditText) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page3_et_psw", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page3_tv_findpsw = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page3_tv_findpsw", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		// Underlines the forgotten-password link by adding the underline paint flag to the
		// existing flags.
		id_loginselect_page3_tv_findpsw.setPaintFlags(id_loginselect_page3_tv_findpsw.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		id_loginselect_page3_btn_login = (Button) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page3_btn_login", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page3_iv_eye_close = (ImageView)findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page3_iv_eye_close", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page3_iv_eye_open = (ImageView)findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page3_iv_eye_open", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		
		id_loginselect_page4_iv_back = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page4_iv_back", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		// In mode 15 the phone page is the entry page, so its back arrow is removed until the page
		// 7 link shows it again.
		if (selectLoginType == 15) {
			id_loginselect_page4_iv_back.setVisibility(View.GONE);
		}
		id_loginselect_page4_et_phonenum = (EditText) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page4_et_phonenum", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page4_iv_reset = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page4_iv_reset", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		// Clear buttons start hidden; the text watchers show them once their field holds text.
		id_loginselect_page4_iv_reset.setVisibility(View.INVISIBLE);
		id_loginselect_page4_btn_login = (Button) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page4_btn_login", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page4_ll_toselectlogin = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page4_ll_toselectlogin", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		
		id_loginselect_page5_iv_back = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page5_iv_back", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page5_tv_phonenum = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page5_tv_phonenum", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page5_et_phonemsg = (EditText) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page5_et_phonemsg", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page5_tv_reacquire = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page5_tv_reacquire", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page5_et_setpsw = (EditText) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page5_et_setpsw", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page5_btn_registerandlogin = (Button) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page5_btn_registerandlogin", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page5_tv_agree = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page5_tv_agree", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page5_iv_reset = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page5_iv_reset", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page5_iv_reset.setVisibility(View.INVISIBLE);

		id_loginselect_page6_iv_back = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_iv_back", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_phonecodelogin_part = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_phonecodelogin_part", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_phonecodelogin_part_change = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_phonecodelogin_part_change", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_phonecodelogin_part_phonenumshow = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_phonecodelogin_part_phonenumshow", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_phonecodelogin_part_input = (EditText) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_phonecodelogin_part_input", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_phonecodelogin_part_reacquire = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_phonecodelogin_part_reacquire", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_pswlogin_part = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_pswlogin_part_change = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_change", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_pswlogin_part_phonenumshow = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_phonenumshow", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_pswlogin_part_input = (EditText) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_input", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_pswlogin_part_findpsw = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_findpsw", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page6_ll_pswlogin_part_findpsw.setPaintFlags(id_loginselect_page6_ll_pswlogin_part_findpsw.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		id_loginselect_page6_ll_pswlogin_part_login = (Button) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_login", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		
		
		id_loginselect_page7_iv_changeaccount_icon = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page7_iv_changeaccount_icon", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page7_tv_changeaccount_text = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page7_tv_changeaccount_text", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page7_ll_changeaccount =  (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page7_ll_changeaccount", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page7_iv_changeaccount_indicator = (ImageView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page7_iv_changeaccount_indicator", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page7_btn_login = (Button) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page7_btn_login", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page7_ll_toselectlogin = (LinearLayout) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page7_ll_toselectlogin", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		id_loginselect_page7_ll_toselectlogin_text = (TextView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page7_ll_toselectlogin_text", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		// In mode 15 the page 7 link leads back to phone entry, so its text names a phone number
		// change.
		if (selectLoginType == 15) {
			id_loginselect_page7_ll_toselectlogin_text.setText("切换手机号码");
		}
		id_loginselect_page7_lv_changeaccount_hisusernameshow = (ListView) findViewById(AppInfoUtil.getResourceId(
				"id_loginselect_page7_lv_changeaccount_hisusernameshow", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		
		// Both strings are comma-separated codes; the primary list picks page 1 methods, 1 quick
		// play, 2 phone and 3 WeChat, and a non-empty secondary list shows the more button. With
		// primary 1,3 and an empty secondary list, quick play and WeChat show while phone and more
		// are hidden.
		String visiblePages = AppInfoUtil.getLoginTypes(LoginSelectActivity.this);
		String visibleLdPages = AppInfoUtil.getSecondaryLoginTypes(LoginSelectActivity.this);
		// With both lists empty every method is shown; with only the secondary list set, none of
		// the three branches runs and the layout's own visibility stays.
		if (TextUtils.isEmpty(visiblePages) && TextUtils.isEmpty(visibleLdPages)) {
			id_loginSelect_page1_more.setVisibility(View.VISIBLE);// 配置的选择登录方式里没有内容时，默认显示
			id_loginSelect_page1_quick.setVisibility(View.VISIBLE);
			id_loginSelect_page1_phone.setVisibility(View.VISIBLE);
			id_loginSelect_page1_wx.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(visibleLdPages) && !TextUtils.isEmpty(visiblePages)) {
			id_loginSelect_page1_more.setVisibility(View.GONE);
			String[] split = visiblePages.split(",");
			id_loginSelect_page1_quick.setVisibility(View.GONE);
			id_loginSelect_page1_phone.setVisibility(View.GONE);
			id_loginSelect_page1_wx.setVisibility(View.GONE);
			// Unknown codes are ignored, and a code listed twice just shows the same method again.
			if (split.length > 0) {
				for (int i = 0; i < split.length; i++) {
					if (split[i].equals("1")) {
						id_loginSelect_page1_quick.setVisibility(View.VISIBLE);
					}else if (split[i].equals("2")) {
						id_loginSelect_page1_phone.setVisibility(View.VISIBLE);
					}else if (split[i].equals("3")) {
						id_loginSelect_page1_wx.setVisibility(View.VISIBLE);
					}
				}
			}
		}else if (!TextUtils.isEmpty(visibleLdPages) && !TextUtils.isEmpty(visiblePages)){
			id_loginSelect_page1_more.setVisibility(View.VISIBLE);
			String[] split = visiblePages.split(",");
			id_loginSelect_page1_quick.setVisibility(View.GONE);
			id_loginSelect_page1_phone.setVisibility(View.GONE);
			id_loginSelect_page1_wx.setVisibility(View.GONE);
			if (split.length > 0) {
				for (int i = 0; i < split.length; i++) {
					if (split[i].equals("1")) {
						id_loginSelect_page1_quick.setVisibility(View.VISIBLE);
					}else if (split[i].equals("2")) {
						id_loginSelect_page1_phone.setVisibility(View.VISIBLE);
					}else if (split[i].equals("3")) {
						id_loginSelect_page1_wx.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		LogUtil.log(TAG, visiblePages+"========="+visibleLdPages);
		
		
		// The popup content is inflated with SdkInit's activity rather than this one.
		historicalUsernameView = LayoutInflater.from(SdkInit.getSdkInitActivtiy()).inflate(AppInfoUtil.getResourceId("hand_layout_listview_pop", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()), null);
		historicalUsernames = (ListView) historicalUsernameView.findViewById(AppInfoUtil.getResourceId("id_layoutlistviewpop_lv", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
		// Runs last because it attaches listeners to the controls found above.
		initEvent();
	}

  // 判断游戏是否在前台
  public boolean isAppOnForeground() {
        // Reports whether the host app's process is in the foreground by scanning the running
        // processes for one named after the package with foreground importance; a null process
        // list counts as not in the foreground.
        ActivityManager activityManager =  (ActivityManager)SdkInit.getSdkInitActivtiy().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = SdkInit.getSdkInitActivtiy().getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Reports event 111 on each resume, and when a resumed login is pending, no session token is
	 * stored and history exists, opens page 7 preloaded with the most recent entry.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		UserActionMaster.getInstance().dispatchActivityEvent(this,
				111, null);
		LogUtil.log(TAG, "onResume");//LoginSelectActivity
		//有历史账号且未登录时，直接显示换账号界面
  		if (AppInfoUtil.isResumeLoginPending(this) && TextUtils.isEmpty(AppInfoUtil.getSessionToken(this)) && !hisUsernameLists.isEmpty()) {
		id_loginselect_login_page_7.setVisibility(View.VISIBLE);
		id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
		id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
			// The first entry is the latest login; its name without the type suffix and its type
			// icon fill the selector.
			if (hisUsernameLists!=null && hisUsernameLists.size()>0) {
				String fisrUsernameAndType = hisUsernameLists.get(0);
				LogUtil.log(TAG, fisrUsernameAndType);
				String realUsername = fisrUsernameAndType.substring(0, fisrUsernameAndType.lastIndexOf("&"));
				id_loginselect_page7_tv_changeaccount_text.setText(realUsername);
				if (fisrUsernameAndType.endsWith("&0")) {
					id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_phone", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
				}else if (fisrUsernameAndType.endsWith("&1")) {
					id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_tourist", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
				}else if (fisrUsernameAndType.endsWith("&2")) {
					id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_wx", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
				}else if (fisrUsernameAndType.endsWith("&3")) {
					id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_account", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
				}
			}
			// The ready flag set in onCreate is cleared once the history page has been prepared.
			AppInfoUtil.setSdkReady(LoginSelectActivity.this,false);
	  }
	}
	
	/**
	 * Reports event 112, pairing the pause with the 111 sent in onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		UserActionMaster.getInstance().dispatchActivityEvent(this,
				112, null);
		LogUtil.log(TAG, "onPause");//LoginSelectActivity
	}

	/**
	 * Rebuilds hisUsernameLists: entries migrated from the legacy store come first, then the
	 * stored history in its saved order; it runs on each start and replaces the previous list.
	 */
	public void initData() {
		hisUsernameLists = new ArrayList<>();
		hisUsernames = AppInfoUtil.getHisUsernameSet(this);
		// Legacy accounts carried no type, so each becomes an account entry with the &3 suffix.
		if (AppInfoUtil.hasLegacyHistory(this)) {
			Set<String> legacyHistorySet = AppInfoUtil.getLegacyHistorySet(this);
			if (legacyHistorySet != null && !legacyHistorySet.isEmpty()) {
				Iterator<String> iterator = legacyHistorySet.iterator();
				while (iterator.hasNext()) {
					String username = iterator.next();
					hisUsernameLists.add(username + "&3");
				}
			}
			String lastUsername = AppInfoUtil.getLastUsername(this);
			String lastPassword = AppInfoUtil.getLastPassword(this);
			// A legacy last login with both name and password is saved under the new entry format
			// and moved to the front, removing any duplicate first.
			if (!(TextUtils.isEmpty(lastUsername) || TextUtils.isEmpty(lastPassword))) {
				AppInfoUtil.saveHistoryEntry(this, lastUsername + "&3", lastPassword);
				if (hisUsernameLists.isEmpty()) {
					hisUsernameLists.add(lastUsername + "&3");
				}else{
						if (hisUsernameLists.contains(lastUsername + "&3")) {
							hisUsernameLists.remove(lastUsername + "&3");
						}
						hisUsernameLists.add(0, lastUsername + "&3");
				}
			}
			// After migration the migration flag is set to false and the legacy last name and
			// password are blanked.
			AppInfoUtil.setMigrationDone(this, false);
			AppInfoUtil.setLastUsername(this, "");
			AppInfoUtil.setLastPassword(this, "");
		}
		if (hisUsernames != null && !hisUsernames.isEmpty()) {
		// Ten slots match the cap applied in onStop.
		String[] sortUsernames = new String[10];
		Iterator<String> iterator = hisUsernames.iterator();
		while (iterator.hasNext()) {
			String username = iterator.next();
			String[] sortValue = username.split("#");
			// Drops the first two characters, the one-digit index and the hash sign, so 3#user4&2
			// yields user4&2 and lands in slot 3.
			String realUsername =  username.substring(2,username.length());
			sortUsernames[Integer.parseInt(sortValue[0])] = realUsername;
			LogUtil.log(TAG, "initdata:遍历取到的用户名："+username);
		}
		// Entries are appended in slot order and the first empty slot ends the copy, so slots
		// after a gap are not restored.
		for (int i = 0; i < sortUsernames.length; i++) {
			if (!TextUtils.isEmpty(sortUsernames[i])) {
				hisUsernameLists.add(sortUsernames[i]);
			}else{
				break;
			}
		}
		}
	}

	/**
	 * Every clickable control funnels into onClick; only the phone number and registration
	 * password fields get their own watcher classes.
	 */
	public void initEvent() {
		id_loginselect_page1_iv_back.setOnClickListener(this);//页面1返回按钮
		id_loginSelect_page1_quick.setOnClickListener(this);
		id_loginSelect_page1_phone.setOnClickListener(this);
		id_loginSelect_page1_wx.setOnClickListener(this);
		id_loginSelect_page1_more.setOnClickListener(this);
		
		id_loginselect_page2_iv_back.setOnClickListener(this);//页面2返回按钮
		id_loginselect_page2_ll_loginbyaccount.setOnClickListener(this);
		
		id_loginselect_page3_iv_back.setOnClickListener(this);//页面3返回按钮
		id_loginselect_page3_et_username.setOnClickListener(this);
		id_loginselect_page3_et_psw.setOnClickListener(this);
		id_loginselect_page3_tv_findpsw.setOnClickListener(this);
		id_loginselect_page3_btn_login.setOnClickListener(this);
		id_loginselect_page3_iv_eye_close.setOnClickListener(this);
		id_loginselect_page3_iv_eye_open.setOnClickListener(this);
		
		id_loginselect_page4_iv_back.setOnClickListener(this);
		id_loginselect_page4_et_phonenum.addTextChangedListener(new LoginSelectActivity.PhoneNumLoginTextWatch(id_loginselect_page4_et_phonenum));
		id_loginselect_page4_iv_reset.setOnClickListener(this);
		id_loginselect_page4_btn_login.setOnClickListener(this);
		id_loginselect_page4_ll_toselectlogin.setOnClickListener(this);
		
		id_loginselect_page5_iv_back.setOnClickListener(this);//页面5返回按钮
		id_loginselect_page5_et_phonemsg.setOnClickListener(this);
		id_loginselect_page5_tv_reacquire.setOnClickListener(this);
		id_loginselect_page5_et_setpsw.addTextChangedListener(new LoginSelectActivity.InputRegisterPswTextWatch(id_loginselect_page5_et_setpsw));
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
		
		// Page 6 opens on SMS code login; the two change buttons swap between the code part and
		// the password part.
		id_loginselect_page6_ll_phonecodelogin_part.setVisibility(View.VISIBLE);
		id_loginselect_page6_ll_pswlogin_part.setVisibility(View.INVISIBLE);
		
		id_loginselect_page7_ll_changeaccount.setOnClickListener(this);
		id_loginselect_page7_btn_login.setOnClickListener(this);
		id_loginselect_page7_ll_toselectlogin.setOnClickListener(this);
	}

	/**
	 * Handles every click by matching the view id against ids resolved by name; the checks are
	 * separate if statements, and most blocks fall through to the remaining checks after their
	 * work.
	 */
	@Override
	public void onClick(View v) {
		// 快速游戏
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginSelect_page1_quick_ll", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			// Quick play logs in as a tourist directly unless AppInfoUtil requires a warning, in
			// which case a confirm dialog starts the login only from its confirm button.
			if (!AppInfoUtil.isTouristAlertRequired(this)) {
				//不弹窗
				doTouristLogin();
				return;
			}else{
				final Dialog alertDialog = new Dialog(this, AppInfoUtil.getResourceId("hand_WaitProgressDialog", "style", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
				View alertLayout = LayoutInflater.from(SdkInit.getSdkInitActivtiy()).inflate(AppInfoUtil.getResourceId("hand_layout_touristalert", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()), null);
				Button alert_false = (Button) alertLayout.findViewById(AppInfoUtil.getResourceId("id_layout_touristalert_quick_false", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
				Button alert_true = (Button) alertLayout.findViewById(AppInfoUtil.getResourceId("id_layout_touristalert_quick_true", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
				alert_false.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
				alert_true.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						doTouristLogin();
					}
				});
				// Outside touches cannot dismiss the warning, so one of its two buttons must be
				// pressed.
				alertDialog.setCanceledOnTouchOutside(false); 
				alertDialog.setContentView(alertLayout);// 实际的弹出添加布局文件的代码
				alertDialog.show();// 显示alertdialog
			}

		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginSelect_page1_phone_ll", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_4.setVisibility(View.VISIBLE);
		}

		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginSelect_page1_wx_ll", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			// WXEntryActivity receives the callback, the shared history list and this activity
			// through its static setters, since the WeChat result arrives there rather than here.
			if (sdkResultCallBack != null) {
				WXEntryActivity.setSdkResultCallBack(sdkResultCallBack);
			}
			WXEntryActivity.setHisUsernameLists(hisUsernameLists);
			WXEntryActivity.setLoginSelectActivity(LoginSelectActivity.this);
			// Marks a WeChat login as pending on SdkInit's activity before leaving.
			AppInfoUtil.setWxLoginPending(SdkInit.getSdkInitActivtiy(),1 ); 

			// The API is created with the WeChat app id configured for the SDK, and the auth
			// request asks for the user info scope with a fixed state string.
			IWXAPI api = WXAPIFactory.createWXAPI(SdkInit.getSdkInitActivtiy(), AppInfoUtil.getWxAppId(SdkInit.getSdkInitActivtiy()),false);
			if (!api.isWXAppInstalled()) {
				sdkResultCallBack.onFailture(0, "请安装微信或者升级新版微信");
			}
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			api.sendReq(req);
			// Leaving for WeChat counts as a handoff, so onStop records session state 0.
			isHomeFinish = false;
			finish();
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginSelect_page1_more_ll", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_2.setVisibility(View.VISIBLE);
		}

		// Page 1's back arrow is only made visible when coming from page 7, so it returns there.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page1_iv_back", "id", // 页面1切换到换账号页
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_1.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_7.setVisibility(View.VISIBLE);
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page2_iv_back", "id", // 回到主页
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_1.setVisibility(View.VISIBLE);
			id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
		}
		
		// Opens the account form prefilled: the stored last name and password win when both exist;
		// otherwise the newest history entry is used if it is an account entry, with its stored
		// password, and any other entry type falls back to the stored last name.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page2_ll_loginbyaccount", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_3.setVisibility(View.VISIBLE);
			id_loginselect_login_page_2.setVisibility(View.INVISIBLE);
			String lastUsername = AppInfoUtil.getLastUsername(this);
			String lastPassword = AppInfoUtil.getLastPassword(this);
			String username;
			if ((TextUtils.isEmpty(lastUsername) || TextUtils.isEmpty(lastPassword)) && hisUsernameLists != null
					&& !hisUsernameLists.isEmpty()) {
				String firstUsernameAndType = hisUsernameLists.get(0);
				username = firstUsernameAndType.substring(0, firstUsernameAndType.lastIndexOf("&"));
				if (firstUsernameAndType.endsWith("&3")) {
					// 获取记录的账号密码，供自动填充
					lastPassword = AppInfoUtil.getStoredCredential(this, firstUsernameAndType);
				}else{
					// A non-account entry has no reusable password, so the form gets the stored
					// last name and whatever last password is stored.
					username = lastUsername;
				}
			}else{
				username = lastUsername;
			}
			 //初始化填上用户名密码
			id_loginselect_page3_et_username.setText(username);
			id_loginselect_page3_et_psw.setText(lastPassword);
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_iv_back", "id",// 页面3的返回按钮
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_3.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_2.setVisibility(View.VISIBLE);
		}
		
		// Clicks on the input fields do nothing beyond focusing them.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_et_username", "id",// 输入用户名
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			}
	
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_et_psw", "id",// 输入密码
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_tv_findpsw", "id",// 忘记密码
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			Intent intent = new Intent(this, HelpActivity.class);
			intent.putExtra("intent", "forgetpassword");
			startActivity(intent);
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_btn_login", "id",// 登录
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
					doLoginByInputAccount();
		}
		
		// Tapping the closed eye hides the text again by switching to the password input type; the
		// cursor is moved to the end because changing the input type can move it.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_iv_eye_close", "id",// 密码框的眼睛闭上
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			//界面显示为睁开的眼睛，密码框设为隐藏密码的输入方式
			id_loginselect_page3_iv_eye_open.setVisibility(View.VISIBLE);
			id_loginselect_page3_iv_eye_close.setVisibility(View.GONE);
			id_loginselect_page3_et_psw.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);  
			Editable etext = id_loginselect_page3_et_psw.getText();
			Selection.setSelection(etext, etext.length());
		}
		
		// Tapping the open eye shows the password as plain text by setting the visible-password
		// variation on its own, and swaps back to the closed eye.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page3_iv_eye_open", "id",// 密码框的眼睛睁开
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			//界面显示为闭上的眼睛，密码框设为显示密码的输入方式
			id_loginselect_page3_iv_eye_close.setVisibility(View.VISIBLE);
			id_loginselect_page3_iv_eye_open.setVisibility(View.GONE);
			id_loginselect_page3_et_psw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			Editable etext = id_loginselect_page3_et_psw.getText();
			Selection.setSelection(etext, etext.length());
		}
		
		// In mode 15 page 4's back arrow only shows after coming from page 7, so back goes there;
		// otherwise it returns to the method page.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page4_iv_back", "id",// 4页面的返回键
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			if (selectLoginType == 15) {
				id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
				id_loginselect_login_page_7.setVisibility(View.VISIBLE);
			}else{
				id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
				id_loginselect_login_page_1.setVisibility(View.VISIBLE);
			}
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page4_et_phonenum", "id",// 电话号码输入框
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page4_iv_reset", "id",// 重置电话号码
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_page4_et_phonenum.setText("");
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page4_btn_login", "id",// 登录按钮，仅仅是进行号码是否存在的检查操作，并没有进行登录接口调用
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			// phoneNum is kept in the field because the registration, code re-request and phone
			// login handlers read it later.
			phoneNum = id_loginselect_page4_et_phonenum.getText().toString();
			if (TextUtils.isEmpty(phoneNum)) {
				Toast.makeText(this, "手机号码不能为空哦", Toast.LENGTH_SHORT).show();
				return ;
			}
			doPhoneIsExists(phoneNum);
		}

		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page4_ll_toselectlogin", "id",// 回到选择登录方式方式页面
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_1.setVisibility(View.VISIBLE);
		}

		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_iv_back", "id",//注册页面的返回
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_5.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_4.setVisibility(View.VISIBLE);
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_et_phonemsg", "id",//点击注册的短信验证码框
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
		}
		
		// The countdown starts only when none is running, and the link stops being clickable on
		// each tick, so during the 60 seconds no further click reaches here; code type 0 asks for
		// a registration code.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_tv_reacquire", "id",//点击注册的短信验证码重新获取按钮
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			LogUtil.log(TAG, "重新请求注册验证码");
			if (phoneRegisterTimeCount == null) {
				phoneRegisterTimeCount = new LoginSelectActivity.PhoneRegisterTimeCount(60000, 1000);
				phoneRegisterTimeCount.start();
			}
			doAcquirePhoneCode(phoneNum,"0");
		}
			
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_et_setpsw", "id",//点击注册界面的设置密码
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_iv_reset", "id",//点击重置注册界面的密码框
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_page5_et_setpsw.setText("");
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_btn_registerandlogin", "id",//点击注册界面的注册并登陆按钮
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			doPhoneRegisterAndLogin();
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page5_tv_agree", "id",//点击注册界面的我同意该服务条款
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			doAgreeServiceItem();
		}
		
		//6----------------------------------
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page6_iv_back", "id",//点击手机登录页的返回键，回到输入手机号界面
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_login_page_6.setVisibility(View.INVISIBLE);
			id_loginselect_login_page_4.setVisibility(View.VISIBLE);
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_phonecodelogin_part_change", "id",//点击验证码界面的切换登录方式按钮
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_page6_ll_phonecodelogin_part.setVisibility(View.INVISIBLE);
			id_loginselect_page6_ll_pswlogin_part.setVisibility(View.VISIBLE);
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_phonecodelogin_part_input", "id",//点击验证码界面的验证码框
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
		}
		
		// Code type 1 asks for a login code; the request is sent before the countdown check, and
		// the link becomes unclickable on each tick while the countdown runs.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_phonecodelogin_part_reacquire", "id",//点击验证码界面的重新获取按钮
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			 doAcquirePhoneCode(phoneNum,"1");
			//验证码按钮短信验证码的重新获取按钮
			if (phoneLoginTimeCount == null) {
				phoneLoginTimeCount = new LoginSelectActivity.PhoneLoginTimeCount(60000, 1000);
				phoneLoginTimeCount.start();
			}
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_change", "id",//点击密码登录界面的切换验证码登录
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			id_loginselect_page6_ll_phonecodelogin_part.setVisibility(View.VISIBLE);
			id_loginselect_page6_ll_pswlogin_part.setVisibility(View.INVISIBLE);
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_input", "id",//点击密码登录界面的密码框
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
		}
		
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_findpsw", "id",//点击密码登陆界面的忘记密码
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			Intent intent = new Intent(this, HelpActivity.class);
			intent.putExtra("intent", "forgetpassword");
			startActivity(intent);
		}

		// Whichever part of page 6 is visible decides the method: the password part sends
		// loginType 1, the code part sends loginType 0 and clears the code field after posting.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page6_ll_pswlogin_part_login", "id",//点击登陆按钮
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			if (id_loginselect_page6_ll_pswlogin_part.isShown()) {
				String pswInputContent = id_loginselect_page6_ll_pswlogin_part_input.getText().toString();	
				if (TextUtils.isEmpty(pswInputContent)) {
					sdkResultCallBack.onFailture(0, "密码不能为空");
					LogUtil.log(TAG, "密码为空");
					return ;
				}
				doPhoneLoginByPsw(phoneNum, pswInputContent, "1");
			}else if (id_loginselect_page6_ll_phonecodelogin_part.isShown()){
				String codeInputContent = id_loginselect_page6_ll_phonecodelogin_part_input.getText().toString();
				if (TextUtils.isEmpty(codeInputContent)) {
					sdkResultCallBack.onFailture(0, "验证码不能为空");
					LogUtil.log(TAG, "验证码为空");
					return ;
				}
				doPhoneLoginByPsw(phoneNum, codeInputContent, "0");
				id_loginselect_page6_ll_phonecodelogin_part_input.setText("");
			}
		}
		
		// Opens the history dropdown; an empty list shows a message instead, and each opening
		// builds a new dialog, adapter and popup.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page7_ll_changeaccount", "id",//点击换账号界面的更改用户名part
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			if (hisUsernameLists !=null && hisUsernameLists.isEmpty()) {
				Toast.makeText(this, "没有更多登录过的账号哦", Toast.LENGTH_SHORT).show();
				return;
			}
			hisUsernameDialog = new Dialog(this, AppInfoUtil.getResourceId("hand_WaitProgressDialog", "style", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
			historicalUsernameListAdapter = new LoginSelectActivity.HistoricalUsernameListAdapter();
			historicalUsernames.setAdapter(historicalUsernameListAdapter);
			// Item clicks copy the tapped row's name and icon into the selector; rows also carry
			// their own click listener set in getView.
			historicalUsernames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (hisUsernameDialog != null && hisUsernameDialog.isShowing()) {
						hisUsernameDialog.dismiss();
					}
					//取出列表的数据，设置给左边的显示上
					TextView accounttext = (TextView) view.findViewById(AppInfoUtil.getResourceId("id_acountlistviewitem_tv","id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
					ImageView accounticon = (ImageView) view.findViewById(AppInfoUtil.getResourceId("id_acountlistviewitem_iv_icon","id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
					String changeaccount = accounttext.getText().toString();
					id_loginselect_page7_tv_changeaccount_text.setText(changeaccount);
					id_loginselect_page7_iv_changeaccount_icon.setImageDrawable(accounticon.getDrawable());
					hisUsernamePop.dismiss();
				}
			});
			initPopupWindow();
		}
		
		// Logs in with the selected history name by finding which type suffix it is stored under
		// and reading that entry's saved credential; an empty credential shows an expired-login
		// message and stops.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page7_btn_login", "id",//点击换账号界面的登陆按钮
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			if (id_loginselect_page7_tv_changeaccount_text == null) {
				return;
			}
			String changeaccount = id_loginselect_page7_tv_changeaccount_text.getText().toString();
			// Each of the four suffix checks is its own if; one whose credential is empty returns
			// before the later checks run.
			if (!TextUtils.isEmpty(changeaccount)) {
				//从已有列表里查找是否含有该账号
				//如果含有，则登录
				if (hisUsernameLists.contains(changeaccount+"&1")) {
					//获取对应账号密码，并且检测是否过期
					String storedPassword = AppInfoUtil.getStoredCredential(this, changeaccount+"&1");
					if (TextUtils.isEmpty(storedPassword)) {
							Toast.makeText(this, changeaccount+":登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
						return;
					}
					// Tourist login only needs the device, so the stored value is checked for
					// presence but not sent.
					doTouristLogin();
				} if (hisUsernameLists.contains(changeaccount+"&0")) {
					String phoneNumPsw = AppInfoUtil.getStoredCredential(this, changeaccount+"&0");
					if (TextUtils.isEmpty(phoneNumPsw)) {
							Toast.makeText(this, changeaccount+":登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
						return;
					}
					// Phone entries hold the password, since only password logins are saved, so it
					// is sent with loginType 1.
					doPhoneLoginByPsw(changeaccount, phoneNumPsw, "1");
				} if (hisUsernameLists.contains(changeaccount+"&2")) {
					String wxUsernamePassword = AppInfoUtil.getStoredCredential(this, changeaccount+"&2");
					if (TextUtils.isEmpty(wxUsernamePassword)) {
							Toast.makeText(this, changeaccount+":登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
						return;
					}
					// WeChat entries log in again with the stored refresh token rather than the
					// saved value.
					doWxLogin(changeaccount);
				} if (hisUsernameLists.contains(changeaccount + "&3")) {
					String password = AppInfoUtil.getStoredCredential(this, changeaccount + "&3");
					if (TextUtils.isEmpty(password)) {
							Toast.makeText(this, changeaccount+":登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
						return;
					}
					// Account entries post the saved name and password to the account login
					// endpoint.
					doAccountLogin(changeaccount,password);
				}
			}else {
				sdkResultCallBack.onFailture(0, "登录账号不能为空");
			}
		}
		
		// Leaves page 7: mode 15 goes to phone entry and shows its back arrow; other modes go to
		// page 1 and show page 1's back arrow, which leads back here.
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_loginselect_page7_ll_toselectlogin", "id",//点击去往登录方式界面的文本跳转
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			if (selectLoginType == 15) {
				id_loginselect_login_page_7.setVisibility(View.INVISIBLE);
				id_loginselect_login_page_4.setVisibility(View.VISIBLE);
				id_loginselect_page4_iv_back.setVisibility(View.VISIBLE);
			}else{
		       id_loginselect_login_page_7.setVisibility(View.INVISIBLE);
			   id_loginselect_login_page_1.setVisibility(View.VISIBLE);
			   id_loginselect_page1_iv_back.setVisibility(View.VISIBLE);
			}
		}
		
	}
	/**
	 * Only logs the change; the views and the current page are left as they are.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LogUtil.log(TAG, "============onConfigurationChanged: ");
	}
	/**
	 * 
	 * 手动登录在选择登录方式时换账号弹窗
	 * @param sdkId 认证类型
	 * @param sdkUserName 账号id
	 * @param sdkUserToken token
	 * @param sdkUserSign sign
	 * @param result 登录结果内容
	 * @param callBack 登录接口回调
	 */
	public void showChangeAccountPopWhenManualLogin(int sdkId,
			String sdkUserName, String sdkUserToken, String sdkUserSign, final Bundle result,
			final SdkResultCallBack callBack) {
		// With no host activity stored the result is delivered straight away and no popup is
		// shown.
		if (currentLoginContext == null) {
			callBack.onSuccess(result);
			return;
		}

		// The popup is built in the stored host activity, not in this window.
		final Activity act = (Activity) currentLoginContext;
		View layout =  act.getLayoutInflater().inflate(
                AppInfoUtil.getResourceId("hand_layout_changeaccount_pop", "layout", act.getPackageName(), act), null);
		
		//按屏幕宽度动态设置PopupWindow的宽
		int popWidth;
		// Mode 1 uses nine tenths of the screen width and other modes two thirds; on a 1080 pixel
		// wide screen that is 972 or 720 pixels.
		if (AppInfoUtil.getLayoutMode(this) == 1) {
			popWidth = DeviceInfo.getScreenWidth(act) -DeviceInfo.getScreenWidth(act) / 10;
		} else {
			popWidth = DeviceInfo.getScreenWidth(act) -DeviceInfo.getScreenWidth(act) / 3;
		}
		final PopupWindow pop = new PopupWindow(layout, popWidth,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A one-element array lets the click listener and the watcher thread share a mutable flag
		// from inner classes; it records whether the user chose to switch accounts.
		final boolean[] switchedAccount = new boolean[1];
		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		pop.setBackgroundDrawable(new BitmapDrawable(act.getResources(),
				(Bitmap) null));
		pop.setAnimationStyle(AppInfoUtil.getResourceId("hand_changeaccount_pop_anim", "style", act.getPackageName(), act));

		TextView changeAccountConfirmTV = (TextView)layout.findViewById(AppInfoUtil.getResourceId("id_layout_changeaccount_pop_tv_username", "id", act.getPackageName(), act));
		changeAccountConfirmTV.setText(sdkUserName);
		//切换账号
		TextView confirmTextButton = (TextView)layout.findViewById(AppInfoUtil.getResourceId("id_layout_changeaccount_pop_tv", "id", act.getPackageName(), act));
		confirmTextButton.setFocusable(true);
		confirmTextButton.setClickable(true);
		// Choosing to switch closes the popup and calls onSwitchLogout; the flag keeps the watcher
		// thread from also calling onSuccess.
		confirmTextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switchedAccount[0] = true;
				pop.dismiss();
				isDoNotShowChangeAccountPopWhenManualLogin = false;
				if (callBack != null){
					callBack.onSwitchLogout();
				}
			}
		});

		// Showing is posted to the host's UI thread, anchored at the top of its content view.
		act.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				pop.showAtLocation((View) act.getWindow().getDecorView().findViewById(
						android.R.id.content), Gravity.TOP,
						0, 0);
			}
		});
		
		// Watches the popup from a background thread, checking about once a second; after three
		// checks that find it showing, about three seconds, it dismisses it and delivers onSuccess
		// on the UI thread. If a check finds the popup already closed, for example by an outside
		// tap, it delivers onSuccess unless the user switched.
		new Thread(new Runnable() {

			@Override
			public void run() {
				int i = 0;
				while (true) {
					if (i >= 3) {
						if (pop != null && pop.isShowing()) {// 隐藏显示的popwindow
							act.runOnUiThread(new Runnable() {
								public void run() {
									// Returns without a result if the user switched, since
									// onSwitchLogout has already been called.
									if (switchedAccount[0]) {
										return;
									}
									pop.dismiss();
									isDoNotShowChangeAccountPopWhenManualLogin = false;
									callBack.onSuccess(result);
								}
							});
						}
						break;
					}
					// While the popup shows, each check sleeps one second; an interrupt just ends
					// that sleep early.
					if (pop != null && pop.isShowing()) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
						}
					} else {
						act.runOnUiThread(new Runnable() {
							public void run() {
								if (!switchedAccount[0]) {
									isDoNotShowChangeAccountPopWhenManualLogin = false;
									callBack.onSuccess(result);
								}
							}
						});
						break;
					}
					i++;
				}
			}
		}).start();
	}

	/**
	 * 游客登录（弹框形式）
	 */
	@SuppressLint("HandlerLeak")
	final void doTouristLoginIsShowAlert() {
		// Posts the same tourist request as doTouristLogin but only looks at refid: a value of 0
		// shows the tourist warning and logs in again through doTouristLogin on confirm, and any
		// other parsed response ends without a callback.
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", AppInfoUtil.getAppId(this)+"");
		params.put("channelId", AppInfoUtil.getChannelId(this));
		params.put("deviceId", AppInfoUtil.getDeviceId(this));
		params.put("sversion", DeviceInfo.getSdkVersion()+"");
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(this));
		// Tracking data is added only when track mode is 1.
		if (AppInfoUtil.getTrackMode(this) == 1) {
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(this));	
		}
		//加入当前设备的唯一标识
		if (SdkSwitch.uniqueIdEnabled && !TextUtils.isEmpty(CacheHandler.getInstance().getCacheDir(this))) {
			// The unique id, the cache directory string from CacheHandler, is sent only when the
			// switch is on and the value is non-empty.
			params.put("uniqueId", CacheHandler.getInstance().getCacheDir(this));
		}
		// Each request starts a watchdog thread that waits ten seconds and reports a busy failure
		// if the wait dialog is still showing.
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		HttpClient.post(ApiConfig.baseUrl + ApiConfig.touristLoginPath, params,
				new AsyncHttpResponseHandler() {
					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							if (data != null && "0".equals(data.optString("refid"))) {
										final Dialog alertDialog = new Dialog(LoginSelectActivity.this, AppInfoUtil.getResourceId("hand_WaitProgressDialog", "style", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
										View alertLayout = LayoutInflater.from(SdkInit.getSdkInitActivtiy()).inflate(AppInfoUtil.getResourceId("hand_layout_touristalert", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()), null);
										Button alert_false = (Button) alertLayout.findViewById(AppInfoUtil.getResourceId("id_layout_touristalert_quick_false", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
										Button alert_true = (Button) alertLayout.findViewById(AppInfoUtil.getResourceId("id_layout_touristalert_quick_true", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
										alert_false.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												alertDialog.dismiss();
											}
										});
										alert_true.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												alertDialog.dismiss();
												//执行游客登录
												doTouristLogin();
											}
										});
										alertDialog.setCanceledOnTouchOutside(false); 
										alertDialog.setContentView(alertLayout);// 实际的弹出添加布局文件的代码
										alertDialog.show();// 显示alertdialog
							}
						} catch (Exception e) {
							// Unparsable responses are reported with the body as the code when the
							// body is a plain integer, for example 503 gives code 503; anything
							// else gives code 2.
							try {
								sdkResultCallBack.onFailture(Integer.parseInt(new String(responseBody)),
										"登录失败："+new String(responseBody));
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:"+new String(responseBody));
							}
							e.printStackTrace();
						}
					}
					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  "+error.getLocalizedMessage()+"    "+error+"    "+error.getMessage());
						// Network failures use code 3 in every method of this class that reports
						// them; validation and back press use 0, server messages 1 and unreadable
						// bodies 2.
						sdkResultCallBack.onFailture(3, "登录失败");
					}
				});
	}
	
	/**
	 * Logs in as a tourist with the app, channel and device ids; on success it builds the result
	 * Bundle, records the account as a tourist entry at the front of history and hands off to
	 * keepLogin with flag F.
	 */
	private void doTouristLogin() {
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", AppInfoUtil.getAppId(this)+"");
		params.put("channelId", AppInfoUtil.getChannelId(this));
		params.put("deviceId", AppInfoUtil.getDeviceId(this));
		params.put("sversion", DeviceInfo.getSdkVersion()+"");
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(this));
		if (AppInfoUtil.getTrackMode(this) == 1) {
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(this));	
		}
		//加入当前设备的唯一标识
		if (SdkSwitch.uniqueIdEnabled && !TextUtils.isEmpty(CacheHandler.getInstance().getCacheDir(this))) {
			params.put("uniqueId", CacheHandler.getInstance().getCacheDir(this));
		}
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		HttpClient.post(ApiConfig.baseUrl + ApiConfig.touristLoginPath, params,
				new AsyncHttpResponseHandler() {
					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							// A response without data is passed on with code 1 and the server's
							// message.
							if (data == null) {
								sdkResultCallBack.onFailture(1, json.optString("msg"));
								return;
							}
							//游客登录成功，返回登录结果
							Bundle resultbundle = new Bundle();
							// Missing fields become empty strings or 0 through optString and
							// optLong rather than exceptions.
							String username = data.optString("username", "");
							resultbundle.putString("username", username);
							resultbundle.putLong("timestamp", data.optLong("timestamp"));
							resultbundle.putString("sign", data.optString("sign"));
							resultbundle.putString("roleReportToken", data.optString("roleReportToken"));
							resultbundle.putString("userid", data.optString("uid"));
							resultbundle.putString("token", data.optString("loginToken"));
							resultbundle.putString("loginID", data.optString("loginID"));
							resultbundle.putString("orderIdPrefix", data.optString("uid"));
							// isTouristLogin is 1 only on this path; the other login methods set
							// 0, and the WeChat path sets neither.
							resultbundle.putString("isTouristLogin", "1");
							// When the user cache switch is on, CacheHandler is pointed at a
							// directory named by the uid; a failure there is only printed and the
							// login continues.
							if (SdkSwitch.useUserCacheDir) {
								try {
									CacheHandler.getInstance().setCustomDir(LoginSelectActivity.this, data.optString("uid"));
								} catch (Throwable th) {
									th.printStackTrace();
								}
							}
							//保存记录该游客账号，游客账号以"&1"结尾
							AppInfoUtil.saveHistoryAccount(LoginSelectActivity.this, username + "&1", username + "&1");
							// Removing before inserting at index 0 keeps one copy of the entry and
							// moves it to the front; onStop later saves this order.
							hisUsernameLists.remove(username + "&1");
							hisUsernameLists.add(0, username + "&1");
							dispatchLoginEvent(data.optString("hasRegistered"), data.optString("uid"), "tourist");
							// The name is shown in the popup; the two empty strings fill its token
							// and sign slots.
							keepLogin(LOGINTYPE_TOURIST_NOTSHOWALTER, username, "", "", resultbundle, "F");
						} catch (Exception e) {
							try {
								sdkResultCallBack.onFailture(Integer.parseInt(new String(responseBody)),
										"登录失败："+new String(responseBody));
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:"+new String(responseBody));
							}
							e.printStackTrace();
						}
					}
					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  "+error.getLocalizedMessage()+"    "+error+"    "+error.getMessage());
						sdkResultCallBack.onFailture(3, "登录失败");
					}
				});

	}
	
	public void showPop(View parentView, View customView, int x, int y) {
	}
	
	/**
	 * Opens HelpActivity with the service terms extra; the forgotten-password links use the same
	 * activity with another extra.
	 */
	public void doAgreeServiceItem() {
		Intent intent = new Intent(LoginSelectActivity.this, HelpActivity.class);
		intent.putExtra("intent", "serviceItem");
		startActivity(intent);
	}

	
	/**
	 * Validates the account form, posts name and password to the account login endpoint, and on
	 * success saves the password under the name's &3 entry before building the result.
	 */
	public void doLoginByInputAccount() {//账号密码登录
		final String userNameStr = id_loginselect_page3_et_username.getText().toString();
		final String userPasswordStr = id_loginselect_page3_et_psw.getText().toString();
		// An empty name or password is reported through the callback with code 0 and no request is
		// made.
		if (TextUtils.isEmpty(userNameStr)) {
			sdkResultCallBack.onFailture(0,"用户名不能为空");
			return;
		}
		if (TextUtils.isEmpty(userPasswordStr)) {
			sdkResultCallBack.onFailture(0,"密码不能为空");
			return;
		}
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		// This endpoint receives the app id under the lowercase key appid, as doAccountLogin and
		// doWxLogin send it too.
		params.put("appid", AppInfoUtil.getAppId(LoginSelectActivity.this)+"");
		params.put("channelId", AppInfoUtil.getChannelId(LoginSelectActivity.this));
		params.put("deviceId", AppInfoUtil.getDeviceId(LoginSelectActivity.this));
		params.put("sversion", DeviceInfo.getSdkVersion()+"");
		params.put("username", userNameStr);
		params.put("password", userPasswordStr);
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(this));
		if (AppInfoUtil.getTrackMode(this) == 1) {
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(LoginSelectActivity.this));	
		}
		LogUtil.log(TAG, "onClick: "+AppInfoUtil.getChannelId(LoginSelectActivity.this));
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		
		HttpClient.post(ApiConfig.baseUrl + "/api/login", params,
				new AsyncHttpResponseHandler() {
					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							if (data == null) {
								sdkResultCallBack.onFailture(1, json.optString("msg"));
								return;
							}
							//保存记录该账号
							AppInfoUtil.saveHistoryEntry(LoginSelectActivity.this, userNameStr + "&3", userPasswordStr);
							// Moves the entry to the front of history so the next history page
							// offers it first.
							hisUsernameLists.remove(userNameStr + "&3");
							hisUsernameLists.add(0, userNameStr + "&3");
							Bundle resultbundle = new Bundle();
							resultbundle.putString("username", userNameStr);
							resultbundle.putString("userid", data.optString("uid"));
							resultbundle.putString("token", data.optString("loginToken"));
							resultbundle.putString("loginID", data.optString("loginID"));
							resultbundle.putString("orderIdPrefix", data.optString("uid"));
							resultbundle.putLong("timestamp", data.optLong("timestamp"));
							resultbundle.putString("sign", data.optString("sign"));
							resultbundle.putString("roleReportToken", data.optString("roleReportToken"));
							resultbundle.putString("isTouristLogin", "0");
							dispatchLoginEvent("1", data.optString("uid"), "acount");
							keepLogin(LOGINTYPE_INPUTACCOUNT, userNameStr, "", "", resultbundle, "F");
						} catch (Exception e) {
							try {
								sdkResultCallBack.onFailture(Integer.parseInt(new String(responseBody)),
										"登录失败："+new String(responseBody));
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:"+new String(responseBody));
							}
							e.printStackTrace();
						}
					}

					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  "+error.getLocalizedMessage()+"    "+error+"    "+error.getMessage());
						sdkResultCallBack.onFailture(3, "登录失败");
					}

				});
	}
	
	/**
	 * Asks the server whether the number has an account and routes by refid: 200102 opens page 6
	 * and sends a login code, 200100 opens page 5 and sends a registration code, and any other
	 * refid reports the server message with code 0.
	 */
	public void doPhoneIsExists(final String phone) {
		
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", AppInfoUtil.getAppId(LoginSelectActivity.this)+"");
		params.put("channelId", AppInfoUtil.getChannelId(LoginSelectActivity.this));
		params.put("deviceId", AppInfoUtil.getDeviceId(LoginSelectActivity.this));
		params.put("mobile", phone);
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		HttpClient.post(ApiConfig.baseUrl + "/api/v1/mobileLogin/isExists", params,
				new AsyncHttpResponseHandler() {
					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							
							if ("200102".equals(data.optString("refid"))) {//手机号已经存在，进入手机登录界面并发送登录验证码
								id_loginselect_login_page_6.setVisibility(View.VISIBLE);
								id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
								// Both number labels on page 6 get the number, so switching
								// between the code and password parts keeps it visible.
								id_loginselect_page6_ll_phonecodelogin_part_phonenumshow.setText(phone);
								id_loginselect_page6_ll_pswlogin_part_phonenumshow.setText(phone);
								doAcquirePhoneCode(phone, "1");
								// A countdown already running is left alone rather than restarted.
								if (phoneLoginTimeCount == null) {
									phoneLoginTimeCount = new LoginSelectActivity.PhoneLoginTimeCount(60000, 1000);
									phoneLoginTimeCount.start();
								}
							}else if("200100".equals(data.optString("refid"))) {
								//不存在 进入注册界面，发送注册验证码
								doAcquirePhoneCode(phone, "0");
								id_loginselect_login_page_5.setVisibility(View.VISIBLE);
								id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
							
								id_loginselect_page5_tv_phonenum.setText(phone);
								//注册验证码的重新获取倒计时
								if (phoneRegisterTimeCount == null) {
									phoneRegisterTimeCount = new LoginSelectActivity.PhoneRegisterTimeCount(60000, 1000);
									phoneRegisterTimeCount.start();
								}
								
							}else{
								sdkResultCallBack.onFailture(0, data.optString("msg"));
							}
						} catch (Exception e) {
							// Parse failures show the raw body as a toast instead of reporting
							// through the callback.
							try {
								Toast.makeText(LoginSelectActivity.this, new String(responseBody), Toast.LENGTH_SHORT).show();
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:"+new String(responseBody));
							}
							e.printStackTrace();
						}
					}

					// Network failures only close the dialog and log; the user stays on page 4 and
					// the callback is not called.
					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  "+error.getLocalizedMessage()+"    "+error+"    "+error.getMessage());
					}

				});
	}
	
	/**
	 * Requests an SMS code for the number; callers pass 0 for a registration code and 1 for a
	 * login code, and a refid other than 200 shows the server message as a toast.
	 */
	public void doAcquirePhoneCode(String phone,String CodeType) {
		
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", AppInfoUtil.getAppId(LoginSelectActivity.this)+"");
		params.put("channelId", AppInfoUtil.getChannelId(LoginSelectActivity.this));
		params.put("mobile", phone);
		params.put("code", CodeType);
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		HttpClient.post(ApiConfig.baseUrl + "/api/v1/mobileLogin/getCode", params,
				new AsyncHttpResponseHandler() {
					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							if (!"200".equals(data.optString("refid"))) {
								Toast.makeText(LoginSelectActivity.this, data.optString("msg"), Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							try {
								Toast.makeText(LoginSelectActivity.this, new String(responseBody), Toast.LENGTH_SHORT).show();
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:"+new String(responseBody));
							}
							e.printStackTrace();
						}
					}

					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  "+error.getLocalizedMessage()+"    "+error+"    "+error.getMessage());
					}

				});
	}
	
	/**
	 * Registers the number entered on page 4 with the SMS code and a new password, and logs in on
	 * success.
	 */
	public void doPhoneRegisterAndLogin() {
		String phonecode = id_loginselect_page5_et_phonemsg.getText().toString();
		final String PhonePasswordStr = id_loginselect_page5_et_setpsw.getText().toString();
		if (TextUtils.isEmpty(phonecode)) {
			sdkResultCallBack.onFailture(0,"验证码不能为空");
			return;
		}
		if (TextUtils.isEmpty(PhonePasswordStr)) {
			sdkResultCallBack.onFailture(0,"密码不能为空");
			return;
		}
		// Passwords shorter than six characters are refused here; the text watcher already caps
		// them at sixteen.
		if (PhonePasswordStr.length()<6) {
			sdkResultCallBack.onFailture(0,"密码不能少于6位");
			return;
		}
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", AppInfoUtil.getAppId(LoginSelectActivity.this)+"");
		params.put("channelId", AppInfoUtil.getChannelId(LoginSelectActivity.this));
		params.put("deviceId", AppInfoUtil.getDeviceId(LoginSelectActivity.this));
		params.put("sversion", DeviceInfo.getSdkVersion()+"");
		// Uses the phoneNum field, so page 4's button has to have run first.
		params.put("mobile", phoneNum);
		params.put("code", phonecode);
		params.put("passWord", PhonePasswordStr);
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(this));
		if (AppInfoUtil.getTrackMode(this) == 1) {
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(LoginSelectActivity.this));	
		}
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		HttpClient.post(ApiConfig.baseUrl + "/api/v1/mobileLogin/mobileReg", params,
				new AsyncHttpResponseHandler() {
					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							// Only refid 200 counts as success; then the number is saved with the
							// new password as a phone entry and moved to the front of history.
							if ("200".equals(data.optString("refid"))) {
								//保存记录该手机用户名
								AppInfoUtil.saveHistoryEntry(LoginSelectActivity.this, phoneNum + "&0", PhonePasswordStr);
								hisUsernameLists.remove(phoneNum + "&0");
								hisUsernameLists.add(0, phoneNum + "&0");
								Bundle resultbundle = new Bundle();
								resultbundle.putString("username", phoneNum);
								resultbundle.putString("userid", data.optString("uid"));
								resultbundle.putLong("timestamp", data.optLong("timestamp"));
								resultbundle.putString("sign", data.optString("sign"));
								resultbundle.putString("roleReportToken", data.optString("roleReportToken"));
								resultbundle.putString("token", data.optString("loginToken"));
								resultbundle.putString("loginID", data.optString("loginID"));
								resultbundle.putString("orderIdPrefix", data.optString("uid"));
								resultbundle.putString("isTouristLogin", "0");
								dispatchLoginEvent(data.optString("hasRegistered"), data.optString("uid"), "phone");
								keepLogin(LOGINTYPE_REGISTERANDLOGIN, phoneNum, "", "", resultbundle, "F");
							} else {
								sdkResultCallBack.onFailture(1, data.optString("msg"));
							}
								
						} catch (Exception e) {
							try {
								sdkResultCallBack.onFailture(Integer.parseInt(new String(responseBody)),
										"登录失败："+new String(responseBody));
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:"+new String(responseBody));
							}
							e.printStackTrace();
						}
					}

					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  "+error.getLocalizedMessage()+"    "+error+"    "+error.getMessage());
						sdkResultCallBack.onFailture(3, "登录失败");
					}

				});
	}

	/**
	 * The parameter phoneNum shadows the field so page 7 can log in with a stored number;
	 * loginType 0 means the value is an SMS code and 1 means it is a password.
	 */
	public void doPhoneLoginByPsw(final String phoneNum,final String codeOrPassword,final String loginType) {
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appId", AppInfoUtil.getAppId(LoginSelectActivity.this)+"");
		params.put("channelId", AppInfoUtil.getChannelId(LoginSelectActivity.this));
		params.put("deviceId", AppInfoUtil.getDeviceId(LoginSelectActivity.this));
		params.put("sversion", DeviceInfo.getSdkVersion()+"");
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(this));
		params.put("mobile", phoneNum);
		// Both types send the value under the key code together with loginType; any other
		// loginType sends neither.
		if (loginType.equals("0")) {
			params.put("code", codeOrPassword);
			params.put("loginType", loginType);
		}else{
			if (loginType.equals("1")) {
			    params.put("code", codeOrPassword);
			    params.put("loginType", loginType);
			}
		}
		if (AppInfoUtil.getTrackMode(this) == 1) {
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(LoginSelectActivity.this));	
		}
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		HttpClient.post(ApiConfig.baseUrl + "/api/v1/mobileLogin/login", params,
				new AsyncHttpResponseHandler() {
					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							if (data == null) {
								sdkResultCallBack.onFailture(1, json.optString("msg"));
								return;
							}
							// Only password logins are written to history, so the credential saved
							// for a phone entry is a password.
							if ("1".equals(loginType)) {
								//保存记录该手机用户名
								AppInfoUtil.saveHistoryEntry(LoginSelectActivity.this, phoneNum+"&0", codeOrPassword);
								hisUsernameLists.remove(phoneNum + "&0");
								hisUsernameLists.add(0, phoneNum + "&0");
							}
							Bundle resultbundle = new Bundle();
							resultbundle.putString("username", phoneNum);
							resultbundle.putString("userid", data.optString("uid"));
							resultbundle.putString("token", data.optString("loginToken"));
							resultbundle.putString("loginID", data.optString("loginID"));
							resultbundle.putString("orderIdPrefix", data.optString("uid"));
							resultbundle.putLong("timestamp", data.optLong("timestamp"));
							resultbundle.putString("sign", data.optString("sign"));
							resultbundle.putString("roleReportToken", data.optString("roleReportToken"));
							resultbundle.putString("isTouristLogin", "0");
							dispatchLoginEvent(data.optString("hasRegistered"), data.optString("uid"), "phone");
							// The value and loginType go through keepLogin into the popup's token
							// and sign slots.
							keepLogin(LOGINTYPE_PHONELOGINBYPSWORCODE, phoneNum, codeOrPassword, loginType, resultbundle, "F");
						} catch (Exception e) {
							try {
								sdkResultCallBack.onFailture(Integer.parseInt(new String(responseBody)),
										"登录失败："+new String(responseBody));
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:"+new String(responseBody));
							}
							e.printStackTrace();
						}
					}

					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  "+error.getLocalizedMessage()+"    "+error+"    "+error.getMessage());
						sdkResultCallBack.onFailture(3, "登录失败");
					}

				});
	}
	
	/**
	 * Logs in a saved account from page 7 with its stored password; besides saving the entry and
	 * moving it to the front, it turns on the auto-login setting.
	 */
	private void doAccountLogin(final String username, final String password) {
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appid", AppInfoUtil.getAppId(LoginSelectActivity.this)+"");
		params.put("username", username);
		params.put("password", password);
		params.put("channelId", AppInfoUtil.getChannelId(LoginSelectActivity.this));
		params.put("deviceId", AppInfoUtil.getDeviceId(LoginSelectActivity.this));
		params.put("sversion", DeviceInfo.getSdkVersion()+"");
		params.put("integrateWx", AppInfoUtil.getIntegrateWx(this));
		if (AppInfoUtil.getTrackMode(this) == 1) {
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(LoginSelectActivity.this));	
		}
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		HttpClient.post(ApiConfig.baseUrl + "/api/login", params,
				new AsyncHttpResponseHandler() {
					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							if (data == null) {
								sdkResultCallBack.onFailture(1, json.optString("msg"));
								return;
							}
							//更新该账号保存的登录信息
							AppInfoUtil.saveHistoryEntry(LoginSelectActivity.this, username + "&3", password);
							hisUsernameLists.remove(username + "&3");
							hisUsernameLists.add(0, username + "&3");
							AppInfoUtil.setIsAutoLogin(LoginSelectActivity.this, true);
							Bundle resultbundle = new Bundle();
							resultbundle.putString("username", username);
							resultbundle.putString("sign", data.optString("sign"));
							resultbundle.putString("roleReportToken", data.optString("roleReportToken"));
							resultbundle.putString("userid", data.optString("uid"));
							resultbundle.putString("orderIdPrefix", data.optString("uid"));
							resultbundle.putLong("timestamp", data.optLong("timestamp"));
							resultbundle.putString("token", data.optString("loginToken"));
							resultbundle.putString("loginID", data.optString("loginID"));
							resultbundle.putString("isTouristLogin", "0");
							dispatchLoginEvent("1", data.optString("uid"), "account");
							keepLogin(LOGINTYPE_CHANGEACCOUNTLOGIN_ACCOUNT, username, "", "", resultbundle, "F");
						} catch (Exception e) {
							try {
								sdkResultCallBack.onFailture(Integer.parseInt(new String(responseBody)),
										"登录失败：" + new String(responseBody));
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:" + new String(responseBody));
							}
							e.printStackTrace();
						}
					}

					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  " + error.getLocalizedMessage() + "    " + error + "    " + error.getMessage());
						sdkResultCallBack.onFailture(3, "登录失败");
					}

				});
	}

	/**
	 * Logs in a saved WeChat account without opening WeChat: the code is empty and the stored
	 * refresh token is sent with the WeChat app id and secret, and the response handler is bound
	 * to the main looper.
	 */
	private void doWxLogin(String username) {
		if (waitDialog != null && !waitDialog.isShowing()) {
			waitDialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("appid", AppInfoUtil.getAppId(LoginSelectActivity.this)+"");
		params.put("wxAppId", AppInfoUtil.getWxAppId(LoginSelectActivity.this));
		params.put("wxAppSecret", AppInfoUtil.getWxAppSecret(LoginSelectActivity.this));
		params.put("channelId", AppInfoUtil.getChannelId(LoginSelectActivity.this));
		params.put("deviceId", AppInfoUtil.getDeviceId(LoginSelectActivity.this));
		params.put("sversion", DeviceInfo.getSdkVersion()+"");
		params.put("code", "");
		params.put("refToken", AppInfoUtil.getRefToken(LoginSelectActivity.this));
		if (AppInfoUtil.getTrackMode(this) == 1) {
			params.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(LoginSelectActivity.this));	
		}
		new Thread(){
			@Override
			public void run() {
				reportBusyIfStillWaiting();
			}
		}.start();
		HttpClient.post(ApiConfig.baseUrl + "/api/wxlogin", params,
				
				new AsyncHttpResponseHandler(getMainLooper()) {

					@Override
					protected void onSuccess(byte[] responseBody) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						try {
							//登录判断
							String responseBodyStr = new String(responseBody);
							JSONObject json = new JSONObject(responseBodyStr);
							JSONObject data = json.optJSONObject("data");
							if (data != null) {
								Bundle bundle = new Bundle();
								bundle.putString("username", data.optString("username"));
								bundle.putString("userid", data.optString("uid"));
								bundle.putString("token", data.optString("loginToken"));
								bundle.putString("orderIdPrefix", data.optString("uid"));
								bundle.putString("loginChannel", json.optString("loginChannel"));
								bundle.putLong("timestamp", data.optLong("timestamp"));
								bundle.putString("sign", data.optString("sign"));
								bundle.putString("roleReportToken", data.optString("roleReportToken"));
								// The refresh token returned with each login replaces the stored
								// one for the next login.
								AppInfoUtil.setWxRefreshToken(LoginSelectActivity.this, data.optString("refToken"));
								dispatchLoginEvent(data.optString("hasRegistered"), data.optString("uid"), "weixin");
								//微信账号以"&2"结尾
								String wxUsername = data.optString("username") + "&2";
								// WeChat entries store the entry string itself as their
								// credential, so page 7 only needs it to be non-empty.
								AppInfoUtil.saveHistoryEntry(LoginSelectActivity.this, wxUsername, wxUsername);
								hisUsernameLists.remove(wxUsername);
								hisUsernameLists.add(0, wxUsername);
								// Flag Y marks this login for AppInfoUtil; every other keepLogin
								// call in this class passes F.
								keepLogin(LOGINTYPE_CHANGEACCOUNTLOGIN_WX, data.optString("username"), "", "", bundle, "Y");
							} else {
								// A missing data object reports the top-level msg with code 1.
								sdkResultCallBack.onFailture(1, json.optString("msg"));
							}

						} catch (Exception e) {
							try {
								sdkResultCallBack.onFailture(Integer.parseInt(new String(responseBody)),
										"登录失败："+new String(responseBody));
							} catch (Exception e1) {
								sdkResultCallBack.onFailture(2, "登录失败:"+new String(responseBody));
							}
							e.printStackTrace();
						}
					}

					@Override
					protected void onFailure(byte[] responseBody, Throwable error) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						SdkHandler.getInstance().gameLogger(TAG, "onFailure:  "+error.getLocalizedMessage()+"    "+error+"    "+error.getMessage());
						sdkResultCallBack.onFailture(3, "登录失败");
					}

				});
	}


	/**
	 * 登录成功：保存用户id、token和登录标识，弹出换账号提示后把结果交给游戏，并关闭登录界面
	 */
	private void keepLogin(int loginType, String username, String password, String extra, Bundle resultbundle, String loginFlag) {
		// Clearing the flag makes onStop record session state 0 after the window moves back.
		isHomeFinish = false;
		AppInfoUtil.saveUserId(this, resultbundle.getString("userid"));
		AppInfoUtil.saveToken(this, resultbundle.getString("token"));
		AppInfoUtil.setLoginFlag(this, loginFlag);
		// The popup is set up on the stored host context before finish moves this task back; the
		// game then gets the result from the popup's timeout or outside-tap path, or a switch
		// report instead.
		showChangeAccountPopWhenManualLogin(loginType, username, password, extra, resultbundle, sdkResultCallBack);
		finish();
	}

	/**
	 * 登录事件：未注册过的账号为11，已注册过的为12
	 */
	private void dispatchLoginEvent(String hasRegistered, String userId, String method) {
		HashMap<String, String> eventParams = new HashMap<>();
		eventParams.put("userid", userId);
		eventParams.put("method", method);
		eventParams.put("is_success", "1");
		// Only the strings 0 and 1 send an event; any other value, such as an empty hasRegistered,
		// sends nothing, and account logins pass 1 so they count as registered.
		if ("0".equals(hasRegistered)) {
			UserActionMaster.getInstance().dispatchEvent(11, eventParams);
		} else if ("1".equals(hasRegistered)) {
			UserActionMaster.getInstance().dispatchEvent(12, eventParams);
		}
	}

	/**
	 * 请求10秒后仍在等待时，关闭等待框并提示系统繁忙
	 */
	final void reportBusyIfStillWaiting() {
		// Sleeps on the watchdog thread each request method starts; a response arriving within ten
		// seconds has already dismissed the shared dialog, so nothing is reported.
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
			// The busy failure reaches the callback on the UI thread, with code 0.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (sdkResultCallBack != null) {
						LogUtil.log(TAG, "系统繁忙，请稍后再试");
						sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
					}
				}
			});
		}
	}
	
	/**
	 * Counts down from 60 seconds in one-second ticks, showing the seconds left on page 6's
	 * re-request link and keeping it unclickable until onFinish makes it clickable again.
	 */
	public class PhoneLoginTimeCount extends CountDownTimer { // 倒计时,登录验证码
		public PhoneLoginTimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔                 
		}
		@Override
		public void onFinish() { //计时完毕时触发 
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setText("重新获取");
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setTextColor(Color.BLUE);
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setClickable(true);
			// Clearing the field lets the next click or number check start a fresh countdown.
			phoneLoginTimeCount = null;
		}
		@Override
		public void onTick(long millisUntilFinished){  //计时过程显示 
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setClickable(false);
			// Integer division floors the remaining time, so 59,400 ms left shows 59s.
			id_loginselect_page6_ll_phonecodelogin_part_reacquire.setText((millisUntilFinished/1000)+"s后可重新获取");
		}
	}
	
	/**
	 * 手机号输入框的监听，有内容时显示重置按钮
	 */
	public class PhoneNumLoginTextWatch implements TextWatcher {
		View view;
		public PhoneNumLoginTextWatch(View view) {
			this.view = view;
		}
		@Override
		public void afterTextChanged(Editable s) {
			// The clear button follows the field: visible with text, hidden when empty.
			if(!TextUtils.isEmpty(s)){
				id_loginselect_page4_iv_reset.setVisibility(View.VISIBLE);
		    }else{
		    	id_loginselect_page4_iv_reset.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};
	
	/**
	 * 注册密码输入框的监听，有内容时显示重置按钮
	 */
	public class InputRegisterPswTextWatch implements TextWatcher {
		View view;
		public InputRegisterPswTextWatch(View view) {
			this.view = view;
		}
		@Override
		public void afterTextChanged(Editable s) {
			// The selection is read before editing so the rejected character just before the
			// cursor can be cut out.
			int selectionStart = id_loginselect_page5_et_setpsw.getSelectionStart();
			int selectionEnd = id_loginselect_page5_et_setpsw.getSelectionEnd();
			// 超过16位时删除光标前的字符
			if (s.length() > 16) {
				Toast.makeText(LoginSelectActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
				// Typing a seventeenth character at the end leaves the cursor at 17, so delete(16,
				// 17) removes it; the deletion calls afterTextChanged again with sixteen
				// characters, which then passes.
				s.delete(selectionStart - 1, selectionEnd);
				return;
			}
			// 只能输入字母、数字和这些符号，否则删除光标前的字符
			String regex = "^[A-Za-z0-9`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]+";
			// Each change is checked with RegexUtil against the allowed letters, digits and
			// punctuation; a failing change loses the character before the cursor and shows a
			// toast.
			if (!TextUtils.isEmpty(s) && !RegexUtil.matches(s.toString(), regex)) {
				ToastUtils.showToast(LoginSelectActivity.this, "不能包含非法字符");
				s.delete(selectionStart - 1, selectionEnd);
				return;
			}
			// The clear button is only updated for accepted text.
			if(!TextUtils.isEmpty(s)){
				id_loginselect_page5_iv_reset.setVisibility(View.VISIBLE);
		    }else{
		    	id_loginselect_page5_iv_reset.setVisibility(View.INVISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};
	/**
	 * 注册验证码的重新获取倒计时
	 */
	public class PhoneRegisterTimeCount extends CountDownTimer { // 倒计时,注册验证码
		/**
		 * Same 60-second countdown in one-second ticks, for page 5's registration code link.
		 */
		public PhoneRegisterTimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔                 
		}
		@Override
		public void onFinish() { //计时完毕时触发 
			id_loginselect_page5_tv_reacquire.setText("重新获取");
			id_loginselect_page5_tv_reacquire.setTextColor(Color.BLUE);
			id_loginselect_page5_tv_reacquire.setClickable(true);
			// Nulling the field allows the next re-request click to start another countdown.
			phoneRegisterTimeCount = null;
		}
		@Override
		public void onTick(long millisUntilFinished){  //计时过程显示 
			id_loginselect_page5_tv_reacquire.setClickable(false);
			id_loginselect_page5_tv_reacquire.setText((millisUntilFinished/1000)+"s后可重新获取");
		}
	}

}
