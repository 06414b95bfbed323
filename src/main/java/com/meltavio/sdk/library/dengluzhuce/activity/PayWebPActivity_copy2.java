/*
 * Shows a full-screen payment page in a WebView, loading the URL passed in the "alipaywap" intent
 * extra. onCreate finds the layout and views by name in the package of the SdkInit activity,
 * configures the WebView, and hands navigation to PayWebCopy2ViewClient. That client calls
 * parseScheme and reads the static jsObj to choose between an external intent and an in-place load
 * with the "fee" bridge. Static setters let callers set the bridge object and a finish flag, and
 * each onResume starts a FinishWaitCopy2Thread on this activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.NetworkUtil;
import com.meltavio.sdk.library.widget.ProgressDialog;

public class PayWebPActivity_copy2 extends Activity implements View.OnClickListener {
    static final String TAG = PayWebPActivity_copy2.class.getSimpleName();

    /**
     * This is static so it can be set through setJsObj before the activity starts. onCreate and
     * the view client both register it as "fee", so it must be set before the first bridged page
     * loads.
     */
    static PayWebJsBridge jsObj;
    WebView webView;
    /**
     * These are package-visible so the view client can show them on a load error; onCreate starts
     * them hidden.
     */
    View id_payweb_viewleft;
    View id_payweb_viewright;
    ProgressDialog progressDialog;
    private WebSettings ws;
    private ImageView id_payweb_back;
    private LinearLayout id_payweb_ll_topBar;
    /**
     * This is a static flag written only by setFinishFlag; nothing in this class reads it.
     */
    static boolean isDoFinish;

    /**
     * 支付完成后完成当前页面的flag
     */
    public static void setFinishFlag(boolean isDoFinish) {
        PayWebPActivity_copy2.isDoFinish = isDoFinish;
    }

    /**
     * 设置当前游戏中的jsObj
     */
    public static void setJsObj(PayWebJsBridge jo) {
        jsObj = jo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the code, including results from links the view client starts with request
        // code 2000.
        LogUtil.log(TAG, "==============onActivityResult: " + resultCode);
    }

    /**
     * 解析支付宝快捷支付
     */
    public boolean parseScheme(String url) {
        // This is a plain substring test anywhere in the URL, so a match in the path or query both
        // count. A true result sends the link out as an intent instead of loading it.
        return url.contains("platformapi/startApp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Resources are looked up by name in the SdkInit activity's package rather than through R.
        // The layout and every id below must therefore exist under these exact names there.
        setContentView(AppInfoUtil.getResourceId("hand_activity_pay_web", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_viewleft = findViewById(AppInfoUtil.getResourceId("id_payweb_viewleft", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_viewleft.setVisibility(View.GONE);
        id_payweb_viewright = findViewById(AppInfoUtil.getResourceId("id_payweb_viewright", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_viewright.setVisibility(View.GONE);
        id_payweb_ll_topBar = (LinearLayout) findViewById(AppInfoUtil.getResourceId("id_payweb_ll_topBar", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_back = (ImageView) findViewById(AppInfoUtil.getResourceId("id_payweb_back", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_payweb_back.setOnClickListener(this);
        FrameLayout frameLayout = (FrameLayout) findViewById(AppInfoUtil.getResourceId("id_payweb_fl_pay", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        webView = (WebView) findViewById(AppInfoUtil.getResourceId("id_payweb_wv_pay", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setOnFocusChangeListener(new PayWebCopy2FocusListener(PayWebPActivity_copy2.this));
        ws = webView.getSettings();
        ws.setSupportMultipleWindows(true);
        ws.setSupportZoom(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The cache mode is chosen once, at creation. Online it uses normal caching; offline it
        // prefers cached copies and falls back to the network. A later change in connectivity does
        // not update it.
        if (NetworkUtil.isNetworkAvailable(PayWebPActivity_copy2.this)) {
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.requestFocus();
        Intent intent = getIntent();
        String alipayWap = intent.getStringExtra("alipaywap");
        // This loads before the chrome and view clients below are attached.
        webView.loadUrl(alipayWap);
        webView.setWebChromeClient(new PayWebCopy2ChromeClient(PayWebPActivity_copy2.this));
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new PayWebCopy2ViewClient(PayWebPActivity_copy2.this));
        // the payment bridge is only for the pay server's own pages; the client swaps it on each new page
        if (alipayWap != null && alipayWap.startsWith(ApiConfig.baseUrl + "/")) {
            webView.addJavascriptInterface(jsObj, "fee");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread is started on every resume, so repeated pause and resume cycles can leave
        // several running if earlier ones have not ended.
        new FinishWaitCopy2Thread(PayWebPActivity_copy2.this).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // This finishes at once, so the back button never steps back through pages inside the
        // WebView.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.log(TAG, "============onConfigurationChanged: ");
    }

    @Override
    public void onClick(View v) {
    }
}
