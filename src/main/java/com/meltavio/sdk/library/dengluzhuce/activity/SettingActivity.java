/*
 * Shows a floating settings panel whose content area swaps between WebViews, one per tab, each
 * loading a server page built from ApiConfig.baseUrl plus appid, deviceId, token, sversion and
 * channelId read from AppInfoUtil. onCreate sizes the window through PopupSizeCalculator, then
 * initView binds the widgets and calls initEvent, which wires the tab clicks and shows the
 * user-center page as the default tab through initUsercenterWebView. onClick restyles the tab bar
 * with resertSatu, records the visible tab in currentWeb, and either reuses or rebuilds that tab's
 * WebView according to its OneClickFlag and OneInit fields. Page titles from the tab WebViews come
 * back through titleHandler, which updates the header and the back control, while onResume reloads
 * the visible page when the stored user name or token has changed. The finish override hides the
 * task instead of destroying the activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.push.PushMaster;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.PopupSizeCalculator;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.NetworkUtil;
import com.meltavio.sdk.library.view.loginandsetting.SettingViewHandler;
import com.meltavio.sdk.library.view.loginandsetting.SettingViewHandler.UserCenterJs;
import com.meltavio.sdk.library.view.loginandsetting.WebviewDownLoadListenerImpl;

import java.util.Iterator;
import java.util.List;

/**
 * Acts as the click listener for every tab and for both back controls, so onClick has to tell them
 * apart by view id; the focus callback only logs.
 */
public class SettingActivity extends Activity implements android.view.View.OnClickListener, View.OnFocusChangeListener {

    private static final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Content container for the tabs; every tab switch calls removeAllViews and then adds one
     * WebView, so only the current tab's view stays attached while the others keep their loaded
     * state off screen.
     */
    FrameLayout id_setting_fl;
    WebView tuijianWeb;
    WebView libaoWeb;
    WebView usercenterWeb;
    WebView shimingzhiWeb;
    WebView helpWebView;
    WebView errorWebView;
    private LinearLayout id_setting_ll_tuijian;
    private TextView id_setting_tv_tuijian;
    TextView id_setting_title;
    private ImageView id_setting_iv_tuijian;
    private LinearLayout id_setting_ll_libao;
    private TextView id_setting_tv_libao;
    private ImageView id_setting_iv_libao;
    private LinearLayout id_setting_ll_gongjv;
    private ImageView id_setting_iv_gongjv;
    private TextView id_setting_tv_gongjv;
    private LinearLayout id_setting_ll_help;
    private TextView id_setting_tv_help;
    private ImageView id_setting_iv_help;
    private LinearLayout id_setting_ll_shimingzhi;
    private TextView id_setting_tv_shimingzhi;
    private ImageView id_setting_iv_shimingzhi;
    ImageView id_setting_iv_back;
    LinearLayout id_setting_ll_back;
    private LinearLayout id_setting_ll_mime;
    private TextView id_setting_tv_usercenter;
    private ImageView id_setting_iv_usercenter;
    /**
     * Last title shown while tab 1 (user center) was current; titleHandler keeps it updated, and a
     * click on that tab puts it back in the header, where it also decides whether the back control
     * shows.
     */
    String usercenterTitle = "用户中心";
    /**
     * Same role as usercenterTitle for tab 4 (help); it is reset to the root literal each time the
     * help WebView is rebuilt.
     */
    private String helpTitle = "帮助";
    /**
     * Reuse flags, one per tab: clicking a tab sets every other tab's flag to true and its own to
     * false. A tab is rebuilt and reloaded when its own flag is false or its OneInit counter is 0.
     * Example for libao: first click (flag false) loads; a second click in a row (flag still
     * false) reloads; clicking another tab sets it to true, so coming back with OneInit 1 reuses
     * the loaded page.
     */
    private boolean tuijianOneClickFlag;
    private boolean usercenterOneClickFlag;
    private boolean libaoOneClickFlag;
    private boolean shimingzhiOneClickFlag;
    private boolean helpOneClickFlag;
    /**
     * Values set by onClick: 1 user center, 2 libao, 3 shimingzhi, 4 help, 5 tuijian, 6 gongjv.
     * titleHandler reads it to decide which remembered title to update, and onResume uses it to
     * pick the WebView to reload; onResume has no branch for 6.
     */
    int currentWeb = 1;//当前显示的URL
    /**
     * Static so it can be set before the activity is created; setBackToGameLoginCallBack writes
     * it.
     */
    static SdkResultCallBack backToGameLoginCallBack;
    /**
     * Set to 1 once the tab's WebView has loaded its page; onResume puts the non-visible tabs back
     * to 0 after a user or token change, which forces their next click to rebuild and reload with
     * the new token.
     */
    int isTuijianWebOneInit;
    int isUsercenterWebOneInit;
    int isLibaoWebOneInit;
    int isShimingzhiWebOneInit;
    int isHelpWebOneInit;
    /**
     * Obtained in onCreate; onPause needs it to check whether the screen is still on.
     */
    private PowerManager powerManager;
    private int sameUsercenterWeb2Click;
    private int sameLibaoWeb2Click;
    private int sameShimingzhiWeb2Click;
    private int sameHelpWeb2Click;
    boolean isHasJumpToBlankActivity;
    /**
     * Seeded with placeholder text, not real values, so the first onResume finds them different
     * from the stored user name and token (unless those equal these literals) and reloads the
     * visible tab. After that they hold the pair seen at the last change.
     */
    private String lastUserName = "lastUserName";
    private String lastUserToken = "lastUserToken";

