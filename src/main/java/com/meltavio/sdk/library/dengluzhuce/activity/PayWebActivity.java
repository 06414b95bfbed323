/*
 * Shows a payment web page in a window that covers the whole screen, and reports cancellation to a
 * static SDK callback. onCreate loads a layout found by resource name, sets up a WebView and loads
 * a pay URL built from the CPPayData singleton and AppInfoUtil values. It then loads the URL
 * passed in the intent, and attaches chrome and view clients plus a JavaScript bridge, each given
 * this activity. Back press and the back button both call the static gamePayInfoCallBack, so
 * setGamePayInfoCallBack must run before the page can be left. onResume marks the pay page
 * visible, and onDestroy clears that mark and sets the normal-entry flag from the pay entry type,
 * which onClick may have changed.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.bean.CPPayData;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.NetworkUtil;
import com.meltavio.sdk.library.widget.ProgressDialog;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * Full-screen payment page whose click listener is itself, bound to the back ImageView in
 * onCreate.
 */
public class PayWebActivity extends Activity implements OnClickListener {

    static final String TAG = PayWebActivity.class.getSimpleName();
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;
    // ****** variable ********
    WebView webView;
    ProgressDialog progressDialog;
    // ********* UI ***********
    private ImageView id_payweb_back;
    LinearLayout id_payweb_ll_topBar;
    View id_payweb_viewleft, id_payweb_viewright;
    private CPPayData cpPayData;
    private WebSettings ws;
    /**
     * Static, so one callback is shared by every instance; it is read, not null-checked, on back
     * press and on the back button.
     */
    static SdkResultCallBack gamePayInfoCallBack;
    private PayWebJsBridge jsObj;
    static boolean isWxH5Pay;
    boolean isFromJsIpaynowWxH5Pay;
    IpaynowWeChatH5Work ipaynowWeChatH5Work;
    /**
     * Captured from ApiConfig.baseUrl when the activity instance is built, so a later change to
     * baseUrl does not reach this field.
     */
    final String PAY_WECHAT_H5_AUTH_URL = ApiConfig.baseUrl;

    /**
     * Walks every installed package returned with flags 0 and returns true on the first exact
     * package-name match; a null list or no match gives false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the callback in the static field for all later PayWebActivity instances; call it
     * before starting the activity.
     */
    public static void setGamePayInfoCallBack(SdkResultCallBack gamePayInfoCallBack) {
        PayWebActivity.gamePayInfoCallBack = gamePayInfoCallBack;
    }

    /**
     * Plain substring test, so a match anywhere in the URL, including the query, returns true; url
     * must not be null.
     */
    public boolean parseScheme(String url) {
        if (url.contains("platformapi/startApp")) {
            return true;
        }
        return false;
    }

    public void getGamePayInfo() {
    }

    /**
     * Only request code 1000 has an effect: it hides the back button, so the user can no longer
     * cancel through onClick after that result.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log(TAG, "==============onActivityResult: " + resultCode);
        if (requestCode == 1000) {
            id_payweb_back.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reports failure code 0 to the shared callback before closing, so the game hears of the
     * cancel even though onClick never runs.
     */
    @Override
    public void onBackPressed() {
        gamePayInfoCallBack.onFailture(0, "退出支付");
        finish();
    }

