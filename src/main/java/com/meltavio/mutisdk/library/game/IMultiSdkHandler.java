/*
 * Defines the calls a game makes into the channel SDK layer: init, login and account switching,
 * payment, sharing, support and voice handlers, store and forum navigation, ID-card entry, role
 * reporting and relaying of Activity lifecycle events. Results for the void calls come back
 * through an SdkResultCallBack, and SdkHandler implements every method by forwarding to
 * MultiSdkHandler.
 */
package com.meltavio.mutisdk.library.game;

import android.app.Activity;
import android.content.Intent;

import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

import java.util.HashMap;

public abstract interface IMultiSdkHandler
{
  public abstract void changeAcount(Activity activity, SdkResultCallBack callBack);

  public abstract void gameInit(Activity activity, String appId, String appKey, SdkResultCallBack callBack);

  public abstract void gameLogin(Activity activity, int selectType, SdkResultCallBack callBack);

  /**
   * In SdkHandler a payType of 0 is replaced by the app's configured pay type before forwarding,
   * while any other value passes through unchanged.
   */
  public abstract void gamePay(Activity activity, String productId, String productName, double price, String orderId, String roleId, String extra, int quantity, int payType, SdkResultCallBack callBack);

  /**
   * Takes no extra parameter map; SdkHandler forwards an empty one here, and its separate
   * gameShare2 accepts a caller's map.
   */
  public abstract void gameShare(int shareType, int sharePlatform, int shareScene, Activity activity, String title, String content, String url, String imagePath, String extra, SdkResultCallBack callBack);

  public abstract String getGamePublishChannel(Activity activity);

  public abstract SdkKefuHandler getSdkKefuInstance();

  public abstract SdkVoiceHandler getSdkVoiceInstance();

  public abstract void goToForum(Activity activity, HashMap<String, String> params, SdkResultCallBack callBack);

  public abstract void goToMarket(Activity activity, String packageName, SdkResultCallBack callBack);

  public abstract void goToUserIdCardInputDialog(Activity activity, HashMap<String, String> params, SdkResultCallBack callBack);

  /**
   * The lifecycle methods from here on take the Activity whose own callback is being relayed.
   */
  public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

  public abstract void onDestroy(Activity activity);

  public abstract void onNewIntent(Activity activity, Intent intent);

  public abstract void onPause(Activity activity);

  public abstract void onRestart(Activity activity);

  public abstract void onResume(Activity activity);

  public abstract void onStart(Activity activity);

  public abstract void onStop(Activity activity);

  public abstract void setBackToGameLoginListener(Activity activity, SdkResultCallBack callBack);

  public abstract void setSwitchAccountListener(Activity activity, SdkResultCallBack callBack);

  public abstract void setUserIdCardListener(Activity activity, SdkResultCallBack callBack);

  public abstract void showExitDialog(Activity activity, SdkResultCallBack callBack);

  /**
   * Field-by-field role report; SdkHandler marks this overload deprecated, and the HashMap
   * overload below carries the same report as one map.
   */
  public abstract void submitRoleInfo(String roleId, String roleName, long roleLevel, long serverId, String serverName, String extra);

  public abstract void submitRoleInfo(HashMap roleInfo);
}
