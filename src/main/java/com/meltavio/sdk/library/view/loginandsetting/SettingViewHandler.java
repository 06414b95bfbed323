/*
 * Shows a left-docked settings dialog in which tab buttons swap WebView pages (user center, gift,
 * forum, help, real-name, recommend) into one FrameLayout. show(activity) builds the dialog and
 * calls initView, which binds the views and then calls initEvent; initEvent wires the tab
 * listeners and creates the user-center WebView. Those views must exist before onClick runs. Each
 * tab click resets all tab styles, highlights one tab, and then reuses or rebuilds that tab's
 * WebView according to the shared one-click and init flags. Page script calls UserCenterJs, which
 * posts numbered messages to titleHandler to change the title and back button.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.dengluzhuce.activity.SettingActivity;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.DialogUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.NetworkUtil;
import com.meltavio.sdk.library.utils.PhoneUtils;
import com.meltavio.sdk.library.utils.ToastUtils;

/**
 * A single instance, handed out by getInstance, serves the dialog and every UserCenterJs bridge.
 * It is the click listener for all tab views and both back views; onClick tells them apart by
 * resource id.
 */
public class SettingViewHandler implements View.OnClickListener {
    /**
     * The log tag is built from SettingActivity's simple name, not from this class's name.
     */
    private final static String TAG = SettingActivity.class.getSimpleName();
    /**
     * volatile makes the double-checked locking in getInstance see a fully constructed object.
     */
    private static volatile SettingViewHandler instance = null;
    /**
     * Static and shared by every instance and bridge. The dismiss listener checks it for null
     * before calling it; it is replaced by each setBackToGameLoginCallBack call.
     */
    static SdkResultCallBack backToGameLoginCallBack;
    /**
     * Every resource lookup uses this activity's package name. show replaces it when it is given a
     * different activity, and the dialog is then rebuilt.
     */
    Activity settingViewActivity;
    /**
     * Stays null until the first show; show rebuilds the dialog when it is null or the activity
     * has changed.
     */
    Dialog settingDialog;
    private View settingView;
    /**
     * Holds the latest user-center title, whether set by handler codes or by the page. "用户中心"
     * counts as the home page: onClick and onProgressChanged hide the back button for it and show
     * the button for any other title.
     */
    String usercenterTitle = "用户中心";
    /**
     * Tab init flags: 1 once the tab's WebView has been built and loaded, 0 when it must be built
     * again. Page errors, prepareBeforeShow and show set them back to 0. A flag of 0 at page start
     * also lets the wait dialog appear.
     */
    int isTuijianWebOneInit;
    int isLibaoWebOneInit;
    int isShimingzhiWebOneInit;
    int isHelpWebOneInit;
    int isUsercenterWebOneInit;
    private PowerManager powerManager;
    /**
     * One-click flags: clicking a tab sets the other tabs' flags to true and its own to false.
     * With flag true and init 1 the tab's WebView is reused; a second click in a row finds false
     * and reloads it.
     */
    private boolean tuijianOneClickFlag;
    private boolean libaoOneClickFlag;
    private boolean shimingzhiOneClickFlag;
    private boolean usercenterOneClickFlag;
    private boolean helpOneClickFlag;
    private int sameUsercenterWeb2Click;
    private int sameLibaoWeb2Click;
    private int sameShimingzhiWeb2Click;
    private int sameHelpWeb2Click;
    /**
     * The latest help page title; it is reset to "帮助" when the help WebView is rebuilt or the back
     * button leaves the password page.
     */
    private String helpTitle = "帮助";
    /**
     * The visible tab: 1 user center, 2 gift, 3 real-name, 4 help, 5 recommend. The forum click
     * leaves it unchanged. prepareBeforeShow uses it to pick which page to reload, and handler
     * code 6 needs it to be 4.
     */
    int currentWeb = 1;
    /**
     * Compared with the stored user name and token in prepareBeforeShow. Both start as the literal
     * texts "lastUserName" and "lastUserToken", so the first call counts as a change unless the
     * stored values equal those texts.
     */
    private String lastUserName = "lastUserName";
    private String lastUserToken = "lastUserToken";
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the singleton.
     * Bridge calls post here so that view changes run on that thread; msg.what picks the title,
     * and msg.obj is not read.
     */
    Handler titleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each code is its own if; codes 3, 7 and 10 change nothing here. The sub-pages show the
            // back button, the home and help pages hide it.
            if (msg.what == 0) {
                // Each sub-page code also stores its title in usercenterTitle, so returning to the
                // user-center tab later restores the same title and back button.
                id_setting_iv_back.setVisibility(View.VISIBLE);
                id_setting_ll_back.setVisibility(View.VISIBLE);
                id_setting_title.setText("设置昵称");
                usercenterTitle = "设置昵称";
            }
            if (msg.what == 1) {
                id_setting_iv_back.setVisibility(View.VISIBLE);
                id_setting_ll_back.setVisibility(View.VISIBLE);
                id_setting_title.setText("修改密码");
                usercenterTitle = "修改密码";
            }
            if (msg.what == 2) {
                id_setting_iv_back.setVisibility(View.VISIBLE);
                id_setting_ll_back.setVisibility(View.VISIBLE);
                id_setting_title.setText("账户安全");
                usercenterTitle = "账户安全";
            }
            if (msg.what == 4) {
                id_setting_iv_back.setVisibility(View.VISIBLE);
                id_setting_ll_back.setVisibility(View.VISIBLE);
                id_setting_title.setText("绑定手机");
                usercenterTitle = "绑定手机";
            }
            if (msg.what == 5) {
                id_setting_iv_back.setVisibility(View.VISIBLE);
                id_setting_ll_back.setVisibility(View.VISIBLE);
                id_setting_title.setText("绑定邮箱");
                usercenterTitle = "绑定邮箱";
            }
            // Forgot-password acts only while the help tab is shown; on any other tab it is dropped.
            if (msg.what == 6 && currentWeb == 4) {
                id_setting_iv_back.setVisibility(View.INVISIBLE);
                id_setting_ll_back.setVisibility(View.INVISIBLE);
                // The help URL carries app id, device id, token, SDK version and channel id. The
                // new title comes later from the help WebView's onReceivedTitle.
                helpWebView.loadUrl(ApiConfig.baseUrl + "/help/help.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
            }
            if (msg.what == 8) {
                id_setting_iv_back.setVisibility(View.VISIBLE);
                id_setting_ll_back.setVisibility(View.VISIBLE);
                id_setting_title.setText("验证身份");
                usercenterTitle = "验证身份";
            }
            if (msg.what == 9) {
                // Code 9 returns the bar to the user-center home state: home title and hidden back
                // button.
                id_setting_title.setText("用户中心");
                id_setting_iv_back.setVisibility(View.INVISIBLE);
                id_setting_ll_back.setVisibility(View.INVISIBLE);
                usercenterTitle = "用户中心";
            }
            // Same help page as code 6, on any tab; this one also sets the title and leaves
            // usercenterTitle alone.
            if (msg.what == 11) {
                helpWebView.loadUrl(ApiConfig.baseUrl + "/help/help.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
                id_setting_title.setText("帮助");
                id_setting_iv_back.setVisibility(View.INVISIBLE);
                id_setting_ll_back.setVisibility(View.INVISIBLE);
            }
        }
    };
    //标题栏
    TextView layoutTitle;
    private ImageView layoutBack;
    //标题栏整体
    View layout_setting_title_webview;
    WebView contentWebview;
    //错误页面
    WebView errorWebView;

