/*
 * Result listener: onFailture gets a code and message, onSuccess a Bundle.
 */
package com.meltavio.mutisdk.library.game;

import android.os.Bundle;

public abstract interface SdkResultCallBack
{
  public abstract void onFailture(int code, String msg);

  public abstract void onSuccess(Bundle bundle);
}
