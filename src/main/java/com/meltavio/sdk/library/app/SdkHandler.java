/*
 * Process-wide entry point that games call. It holds one SdkInit and forwards login, payment,
 * share, exit, account and activity lifecycle calls to it. gameInit must run first: it creates
 * OnlineSdkInit when app info marks the game type as 1 and plain SdkInit otherwise. Most business
 * calls quietly do nothing before init, but the lifecycle and live-player forwards use sdkInit
 * directly and throw NullPointerException without it. The customer-service and voice handlers are
 * chosen from feature flags.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.kefu.DefaultKefuHandler;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.kefu.qiyu.QiyuKefuHandler;
import com.meltavio.sdk.library.market.MarketLauncher;
import com.meltavio.sdk.library.onlinegame.init.OnlineSdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.FeatureFlags;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.voice.NoopVoiceHandler;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;
import com.meltavio.sdk.library.voice.txvoice.TxVoiceHandler;

import java.util.HashMap;

public class SdkHandler {
    /**
     * volatile is needed for the double-checked locking below, so that no thread sees a partly
     * built instance.
     */
    private static volatile SdkHandler instance = null;

    /**
     * Null until the first gameInit, and replaced by each later call.
     */
    private SdkInit sdkInit;
    private SdkHandler() {

    }

    /**
     * Double-checked locking: the outer check keeps later calls lock-free, and the inner check
     * stops two racing threads from each creating an instance.
     */
    public static SdkHandler getInstance() {
        if (instance == null) {
            synchronized (SdkHandler.class) {
                if (instance == null) {
                    instance = new SdkHandler();
                }
            }
        }
        return instance;
    }

    private void setDebug(boolean debug) {
        this.sdkInit.setDebug(debug);
    }

    /**
     * 游戏初始化
     *
     * @param activity
     * @param appid
     * @param appkey
     * @param cb
     */
    public void gameInit(Context activity, String appid, String appkey, SdkResultCallBack cb) {
        FileLogger.getInstance().logWithAction("meltavio  SdkHandler ",0);
        // Example: a stored game type of 1 gives OnlineSdkInit; 0 or any other value gives
        // SdkInit.
        int gameType = AppInfoUtil.getIsOnlineGame(activity);
        if (gameType == 1) {
            sdkInit = new OnlineSdkInit(activity, appid, appkey, cb);
        } else {
            sdkInit = new SdkInit(activity, appid, appkey, cb);
        }
    }

    /**
     * 游戏实名直播
     *
     * @param activity  上下文
     * @param way       直播方式：1 推流，2 播放
     * @param url       推流或播放地址
     * @param cb        sdk回调
     */
    public void gameLivePlayer(Activity activity, int way, String url, SdkResultCallBack cb) {
       // Has no null guard, unlike gameShare and the other business calls.
       sdkInit.gameLivePlayer(activity,way,url,cb);
    }

    /**
     * 游戏分享
     */
    public void gameShare(int showPanel, int popStyle, int hor, Activity activity, String title,
            String content, String targetUrl, String imageUrl, String shareType, SdkResultCallBack cb) {
        if (sdkInit != null) {
            sdkInit.gameShare(showPanel, popStyle, hor, activity, title, content, targetUrl, imageUrl, shareType, cb);
        }
    }

    /**
     * 游戏提交角色信息回调接口
     *
     * @Description:提交角色数据信息
     */
    public void submitRoleInfo(HashMap<String, String> extraData) {
    }

    /**
     * 角色创建
     *
     * @param roleinfomap
     */
    private void creatRoleInfo(HashMap<String, String> roleinfomap) {
    }

    /**
     * 角色升级
     *
     * @param roleinfomap
     */
    private void upgradeRoleInfo(HashMap<String, String> roleinfomap) {
    }

    /**
     * 登录
     *
     * @param activity
     * @param cb
     */
    public void gameLogin(Context activity, int loginType,SdkResultCallBack cb) {

        FileLogger.getInstance().logWithAction("handmobisdk   gamelogin",0);
        if (SdkSwitch.traceLogEnabled) {
            MultiLogUtil.i("20200110","gameLogin");
        }
        // Without a prior gameInit, only loginType 13 goes ahead. It uses a temporary SdkInit
        // built from the context alone, which is not stored, so later calls still find no
        // instance; other login types are ignored.
        if (sdkInit != null) {
            sdkInit.gameLogin(activity,loginType, cb);
        } else if(loginType == 13){
            SdkInit sdkInit = new SdkInit(activity);
            sdkInit.gameLogin(activity,loginType,cb);
        }
    }

    /**
     * 支付
     *
     * @param activity
     * @param gameid
     * @param payType
     * @param cb
     */
    public void gamePay(Context activity, String roleId, double money, String gameid, String gamename, String serverid, int payType, SdkResultCallBack cb) {
        // Dropped silently before gameInit, in which case cb is never called.
        if (sdkInit != null) {
            sdkInit.gamePay(activity, roleId, money, gameid, gamename, serverid, payType, cb);
        }
    }

    /**
     * 游戏退出
     *
     * @param activity
     * @param cb
     */
    public void showExitDialog(Context activity, SdkResultCallBack cb) {
        // The exit dialog is shown only when app info's help-activity value is 0. Otherwise, or
        // before init, cb gets no call.
        if (sdkInit != null && AppInfoUtil.getIsHelpActivity(activity)==0) {
            sdkInit.showExitDialog(activity, cb);
        }
    }

    /**
     * 切换账号
     *
     * @param activity
     * @param cb
     */
    public void changeAcount(Context activity, SdkResultCallBack cb) {
        if (sdkInit != null) {
            sdkInit.changeAcount(activity, cb);
        }
    }


    //返回设置回调
    public void setBackToGameLoginListener(SdkResultCallBack cb) {
        // Both listener setters are ignored when gameInit has not run, so call them after it.
        if (sdkInit != null) {
            sdkInit.setBackToGameLoginListener(cb);
        }
    }

    //退出账号回调
    public void setSwitchAccountListener(SdkResultCallBack cb) {
        if (sdkInit != null) {
            sdkInit.setSwitchAccountListener(cb);
        }
    }

    public void onResume(Activity activity) {
        // The log line names the active SdkInit class, showing whether the online or the plain
        // variant is in use.
        LogUtil.log("onResume", "onResume" + sdkInit.getClass().getSimpleName());
        sdkInit.onResume(activity);
    }

    public void onPause(Activity activity) {
        sdkInit.onPause(activity);
    }

    public void onDestroy(Activity activity) {
        sdkInit.onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        sdkInit.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        sdkInit.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onStart(Activity activity) {
        sdkInit.onStart(activity);
    }

    public void onStop(Activity activity) {
        sdkInit.onStop(activity);
    }

    public void onRestart(Activity activity) {
        sdkInit.onRestart(activity);
    }

    public boolean onBackPressed(Activity activity) {
        // The boolean comes straight from SdkInit; there is no fallback value when no SdkInit
        // exists.
        return sdkInit.onBackPressed(activity);
    }

    public String getGamePublishChannel(Context context) {
        // A static lookup that does not need gameInit.
        return AppUtil_OuterAccess.getGamePublishChannel(context);
    }

    /**
     * 获取SDK客服模块接口
     */
    public SdkKefuHandler getSdkKefuInstance(){
        // The Qiyu handler is a shared singleton, while the default handler is a new object on
        // each call.
        LogUtil.log("kefu",FeatureFlags.qiyuKefuEnabled+"");
        if( FeatureFlags.qiyuKefuEnabled ){
            return QiyuKefuHandler.getInstance();
        }else{
            return new DefaultKefuHandler();
        }
    }

    /**
     * 获取语音聊天对象
     */
    public SdkVoiceHandler getSdkVoiceInstance(){
        // The Tencent-voice handler is a shared singleton, while the no-op handler is a new object
        // on each call.
        LogUtil.log("voice",FeatureFlags.txVoiceEnabled+"");
        if( FeatureFlags.txVoiceEnabled ){
            return TxVoiceHandler.getInstance();
        }else{
            return new NoopVoiceHandler();
        }
    }

    //跳转应用商店
    public void goToMarket(final Activity activity, String channelNo, final SdkResultCallBack resultCallBack) {
        // Delegates fully to MarketLauncher and does not need gameInit.
        MarketLauncher.getInstance().openMarket(  activity,  channelNo,  resultCallBack);
    }

}
