/*
 * Mirrors WebView loading progress in a ProgressDialog kept in PayWebActivity's progressDialog
 * field, so the activity and this client share it. The dialog is created on the first callback,
 * then shown and relabelled on each update and dismissed at 100.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meltavio.sdk.library.widget.ProgressDialog;

class PayWebChromeClient extends WebChromeClient
{
    final PayWebActivity activity;

    PayWebChromeClient(PayWebActivity activity)
    {
        this.activity = activity;
    }

    /**
     * isDestroyed needs API 17, which the NewApi suppression covers.
     */
    @SuppressLint({"NewApi"})
    public void onProgressChanged(WebView webView, int progress)
    {
        if (this.activity.progressDialog == null) {
            this.activity.progressDialog = new ProgressDialog(this.activity, progress, true);
        }
        // Once the activity is destroyed, the dialog work and the super call are both skipped.
        if(!this.activity.isDestroyed()){
            this.activity.progressDialog.show();
            // Shows the bare number; progress 42 gives the message "42".
            this.activity.progressDialog.setMessage(progress + "");
            if ((progress == 100) && (!this.activity.isFinishing())) {
                this.activity.progressDialog.dismiss();
            }
            super.onProgressChanged(webView, progress);
        }
    }

    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
    }
}
