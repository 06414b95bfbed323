/*
 * Keeps navigation of the payment web view under the app's control. Links that the activity's
 * parseScheme accepts open as external intents, and all others load in the same view. A load error
 * shows the two side views and a local asset error page, and an SSL error cancels the load.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavio.sdk.library.utils.LogUtil;

/**
 * 网页控制的接口
 */
class PayWebNavigationClient extends WebViewClient {

    /**
     * PayWebActivity的实例
     */
    final PayWebActivity activity;

    /**
     * 构造函数
     *
     * @param ThisActivity
     */
    PayWebNavigationClient(PayWebActivity ThisActivity) {
        this.activity = ThisActivity;
    }

    public void onPageFinished(WebView view, String url) {
        // 页面加载完成
        super.onPageFinished(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // 网页开始加载
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtil.log("PayWebActivity", ""+errorCode);
        activity.id_payweb_viewleft.setVisibility(View.VISIBLE);
        activity.id_payweb_viewright.setVisibility(View.VISIBLE);
        view.loadUrl("file:///android_asset/html/nerworkError.html");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means a page with a certificate error is never shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        LogUtil.log("PayWebActivity", "访问的url地址：" + url);

        if (activity.parseScheme(url)) {
            // A malformed URI, or no app that matches it, ends in the empty catch and leaves the
            // current page as it is.
            try {
                Uri.parse(url);

                // URI_INTENT_SCHEME parses intent: style URIs. The BROWSABLE category plus a null
                // component limits the launch to apps that accept browsable links, not a component
                // named in the URI.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                activity.startActivityForResult(intent, 2000);

            } catch (Exception e) {

            }
        } else {
            view.loadUrl(url);
        }

        // Returning true stops the WebView from navigating on its own, so every load goes through
        // the branches above.
        return true;
    }

}
