/*
 * Dispatches on msg.what, with the URL in msg.obj. Code 1 hides the top bar before loading, and
 * code 2 may first install a WeChatH5WebViewClient. Other codes are ignored.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PayWebMessageCallback implements Handler.Callback
{
  final PayWebActivity activity;

  PayWebMessageCallback(PayWebActivity activity)
  {
    this.activity = activity;
  }
  public boolean handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      this.activity.id_payweb_ll_topBar.setVisibility(View.GONE);
      this.activity.webView.loadUrl((String)msg.obj);
    }
    else if (msg.what == 2)
    {
      // The client is swapped before loadUrl so it handles this navigation.
      if (this.activity.isFromJsIpaynowWxH5Pay)
        this.activity.webView.setWebViewClient(new WeChatH5WebViewClient(this.activity));
      this.activity.webView.loadUrl((String)msg.obj);
    }
    // Returning true marks every message as handled, so the Handler's own handleMessage is not
    // called.
    return true;
  }
}