    /**
     * The view id is matched against the id resolved by name from the SDK init activity's package,
     * the same lookup used to find the button in onCreate.
     */
    public void onClick(View v) {
        if (v.getId() == AppInfoUtil.getResId("id_payweb_back", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {

            // Entry type 1 resets it to 0 before finishing, so onDestroy later sets normal entry
            // to true; a background thread then runs SettingActivityLauncher with this activity.
            if (AppInfoUtil.getPayEntryType(this) == 1) {
                AppInfoUtil.setPayEntryType(PayWebActivity.this, 0);
                finish();
                new Thread(new SettingActivityLauncher(PayWebActivity.this)).start();

            } else {
                // Any other entry type becomes 2, so onDestroy sets normal entry to false.
                AppInfoUtil.setPayEntryType(this, 2);
                finish();
            }
            // Runs after finish() on both paths, so the callback hears of the cancel while the
            // activity is already closing.
            gamePayInfoCallBack.onFailture(0, "取消支付");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each configuration change asks again for landscape, so a rotation is undone and not
        // kept.
        PayWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        LogUtil.log(TAG, "============onConfigurationChanged: ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls must come before setContentView: the title feature can only be requested
        // before content is set, and touches outside the window must not close the pay page.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
        setContentView(AppInfoUtil.getResId("hand_activity_pay_web", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        getGamePayInfo();
        // The window attributes are taken from the current window and written back in full by
        // setAttributes below, including alpha and dim.
        WindowManager.LayoutParams wmlp = this.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int defaultDisplayWidth = dm.widthPixels;
        int defaultDisplayHeight = dm.heightPixels;
        LogUtil.log(TAG, "onCreate: " + defaultDisplayHeight + "--" + defaultDisplayWidth);
        if (defaultDisplayHeight >= 1440 && defaultDisplayWidth >= 2400) {

            LogUtil.log(TAG, "onCreate: " + defaultDisplayHeight + "--" + defaultDisplayWidth);
            wmlp.height = (int) (defaultDisplayHeight * 0.55);
            wmlp.width = (int) (defaultDisplayWidth * 0.55);

        } else if (defaultDisplayHeight >= 1080 && defaultDisplayWidth >= 1920) {
            LogUtil.log(TAG, "onCreate: " + defaultDisplayHeight + "--" + defaultDisplayWidth);
            wmlp.height = (int) (defaultDisplayHeight * 0.6);
            wmlp.width = (int) (defaultDisplayWidth * 0.55);

        } else if (defaultDisplayHeight >= 1080 && defaultDisplayWidth >= 1770) {
            wmlp.height = (int) (defaultDisplayHeight * 0.62);
            wmlp.width = (int) (defaultDisplayWidth * 0.55);
        } else if (defaultDisplayHeight >= 1080 && defaultDisplayWidth >= 1690) {

            LogUtil.log(TAG, "onCreate: ================");
            wmlp.height = (int) (defaultDisplayHeight * 0.54);
            wmlp.width = (int) (defaultDisplayWidth * 0.55);
        } else if (defaultDisplayHeight >= 1080 && defaultDisplayWidth >= 1600) {
            wmlp.height = (int) (defaultDisplayHeight * 0.54);
            wmlp.width = (int) (defaultDisplayWidth * 0.55);
        } else if (defaultDisplayHeight >= 720 && defaultDisplayWidth >= 1200) {
            LogUtil.log(TAG, "onCreate: " + defaultDisplayHeight + "--" + defaultDisplayWidth);
            wmlp.height = (int) (defaultDisplayHeight * 0.62);
            wmlp.width = (int) (defaultDisplayWidth * 0.6);

        } else if (defaultDisplayHeight >= 720 && defaultDisplayWidth >= 1000) {
            wmlp.height = (int) (defaultDisplayHeight * 0.54);
            wmlp.width = (int) (defaultDisplayWidth * 0.6);

        } else if (defaultDisplayHeight >= 700 && defaultDisplayWidth >= 900) {
            LogUtil.log(TAG, "onCreate: " + defaultDisplayHeight + "--" + defaultDisplayWidth);
            wmlp.height = (int) (defaultDisplayHeight * 0.58);
            wmlp.width = (int) (defaultDisplayWidth * 0.6);
        } else if (defaultDisplayHeight >= 500 && defaultDisplayWidth >= 900) {
            wmlp.height = (int) (defaultDisplayHeight * 0.55);
            wmlp.width = (int) (defaultDisplayWidth * 0.5);

        } else if (defaultDisplayHeight >= 470 && defaultDisplayWidth >= 790) {
            wmlp.height = (int) (defaultDisplayHeight * 0.7);
            wmlp.width = (int) (defaultDisplayWidth * 0.6);
        } else if (defaultDisplayHeight >= 160 && defaultDisplayWidth >= 140) {
            LogUtil.log(TAG, "onCreate: " + defaultDisplayHeight + "--" + defaultDisplayWidth);
            wmlp.height = (int) (defaultDisplayHeight * 0.7);
            wmlp.width = (int) (defaultDisplayWidth * 0.7);
        } else {
            LogUtil.log(TAG, "onCreate: " + defaultDisplayHeight + "--" + defaultDisplayWidth);
            wmlp.height = (int) (defaultDisplayHeight * 0.62);
            wmlp.width = (int) (defaultDisplayWidth * 0.6);
        }
        // the window finally fills the whole screen
        wmlp.height = defaultDisplayHeight;
        wmlp.width = defaultDisplayWidth;
        // Fully opaque window with no dim behind it.
        wmlp.alpha = 1.0f;
        wmlp.dimAmount = 0f;
        this.getWindow().setAttributes(wmlp);
        this.getWindow().setGravity(Gravity.CENTER);

        // Both side views are hidden, leaving the width to the top bar and the web frame.
        id_payweb_viewleft = (View) findViewById(AppInfoUtil.getResId("id_payweb_viewleft", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_viewleft.setVisibility(View.GONE);

        id_payweb_viewright = (View) findViewById(AppInfoUtil.getResId("id_payweb_viewright", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_viewright.setVisibility(View.GONE);

        id_payweb_ll_topBar = (LinearLayout) findViewById(AppInfoUtil.getResId("id_payweb_ll_topBar", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_back = (ImageView) findViewById(AppInfoUtil.getResId("id_payweb_back", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_back.setOnClickListener(this);

        FrameLayout webparent = (FrameLayout) findViewById(AppInfoUtil.getResId("id_payweb_fl_pay", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        webView = (WebView) findViewById(AppInfoUtil.getResId("id_payweb_wv_pay", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));

        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);

        webView.setOnFocusChangeListener(new PayWebFocusListener(PayWebActivity.this));

        // Wide viewport with overview mode and far zoom density makes wide pages fit the window
        // width; multiple windows and JS window opening let the page open popups, which the chrome
        // client receives.
        ws = webView.getSettings();
        ws.setSupportMultipleWindows(true);
        ws.setSupportZoom(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        ws.setDefaultZoom(ZoomDensity.FAR);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);

        // Online the normal cache rules apply; offline, cached copies are used even when stale, so
        // a page seen before can still render.
        if (NetworkUtil.isNetworkAvailable(PayWebActivity.this)) {
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // JavaScript is needed for the bridge registered at the end of onCreate; DOM storage and
        // file access are also opened to the page.
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setRenderPriority(RenderPriority.HIGH);
        webView.requestFocus();
        LogUtil.log(TAG, "=================onCreate: ");

        // Shadows the cpPayData field, so the field itself stays unset here.
        CPPayData cpPayData = CPPayData.getInstance();
        LogUtil.log(TAG, "onCreate: " + cpPayData.toString());

        JSONObject jsonObject = new JSONObject();
        // Encodes an empty JSON object; if encoding throws, dataEyeStr stays null and the text
        // null is put into the query.
        String dataEyeStr = null;
        try {
            dataEyeStr = URLEncoder.encode(jsonObject.toString(), "utf-8");
        } catch (Exception e) {
            LogUtil.log(TAG, "Dataeye参数拼接错误");
        }
        // The token is sent only when noLogin is 0, otherwise it is empty; balanceRecharge is 1
        // only when the goods name equals the fixed label, else 0. The other values are appended
        // as they are, with no URL encoding.
        webView.loadUrl(ApiConfig.baseUrl + "/pay/pay.action" + "?appid=" + AppInfoUtil.getAppId(PayWebActivity.this) + "&deviceId=" + AppInfoUtil.getDeviceId(PayWebActivity.this) + "&token="
                + (cpPayData.getNoLogin() == 0 ? AppInfoUtil.getToken(PayWebActivity.this) : "") + "&sversion=" + DeviceInfo.getSdkVersion() + "&money=" + cpPayData.getMoney() + "&object="
                + cpPayData.getUserPayInfo() + "&sid=" + cpPayData.getSid() + "&hasAlipay="
                + AppInfoUtil.getHasAlipay(PayWebActivity.this) + "&noLogin=" + cpPayData.getNoLogin() + "&channelId=" + AppInfoUtil.getChannelId(this) + "&proName=" + cpPayData.getGoodName() +
                "&dataeyeStr=" + dataEyeStr + "&balanceRecharge=" + ("手心币充值".equals(cpPayData.getGoodName())?1:0) +
                "&trackData=" + TrackDataBuilder.getInstance().buildEncodedTrackJson(this));

        // Loads whatever URL the intent carries under the alipaywap extra, right after the pay URL
        // above.
        String url = getIntent().getStringExtra("alipaywap");
        webView.loadUrl(url);
        // Logs the same pay URL, but puts asterisks where the token would be, so the token does
        // not reach the log.
        LogUtil.log(TAG, ApiConfig.baseUrl + "/pay/pay.action" + "?appid=" + AppInfoUtil.getAppId(PayWebActivity.this) + "&deviceId=" + AppInfoUtil.getDeviceId(PayWebActivity.this) + "&token="
                + (cpPayData.getNoLogin() == 0 ? "***" : "") + "&sversion=" + DeviceInfo.getSdkVersion() + "&money=" + cpPayData.getMoney() + "&object="
                + cpPayData.getUserPayInfo() + "&sid=" + cpPayData.getSid() + "&hasAlipay="
                + AppInfoUtil.getHasAlipay(PayWebActivity.this) + "&noLogin=" + cpPayData.getNoLogin() + "&channelId=" + AppInfoUtil.getChannelId(this) + "&proName=" + cpPayData.getGoodName() +
                "&dataeyeStr=" + dataEyeStr + "&balanceRecharge=" + ("手心币充值".equals(cpPayData.getGoodName())?1:0) +
                "&trackData=" + TrackDataBuilder.getInstance().buildEncodedTrackJson(this));

        // Both clients get this activity, so they can reach its views, callback and handlers.
        webView.setWebChromeClient(new PayWebChromeClient(PayWebActivity.this));

        // Cookies are accepted app-wide through the shared CookieManager, before the view client
        // is attached.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new PayWebViewClient(PayWebActivity.this));

        // 绑定支付接口
        jsObj = new PayWebJsBridge(PayWebActivity.this);
        // Page JavaScript reaches the bridge object as window.fee; only its methods that are
        // exposed to JavaScript can be called from the page.
        webView.addJavascriptInterface(jsObj, "fee");
    }

    /**
     * Clears the visible flag that onResume set, then turns the pay entry type into the
     * normal-entry flag: type 0 gives true, any other value gives false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppInfoUtil.setPayPageVisible(PayWebActivity.this, false);

        if (AppInfoUtil.getPayEntryType(PayWebActivity.this) == 0) {
            AppInfoUtil.setNormalEntry(PayWebActivity.this, true);
        } else {
            AppInfoUtil.setNormalEntry(PayWebActivity.this, false);
        }
        LogUtil.log(TAG, AppInfoUtil.getPayEntryType(PayWebActivity.this) + "==" + "onDestroy: " + AppInfoUtil.getStatusInfo(PayWebActivity.this));
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Sets the visible flag and the pay page flag to 1 on each resume, including the first one
     * after onCreate.
     */
    protected void onResume() {
        super.onResume();
        AppInfoUtil.setPayPageVisible(PayWebActivity.this, true);
        AppInfoUtil.setPayPageFlag(PayWebActivity.this, 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Built during instance construction with this activity, so it exists before onCreate and
     * before any client or bridge posts to it.
     */
    Handler ipayHandler = new HtmlLoadHandler(this);

    /**
     * Uses the looper of the thread that builds the activity; messages go to
     * PayWebMessageCallback, which holds this activity.
     */
    Handler urlHandler = new Handler(new PayWebMessageCallback(this));

}
