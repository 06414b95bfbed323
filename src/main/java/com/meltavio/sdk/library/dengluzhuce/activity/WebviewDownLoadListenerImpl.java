package com.meltavio.sdk.library.dengluzhuce.activity;

import android.webkit.DownloadListener;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.browser.UrlOpenerFactory;

/**
 * 网页里的下载链接交给浏览器打开
 */
class WebviewDownLoadListenerImpl implements DownloadListener {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        UrlOpenerFactory.create(SdkInit.getSdkInitActivtiy(), url).open();
    }
}
