/*
 * Decides where each link clicked in the first payment web screen goes. A link that
 * PayWebPActivity_copy.parseScheme accepts leaves as a browsable intent started with request code
 * 2000. Any other link is reloaded in place, with the "fee" bridge attached only under
 * ApiConfig.baseUrl + "/". Load errors reveal the side views and a local error page, and SSL
 * errors cancel the load.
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

import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.utils.LogUtil;

class PayWebCopyViewClient extends WebViewClient
{
  final PayWebPActivity_copy activity;

  PayWebCopyViewClient(PayWebPActivity_copy activity)
  {
    this.activity = activity;
  }

  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    LogUtil.log(PayWebPActivity_copy.TAG, String.valueOf(errorCode));
    this.activity.id_payweb_viewleft.setVisibility(View.VISIBLE);
    this.activity.id_payweb_viewright.setVisibility(View.VISIBLE);
    view.loadUrl("file:///android_asset/html/nerworkError.html");
  }

  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    handler.cancel();
  }

  public boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    if (this.activity.parseScheme(url))
      try
      {
        Uri uri = Uri.parse(url);
        // Flag 1 is Intent.URI_INTENT_SCHEME, which lets "intent:" links carry their extras.
        Intent intent = Intent.parseUri(url, 1);
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setComponent(null);
        intent.setSelector(null);
        // Component and selector were cleared above, so the system picks a handler by action, data
        // and the BROWSABLE category.
        this.activity.startActivityForResult(intent, 2000);
      }
      catch (Exception exception)
      {
      }
    else
    {
      // This runs before loadUrl because injected objects appear in JavaScript only after the next
      // load. A URL such as baseUrl + "/order" keeps the bridge; anything else has it removed.
      if (url.startsWith(ApiConfig.baseUrl + "/"))
        webView.addJavascriptInterface(PayWebPActivity_copy.jsObj, "fee");
      else
        webView.removeJavascriptInterface("fee");
      webView.loadUrl(url);
    }
    // Always true, so WebView never follows a link on its own.
    return true;
  }
}
