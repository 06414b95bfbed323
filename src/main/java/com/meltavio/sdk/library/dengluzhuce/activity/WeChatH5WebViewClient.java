/*
 * Handles navigation on the WeChat H5 payment page. weixin links leave the web view through a VIEW
 * intent. Every other URL is loaded in the same view with a Referer header set to the activity's
 * PAY_WECHAT_H5_AUTH_URL. SSL errors cancel the load.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

class WeChatH5WebViewClient extends WebViewClient {
    /**
     * PayWebActivity的实例
     */
    final PayWebActivity activity;

    /**
     * 构造函数
     *
     * @param mContext
     */
    WeChatH5WebViewClient(PayWebActivity mContext) {
        this.activity = mContext;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.log("PayWebActivity", "MyWebviewClient_wechat_h5:" + url);

        if (url.startsWith("weixin")) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                activity.startActivity(intent);
                // Set only after startActivity succeeds, so the static isWxH5Pay flag stays
                // unchanged when no app handles the link.
                PayWebActivity.isWxH5Pay = true;
            } catch (ActivityNotFoundException e) {
                LogUtil.log("PayWebActivity", "MyWebviewClient_wechat_h5 no handler:" + url);
            }

        } else {
            LogUtil.log("PayWebActivity", "MyWebviewClient_wechat_h5  2:" + url);
            Map<String, String> extraHeaders = new HashMap<String, String>();
            // Each redirect passes through this method, so every step of the chain carries the
            // same Referer.
            extraHeaders.put("Referer", activity.PAY_WECHAT_H5_AUTH_URL);
            view.loadUrl(url, extraHeaders);
        }

        // True keeps the WebView from loading the URL by itself, so the header-bearing load above
        // is the only one.
        return true;
    }
}