    /**
     * Built while the activity is constructed, so it is bound to that thread's looper and every
     * title posted by the WebChromeClient callbacks is applied to the header there.
     */
    public Handler titleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only String objects are posted here; a null title leaves the header and the back
            // control unchanged.
            String title = (String) msg.obj;
            if (title != null) {
                id_setting_title.setText(title);
                // Titles are remembered only for tabs 1 and 4, because those are the tabs whose
                // click branches restore or reset a saved title; the other tabs set a fixed title
                // on every click.
                if (currentWeb == 1) {
                    usercenterTitle = title;
                }
                if (currentWeb == 4) {
                    helpTitle = title;
                }
                // The root titles of user center and help, and an empty title, hide the back
                // control; any other title is treated as a sub-page and shows it. Example: on tab
                // 1 a page whose title is not one of these literals makes back visible and is
                // stored in usercenterTitle.
                if ("用户中心".equals(title) || "帮助".equals(title)) {
                    id_setting_iv_back.setVisibility(View.INVISIBLE);
                    id_setting_ll_back.setVisibility(View.INVISIBLE);
                } else if ("".equals(title)) {
                    id_setting_iv_back.setVisibility(View.INVISIBLE);
                    id_setting_ll_back.setVisibility(View.INVISIBLE);
                } else {
                    id_setting_iv_back.setVisibility(View.VISIBLE);
                    id_setting_ll_back.setVisibility(View.VISIBLE);
                }

                // On the help tab, browser history wins over the title rule: if helpWebView can go
                // back, back is shown again even when the title equals the help root literal.
                if (currentWeb == 4) {
                    if (helpWebView != null && helpWebView.canGoBack()) {
                        id_setting_iv_back.setVisibility(View.VISIBLE);
                        id_setting_ll_back.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    };


    private ImageView layoutBack;
    TextView layoutTitle;

    View layout_setting_title_webview;
    WebView contentWebview;

    /**
     * Returns every tab icon to its unselected mipmap and the text to grey #a9a8a7, and hides the
     * back control. Each tab branch of onClick calls it first and then highlights only its own tab
     * in #FA8A0C, so exactly the clicked tab looks selected.
     */
    private void resertSatu() {
        id_setting_iv_tuijian.setImageResource(AppInfoUtil.getResId("hand_setting_tuijian_default", "mipmap",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_tuijian.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_usercenter.setImageResource(AppInfoUtil.getResId("hand_home_icon", "mipmap",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_usercenter.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_libao.setImageResource(AppInfoUtil.getResId("hand_libao1_tb", "mipmap",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_libao.setTextColor(Color.parseColor("#a9a8a7"));

        id_setting_iv_gongjv.setImageResource(AppInfoUtil.getResId("hand_luntan1_tb", "mipmap",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_gongjv.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_shimingzhi.setImageResource(AppInfoUtil.getResId("hand_shiming1_tb", "mipmap",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_shimingzhi.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_help.setImageResource(AppInfoUtil.getResId("hand_bangzhu1_tb", "mipmap",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_help.setTextColor(Color.parseColor("#a9a8a7"));
        id_setting_iv_back.setVisibility(View.INVISIBLE);
        id_setting_ll_back.setVisibility(View.INVISIBLE);

    }

    /**
     * Stores the callback in the static field and hands the same instance to SettingViewHandler,
     * so both classes hold one shared callback.
     */
    public static void setBackToGameLoginCallBack(SdkResultCallBack backToGameLoginCallBack) {
        SettingActivity.backToGameLoginCallBack = backToGameLoginCallBack;
        SettingViewHandler.setBackToGameLoginCallBack(backToGameLoginCallBack);
    }

    /**
     * Does not call super.finish(): the activity stays alive and its task is moved behind others,
     * so the panel is hidden rather than destroyed. The showing flag is cleared only when
     * AppInfoUtil.getRunningCount reports 0, while the activity state is reset to 0 every time.
     * onPause with the screen off, onUserLeaveHint and a touch outside the window all end up here.
     */
    @Override
    public void finish() {
        LogUtil.print(TAG, "finish: " + AppInfoUtil.getActivityState(SettingActivity.this));
        if (AppInfoUtil.getRunningCount(SettingActivity.this) == 0) {
            AppInfoUtil.setSettingShowing(SettingActivity.this, false);
        }
        AppInfoUtil.setActivityState(this, 0);
        moveTaskToBack(true);
    }

    /**
     * 查看当前是否有绑定账号，如果绑定，用底层直接取默认第一个账号即可
     */
    public void initData() {
        // Only the first record is examined. It is split on '#': for example '0#name&2' has
        // split[0] equal to '0' and ends with '&2', so the other-login flag becomes Y, while
        // '1#name&2' or '0#name&1' gives F. With no records the flag is left as it was.
        List<String> userRecords = AppInfoUtil.getUserRecords(this);
        Iterator<String> iterator = userRecords.iterator();
        if (iterator.hasNext()) {
            String next = iterator.next();
            String[] split = next.split("#");
            if (split[0].equals("0") && next.endsWith("&2")) {
                AppInfoUtil.setOtherLoginFlag(this, "Y");
            } else {
                AppInfoUtil.setOtherLoginFlag(this, "F");
            }
        }
    }


    /**
     * Must run after initView has bound the tab widgets, the title, the back views and the
     * container, because initUsercenterWebView writes to all of them. The user-center tab listens
     * on its icon, not on a LinearLayout like the other tabs.
     */
    public void initEvent() {
        id_setting_ll_tuijian.setOnClickListener(this);
        id_setting_ll_libao.setOnClickListener(this);
        id_setting_ll_gongjv.setOnClickListener(this);
        id_setting_ll_help.setOnClickListener(this);
        id_setting_ll_shimingzhi.setOnClickListener(this);
        id_setting_iv_usercenter.setOnClickListener(this);

        // Builds and shows the default tab, so the panel opens on the user-center page.
        initUsercenterWebView();
    }

    /**
     * Inflates a separate title-plus-WebView layout with no parent and binds its back image, title
     * and content WebView; the back image uses this activity as click listener. The content
     * WebView gets a plain WebViewClient, which keeps link navigation inside it, and JavaScript
     * enabled.
     */
    public void initLayoutView() {
        layout_setting_title_webview = LayoutInflater.from(SdkInit.getSdkInitActivtiy()).inflate(
                AppInfoUtil.getResId("hand_layout_setting_title_webview", "layout",
                        SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()), null);
        layoutBack = (ImageView) layout_setting_title_webview.findViewById(AppInfoUtil.getResId("id_layoutsetting_iv_back", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        layoutBack.setOnClickListener(this);
        layoutTitle = (TextView) layout_setting_title_webview.findViewById(AppInfoUtil.getResId("id_layoutsetting_tv_title", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        contentWebview = (WebView) layout_setting_title_webview.findViewById(AppInfoUtil.getResId("id_layoutsetting_wv_content", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        contentWebview.setWebViewClient(new WebViewClient());
        contentWebview.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 用户中心webview
     */
    public void initUsercenterWebView() {
        // Created once and kept for the life of the activity; later tab clicks and onResume reload
        // this same instance instead of replacing it, so its history survives tab switches.
        usercenterWeb = new WebView(SettingActivity.this);
        usercenterWeb.setHorizontalScrollBarEnabled(false);// 水平不显示
        usercenterWeb.setVerticalScrollBarEnabled(false); // 垂直不显示
        WebSettings s1 = usercenterWeb.getSettings();
        // The network check happens only at setup: when offline, cached copies are used even if
        // stale (LOAD_CACHE_ELSE_NETWORK); when online the default cache policy applies.
        if (NetworkUtil.isNetworkAvailable(SettingActivity.this)) {
            s1.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            s1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//先离线再在
        }
        s1.setJavaScriptEnabled(true);
        // Exposes the UserCenterJs bridge to the page under the JavaScript name usercenter; the
        // help WebView registers the same bridge under the same name.
        usercenterWeb.addJavascriptInterface(new UserCenterJs(SettingActivity.this), "usercenter");
        LogUtil.print("用户中心", "appid=" + AppInfoUtil.getAppId(SettingActivity.this));
        // The logged query masks the token, while the URL loaded below carries the real token.
        LogUtil.print("用户中心", "?appid=" + AppInfoUtil.getAppId(SettingActivity.this) +
                "&deviceId=" + AppInfoUtil.getDeviceId(SettingActivity.this) + "&token=***"
                + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId="
                + AppInfoUtil.getChannelId(SettingActivity.this));
        // otherLogin is Y only when getOtherLogin returns exactly Y; any other value, F included,
        // sends F.
        usercenterWeb.loadUrl(ApiConfig.baseUrl + "/user/userCenter.action"
                + "?appid=" + AppInfoUtil.getAppId(SettingActivity.this) + "&deviceId="
                + AppInfoUtil.getDeviceId(SettingActivity.this) + "&token=" + AppInfoUtil.getToken(SettingActivity.this)
                + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId="
                + AppInfoUtil.getChannelId(SettingActivity.this) + "&otherLogin=" +
                (AppInfoUtil.getOtherLogin(SettingActivity.this).equals("Y") ? "Y" : "F"));
        usercenterWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Defers to the default alert handling.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is queued to titleHandler instead of being set here, so all header
                // updates follow the same visibility rules.
                Message msg = titleHandler.obtainMessage();
                msg.obj = title;
                titleHandler.sendMessage(msg);
            }


        });
        usercenterWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Returning true tells the WebView the host has handled the URL, so the WebView does
            // not load it; this method starts no load of its own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        // Header reset to the user-center root title with back hidden until a sub-page title
        // arrives through titleHandler.
        id_setting_title.setText("用户中心");
        usercenterTitle = "用户中心";
        id_setting_iv_back.setVisibility(View.INVISIBLE);
        id_setting_ll_back.setVisibility(View.INVISIBLE);

        // Clears whatever the container held before adding the default WebView.
        id_setting_fl.removeAllViews();
        id_setting_fl.addView(usercenterWeb);
    }

    /**
     * Clears the showing flag after the base handling whatever the running count is, whereas
     * finish clears it only when the count is 0.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppInfoUtil.setSettingShowing(SettingActivity.this, false);
    }

    /**
     * All ids are resolved by name through AppInfoUtil.getResId against the SdkInit activity's
     * package. The order matters: the title, back views and container have to be bound before
     * initEvent, which is why it runs last.
     */
    public void initView() {

        id_setting_fl = (FrameLayout) findViewById(AppInfoUtil.getResId("id_setting_fl", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));


        id_setting_ll_tuijian = (LinearLayout) findViewById(AppInfoUtil.getResId("id_setting_ll_tuijian", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_tuijian = (TextView) findViewById(AppInfoUtil.getResId("id_setting_tv_tuijian", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_iv_tuijian = (ImageView) findViewById(AppInfoUtil.getResId("id_setting_iv_tuijian", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));


        // The tuijian tab is shown only when the recommend switch is exactly 1; GONE also frees
        // its space in the tab bar.
        if (AppInfoUtil.getRecommendSwitch(this) == 1) {//显示
            id_setting_ll_tuijian.setVisibility(View.VISIBLE);
        } else {//隐藏
            id_setting_ll_tuijian.setVisibility(View.GONE);
        }

        id_setting_ll_libao = (LinearLayout) findViewById(AppInfoUtil.getResId("id_setting_ll_libao", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_libao = (TextView) findViewById(AppInfoUtil.getResId("id_setting_tv_libao", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_iv_libao = (ImageView) findViewById(AppInfoUtil.getResId("id_setting_iv_libao", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));

        id_setting_ll_gongjv = (LinearLayout) findViewById(AppInfoUtil.getResId("id_setting_ll_gongjv", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_iv_gongjv = (ImageView) findViewById(AppInfoUtil.getResId("id_setting_iv_gongjv", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_gongjv = (TextView) findViewById(AppInfoUtil.getResId("id_setting_tv_gongjv", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));

        id_setting_ll_help = (LinearLayout) findViewById(AppInfoUtil.getResId("id_setting_ll_help", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_help = (TextView) findViewById(AppInfoUtil.getResId("id_setting_tv_help", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_iv_help = (ImageView) findViewById(AppInfoUtil.getResId("id_setting_iv_help", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));

        id_setting_ll_shimingzhi = (LinearLayout) findViewById(AppInfoUtil.getResId("id_setting_ll_shimingzhi", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_shimingzhi = (TextView) findViewById(AppInfoUtil.getResId("id_setting_tv_shimingzhi", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_iv_shimingzhi = (ImageView) findViewById(AppInfoUtil.getResId("id_setting_iv_shimingzhi", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_title = (TextView) findViewById(AppInfoUtil.getResId("id_setting_tv_title", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_ll_mime = (LinearLayout) findViewById(AppInfoUtil.getResId("id_setting_ll_mime", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_tv_usercenter = (TextView) findViewById(AppInfoUtil.getResId("id_setting_tv_usercenter", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_iv_usercenter = (ImageView) findViewById(AppInfoUtil.getResId("id_setting_iv_usercenter", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));

        id_setting_iv_back = (ImageView) findViewById(AppInfoUtil.getResId("id_setting_iv_back", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        // Both the back icon and its surrounding layout route to the same back branch in onClick.
        id_setting_iv_back.setOnClickListener(SettingActivity.this);
        id_setting_ll_back = (LinearLayout) findViewById(AppInfoUtil.getResId("id_setting_ll_back", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_setting_ll_back.setOnClickListener(SettingActivity.this);


        // Created here but not attached to the container by any code in this class.
        errorWebView = new WebView(SettingActivity.this);
        initEvent();
    }

    /**
     * Each tab id is tested in its own if rather than else-if, and getResId is called again for
     * every comparison, so all comparisons run on every click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == AppInfoUtil.getResId("id_setting_iv_usercenter", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            resertSatu();
            id_setting_iv_usercenter.setImageResource(AppInfoUtil.getResId("hand_home_icon_click", "mipmap",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            id_setting_tv_usercenter.setTextColor(Color.parseColor("#FA8A0C"));
            // Marks every other tab as visited so their next click can reuse their WebView; the
            // rule is described on the flag fields.
            tuijianOneClickFlag = true;
            libaoOneClickFlag = true;
            shimingzhiOneClickFlag = true;
            helpOneClickFlag = true;
            currentWeb = 1;
            id_setting_title.setText(usercenterTitle);
            // Restoring a remembered sub-page title also restores the back control so the user can
            // step out of it.
            if (usercenterTitle.equals("用户中心")) {
                id_setting_iv_back.setVisibility(View.INVISIBLE);
                id_setting_ll_back.setVisibility(View.INVISIBLE);
            } else {
                id_setting_iv_back.setVisibility(View.VISIBLE);
                id_setting_ll_back.setVisibility(View.VISIBLE);
            }
            // The first click always reloads: initUsercenterWebView leaves isUsercenterWebOneInit
            // at 0. After that, a reload happens only on a repeated click or after onResume reset
            // the counter.
            if (!usercenterOneClickFlag || isUsercenterWebOneInit == 0) {
                usercenterWeb.loadUrl(ApiConfig.baseUrl + "/user/userCenter.action"
                        + "?appid=" + AppInfoUtil.getAppId(SettingActivity.this) + "&deviceId="
                        + AppInfoUtil.getDeviceId(SettingActivity.this) + "&token=" + AppInfoUtil.getToken(SettingActivity.this)
                        + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId="
                        + AppInfoUtil.getChannelId(SettingActivity.this) + "&otherLogin=" +
                        (AppInfoUtil.getOtherLogin(SettingActivity.this).equals("Y") ? "Y" : "F"));
                usercenterOneClickFlag = false;
                id_setting_title.setText("用户中心");
                id_setting_iv_back.setVisibility(View.INVISIBLE);
                id_setting_ll_back.setVisibility(View.INVISIBLE);
                usercenterTitle = "用户中心";

                isUsercenterWebOneInit = 1;
            } else {
                usercenterOneClickFlag = false;
            }
            // Re-attaches the same usercenterWeb instance, keeping its history for the back
            // control.
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(usercenterWeb);
        }
        if (v.getId() == AppInfoUtil.getResId("id_setting_ll_libao", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {

            // Branch for the libao tab; it sets the same flags as the user-center branch, with the
            // roles of the two tabs swapped.
            resertSatu();
            tuijianOneClickFlag = true;
            usercenterOneClickFlag = true;
            shimingzhiOneClickFlag = true;
            helpOneClickFlag = true;
            currentWeb = 2;
            id_setting_iv_libao.setImageResource(AppInfoUtil.getResId("hand_libao_tb", "mipmap",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            id_setting_tv_libao.setTextColor(Color.parseColor("#FA8A0C"));
            id_setting_title.setText("礼包");
            // A rebuild replaces libaoWeb with a new WebView, so the previous page and its history
            // are dropped.
            if (!libaoOneClickFlag || isLibaoWebOneInit == 0) {
                libaoWeb = new WebView(SettingActivity.this);
                libaoWeb.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        return super.onJsAlert(view, url, message, result);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        Message msg = titleHandler.obtainMessage();
                        msg.obj = title;
                        titleHandler.sendMessage(msg);
                    }


                });
                // Downloads started from the page are passed to WebviewDownLoadListenerImpl; only
                // the libao and tuijian tabs install it.
                libaoWeb.setDownloadListener(new WebviewDownLoadListenerImpl());
                libaoWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        return true;
                    }
                });

                WebSettings s1 = libaoWeb.getSettings();
                if (NetworkUtil.isNetworkAvailable(SettingActivity.this)) {
                    s1.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    s1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//先离线再在
                }
                s1.setJavaScriptEnabled(true);
                libaoWeb.loadUrl(ApiConfig.baseUrl + "/gift/gift.action" + "?appid=" +
                        AppInfoUtil.getAppId(SettingActivity.this) + "&deviceId=" +
                        AppInfoUtil.getDeviceId(SettingActivity.this) + "&token=" +
                        AppInfoUtil.getToken(SettingActivity.this) + "&sversion=" + DeviceInfo.getSdkVersion() +
                        "&channelId=" + AppInfoUtil.getChannelId(SettingActivity.this));
                libaoOneClickFlag = false;

                isLibaoWebOneInit = 1;
            } else {
                libaoOneClickFlag = false;
            }
            id_setting_fl.removeAllViews();

            id_setting_fl.addView(libaoWeb);
        }
        // Outside the flag scheme: each click builds a new WebView and loads a fixed external
        // forum address, and no other tab's flag is changed, so the next click on another tab
        // follows whatever its flag already holds.
        if (v.getId() == AppInfoUtil.getResId("id_setting_ll_gongjv", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            resertSatu();

            id_setting_iv_gongjv.setImageResource(AppInfoUtil.getResId("hand_luntan_tb", "mipmap",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            id_setting_tv_gongjv.setTextColor(Color.parseColor("#FA8A0C"));
            currentWeb = 6;
            id_setting_title.setText("论坛");
            WebView luntanWeb;
            luntanWeb = new WebView(SettingActivity.this);
            luntanWeb.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    Message msg = titleHandler.obtainMessage();
                    msg.obj = title;
                    titleHandler.sendMessage(msg);
                }


            });
            luntanWeb.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                // Returning false lets this WebView follow links itself, unlike the other tabs,
                // whose overrides return true.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

            });


            luntanWeb.setHorizontalScrollBarEnabled(false);//水平不显示
            luntanWeb.setVerticalScrollBarEnabled(false); //垂直不显示
            luntanWeb.setVerticalScrollBarEnabled(false);
            WebSettings s1 = luntanWeb.getSettings();
            if (NetworkUtil.isNetworkAvailable(SettingActivity.this)) {
                s1.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                s1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//先离线再在
            }
            s1.setJavaScriptEnabled(true);
            // The address is fixed here rather than built from ApiConfig.baseUrl and carries no
            // user or device parameters.
            luntanWeb.loadUrl("http://tieba.baidu.com/f?kw=%E6%9B%BC%E8%81%94&fr=index&red_tag=w2534877532&qq-pf-to=pcqq.c2c");

            id_setting_fl.removeAllViews();
            id_setting_fl.addView(luntanWeb);
        }
        if (v.getId() == AppInfoUtil.getResId("id_setting_ll_help", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            // Branch for the help tab; it updates the other tabs' flags the same way as the libao
            // branch.
            resertSatu();

            tuijianOneClickFlag = true;
            usercenterOneClickFlag = true;
            libaoOneClickFlag = true;
            shimingzhiOneClickFlag = true;


            currentWeb = 4;
            id_setting_title.setText("帮助");
            id_setting_iv_back.setVisibility(View.INVISIBLE);
            id_setting_ll_back.setVisibility(View.INVISIBLE);
            id_setting_iv_help.setImageResource(AppInfoUtil.getResId("hand_bangzhu_tb", "mipmap",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            id_setting_tv_help.setTextColor(Color.parseColor("#FA8A0C"));
            // Set to 0 just before the test, so the condition always holds: the help page is
            // rebuilt on every click and the else branch is not reached.
            isHelpWebOneInit = 0;//强制刷新
            if (!helpOneClickFlag || isHelpWebOneInit == 0) {
                // A fresh help WebView starts at its root page, so the remembered title is reset
                // along with it.
                helpTitle = "帮助";
                helpWebView = new WebView(SettingActivity.this);
                helpWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        return super.onJsAlert(view, url, message, result);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        Message msg = titleHandler.obtainMessage();
                        msg.obj = title;
                        titleHandler.sendMessage(msg);
                    }


                });
                helpWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        return true;
                    }
                });
                // Same bridge and JavaScript name as the user-center page.
                helpWebView.addJavascriptInterface(new UserCenterJs(SettingActivity.this), "usercenter");
                helpWebView.setHorizontalScrollBarEnabled(false);//水平不显示
                helpWebView.setVerticalScrollBarEnabled(false); //垂直不显示
                WebSettings s1 = helpWebView.getSettings();
                if (NetworkUtil.isNetworkAvailable(this)) {
                    s1.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    s1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//先离线再在
                }
                s1.setJavaScriptEnabled(true);
                helpWebView.loadUrl(ApiConfig.baseUrl + "/help/help.action?appid=" +
                        AppInfoUtil.getAppId(this) + "&deviceId=" + AppInfoUtil.getDeviceId(this) + "&token=" +
                        AppInfoUtil.getToken(this) + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(this));
                // Scrollbars are drawn over the content instead of taking layout width.
                helpWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条在WebView内侧显示

                helpOneClickFlag = false;

                isHelpWebOneInit = 1;
            } else {
                helpOneClickFlag = false;
            }
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(helpWebView);
        }
        if (v.getId() == AppInfoUtil.getResId("id_setting_ll_shimingzhi", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            // Branch for the shimingzhi tab; it updates the other tabs' flags the same way as the
            // libao branch.
            resertSatu();

            tuijianOneClickFlag = true;
            usercenterOneClickFlag = true;
            libaoOneClickFlag = true;
            helpOneClickFlag = true;

            currentWeb = 3;
            id_setting_iv_shimingzhi.setImageResource(AppInfoUtil.getResId("hand_shiming_tb", "mipmap",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            id_setting_tv_shimingzhi.setTextColor(Color.parseColor("#FA8A0C"));
            id_setting_title.setText("实名制");
            if (!shimingzhiOneClickFlag || isShimingzhiWebOneInit == 0) {
                shimingzhiWeb = new WebView(SettingActivity.this);
                shimingzhiWeb.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        return super.onJsAlert(view, url, message, result);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        Message msg = titleHandler.obtainMessage();
                        msg.obj = title;
                        titleHandler.sendMessage(msg);
                    }


                });
                shimingzhiWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        return true;
                    }
                });


                shimingzhiWeb.setHorizontalScrollBarEnabled(false);//水平不显示
                shimingzhiWeb.setVerticalScrollBarEnabled(false); //垂直不显示
                WebSettings s1 = shimingzhiWeb.getSettings();
                if (NetworkUtil.isNetworkAvailable(SettingActivity.this)) {
                    s1.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    s1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//先离线再在
                }
                s1.setJavaScriptEnabled(true);
                // Multiple-window support, the narrow-columns layout and the wide viewport are set
                // only for this tab.
                s1.setSupportMultipleWindows(true);
                s1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                s1.setUseWideViewPort(true);
                shimingzhiWeb.loadUrl(ApiConfig.baseUrl + "/user/safeCenter_realname.action?" +
                        "appid=" + AppInfoUtil.getAppId(this) + "&deviceId=" + AppInfoUtil.getDeviceId(this)
                        + "&token=" + AppInfoUtil.getToken(this) + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId=" + AppInfoUtil.getChannelId(this));
                shimingzhiWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条在WebView内侧显示

                shimingzhiOneClickFlag = false;

                isShimingzhiWebOneInit = 1;
            } else {
                shimingzhiOneClickFlag = false;
            }
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(shimingzhiWeb);
        }

        // Handles both back controls. The two history checks run regardless of currentWeb, so
        // usercenterWeb and helpWebView each step back whenever they have history.
        if (v.getId() == AppInfoUtil.getResId("id_setting_iv_back", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()) ||
                v.getId() == AppInfoUtil.getResId("id_setting_ll_back", "id",
                        SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            if (usercenterWeb != null) {
                if (usercenterWeb.canGoBack()) {
                    usercenterWeb.goBack();
                    // goBack is asynchronous, so the header text read here is still the title from
                    // before stepping back; when it is one of these two sub-page titles the header
                    // is reset at once, and the handler later replaces it when the previous page's
                    // title arrives.
                    if (id_setting_title.getText().equals("账户安全") ||
                            id_setting_title.getText().equals("验证身份")) {
                        id_setting_title.setText("用户中心");
                        usercenterTitle = "用户中心";
                        id_setting_iv_back.setVisibility(View.INVISIBLE);
                        id_setting_ll_back.setVisibility(View.INVISIBLE);
                    }
                }
            }

            if (helpWebView != null) {
                if (helpWebView.canGoBack()) {
                    helpWebView.goBack();
                    // Same early reset for the help WebView, keyed on its one sub-page title.
                    if (id_setting_title.getText().equals("找回密码")) {
                        id_setting_title.setText("帮助");
                        id_setting_iv_back.setVisibility(View.INVISIBLE);
                        id_setting_ll_back.setVisibility(View.INVISIBLE);
                        helpTitle = "帮助";
                    }

                }
            }


        }
        if (v.getId() == AppInfoUtil.getResId("id_setting_ll_tuijian", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            // Branch for the tuijian tab; it follows the same reuse rule, with tuijianOneClickFlag
            // and isTuijianWebOneInit.
            resertSatu();
            libaoOneClickFlag = true;
            usercenterOneClickFlag = true;
            shimingzhiOneClickFlag = true;
            helpOneClickFlag = true;
            currentWeb = 5;
            id_setting_iv_tuijian.setImageResource(AppInfoUtil.getResId("hand_setting_tuijian_click", "mipmap",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));

            id_setting_tv_tuijian.setTextColor(Color.parseColor("#FA8A0C"));
            id_setting_title.setText("推荐");
            // Example: a first click (flag false, counter 0) builds and loads; clicking libao sets
            // this flag to true, so returning here with the counter still 1 skips the rebuild and
            // re-attaches the loaded view.
            if (!tuijianOneClickFlag || isTuijianWebOneInit == 0) {
                tuijianWeb = new WebView(SettingActivity.this);
                tuijianWeb.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        return super.onJsAlert(view, url, message, result);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        Message msg = titleHandler.obtainMessage();
                        msg.obj = title;
                        titleHandler.sendMessage(msg);
                    }


                });
                tuijianWeb.setDownloadListener(new WebviewDownLoadListenerImpl());
                tuijianWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        return true;
                    }
                });

                WebSettings s1 = tuijianWeb.getSettings();
                if (NetworkUtil.isNetworkAvailable(SettingActivity.this)) {
                    s1.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    s1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//先离线再在
                }
                s1.setJavaScriptEnabled(true);
                tuijianWeb.loadUrl(ApiConfig.baseUrl + "/recommend/recommend.action" + "?appid=" +
                        AppInfoUtil.getAppId(SettingActivity.this) + "&deviceId=" + AppInfoUtil.getDeviceId(SettingActivity.this)
                        + "&token=" + AppInfoUtil.getToken(SettingActivity.this)
                        + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId=" + AppInfoUtil.getChannelId(SettingActivity.this));
                tuijianOneClickFlag = false;

                isTuijianWebOneInit = 1;
            } else {
                tuijianOneClickFlag = false;
            }
            id_setting_fl.removeAllViews();
            id_setting_fl.addView(tuijianWeb);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PushMaster is handed the activity first, before any window or view setup.
        PushMaster.getInstance().onCreate(this);

        // requestWindowFeature has to come before setContentView, which is why the window setup
        // precedes it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        // A touch outside the window calls finish, which here hides the task.
        setFinishOnTouchOutside(true);

        setContentView(AppInfoUtil.getResId("hand_activity_setting", "layout",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        WindowManager m = getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // PopupSizeCalculator returns width at index 0 and height at index 1; the boolean selects
        // portrait sizing.
        if (AppInfoUtil.getOrientation(this) == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            List<Integer> widthAndHeight = PopupSizeCalculator.getInstance().getPopupSize(this, true);
            p.height = widthAndHeight.get(1);
            p.width = widthAndHeight.get(0);
        } else {//横屏
            List<Integer> widthAndHeight = PopupSizeCalculator.getInstance().getPopupSize(this, false);
            p.height = widthAndHeight.get(1);
            p.width = widthAndHeight.get(0);
        }
        // A fully opaque window with no dimming of what lies behind it, anchored to the left edge
        // of the screen.
        p.alpha = 1.0f;
        p.dimAmount = 0.0f;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.LEFT);

        // Marks the panel as showing; finish, onDestroy and onBackPressed clear this again.
        AppInfoUtil.setSettingShowing(SettingActivity.this, true);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // Runs after setContentView so that findViewById can find the views of the inflated
        // layout.
        initView();
    }


    @Override
    protected void onDestroy() {
        // Same bookkeeping as finish: the showing flag is cleared only at a running count of 0,
        // and the activity state is reset in every case.
        super.onDestroy();
        LogUtil.print("SettingActivity", "onDestroy: " + AppInfoUtil.getActivityState(SettingActivity.this));
        if (AppInfoUtil.getRunningCount(SettingActivity.this) == 0) {
            AppInfoUtil.setSettingShowing(SettingActivity.this, false);
        }
        AppInfoUtil.setActivityState(this, 0);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.print(TAG, "======onFocusChange=========");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.print(TAG, "onNewIntent: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports activity event 112 to UserActionMaster, paired with 111 in onResume.
        UserActionMaster.getInstance().dispatchActivityEvent(this, 112, null);
        // With the screen off the panel is hidden through the finish override instead of staying
        // on top.
        if (!powerManager.isScreenOn()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-marks the panel as showing, because finish or onBackPressed may have cleared the flag
        // while the activity stayed alive.
        UserActionMaster.getInstance().dispatchActivityEvent(this, 111, null);
        AppInfoUtil.setSettingShowing(SettingActivity.this, true);
        LogUtil.print(TAG, "onResume: ");

        // Reloads only when the user-center tab is visible; the refresh request is cleared after
        // the reload so it is served once.
        if (currentWeb == 1 && AppInfoUtil.getUserCenterRefresh(SettingActivity.this) == 1) {
            usercenterWeb.loadUrl(ApiConfig.baseUrl + "/user/userCenter.action"
                    + "?appid=" + AppInfoUtil.getAppId(SettingActivity.this) + "&deviceId="
                    + AppInfoUtil.getDeviceId(SettingActivity.this) + "&token=" + AppInfoUtil.getToken(SettingActivity.this)
                    + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId="
                    + AppInfoUtil.getChannelId(SettingActivity.this) + "&otherLogin=" +
                    (AppInfoUtil.getOtherLogin(SettingActivity.this).equals("Y") ? "Y" : "F"));
            AppInfoUtil.setUserCenterRefresh(SettingActivity.this, 0);
        }

        // Compared with the pair recorded at the last change to detect a switch of account or a
        // new token.
        String currentUserName = AppInfoUtil.getCurrentUserName(SettingActivity.this);
        String currentUserToken = AppInfoUtil.getToken(SettingActivity.this);


        // A change in either value reloads the visible tab with the new token and puts the other
        // tabs' OneInit counters to 0, so their next click rebuilds them; the visible tab's own
        // counter stays 1. When currentWeb is 6 only the stored pair is updated.
        if (!lastUserName.equals(currentUserName) || !lastUserToken.equals(currentUserToken)) {
            lastUserName = currentUserName;
            lastUserToken = currentUserToken;
            if (currentWeb == 1) {
                usercenterWeb.loadUrl(ApiConfig.baseUrl + "/user/userCenter.action"
                        + "?appid=" + AppInfoUtil.getAppId(SettingActivity.this) + "&deviceId="
                        + AppInfoUtil.getDeviceId(SettingActivity.this) + "&token=" + AppInfoUtil.getToken(SettingActivity.this)
                        + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId="
                        + AppInfoUtil.getChannelId(SettingActivity.this) + "&otherLogin=" +
                        (AppInfoUtil.getOtherLogin(SettingActivity.this).equals("Y") ? "Y" : "F"));
                isShimingzhiWebOneInit = 0;
                isHelpWebOneInit = 0;
                isLibaoWebOneInit = 0;
                isTuijianWebOneInit = 0;
            }
            // libaoWeb is set here because currentWeb becomes 2 only in the libao click branch,
            // which builds it on the first click.
            if (currentWeb == 2) {
                libaoWeb.loadUrl(ApiConfig.baseUrl + "/gift/gift.action" + "?appid=" +
                        AppInfoUtil.getAppId(SettingActivity.this) + "&deviceId=" +
                        AppInfoUtil.getDeviceId(SettingActivity.this) + "&token=" +
                        AppInfoUtil.getToken(SettingActivity.this) + "&sversion=" + DeviceInfo.getSdkVersion() +
                        "&channelId=" + AppInfoUtil.getChannelId(SettingActivity.this));
                isShimingzhiWebOneInit = 0;
                isHelpWebOneInit = 0;
                isUsercenterWebOneInit = 0;
                isTuijianWebOneInit = 0;
            }
            if (currentWeb == 3) {
                shimingzhiWeb.loadUrl(ApiConfig.baseUrl + "/user/safeCenter_realname.action?" +
                        "appid=" + AppInfoUtil.getAppId(this) + "&deviceId=" + AppInfoUtil.getDeviceId(this)
                        + "&token=" + AppInfoUtil.getToken(this) + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId=" + AppInfoUtil.getChannelId(this));
                isLibaoWebOneInit = 0;
                isHelpWebOneInit = 0;
                isUsercenterWebOneInit = 0;
                isTuijianWebOneInit = 0;
            }
            if (currentWeb == 4) {
                helpWebView.loadUrl(ApiConfig.baseUrl + "/help/help.action?appid=" +
                        AppInfoUtil.getAppId(this) + "&deviceId=" + AppInfoUtil.getDeviceId(this) + "&token=" +
                        AppInfoUtil.getToken(this) + "&sversion=" + DeviceInfo.getSdkVersion()
                        + "&channelId=" + AppInfoUtil.getChannelId(this));
                isShimingzhiWebOneInit = 0;
                isLibaoWebOneInit = 0;
                isUsercenterWebOneInit = 0;
                isTuijianWebOneInit = 0;
            }

            if (currentWeb == 5) {
                tuijianWeb.loadUrl(ApiConfig.baseUrl + "/recommend/recommend.action" + "?appid=" +
                        AppInfoUtil.getAppId(this) + "&deviceId=" + AppInfoUtil.getDeviceId(this)
                        + "&token=" + AppInfoUtil.getToken(this)
                        + "&sversion=" + DeviceInfo.getSdkVersion() + "&channelId=" + AppInfoUtil.getChannelId(this));
                isShimingzhiWebOneInit = 0;
                isLibaoWebOneInit = 0;
                isUsercenterWebOneInit = 0;
                isHelpWebOneInit = 0;
            }
        }

    }

    /**
     * 尚未跳转到空白页时，启动BlankActivity，然后清除跳转标记
     */
    @Override
    protected void onStart() {
        super.onStart();

        // A true flag means BlankActivity was already launched; the flag is cleared in either
        // case, so the next onStart launches BlankActivity again unless something sets the flag in
        // between.
        if (!AppInfoUtil.isJumpedToBlank(SettingActivity.this)) {
            startActivity(new Intent(this, BlankActivity.class));
        }
        AppInfoUtil.setJumpedToBlank(SettingActivity.this, false);

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.print(TAG, "onStop: ");
    }


    @Override
    protected void onUserLeaveHint() {
        // Leaving by Home or a similar action goes through the finish override, so the panel's
        // task moves to the back while the activity stays alive.
        super.onUserLeaveHint();
        LogUtil.print(TAG, "onUserLeaveHint: ");
        finish();//这里直接把隐藏做了，而不是设置为非活动状态
    }
}
