/*
 * Shows a WebView's load progress as a number in a dialog over settingViewActivity, and dismisses
 * it when progress reaches 100. A single dialog is created lazily and kept, so each new load
 * reuses and reshows it.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.widget.ProgressDialog;

class SettingViewHandler$6 extends WebChromeClient {
    ProgressDialog progressDialog = null;
    final SettingViewHandler this$0;

    SettingViewHandler$6(SettingViewHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.this$0.settingViewActivity, newProgress, true);
            // Shift the dialog left by a sixth of the value from DeviceInfo
            Window window = this.progressDialog.getWindow();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // A value of 1200 gives x = -200; a value of 5 gives 0, because of integer division.
            params.x = -DeviceInfo.getScreenWidth(this.this$0.settingViewActivity) / 6;
            window.setAttributes(params);
        }
        // Called on every progress update, so the dialog is visible again whenever a new load
        // begins.
        this.progressDialog.show();
        this.progressDialog.setMessage(new StringBuilder(String.valueOf(newProgress)).toString());
        if (newProgress == 100) {
            this.progressDialog.dismiss();
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
