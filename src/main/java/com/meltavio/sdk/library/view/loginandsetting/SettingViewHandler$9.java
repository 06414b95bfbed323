package com.meltavio.sdk.library.view.loginandsetting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client that shows the bundled error page on failure but resets no init flag, unlike the
 * others.
 */
class SettingViewHandler$9 extends WebViewClient {
    final SettingViewHandler this$0;

    SettingViewHandler$9(SettingViewHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.loadUrl("file:///android_asset/html/nerworkError.html");
    }
}
