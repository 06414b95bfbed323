/*
 * Chrome client that shows page-load progress in a progress dialog on the handler's current
 * activity, and dismisses that dialog once loading reaches 100.
 */
package com.meltavio.sdk.library.view.other;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meltavio.sdk.library.widget.ProgressDialog;

class ProgressWebChromeClient extends WebChromeClient {
	ProgressDialog progressDialog;
	final OtherViewHandler handler;

	ProgressWebChromeClient(OtherViewHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		  // The progress dialog is created on the first progress callback and reused for later
		  // ones, so each client instance owns at most one dialog.
		  if (progressDialog == null) {
			  progressDialog = new ProgressDialog(handler.otherViewActivity, newProgress, true);
		  }
		  progressDialog.show();
    	  progressDialog.setMessage(newProgress+"");
    	  if (newProgress == 100) {
    		  progressDialog.dismiss();
		}
		super.onProgressChanged(view, newProgress);
	}
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
