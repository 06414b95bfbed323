/*
 * Sends a download that starts in a WebView to a URL opener, which is built for the activity kept
 * by SdkInit.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.webkit.DownloadListener;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.browser.UrlOpenerFactory;

/**
 * 网页中的下载交给浏览器处理
 */
public class WebviewDownLoadListenerImpl implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; user agent, MIME type and length are ignored.
        UrlOpenerFactory.create(SdkInit.getSdkInitActivtiy(), url).open();
    }
}
