/*
 * Handles page events for a WebView: on a load error it shows a local asset error page in the same
 * view and writes 0 to the handler's isUsercenterWebOneInit field.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SettingViewHandler$5 extends WebViewClient {
    /**
     * Reset to false at the start of each page load.
     */
    private boolean error = false;
    final SettingViewHandler this$0;

    SettingViewHandler$5(SettingViewHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Cleared for each new page, including the error page loaded by onReceivedError.
        this.error = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.loadUrl("file:///android_asset/html/nerworkError.html");
        // This is the only handler field that this client changes.
        this.this$0.isUsercenterWebOneInit = 0;
    }
}
