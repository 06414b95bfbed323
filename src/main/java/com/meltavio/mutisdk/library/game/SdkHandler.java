/*
 * Game-facing singleton that implements IMultiSdkHandler by logging each call and forwarding it to
 * MultiSdkHandler's singleton. gameInit is where the channel SDK gets installed, through
 * MultiSdkInterfaceUtil, before init itself is forwarded. gameLogin refuses while
 * UpdateState.state is 1 and otherwise forwards on the UI thread, rewriting failures to code 101
 * when SdkSwitch.is101Enabled is on. The is101 flag ties login to goToUserIdCardInputDialog: a
 * rewritten login failure sets it, and the next ID-card request made with the switch on clears it
 * and is dropped without any callback.
 */
package com.meltavio.mutisdk.library.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.application.AppInitializer;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.RealPhoneUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.UpdateState;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

import java.util.HashMap;
import java.util.Map;

public class SdkHandler
  implements IMultiSdkHandler
{
  private static final String TAG = SdkHandler.class.getSimpleName();
  /**
   * volatile so the double-checked locking in getInstance hands other threads a fully constructed
   * instance.
   */
  private static volatile SdkHandler instance = null;
  private Activity activity;
  /**
   * Each gameInit call adds two, once in the try log line and once in finally, so the first call
   * logs 1 and then 2.
   */
  private int initCount = 0;
  /**
   * Incremented on every gameLogin call, including those refused during an update.
   */
  private int loginCount = 0;
  /**
   * Set when a login failure is rewritten to 101; goToUserIdCardInputDialog reads and clears it to
   * skip one ID-card request.
   */
  boolean is101 = false;
  private MultiSdkInterface sdkapi;

  /**
   * Private so getInstance is the only way to get a handler.
   */
  private SdkHandler()
  {
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from each creating
   * an instance.
   */
  public static SdkHandler getInstance()
  {
    if (instance == null)
      synchronized (SdkHandler.class)
      {
        if (instance == null)
          instance = new SdkHandler();
      }
    return instance;
  }

  /**
   * Installs the channel SDK through MultiSdkInterfaceUtil; gameInit calls it before forwarding
   * init to MultiSdkHandler.
   */
  private void init(Activity activity, String appId, String appKey)
  {
    MultiSdkInterfaceUtil.setMultiSdkInterface(activity, appId, appKey);
  }

  public void bindingLoginType(Activity activity, Integer loginType, SdkResultCallBack callBack)
  {
    MultiSdkHandler.getInstance().bindingLoginType(activity, loginType, callBack);
  }

  @Override
  public void changeAcount(Activity activity, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "changeAcount");
    MultiSdkHandler.getInstance().changeAcount(activity, callBack);
  }

  @Override
  public void gameInit(Activity activity, String appId, String appKey, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "gameInit");
    getInstance().gameLogger("Hand", "gameInit");
    try
    {
      // The pre-increment is evaluated before RealPhoneUtil.isRealPhone, so the count advances
      // even if that check throws; the exception is swallowed and finally then logs a second,
      // again incremented count.
      FileLogger.getInstance().log("gameinit initCount:" + ++this.initCount + "    gameInit isrealphone:" + RealPhoneUtil.isRealPhone(activity), 1);
    }
    catch (Exception e)
    {
      // ignored; the count is still logged below
    }
    finally
    {
      FileLogger.getInstance().log("gameinit initCount:" + ++this.initCount, 1);
    }
    FileLogger.getInstance().log("gameinit", 0);
    init(activity, appId, appKey);
    MultiSdkHandler.getInstance().gameInit(activity, appId, appKey, callBack);
  }

  public void gameLogger(String tag, String message)
  {
    MultiSdkHandler.getInstance().gameLogger(tag, message);
  }

  @Override
  public void gameLogin(final Activity activity, final int selectType, final SdkResultCallBack back)
  {
    MultiLogUtil.i(TAG, "gameLogin");
    getInstance().gameLogger("Hand", "gameLogin");
    // The counter is bumped and logged before the update check, so refused attempts are counted
    // too.
    FileLogger.getInstance().log("gameLogin loginCount:" + ++this.loginCount + "   selectType:" + selectType, 1);
    // A state of 1 fails the login at once with code 0 and resets state to 0, so the next
    // gameLogin call is not blocked by it.
    if (UpdateState.state == 1)
    {
      UpdateState.state = 0;
      back.onFailture(0, "正在更新");
      return;
    }

    // runOnUiThread runs the block at once when already on the UI thread and otherwise posts it,
    // so callbacks may arrive after this method returns.
    activity.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        // The switch is read when the block runs, not when gameLogin was called.
        if (SdkSwitch.is101Enabled)
        {
          // login failures are reported as 101 and mark the next id card dialog to be skipped
          MultiSdkHandler.getInstance().gameLogin(activity, selectType, new SdkResultCallBack()
          {
            @Override
            public void onFailture(int code, String msg)
            {
              is101 = true;
              back.onFailture(101, msg);
            }

            @Override
            public void onSuccess(Bundle bundle)
            {
              back.onSuccess(bundle);
            }
          });
          return;
        }

        // With the switch off, the caller's callback is passed straight through and failure codes
        // arrive unchanged.
        MultiSdkHandler.getInstance().gameLogin(activity, selectType, back);
      }
    });
  }

  @Override
  public void gamePay(Activity activity, String productId, String productName, double price, String orderId, String roleId, String extra, int quantity, int payType, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "gamePay");
    // 0 stands for the app's configured pay type: payType 0 becomes
    // AppInfoUtil.getPayType(activity), while a nonzero value such as 2 is forwarded as given.
    if (payType == 0)
      payType = AppInfoUtil.getPayType(activity);
    MultiSdkHandler.getInstance().gamePay(activity, productId, productName, price, orderId, roleId, extra, quantity, payType, callBack);
  }

  @Override
  public void gameShare(int shareType, int sharePlatform, int shareScene, Activity activity, String title, String content, String url, String imagePath, String extra, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "gameShare");
    // Forwards a fresh empty map, so MultiSdkHandler gets a non-null params map from this path;
    // gameShare2 passes a caller's map.
    MultiSdkHandler.getInstance().gameShare(shareType, sharePlatform, shareScene, activity, title, content, url, imagePath, extra, new HashMap<String, String>(), callBack);
  }

  public void gameShare2(int shareType, int sharePlatform, int shareScene, Activity activity, String title, String content, String url, String imagePath, String extra, HashMap<String, String> params, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "gameShare2");
    // params is forwarded exactly as the caller passed it.
    MultiSdkHandler.getInstance().gameShare(shareType, sharePlatform, shareScene, activity, title, content, url, imagePath, extra, params, callBack);
  }

  @Override
  public String getGamePublishChannel(Activity activity)
  {
    MultiLogUtil.i(TAG, "getGamePublishChannel");
    return MultiSdkHandler.getInstance().getGamePublishChannel(activity);
  }

  @Override
  public SdkKefuHandler getSdkKefuInstance()
  {
    MultiLogUtil.i(TAG, "getSdkKefuInstance");
    return MultiSdkHandler.getInstance().getSdkKefuInstance();
  }

  @Override
  public SdkVoiceHandler getSdkVoiceInstance()
  {
    MultiLogUtil.i(TAG, "getSdkVoiceInstance");
    return MultiSdkHandler.getInstance().getSdkVoiceInstance();
  }

  @Override
  public void goToForum(Activity activity, HashMap<String, String> params, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "*****goToForum********");
    MultiSdkHandler.getInstance().goToForum(activity, params, callBack);
  }

  @Override
  public void goToMarket(Activity activity, String packageName, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "goToMarket");
    MultiSdkHandler.getInstance().goToMarket(activity, packageName, callBack);
  }

  @Override
  public void goToUserIdCardInputDialog(Activity activity, HashMap<String, String> params, SdkResultCallBack callBack)
  {
    // Both the switch and the flag must be set; the request is then consumed with no callback and
    // the flag cleared, so several rewritten login failures in a row still suppress only one
    // request.
    if ((SdkSwitch.is101Enabled) && (is101))
    {
      is101 = false;
      return;
    }
    MultiSdkHandler.getInstance().goToUserIdCardInputDialog(activity, params, callBack);
  }

  @Deprecated
  public void initHSdkApplication(Application application)
  {
    AppInitializer.getInstance().init(application.getApplicationContext());
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
  {
    MultiLogUtil.i(TAG, "onActivityResult");
    MultiSdkHandler.getInstance().onActivityResult(activity, requestCode, resultCode, data);
  }

  @Override
  public void onDestroy(Activity activity)
  {
    MultiLogUtil.i(TAG, "onDestroy");
    // A null activity logs the placeholder text activity instead of a class name, and is still
    // forwarded to MultiSdkHandler.
    FileLogger.getInstance().log("onDestroy " + (activity != null ? activity.getComponentName().getClassName().toString() : "activity"), 1);
    MultiSdkHandler.getInstance().onDestroy(activity);
  }

  @Override
  public void onNewIntent(Activity activity, Intent intent)
  {
    MultiLogUtil.i(TAG, "onNewIntent");
    MultiSdkHandler.getInstance().onNewIntent(activity, intent);
  }

  @Override
  public void onPause(Activity activity)
  {
    MultiLogUtil.i(TAG, "onPause");
    MultiSdkHandler.getInstance().onPause(activity);
  }

  @Override
  public void onRestart(Activity activity)
  {
    MultiLogUtil.i(TAG, "onRestart");
    MultiSdkHandler.getInstance().onRestart(activity);
  }

  @Override
  public void onResume(Activity activity)
  {
    MultiLogUtil.i(TAG, "onResume");
    MultiSdkHandler.getInstance().onResume(activity);
  }

  @Override
  public void onStart(Activity activity)
  {
    MultiLogUtil.i(TAG, "onStart");
    MultiSdkHandler.getInstance().onStart(activity);
  }

  @Override
  public void onStop(Activity activity)
  {
    MultiLogUtil.i(TAG, "onStop");
    MultiSdkHandler.getInstance().onStop(activity);
  }

  public void queryPayOrder(Activity activity, Map<String, String> params, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "queryPayOrder");
    MultiSdkHandler.getInstance().queryPayOrder(activity, params, callBack);
  }

  @Override
  public void setBackToGameLoginListener(Activity activity, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "setBackToGameLoginListener");
    MultiSdkHandler.getInstance().setBackToGameLoginListener(activity, callBack);
  }

  public void setPayOrderListener(Activity activity, Map<String, String> params, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "setPayOrderListener");
    MultiSdkHandler.getInstance().setPayOrderListener(activity, params, callBack);
  }

  @Override
  public void setSwitchAccountListener(Activity activity, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "setSwitchAccountListener");
    MultiSdkHandler.getInstance().setSwitchAccountListener(activity, callBack);
  }

  @Override
  @Deprecated
  public void setUserIdCardListener(Activity activity, SdkResultCallBack callBack)
  {
    MultiSdkHandler.getInstance().setUserIdCardListener(activity, callBack);
  }

  @Override
  public void showExitDialog(Activity activity, SdkResultCallBack callBack)
  {
    MultiLogUtil.i(TAG, "showExitDialog");
    FileLogger.getInstance().log("showExitDialog", 1);
    MultiSdkHandler.getInstance().showExitDialog(activity, callBack);
  }

  @Override
  @Deprecated
  public void submitRoleInfo(String roleId, String roleName, long roleLevel, long serverId, String serverName, String extra)
  {
    MultiLogUtil.i(TAG, "submitRoleInfo2");
    MultiSdkHandler.getInstance().submitRoleInfo(roleId, roleName, roleLevel, serverId, serverName, extra);
  }

  @Override
  public void submitRoleInfo(HashMap roleInfo)
  {
    MultiLogUtil.i(TAG, "submitRoleInfo");
    MultiSdkHandler.getInstance().submitRoleInfo(roleInfo);
  }
}
