package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Handler;
import android.os.Message;

class PayWebMessageCallback implements Handler.Callback
{
  final PayWebPActivity activity;

  PayWebMessageCallback(PayWebPActivity activity)
  {
    this.activity = activity;
  }
  public boolean handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      this.activity.id_payweb_ll_topBar.setVisibility(8);
      this.activity.webView.loadUrl((String)msg.obj);
    }
    return true;
  }
}
