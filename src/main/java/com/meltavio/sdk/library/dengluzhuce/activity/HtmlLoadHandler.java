/*
 * Handler that renders the HTML string carried in each message into the activity's webView.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Handler;
import android.os.Message;

class HtmlLoadHandler extends Handler
{
  final PayWebActivity activity;

  HtmlLoadHandler(PayWebActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // msg.obj must be a String, or this cast throws ClassCastException.
    this.activity.webView.loadDataWithBaseURL(null, (String)msg.obj, "text/html", "utf-8", null);
  }
}