    /**
     * Holds the visible page. Every tab switch empties it with removeAllViews and then adds one
     * WebView.
     */
    FrameLayout id_setting_fl;
    //推荐
    private LinearLayout id_setting_ll_tuijian;
    private TextView id_setting_tv_tuijian;
    private ImageView id_setting_iv_tuijian;
    //礼包
    private ImageView id_setting_iv_libao;
    private LinearLayout id_setting_ll_libao;
    private TextView id_setting_tv_libao;
    //工具
    private LinearLayout id_setting_ll_gongjv;
    private ImageView id_setting_iv_gongjv;
    private TextView id_setting_tv_gongjv;
    //帮助
    private LinearLayout id_setting_ll_help;
    private TextView id_setting_tv_help;
    private ImageView id_setting_iv_help;
    //实名制
    private LinearLayout id_setting_ll_shimingzhi;
    private TextView id_setting_tv_shimingzhi;
    private ImageView id_setting_iv_shimingzhi;
    /**
     * The title bar text. Tab clicks, handler codes and some page title callbacks all write to it,
     * so the last writer wins.
     */
    TextView id_setting_title;
    //中间个人中心
    private LinearLayout id_setting_ll_mime;
    private TextView id_setting_tv_usercenter;
    private ImageView id_setting_iv_usercenter;
    /**
     * The back image and its surrounding layout are always shown or hidden together, and both
     * route to the same branch in onClick.
     */
    ImageView id_setting_iv_back;
    LinearLayout id_setting_ll_back;
    boolean isHasJumpToBlankActivity;
    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private SettingViewHandler() {

    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from creating two instances.
     */
    public static SettingViewHandler getInstance() {
        if (instance == null) {
            synchronized (SettingViewHandler.class) {
                if (instance == null) {
                    instance = new SettingViewHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Puts every tab back in its idle state: the default mipmap icon, looked up by name in the
     * activity's package, plus grey #a9a8a7 text, and the back button hidden. Tab click branches
     * call this first and then paint their own tab orange (#FA8A0C).
     */
    private void resertSatu() {
        id_setting_iv_tuijian.setImageResource(AppInfoUtil.getResourceId("hand_setting_tuijian_default", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_tuijian.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_usercenter.setImageResource(AppInfoUtil.getResourceId("hand_home_icon", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_usercenter.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_libao.setImageResource(AppInfoUtil.getResourceId("hand_libao1_tb", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_libao.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_gongjv.setImageResource(AppInfoUtil.getResourceId("hand_luntan1_tb", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_gongjv.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_shimingzhi.setImageResource(AppInfoUtil.getResourceId("hand_shiming1_tb", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_shimingzhi.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_help.setImageResource(AppInfoUtil.getResourceId("hand_bangzhu1_tb", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_help.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_back.setVisibility(View.INVISIBLE);
        id_setting_ll_back.setVisibility(View.INVISIBLE);
    }

    private static boolean isApiPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(String.valueOf(ApiConfig.baseUrl));
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW. If none exists, the
     * ActivityNotFoundException is passed to onExceptionReport instead of propagating; other
     * exceptions are not caught.
     */
    private void openOutside(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            settingViewActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppInfoUtil.onExceptionReport(settingViewActivity, e);
        }
    }

    /**
     * Static, so it can be set before any dialog exists; a later call replaces the earlier
     * callback for every bridge.
     */
    public static void setBackToGameLoginCallBack(SdkResultCallBack backToGameLoginCallBackTemp) {
        backToGameLoginCallBack = backToGameLoginCallBackTemp;
    }

    /**
     * Registers this handler on the five tab containers and on the user-center icon (the icon, not
     * its LinearLayout). It then builds the user-center page, so initView must have bound these
     * views first.
     */
    public void initEvent() {//推荐
        id_setting_ll_tuijian.setOnClickListener(this);
        //礼包
        id_setting_ll_libao.setOnClickListener(this);
        //工具、论坛
        id_setting_ll_gongjv.setOnClickListener(this);
        //帮助
        id_setting_ll_help.setOnClickListener(this);
        //实名制
        id_setting_ll_shimingzhi.setOnClickListener(this);
        id_setting_iv_usercenter.setOnClickListener(this);
        //进入即加载用户中心界面
        initUsercenterWebView();
    }

    /**
     * Builds a new user-center WebView, starts its load, and makes it the visible page with the
     * home title and no back button. Calling it again drops the earlier WebView from the
     * container.
     */
    public void initUsercenterWebView() {
        usercenterWeb = new WebView(settingViewActivity);
        //关闭硬件加速
        usercenterWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        usercenterWeb.setHorizontalScrollBarEnabled(false);
        usercenterWeb.setVerticalScrollBarEnabled(false);
        WebSettings settings = usercenterWeb.getSettings();
        // The cache mode is chosen once, when the WebView is built: LOAD_DEFAULT when online,
        // LOAD_CACHE_ELSE_NETWORK when offline (cached copies are used even when stale). It is not
        // revisited if the connection changes later.
        if (NetworkUtil.isNetworkAvailable(settingViewActivity)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setJavaScriptEnabled(true);
        // Exposes the UserCenterJs public methods to page script as the object "usercenter". This
        // needs the JavaScript setting enabled on the line above.
        usercenterWeb.addJavascriptInterface(new UserCenterJs(settingViewActivity), "usercenter");
        // otherLogin is sent as "Y" when the stored value equals "Y", and as "F" for any other
        // value.
        usercenterWeb.loadUrl(ApiConfig.baseUrl + "/user/userCenter.action"
                + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                + "&sversion=" + DeviceInfo.getSdkVersion()
                + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                + "&otherLogin=" + (AppInfoUtil.getOtherLogin(settingViewActivity).equals("Y") ? "Y" : "F")
        );
        usercenterWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a fully loaded page hides the back button, and only when the current title
                // is the home title, so a sub-page that loaded keeps its back button.
                if (newProgress == 100) {
                    if (view == usercenterWeb) {
                        if (usercenterTitle.equals("用户中心")) {
                            id_setting_iv_back.setVisibility(View.INVISIBLE);
                            id_setting_ll_back.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (view == helpWebView) {
                        id_setting_iv_back.setVisibility(View.INVISIBLE);
                        id_setting_ll_back.setVisibility(View.INVISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (view == usercenterWeb) {
                    usercenterTitle = title;
                }

                if (view == helpWebView) {
                    helpTitle = title;
                }


                super.onReceivedTitle(view, title);
            }
        });
        usercenterWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages on the API host stay in this WebView. Any other URL is opened by an
                // outside app, and returning true stops the WebView from loading it itself.
                if (isApiPage(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                openOutside(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (view == usercenterWeb) {
                    // The wait dialog appears only while the init flag is 0; onPageFinished closes
                    // it under the same test.
                    if (isUsercenterWebOneInit == 0) {
                        //显示提示进度
                        DialogUtil.showWaitProgressDialog(settingViewActivity);
                    }
                }
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (view == usercenterWeb) {
                    if (isUsercenterWebOneInit == 0) {
                        //隐藏提示进度
                        DialogUtil.closeWaitProgressDialog();
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load shows the bundled error page in the WebView that failed; the init
                // flag goes back to 0 so that the tab loads the page again.
                view.loadUrl("file:///android_asset/HTML/customError.html");
                isUsercenterWebOneInit = 0;
            }
        });
        // Runs inside initView through initEvent, so a freshly built dialog always opens on the
        // user-center tab.
        id_setting_title.setText("用户中心");
        usercenterTitle = "用户中心";
        id_setting_iv_back.setVisibility(View.INVISIBLE);
        id_setting_ll_back.setVisibility(View.INVISIBLE);
        id_setting_fl.removeAllViews();
        id_setting_fl.addView(usercenterWeb);
    }

    /**
     * Binds every view by resource name through getResourceId in the activity's package, because
     * fields like settingView come from show. It needs settingView and settingViewActivity already
     * set, and it ends with initEvent.
     */
    public void initView() {

        //整个最外面Fl
        id_setting_fl = (FrameLayout) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_fl", "id", settingViewActivity.getPackageName(), settingViewActivity));

        //推荐
        id_setting_ll_tuijian = (LinearLayout) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_ll_tuijian", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_tuijian = (TextView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_tv_tuijian", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_iv_tuijian = (ImageView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_iv_tuijian", "id", settingViewActivity.getPackageName(), settingViewActivity));
        // The recommend tab is visible only when the stored setting is 1; any other value removes
        // it with GONE, so it takes no space.
        int recommendEnabled = AppInfoUtil.getRecommendEnabled(settingViewActivity);
        if (recommendEnabled == 1) {
            id_setting_ll_tuijian.setVisibility(View.VISIBLE);
        } else {
            id_setting_ll_tuijian.setVisibility(View.GONE);
        }
        //礼包
        id_setting_ll_libao = (LinearLayout) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_ll_libao", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_libao = (TextView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_tv_libao", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_iv_libao = (ImageView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_iv_libao", "id", settingViewActivity.getPackageName(), settingViewActivity));
        //工具
        id_setting_ll_gongjv = (LinearLayout) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_ll_gongjv", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_iv_gongjv = (ImageView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_iv_gongjv", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_gongjv = (TextView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_tv_gongjv", "id", settingViewActivity.getPackageName(), settingViewActivity));

        //帮助
        id_setting_ll_help = (LinearLayout) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_ll_help", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_help = (TextView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_tv_help", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_iv_help = (ImageView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_iv_help", "id", settingViewActivity.getPackageName(), settingViewActivity));
        //实名制
        id_setting_ll_shimingzhi = (LinearLayout) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_ll_shimingzhi", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_tv_shimingzhi = (TextView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_tv_shimingzhi", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_iv_shimingzhi = (ImageView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_iv_shimingzhi", "id", settingViewActivity.getPackageName(), settingViewActivity));

        //标题
        id_setting_title = (TextView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_tv_title", "id", settingViewActivity.getPackageName(), settingViewActivity));
        //中间
        id_setting_ll_mime = (LinearLayout) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_ll_mime", "id", settingViewActivity.getPackageName(), settingViewActivity));

        //中间个人中心
        id_setting_tv_usercenter = (TextView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_tv_usercenter", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_iv_usercenter = (ImageView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_iv_usercenter", "id", settingViewActivity.getPackageName(), settingViewActivity));

        //返回按钮
        id_setting_iv_back = (ImageView) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_iv_back", "id", settingViewActivity.getPackageName(), settingViewActivity));
        // The back listeners are set here rather than in initEvent; the other tabs are wired in
        // initEvent.
        id_setting_iv_back.setOnClickListener(this);
        id_setting_ll_back = (LinearLayout) settingView.findViewById(AppInfoUtil.getResourceId("id_setting_ll_back", "id", settingViewActivity.getPackageName(), settingViewActivity));
        id_setting_ll_back.setOnClickListener(this);


        //错误页面
        errorWebView = new WebView(settingViewActivity);
        //关闭硬件加速
        errorWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        // Must come last, because initEvent uses the views bound above.
        initEvent();
    }

    /**
     * Runs before every show. It first reloads the user center when a reload is pending and that
     * tab is visible; the pending flag is cleared only in that case, so it waits for a later show
     * otherwise. It then reloads the visible page if the user name or token changed.
     */
    protected void prepareBeforeShow() {
        //待刷新标志为1时重新加载用户中心
        if (currentWeb == 1 && AppInfoUtil.getPendingReload(settingViewActivity) == 1) {
            usercenterWeb.loadUrl(ApiConfig.baseUrl + "/user/userCenter.action"
                    + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                    + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                    + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                    + "&sversion=" + DeviceInfo.getSdkVersion()
                    + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                    + "&otherLogin=" + (AppInfoUtil.getOtherLogin(settingViewActivity).equals("Y") ? "Y" : "F")
            );
            AppInfoUtil.setPendingReload(settingViewActivity, 0);
        }
        String currentUserName = AppInfoUtil.getCurrentUserName(settingViewActivity);
        String token = AppInfoUtil.getToken(settingViewActivity);
        // A null current name makes equals return false, so a null name is treated as a change on
        // every call.
        if (!(lastUserName.equals(currentUserName) && lastUserToken.equals(token))) {//比较是否换了用户
            // Remembering the new pair means the same user and token do not trigger a second
            // reload on the next show.
            lastUserName = currentUserName;
            lastUserToken = token;
            if (currentWeb == 1) {
                usercenterWeb.loadUrl(ApiConfig.baseUrl + "/user/userCenter.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                        + "&otherLogin=" + (AppInfoUtil.getOtherLogin(settingViewActivity).equals("Y") ? "Y" : "F")
                );
                // The other tabs' init flags drop to 0 so that each is rebuilt with the new token
                // on its next click. The visible tab's own flag is left alone, because it has just
                // been reloaded.
                isShimingzhiWebOneInit = 0;
                isHelpWebOneInit = 0;
                isLibaoWebOneInit = 0;
                isTuijianWebOneInit = 0;
            }
            // Example: an account switch while the gift tab is open reloads libaoWeb and zeroes
            // the user-center flag, so the next user-center click reloads that page as well.
            if (currentWeb == 2) {
                libaoWeb.loadUrl(ApiConfig.baseUrl + "/gift/gift.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
                isShimingzhiWebOneInit = 0;
                isHelpWebOneInit = 0;
                isUsercenterWebOneInit = 0;
                isTuijianWebOneInit = 0;
            }
            if (currentWeb == 3) {
                shimingzhiWeb.loadUrl(ApiConfig.baseUrl + "/user/safeCenter_realname.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
                isLibaoWebOneInit = 0;
                isHelpWebOneInit = 0;
                isUsercenterWebOneInit = 0;
                isTuijianWebOneInit = 0;
            }
            if (currentWeb == 4) {
                helpWebView.loadUrl(ApiConfig.baseUrl + "/help/help.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
                isShimingzhiWebOneInit = 0;
                isLibaoWebOneInit = 0;
                isUsercenterWebOneInit = 0;
                isTuijianWebOneInit = 0;
            }
            if (currentWeb == 5) {
                tuijianWeb.loadUrl(ApiConfig.baseUrl + "/recommend/recommend.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
                isShimingzhiWebOneInit = 0;
                isLibaoWebOneInit = 0;
                isUsercenterWebOneInit = 0;
                isHelpWebOneInit = 0;
            }
        }
    }

    /**
     * Each tab is a separate if that compares the view id with the id looked up by name. A tab
     * branch resets the styles, marks the other tabs' one-click flags, sets currentWeb, and then
     * reuses or rebuilds its WebView before swapping it into the container.
     */
    @Override
    public void onClick(View v) {
        //中间个人中心
        if (v.getId() == AppInfoUtil.getResourceId("id_setting_iv_usercenter", "id", settingViewActivity.getPackageName(), settingViewActivity)) {
            //把已经赋值的重新赋值一下图片，字体颜色
            resertSatu();
            // Highlights the user-center tab after resertSatu has greyed all tabs.
            id_setting_iv_usercenter.setImageResource(AppInfoUtil.getResourceId("hand_home_icon_click", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
            id_setting_tv_usercenter.setTextColor(Color.parseColor("#FA8A0C"));
            tuijianOneClickFlag = true;
            libaoOneClickFlag = true;
            shimingzhiOneClickFlag = true;
            helpOneClickFlag = true;
            currentWeb = 1;
            // Restores the last user-center title, so returning to a sub-page such as account
            // security shows its title with the back button.
            id_setting_title.setText(usercenterTitle);
            if (usercenterTitle.equals("用户中心")) {
                id_setting_iv_back.setVisibility(View.INVISIBLE);
                id_setting_ll_back.setVisibility(View.INVISIBLE);
            } else {
                id_setting_iv_back.setVisibility(View.VISIBLE);
                id_setting_ll_back.setVisibility(View.VISIBLE);
            }
            // Example: user center, then gift, then user center again finds the flag true and init
            // 1, so the page and its history are kept. A second click in a row finds the flag
            // false and reloads the home page.
            if (!usercenterOneClickFlag || isUsercenterWebOneInit == 0) {
                usercenterWeb.loadUrl(ApiConfig.baseUrl + "/user/userCenter.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                        + "&otherLogin=" + (AppInfoUtil.getOtherLogin(settingViewActivity).equals("Y") ? "Y" : "F")
                );
                usercenterOneClickFlag = false;
                id_setting_title.setText("用户中心");
                id_setting_iv_back.setVisibility(View.INVISIBLE);
                id_setting_ll_back.setVisibility(View.INVISIBLE);
                usercenterTitle = "用户中心";
                // After a reload the tab counts as initialized until a page error or an account
                // change sets it back to 0.
                isUsercenterWebOneInit = 1;
            } else {
                // Reuse path: only the flag changes, so the next consecutive click reloads.
                usercenterOneClickFlag = false;
            }
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(usercenterWeb);
        }
        //礼包
        if (v.getId() == AppInfoUtil.getResourceId("id_setting_ll_libao", "id", settingViewActivity.getPackageName(), settingViewActivity)) {
            //把已经赋值的重新赋值一下图片，字体颜色
            resertSatu();
            tuijianOneClickFlag = true;
            usercenterOneClickFlag = true;
            shimingzhiOneClickFlag = true;
            helpOneClickFlag = true;
            currentWeb = 2;
            id_setting_iv_libao.setImageResource(AppInfoUtil.getResourceId("hand_libao_tb", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
            id_setting_tv_libao.setTextColor(Color.parseColor("#FA8A0C"));
            id_setting_title.setText("礼包");
            if (!libaoOneClickFlag || isLibaoWebOneInit == 0) {
                // A rebuild makes a brand-new WebView; the old one is simply replaced in the
                // container. The chrome client below pins the title to "礼包" whatever title the
                // page reports.
                libaoWeb = new WebView(settingViewActivity);
                //关闭硬件加速
                libaoWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                libaoWeb.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        id_setting_title.setText("礼包");
                    }
                });
                // Downloads started in the gift page go to WebviewDownLoadListenerImpl.
                libaoWeb.setDownloadListener(new WebviewDownLoadListenerImpl());
                libaoWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The two fixed support URLs are handled natively: if the package checked
                        // below is installed and a contact id is stored, an mqqwpa chat intent
                        // opens. Otherwise a toast explains why not. Returning true keeps the
                        // WebView from loading them. All other URLs load in this WebView, with no
                        // host check.
                        if (url.equals("https://support.example/qq") || url.equals("https://support.example/qqKefu")) {
                            boolean appExisted = PhoneUtils.isAvilibleNoeExist(settingViewActivity, "com.tencent.mobileqq");
                            if (appExisted) {
                                String qqKefu = AppInfoUtil.getQQKaifu(settingViewActivity);
                                if (!TextUtils.isEmpty(qqKefu)) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqKefu)); //uin是发起聊天的对象QQ号码
                                    settingViewActivity.startActivity(intent);
                                } else {
                                    Toast.makeText(settingViewActivity, "qq客服未设置", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(settingViewActivity, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (view == libaoWeb) {
                            if (isLibaoWebOneInit == 0) {
                                //显示提示进度
                                DialogUtil.showWaitProgressDialog(settingViewActivity);
                            }
                        }
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (view == libaoWeb) {
                            if (isLibaoWebOneInit == 0) {
                                //隐藏提示进度
                                DialogUtil.closeWaitProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        // Loads the bundled error page and sets the init flag back to 0, so the
                        // next gift click rebuilds the page.
                        view.loadUrl("file:///android_asset/HTML/customError.html");
                        isLibaoWebOneInit = 0;
                    }
                });
                WebSettings settings = libaoWeb.getSettings();
                if (NetworkUtil.isNetworkAvailable(settingViewActivity)) {
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                settings.setJavaScriptEnabled(true);
                libaoWeb.loadUrl(ApiConfig.baseUrl + "/gift/gift.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
                // The tab is now loaded, and its own flag is false so that an immediate second
                // click reloads it.
                libaoOneClickFlag = false;
                isLibaoWebOneInit = 1;
            } else {
                libaoOneClickFlag = false;
            }
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(libaoWeb);
        }

        //工具
        if (v.getId() == AppInfoUtil.getResourceId("id_setting_ll_gongjv", "id", settingViewActivity.getPackageName(), settingViewActivity)) {
            //把已经赋值的重新赋值一下图片，字体颜色
            resertSatu();
            // The forum tab keeps no flags and does not change currentWeb. Each click builds a new
            // WebView and loads a fixed outside address, with no token parameters.
            id_setting_iv_gongjv.setImageResource(AppInfoUtil.getResourceId("hand_luntan_tb", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
            id_setting_tv_gongjv.setTextColor(Color.parseColor("#FA8A0C"));
            id_setting_title.setText("论坛");
            WebView luntanWebView = new WebView(settingViewActivity);
            //关闭硬件加速
            luntanWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            luntanWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    super.onShowCustomView(view, callback);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    id_setting_title.setText("论坛");
                }
            });
            luntanWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    //显示提示进度
                    DialogUtil.showWaitProgressDialog(settingViewActivity);
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //隐藏提示进度
                    DialogUtil.closeWaitProgressDialog();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // The forum uses a different error asset (html/nerworkError.html) from the
                    // other tabs.
                    view.loadUrl("file:///android_asset/html/nerworkError.html");
                }
            });
            luntanWebView.setHorizontalScrollBarEnabled(false);// 水平
            luntanWebView.setVerticalScrollBarEnabled(false);// 垂直
            luntanWebView.setVerticalScrollBarEnabled(false);
            WebSettings settings = luntanWebView.getSettings();
            if (NetworkUtil.isNetworkAvailable(settingViewActivity)) {
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            settings.setJavaScriptEnabled(true);
            luntanWebView.loadUrl("http://tieba.baidu.com/f?kw=%E6%9B%BC%E8%81%94&fr=index&red_tag=w2534877532&qq-pf-to=pcqq.c2c");
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(luntanWebView);
        }

        //帮助
        if (v.getId() == AppInfoUtil.getResourceId("id_setting_ll_help", "id", settingViewActivity.getPackageName(), settingViewActivity)) {
            //把已经赋值的重新赋值一下图片，字体颜色
            resertSatu();
            tuijianOneClickFlag = true;
            usercenterOneClickFlag = true;
            libaoOneClickFlag = true;
            shimingzhiOneClickFlag = true;
            currentWeb = 4;
            id_setting_title.setText("帮助");
            id_setting_iv_back.setVisibility(View.INVISIBLE);
            id_setting_ll_back.setVisibility(View.INVISIBLE);
            id_setting_iv_help.setImageResource(AppInfoUtil.getResourceId("hand_bangzhu_tb", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
            id_setting_tv_help.setTextColor(Color.parseColor("#FA8A0C"));
            isHelpWebOneInit = 0;//设置标志位变为0
            if (!helpOneClickFlag || isHelpWebOneInit == 0) {
                helpTitle = "帮助";
                helpWebView = new WebView(settingViewActivity);
                //关闭硬件加速
                helpWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                helpWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // The back button is hidden while the bar shows the help home title. A
                        // page titled "找回密码" then shows it, and the page title replaces the bar
                        // text.
                        if (id_setting_title.getText().equals("帮助")) {
                            id_setting_iv_back.setVisibility(View.INVISIBLE);
                            id_setting_ll_back.setVisibility(View.INVISIBLE);
                        }
                        id_setting_title.setText(title);
                        if (title.equals("找回密码")) {
                            id_setting_iv_back.setVisibility(View.VISIBLE);
                            id_setting_ll_back.setVisibility(View.VISIBLE);
                        }
                        helpTitle = title;
                        super.onReceivedTitle(view, title);
                    }
                });
                helpWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Link routing is the same as in the user center: API-host pages stay in
                        // the WebView, and other URLs go to an outside app through openOutside.
                        if (isApiPage(url)) {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                        openOutside(url);
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (view == helpWebView) {
                            if (isHelpWebOneInit == 0) {
                                //显示提示进度
                                DialogUtil.showWaitProgressDialog(settingViewActivity);
                                System.out.println("helpWeb" + isHelpWebOneInit);
                            }
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (view == helpWebView) {
                            if (isHelpWebOneInit == 0) {
                                //隐藏提示进度
                                DialogUtil.closeWaitProgressDialog();
                                System.out.println("helpWeb" + isHelpWebOneInit);
                            }
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        view.loadUrl("file:///android_asset/HTML/customError.html");
                        isHelpWebOneInit = 0;
                    }
                });
                // The help page gets the same "usercenter" bridge, so its script can send
                // forgetPassword (code 6) and okSetting (code 11).
                helpWebView.addJavascriptInterface(new UserCenterJs(settingViewActivity), "usercenter");
                helpWebView.setHorizontalScrollBarEnabled(false);// 水平
                helpWebView.setVerticalScrollBarEnabled(false);// 垂直
                WebSettings settings = helpWebView.getSettings();
                if (NetworkUtil.isNetworkAvailable(settingViewActivity)) {
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                settings.setJavaScriptEnabled(true);
                helpWebView.loadUrl(ApiConfig.baseUrl + "/help/help.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
                helpWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                helpOneClickFlag = false;
                // Set after loadUrl; the next help click sets it back to 0 before testing it.
                isHelpWebOneInit = 1;
            } else {
                helpOneClickFlag = false;
            }

            id_setting_fl.removeAllViews();
            id_setting_fl.addView(helpWebView);
        }

        //实名制
        if (v.getId() == AppInfoUtil.getResourceId("id_setting_ll_shimingzhi", "id", settingViewActivity.getPackageName(), settingViewActivity)) {
            //把已经赋值的重新赋值一下图片，字体颜色
            resertSatu();
            tuijianOneClickFlag = true;
            usercenterOneClickFlag = true;
            libaoOneClickFlag = true;
            helpOneClickFlag = true;
            currentWeb = 3;
            id_setting_iv_shimingzhi.setImageResource(AppInfoUtil.getResourceId("hand_shiming_tb", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
            id_setting_tv_shimingzhi.setTextColor(Color.parseColor("#FA8A0C"));
            id_setting_title.setText("实名制");
            if (!shimingzhiOneClickFlag || isShimingzhiWebOneInit == 0) {
                shimingzhiWeb = new WebView(settingViewActivity);
                //关闭硬件加速
                shimingzhiWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                shimingzhiWeb.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        id_setting_title.setText("实名制");
                    }
                });
                shimingzhiWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (view == shimingzhiWeb) {
                            if (isShimingzhiWebOneInit == 0) {
                                //显示提示进度
                                DialogUtil.showWaitProgressDialog(settingViewActivity);
                            }
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (view == shimingzhiWeb) {
                            if (isShimingzhiWebOneInit == 0) {
                                //隐藏提示进度
                                DialogUtil.closeWaitProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        view.loadUrl("file:///android_asset/HTML/customError.html");
                        isShimingzhiWebOneInit = 0;
                    }
                });
                shimingzhiWeb.setHorizontalScrollBarEnabled(false);// 水平
                shimingzhiWeb.setVerticalScrollBarEnabled(false);// 垂直
                WebSettings settings = shimingzhiWeb.getSettings();
                if (NetworkUtil.isNetworkAvailable(settingViewActivity)) {
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                settings.setJavaScriptEnabled(true);
                // Multiple windows are enabled, and the wide-viewport and narrow-column settings
                // below apply to this tab only.
                settings.setSupportMultipleWindows(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setUseWideViewPort(true);
                shimingzhiWeb.loadUrl(ApiConfig.baseUrl + "/user/safeCenter_realname.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity));
                shimingzhiWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                shimingzhiOneClickFlag = false;
                // As with the gift tab, init 1 plus a false own flag means that only a repeated
                // click reloads.
                isShimingzhiWebOneInit = 1;
            } else {
                shimingzhiOneClickFlag = false;
            }
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(shimingzhiWeb);
        }
        //返回按钮
        if (v.getId() == AppInfoUtil.getResourceId("id_setting_iv_back", "id", settingViewActivity.getPackageName(), settingViewActivity)
                || v.getId() == AppInfoUtil.getResourceId("id_setting_ll_back", "id", settingViewActivity.getPackageName(), settingViewActivity)) {
            if (usercenterWeb != null && usercenterWeb.canGoBack()) {
                usercenterWeb.goBack();
                // Only the account-security and verify-identity titles revert to the home title on
                // back. Other sub-page titles stay until the page or a handler code changes them.
                if (id_setting_title.getText().equals("账户安全") || id_setting_title.getText().equals("验证身份")) {
                    id_setting_title.setText("用户中心");
                    usercenterTitle = "用户中心";
                    id_setting_iv_back.setVisibility(View.INVISIBLE);
                    id_setting_ll_back.setVisibility(View.INVISIBLE);
                }
            }
            if (helpWebView != null && helpWebView.canGoBack()) {
                helpWebView.goBack();
                // Leaving the password page restores the help title, the hidden back button and
                // helpTitle.
                if (id_setting_title.getText().equals("找回密码")) {
                    id_setting_title.setText("帮助");
                    id_setting_iv_back.setVisibility(View.INVISIBLE);
                    id_setting_ll_back.setVisibility(View.INVISIBLE);
                    helpTitle = "帮助";
                }
            }
        }
        //推荐
        if (v.getId() == AppInfoUtil.getResourceId("id_setting_ll_tuijian", "id", settingViewActivity.getPackageName(), settingViewActivity)) {
            //把已经赋值的重新赋值一下图片，字体颜色
            resertSatu();
            libaoOneClickFlag = true;
            usercenterOneClickFlag = true;
            shimingzhiOneClickFlag = true;
            helpOneClickFlag = true;
            currentWeb = 5;
            id_setting_iv_tuijian.setImageResource(AppInfoUtil.getResourceId("hand_setting_tuijian_click", "mipmap", settingViewActivity.getPackageName(), settingViewActivity));
            id_setting_tv_tuijian.setTextColor(Color.parseColor("#FA8A0C"));
            id_setting_title.setText("推荐");
            // Same reuse rule: if another tab was clicked in between and the page loaded without
            // error, tuijianWeb is kept; a click right after a recommend click rebuilds it.
            if (!tuijianOneClickFlag || isTuijianWebOneInit == 0) {
                tuijianWeb = new WebView(settingViewActivity);
                //关闭硬件加速
                tuijianWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                tuijianWeb.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        id_setting_title.setText("推荐");
                    }
                });
                tuijianWeb.setDownloadListener(new WebviewDownLoadListenerImpl());
                tuijianWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url,
                                              Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (view == tuijianWeb) {
                            if (isTuijianWebOneInit == 0) {
                                //显示提示进度
                                DialogUtil.showWaitProgressDialog(settingViewActivity);
                            }
                        }
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (view == tuijianWeb) {
                            if (isTuijianWebOneInit == 0) {
                                //隐藏提示进度
                                DialogUtil.closeWaitProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode,
                                                String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        view.loadUrl("file:///android_asset/HTML/customError.html");
                        isTuijianWebOneInit = 0;
                    }
                });

                WebSettings settings = tuijianWeb.getSettings();
                if (NetworkUtil.isNetworkAvailable(settingViewActivity)) {
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                settings.setJavaScriptEnabled(true);
                tuijianWeb.loadUrl(ApiConfig.baseUrl + "/recommend/recommend.action"
                        + "?appid=" + AppInfoUtil.getAppId(settingViewActivity)
                        + "&deviceId=" + AppInfoUtil.getDeviceId(settingViewActivity)
                        + "&token=" + AppInfoUtil.getToken(settingViewActivity)
                        + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(settingViewActivity)
                );
                tuijianOneClickFlag = false;
                isTuijianWebOneInit = 1;
            } else {
                tuijianOneClickFlag = false;
            }
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(tuijianWeb);
        }
    }

    /**
     * The lifecycle hooks below have empty bodies, so forwarding activity events to them changes
     * nothing.
     */
    public void onStart(Activity activity) {

    }

    public void onResume(Activity activity) {

    }

    public void onPause(Activity activity) {

    }

    public void onStop(Activity activity) {

    }

    public void onRestart(Activity activity) {

    }

    public void onDestroy(Activity activity) {

    }

    /**
     * Returns false, so a caller that acts on the result treats the back press as not consumed.
     */
    public boolean onBackPressed(Activity activity) {
        return false;
    }

    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    /**
     * These stay null until their tab is first opened, except usercenterWeb, which initEvent
     * creates. A tab rebuild replaces the reference with a new WebView.
     */
    WebView usercenterWeb;
    WebView libaoWeb;
    WebView helpWebView;
    WebView shimingzhiWeb;
    WebView tuijianWeb;

    /**
     * The dialog, its view and settingViewActivity are created on the first call and again whenever
     * a different activity is passed; calls with the same activity reuse them. prepareBeforeShow
     * still runs before every show, so the visible page can reload when the user or token has
     * changed.
     */
    public void show(Activity settingViewActivityTemp) {
        // Rebuilds when there is no dialog yet or a different activity is passed; otherwise the
        // existing dialog and pages are shown again.
        if (settingDialog == null || settingViewActivity != settingViewActivityTemp) {
            settingViewActivity = settingViewActivityTemp;
            // A rebuilt dialog opens on the user center with every init flag at 0, so each tab
            // rebuilds on its first click. lastUserName and lastUserToken are kept.
            currentWeb = 1;
            isTuijianWebOneInit = 0;
            isLibaoWebOneInit = 0;
            isShimingzhiWebOneInit = 0;
            isHelpWebOneInit = 0;
            isUsercenterWebOneInit = 0;
            // Dialog theme and layout are looked up by name in the new activity's package.
            settingDialog = new Dialog(settingViewActivity, AppInfoUtil.getResourceId("hand_WaitProgressDialog", "style", settingViewActivity.getPackageName(), settingViewActivity));//WaitProgressDialog
            settingView = LayoutInflater.from(settingViewActivity).inflate(AppInfoUtil.getResourceId("hand_layout_settingviewhandler", "layout", settingViewActivity.getPackageName(), settingViewActivity), null);
            settingDialog.setContentView(settingView);
            settingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissal stores true through setDialogShowing and reports
                    // BACKTOGAMELOGINCANCEL with a null JSON string. An exception thrown by the
                    // callback is reported and not rethrown.
                    AppInfoUtil.setDialogShowing(settingViewActivity, true);
                    String jsonStr = null;
                    try {
                        if (backToGameLoginCallBack != null) {
                            backToGameLoginCallBack.onResult(SdkResultCallBack.BACKTOGAMELOGINCANCEL, "关闭登录界面", jsonStr);
                        }
                    } catch (Exception e) {
                        AppInfoUtil.onExceptionReport(settingViewActivity, e);
                    }
                }
            });
            settingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The opposite of the value written on dismiss.
                    AppInfoUtil.setDialogShowing(settingViewActivity, false);
                }
            });
            Window dialogWindow = settingDialog.getWindow();
            dialogWindow.setWindowAnimations(AppInfoUtil.getResourceId("hand_settingview_dialogAnimation", "style", settingViewActivity.getPackageName(), settingViewActivity));
            // Docks the window on the left at 60% of the screen width and full height. Example: a
            // 1080×1920 screen gives 648×1920.
            dialogWindow.setGravity(Gravity.LEFT);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            settingViewActivity.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕分辨率
            int widths = d.widthPixels;
            int heights = d.heightPixels;
            lp.width = (int) (widths * 0.6); // 宽度为屏幕宽度的0.6
            lp.height = heights;
            dialogWindow.setAttributes(lp);
            //初始化控件
            initView();
        }
        // Runs on every show, including reuse, so a pending reload or an account change is applied
        // before the dialog appears.
        prepareBeforeShow();
        settingDialog.show();
    }

    /**
     * Object exposed to page JavaScript. Bridge calls arrive off the main thread, so page changes go
     * through a title handler as messages: the settings dialog's reads the code, SettingActivity's
     * the title.
     */
    public static class UserCenterJs {
        /**
         * The singleton whose dialog close() dismisses and whose titleHandler is used outside
         * SettingActivity.
         */
        final SettingViewHandler outer;
        /**
         * The activity the page is shown in: the settings dialog's activity or SettingActivity.
         */
        final Activity activity;
        /**
         * The title handler of the screen the page is shown in.
         */
        final Handler titleHandler;

        public UserCenterJs(Activity activity) {
            // getInstance, so a bridge made before any show still refers to the shared handler.
            this.outer = getInstance();
            this.activity = activity;
            // Inside SettingActivity the messages go to that activity's handler; everywhere else
            // they go to the dialog's handler.
            this.titleHandler = activity instanceof SettingActivity ? ((SettingActivity) activity).titleHandler : outer.titleHandler;
        }

        /**
         * Closes the page: SettingActivity is finished, the settings dialog is dismissed.
         */
        void close() {
            if (activity instanceof SettingActivity) {
                activity.finish();
            } else {
                this.outer.settingDialog.dismiss();
            }
        }

        /**
         * The body is empty, so the page can call it but nothing changes.
         */
        @JavascriptInterface
        public void setIsAutoLogin(boolean bool) {
        }

        /**
         * Code 2 switches the bar to the account-security title with the back button shown.
         */
        @JavascriptInterface
        public void accountSecurity() {
            titleHandler.obtainMessage(2, "账户安全").sendToTarget();
        }

        /**
         * The body is empty, so the page can call it but nothing changes.
         */
        @JavascriptInterface
        public void setNickname() {
        }

        /**
         * Starts a thread that closes the page after 60 ms, sets the recharge flag and type to 1,
         * then starts gamePay. Example: amount "6.5" pays 6.5. A null or non-numeric amount makes
         * new Double throw before gamePay runs, but the close thread has already started.
         */
        @JavascriptInterface
        public void balanceRecharge(String amount) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Close the settings page shortly after the payment flow starts
                        Thread.sleep(60);
                        // If the sleep is interrupted, the page stays open.
                        close();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            AppInfoUtil.setRechargeFlag(this.activity, 1);
            AppInfoUtil.setRechargeType(this.activity, 1);
            // The result callback shows "userPayResult" from the bundle as a toast on success, and
            // the failure message otherwise.
            SdkHandler.getInstance().gamePay(this.activity, "手心币充值", new Double(amount).doubleValue(), "", "", "", 0, new SdkResultCallBack() {
                @Override
                public void onSuccess(Bundle bundle) {
                    ToastUtils.showToast(activity, bundle.getString("userPayResult"));
                }

                @Override
                public void onFailture(int code, String msg) {
                    ToastUtils.showToast(activity, msg);
                }
            });
        }

        /**
         * Turns auto-login off, clears the stored token, closes the page, and reports success with
         * "back" = "注销成功". Any exception in these steps is reported through onFailture with its
         * message. The changed token makes the next prepareBeforeShow reload.
         */
        @JavascriptInterface
        public void backToGamaLogin() {
            try {
                AppInfoUtil.setAutoLogin(this.activity, false);
                AppInfoUtil.setToken(this.activity, "");
                close();
                Bundle bundle = new Bundle();
                bundle.putString("back", "注销成功");
                SettingViewHandler.backToGameLoginCallBack.onSuccess(bundle);
            } catch (Exception e) {
                SettingViewHandler.backToGameLoginCallBack.onFailture(0, "注销异常信息：" + e.getMessage());
            }
        }

        /**
         * Code 1 shows the change-password title with the back button.
         */
        @JavascriptInterface
        public void changePassword() {
            titleHandler.obtainMessage(1, "修改密码").sendToTarget();
        }

        /**
         * Code 4 shows the bind-phone title with the back button.
         */
        @JavascriptInterface
        public void bindMobile() {
            titleHandler.obtainMessage(4, "绑定手机").sendToTarget();
        }

        /**
         * Code 5 shows the bind-email title with the back button.
         */
        @JavascriptInterface
        public void bindEmail() {
            titleHandler.obtainMessage(5, "绑定邮箱").sendToTarget();
        }

        /**
         * Code 6 carries no object; the dialog's handler reloads the help home only while the help
         * tab is visible.
         */
        @JavascriptInterface
        public void forgetPassword() {
            titleHandler.sendEmptyMessage(6);
        }

        /**
         * Code 7 carries no object, and the dialog's handler has no case for it.
         */
        @JavascriptInterface
        public void commitUsername() {
            titleHandler.sendEmptyMessage(7);
        }

        /**
         * Code 8 shows the verify-identity title with the back button; the back branch in onClick
         * later reverts this title to the home title.
         */
        @JavascriptInterface
        public void validate() {
            LogUtil.print("==========", "validate: ");
            titleHandler.obtainMessage(8, "验证身份").sendToTarget();
        }

        /**
         * Code 9 returns the bar to the user-center home title and hides the back button.
         */
        @JavascriptInterface
        public void home() {
            titleHandler.obtainMessage(9, "用户中心").sendToTarget();
        }

        /**
         * Code 11 reloads the help home and sets the help title, whatever tab is visible.
         */
        @JavascriptInterface
        public void okSetting() {
            titleHandler.obtainMessage(11, "帮助").sendToTarget();
        }

        /**
         * Same sequence as balanceRecharge, but gamePay gets an empty product name and an amount
         * of 0.0, so no amount parsing can fail.
         */
        @JavascriptInterface
        public void recharge() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Close the settings page shortly after the payment flow starts
                        Thread.sleep(60);
                        // If the sleep is interrupted, the page stays open.
                        close();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            AppInfoUtil.setRechargeFlag(this.activity, 1);
            AppInfoUtil.setRechargeType(this.activity, 1);
            SdkHandler.getInstance().gamePay(this.activity, "", 0.0d, "", "", "", 0, new SdkResultCallBack() {
                @Override
                public void onSuccess(Bundle bundle) {
                    ToastUtils.showToast(activity, bundle.getString("userPayResult"));
                }

                @Override
                public void onFailture(int code, String msg) {
                    ToastUtils.showToast(activity, msg);
                }
            });
        }
    }
}
