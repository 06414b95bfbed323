/*
 * Selects and installs the channel SDK implementation: it fills in the stored app id and key when
 * either is missing, reads the stored channel id, logs it, and passes SdkLoader.loadSdk's result
 * for that id to the MultiSdkInterfaceImpl singleton.
 */
package com.meltavio.mutisdk.library.game;

import android.app.Activity;
import android.text.TextUtils;

import com.meltavio.mutisdk.library.api.MultiSdkInterfaceImpl;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.reflect.SdkLoader;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.FileLogger;

public class MultiSdkInterfaceUtil
{
  private static final String TAG = MultiSdkInterfaceUtil.class.getSimpleName();

  public static void setMultiSdkInterface(Activity activity, String appId, String appKey)
  {
    // If both stored values exist the arguments are ignored; if only one is empty, both are
    // overwritten.
    if ((TextUtils.isEmpty(AppUtil_OuterAccess.getHmAppid(activity))) || (TextUtils.isEmpty(AppUtil_OuterAccess.getHmAppKey(activity))))
    {
      AppUtil_OuterAccess.setHmAppid(activity, appId);
      AppUtil_OuterAccess.setHmAppKey(activity, appKey);
    }
    int tempSdk = AppUtil_OuterAccess.getGameUseSdk(activity);
    MultiLogUtil.i(TAG, "useSdk：" + tempSdk);
    FileLogger.getInstance().log("sdk渠道:" + tempSdk, 0);
    FileLogger.getInstance().log("hmappid:" + AppUtil_OuterAccess.getHmAppid(activity), 0);
    MultiSdkInterfaceImpl.getInstance().setMultiSdkInterface(SdkLoader.loadSdk(tempSdk, activity));
  }
}
