package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that only dismisses the dialog it was built with. The activity stays open.
 */
class LoginSelectActivity$1
  implements View.OnClickListener
{
  final LoginSelectActivity activity;
  private final Dialog dialog;

  LoginSelectActivity$1(LoginSelectActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  public void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
