/*
 * Shows a payment web page in a full-screen WebView. onCreate builds the layout from resources
 * looked up by name, configures the WebView, and loads the URL from the "alipaywap" intent extra.
 * It then attaches a chrome client, a view client and a focus listener, each built with this
 * activity. Other code sets two static fields through static setters: the finish flag and the
 * JavaScript bridge. The bridge must be set before onCreate runs, because onCreate registers
 * whatever object jsObj holds at that moment. Each onResume starts a FinishWaitThread bound to
 * this activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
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
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.NetworkUtil;
import com.meltavio.sdk.library.widget.ProgressDialog;

public class PayWebPActivity_copy extends Activity implements OnClickListener {

    static final String TAG = PayWebPActivity_copy.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and can be set through setFinishFlag without a
     * reference to the activity.
     */
    static boolean isDoFinish;

    // ****** variable ********
    WebView webView;
    ProgressDialog progressDialog;
    // ********* UI ***********
    private ImageView id_payweb_back;
    private LinearLayout id_payweb_ll_topBar;
    View id_payweb_viewleft, id_payweb_viewright;
    private WebSettings ws;
    /**
     * Static; onCreate registers the last value passed to setJsObj, so a later call does not
     * change a page that is already open.
     */
    static PayWebJsBridge jsObj;

    public static void setFinishFlag(boolean isDoFinish1) {
        isDoFinish = isDoFinish1;
    }

    public static void setJsObj(PayWebJsBridge jsObj2) {
        jsObj = jsObj2;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result code; no result is acted on here.
        LogUtil.log(TAG, "==============onActivityResult: " + resultCode);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity at once instead of stepping back through the WebView's page history.
        finish();
    }

    /**
     * The back image registers this listener, but a click on it currently does nothing.
     */
    public void onClick(View v) {}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.log(TAG, "============onConfigurationChanged: ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Resources are resolved by name in the package of the SDK's init activity, so the layout
        // and every id below must exist in that package.
        setContentView(AppInfoUtil.getResId("hand_activity_pay_web", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));

        id_payweb_viewleft = (View) findViewById(AppInfoUtil.getResId("id_payweb_viewleft", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        // Both side views stay hidden, so only the top bar and the web area show.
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
        webView.setOnFocusChangeListener(new PayWebCopyFocusListener(PayWebPActivity_copy.this));

        ws = webView.getSettings();
        ws.setSupportMultipleWindows(true);
        ws.setSupportZoom(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBuiltInZoomControls(true);
        // Wide viewport plus overview mode lets the page lay out at its own declared width and
        // then zoom out to fit the screen.
        ws.setUseWideViewPort(true);
        ws.setDefaultZoom(ZoomDensity.FAR);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);

        // When online, the normal cache rules apply; when offline, cached copies are used even if
        // they are stale, and the network is tried only on a cache miss.
        if (NetworkUtil.isNetworkAvailable(PayWebPActivity_copy.this)) {
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setRenderPriority(RenderPriority.HIGH);
        webView.requestFocus();

        // The extra may be absent, in which case url is null and the bridge check below is
        // skipped.
        String url = getIntent().getStringExtra("alipaywap");
        webView.loadUrl(url);

        webView.setWebChromeClient(new PayWebCopyChromeClient(PayWebPActivity_copy.this));

        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new PayWebCopyViewClient(PayWebPActivity_copy.this));

        // the payment bridge is only for the pay server's own pages; the client swaps it on each new page
        if (url != null && url.startsWith(ApiConfig.baseUrl + "/")) {
            // The trailing slash in the prefix matters: with baseUrl B, a URL such as B + "/order"
            // matches, but B + ".other.host/order" does not. Page scripts reach the bridge as the
            // global name fee.
            webView.addJavascriptInterface(jsObj, "fee");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        // A new thread starts on every resume, so pausing and resuming twice leaves two threads
        // running against this activity.
        new FinishWaitThread(this).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public boolean parseScheme(String url) {
        // This is a substring test anywhere in the URL, so a query value that contains the text
        // also returns true. A null url throws NullPointerException.
        if (url.contains("platformapi/startApp")) {
            return true;
        }
        return false;
    }
}
