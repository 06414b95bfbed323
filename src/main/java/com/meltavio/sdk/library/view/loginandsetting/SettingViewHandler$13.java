/*
 * Replaces a failed page with a local asset error page in the same WebView, and writes 0 to the
 * handler's isShimingzhiWebOneInit field.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SettingViewHandler$13 extends WebViewClient {
    final SettingViewHandler this$0;

    SettingViewHandler$13(SettingViewHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.loadUrl("file:///android_asset/html/nerworkError.html");
        this.this$0.isShimingzhiWebOneInit = 0;
    }
}
