/*
 * Adapts the multi-SDK interface to UCGameSdk. The constructor reads game settings from
 * config/SDK2.properties and registers one event receiver, and gameInit then initialises both
 * UCGameSdk and SdkHandler. A login event from UCGameSdk carries a sid, which is posted to
 * receiverHandler and checked at /api/check/user; the returned token is stored and passed to the
 * game. Payment first asks the server for an order, then opens UCGameSdk pay, and on the
 * pay-success event polls /api/singleQueryPay with limited retries. Callbacks given to init,
 * login, pay, exit and changeAccount are kept in fields that later events and HTTP handlers read,
 * so each new call replaces the previous one.
 */
package com.meltavio.mutisdk.library.api.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.mutisdk.library.game.SdkUrls;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

import java.util.HashMap;
import java.util.Properties;

import org.json.JSONObject;

/**
 * UC包
 *
 */
public class UCsdk implements MultiSdkInterface {

    private static final String TAG = "HandMutilSDK";
    private static final String UNCHECKPAYREQUESTID = "UN_CHECK_PAY_REQUEST_IDS";
    /**
     * Each callback field is set by its entry method (gameInit, gameLogin, gamePay,
     * showExitDialog, changeAccount) and read later by receiver events or HTTP handlers, so a
     * second call made before the first finishes sends the pending result to the newer callback.
     */
    private SdkResultCallBack gameInitCallback;
    private SdkResultCallBack gameLoginCallback;
    private SdkResultCallBack gamePayCallback;
    private SdkResultCallBack gameExitCallback;
    private SdkResultCallBack gameChangeAccountCallback;
    /**
     * The constructor's activity is used for the properties file, the intent checked in gameInit,
     * UI-thread posting, the stored token and the payment SharedPreferences, so it must stay
     * usable for the life of this object.
     */
    private Activity initActivity;
    private Properties readPropertites;

    // UCdebug
    private String ucdebug;

    /**
     * After a successful pre-pay, orderId holds the server's changeId field and changeId holds its
     * cpOrderId; the pay-success event queries orderId, so a newer gamePay overwrites the order
     * that will be checked.
     */
    private String orderId;
    private String changeId;

    // 游戏信息
    private String gameid;
    private String cpid;
    private String serverid;
    private String appName;

    /**
     * Set in gameInit when the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT; from then
     * on the lifecycle hooks only log and return, and onDestroy leaves the receiver registered.
     */
    public boolean mRepeatCreate = false;

    private Activity loginActivity;

    private String unCheckPayRequestId = null;
    private String unCheckPayGoodId = null;

    private boolean isLogin = true;

    private static final boolean SUBMIT_ROLEINFO_OPEN = false;// 上传游戏信息

    /**
     * Field initialisers run before this body, so receiver already exists when it is registered
     * here; initData runs first because gameInit parses gameid.
     */
    public UCsdk(Activity activity) {
        MultiLogUtil.i(TAG, "-------UCsdk---------");
        initActivity = activity;
        initData();
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
    }

    /**
     * Loads config/SDK2.properties through AppUtil_OuterAccess.readPropertites; when that returns
     * null only a toast is shown and every setting field stays null.
     */
    private void initData() {
        Properties readPropertites = AppUtil_OuterAccess.readPropertites(initActivity,
                "config/SDK2.properties");
        if (null == readPropertites) {
            Toast.makeText(initActivity, "配置文件有误，请重进游戏", Toast.LENGTH_LONG)
                    .show();
        } else {

            // Missing keys fall back to "none"; ucdebug is only used later as the debugmode value
            // in the server login check.
            ucdebug = readPropertites.getProperty("ucdebug", "none");

            // gameid and cpid pass through AppUtil_OuterAccess.getZipString2Json; gameInit needs
            // gameid to be a decimal integer, because Integer.parseInt throws
            // NumberFormatException on null or on the default "none".
            gameid = AppUtil_OuterAccess.getZipString2Json(readPropertites.getProperty("gameid", "none"));

            cpid = AppUtil_OuterAccess.getZipString2Json(readPropertites.getProperty("cpid", "none"));

            serverid = readPropertites.getProperty("serverid", "none");

            // No default here, so a missing appname key leaves appName null, and that null is what
            // gamePay sends as app_name.
            appName = readPropertites.getProperty("appname");

        }
    }

    /**
     * The result reaches the caller only through receiver events 1 and 2, not through the
     * SdkHandler callback below, whose branches only log.
     */
    @Override
    public void gameInit(final SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "-------gameInit---------");
        // Registers the same receiver object again; the constructor already registered it.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        // The masked flag bit is nonzero only when the activity was brought forward instead of
        // created fresh; in that case the activity is finished, no SDK is initialised and
        // gameInitCallback is not stored.
        boolean bFromFlag = (initActivity.getIntent().getFlags()
                & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (bFromFlag) {
            Log.i(TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            mRepeatCreate = true;
            initActivity.finish();
        } else {

            // Stored before initSdk so that an init event arriving during or after that call finds
            // the callback.
            this.gameInitCallback = sdkResultCallBack;

            Intent intent = initActivity.getIntent();
            // getDataString returns null when the intent has no data URI, and that null is passed
            // on as pullup_info.
            String pullupInfo = intent.getDataString();// 获取pullupinfo信息

            ParamInfo gameParamInfo = new ParamInfo();
            // Throws NumberFormatException if initData did not leave a decimal string in gameid.
            gameParamInfo.setGameId(Integer.parseInt(gameid));
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);// 横竖屏设置 LANDSCAPE
            // 横屏
            // PORTRAIT
            // 竖屏
            SDKParams sdkParams = new SDKParams();
            sdkParams.put("gameParams", gameParamInfo);
            sdkParams.put("pullup_info", pullupInfo);
            // debugMode is fixed to false for UCGameSdk; the ucdebug setting only reaches the
            // server login check.
            sdkParams.put("debugMode", false);
            MultiLogUtil.i(TAG, "===sdkParams========" + gameid);

            // 初始化SDK
            try {
                UCGameSdk.defaultSdk().initSdk(initActivity, sdkParams);
            } catch (AliLackActivityException e) {
                // An AliLackActivityException is only printed; this path sends no failure to
                // gameInitCallback.
                e.printStackTrace();
            }
            // Initialises the second SDK with the app id and key from AppUtil_OuterAccess; both of
            // its callbacks only log.
            SdkHandler.getInstance().gameInit(initActivity, AppUtil_OuterAccess.getHmAppid(initActivity), AppUtil_OuterAccess.getHmAppKey(initActivity), new com.meltavio.sdk.library.app.SdkResultCallBack() {
                @Override
                public void onSuccess(Bundle data) {
                    MultiLogUtil.i(TAG, "onSuccess: 初始化成功");
                }

                @Override
                public void onFailture(int code, String errMsg) {
                    MultiLogUtil.i(TAG, "onSuccess: 初始化fail");
                }
            });

        }

    }

    // 账户切换回调
    @Override
    public void setSwitchAccountListener(Activity activity,
                                         SdkResultCallBack callback) {
        MultiLogUtil.i(TAG, "-------setSwitchAccountListener---------");

    }

    /**
     * Login is started through SdkHandler with the fixed type 13, and the type argument is only
     * logged. gameLoginCallback is also kept so receiver events 4 and 5 and doLoginSuccess can
     * report to it.
     */
    @Override
    public void gameLogin(final Activity activity, int type, final SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "-------gameLogin---------" + type);
        gameLoginCallback = sdkResultCallBack;
        SdkHandler.getInstance().gameLogin(activity, 13, new com.meltavio.sdk.library.app.SdkResultCallBack() {
            @Override
            public void onSuccess(Bundle data) {
                MultiLogUtil.i(TAG, "onSuccess: 登陆成功");
                // The bundle from SdkHandler is passed to the game unchanged.
                sdkResultCallBack.onSuccess(data);
            }

            @Override
            public void onFailture(int code, String errMsg) {
                MultiLogUtil.i(TAG, "onSuccess: 登陆失败");
                // Any failure code from SdkHandler becomes 101 before it is passed on, and the
                // login trace is told of the failure through channelLoginFail.
                sdkResultCallBack.onFailture(101, errMsg);
                channelLoginFail(activity, "登录失败");
            }
        });

    }

    /**
     * Two stages: a pre-pay POST to /api/pay/order creates the order, and UCGameSdk pay opens only
     * when the reply has state 1 and payType 0. The final result then arrives through receiver
     * events 7 and 8.
     */
    @Override
    public void gamePay(final Activity activity, final String goodsId, final String goodName, double money, String object, String sid, String sname, int payType, int noLogin, final SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "-------gamePay---------");
        // Checked first because the activity supplies the app id, token and version below; this
        // failure goes to the argument callback, not gamePayCallback.
        if (activity == null) {
            sdkResultCallBack.onFailture(0, "上下文不能为空");
            return;
        }
        gamePayCallback = sdkResultCallBack;
        // nologin is always sent as "0", whatever the noLogin argument holds.
        String nologin = "0";
        final RequestParams pay = new RequestParams();
        pay.put("appid", AppUtil_OuterAccess.getHmAppid(activity));
        // String concatenation formats the double, so money 6 is sent as "6.0" and 0.99 as "0.99".
        pay.put("money", money + "");
        pay.put("token", AppUtil_OuterAccess.getToken(activity));
        pay.put("object", object);
        pay.put("sid", sid);
        // The sign is the Md5 of app key, underscore and token: key "k" with token "t" signs the
        // text "k_t".
        pay.put("sign", AppUtil_OuterAccess.Md5(AppUtil_OuterAccess.getHmAppKey(activity) + "_" + AppUtil_OuterAccess.getToken(activity)));
        pay.put("nologin", nologin);
        pay.put("channelid", AppUtil_OuterAccess.getChannelId(activity));

        JSONObject dataTalking = new JSONObject();
        try {
            dataTalking.put("device_type", 0);
        } catch (Exception e) {
            MultiLogUtil.i(TAG, "Dataeye参数拼接错误");
        }
        // customStr carries the JSON {"device_type":0}; the catch above only logs, and the object
        // is sent either way.
        pay.put("customStr", dataTalking.toString());


        //获取游戏版本号
        int versionCode = 0;
        // When the package lookup fails, aversion is left out of the request entirely instead of
        // being sent as 0.
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            pay.put("aversion", versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        pay.put("ptype", payType + "");

        MultiLogUtil.i(TAG, "预支付的请求参数===" + pay.toString());
        // 预支付
        AppUtil_OuterAccess.doAppHttpClientPost(SdkUrls.BASE_URL + "/api/pay/order", pay, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // -1 counts as a network error and goes to this call's own callback, while the
                // other failure branches use the shared gamePayCallback field, which a later
                // gamePay may have replaced.
                if (msg.what == -1) {
                    MultiLogUtil.i(TAG, "dispatchMessage: 网络错误，请稍后重试");
                    sdkResultCallBack.onFailture(201, "网络错误, 请稍后重试");
                } else if (msg.what == 1) {
                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        MultiLogUtil.i(TAG, "dispatchMessage: " + msg.obj.toString());
                        int state = jsonObj.getInt("state");
                        if (state == 1) {
                            // A missing data field makes getJSONObject or getString throw, which
                            // the outer catch turns into a pre-pay failure.
                            JSONObject jsonData = jsonObj.getJSONObject("data");
                            // 充值合作方订单号
                            changeId = jsonData.getString("cpOrderId");
                            // 生成的订单号
                            orderId = jsonData.getString("changeId");
                            // payType arrives as a string and is parsed; a non-numeric value
                            // throws into the catch. Any value other than 0 ends the handler
                            // without opening a payment or calling back.
                            int ptype = Integer.parseInt(jsonData.getString("payType"));
                            if (ptype == 0) {
                                final SDKParams sdkParams = new SDKParams();
                                sdkParams.put("app_name", appName);
                                sdkParams.put("product_name", goodName);
                                sdkParams.put("order_amount", jsonData.getString("amount"));
                                sdkParams.put("notify_url", jsonData.getString("notifyUrl"));
                                // The order id goes out as attach_info and the partner id as
                                // cp_order_id, and the pay-success event later queries the server
                                // by orderId.
                                sdkParams.put("attach_info", orderId);
                                sdkParams.put("cp_order_id", changeId);

                                // Cached before the SDK opens, so the order and goods id stay in
                                // SharedPreferences until a query result clears them.
                                addRequestIdToCache(orderId, goodsId);

                                MultiLogUtil.i(TAG, "gamePay:调用UCsdk支付 " + sdkParams.toString());
                                try {
                                    UCGameSdk.defaultSdk().pay(activity, sdkParams);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (gamePayCallback != null) {
                                        gamePayCallback.onFailture(0, "支付出错");
                                    }
                                }

                            }
                        } else if (state == 0) {
                            // A state other than 0 or 1 falls through with no callback.
                            MultiLogUtil.i(TAG, "handleMessage: state == 0");
                            if (gamePayCallback != null) {
                                gamePayCallback.onFailture(0, "预支付失败");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (gamePayCallback != null) {
                            gamePayCallback.onFailture(0, "预支付失败");
                        }
                    }
                } else {
                    // Any message code other than -1 or 1 counts as a failed pre-pay.
                    if (gamePayCallback != null) {
                        gamePayCallback.onFailture(0, "预支付失败");
                    }
                }
            }

        });

    }

    /**
     * Starts no logout itself; it only keeps the callback that logout events 13 and 14 report to,
     * and sets isLogin to true.
     */
    @Override
    public void changeAccount(Activity activity,
                              SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "-------changeAccount---------");
        gameChangeAccountCallback = sdkResultCallBack;
        isLogin = true;
    }

    @Override
    public void setBackToGameLoginListener(Activity activity,
                                           SdkResultCallBack callback) {
        MultiLogUtil.i(TAG, "-------setBackToGameLoginListener---------");

    }

    @Override
    public void goToUserIdCardInputDialog(Activity activity,
                                          HashMap<String, String> maps, SdkResultCallBack callback) {
    }

    @Override
    public void goToForum(Activity activity,
                          HashMap<String, String> maps, SdkResultCallBack callback) {

    }

    @Override
    public void setUserIdCardListener(Activity activity,
                                      SdkResultCallBack callback) {

    }

    /**
     * UCGameSdk.exit is called with null params. The answer comes back as event 15 (a success
     * bundle under key gameExit) or event 16 (a failure). An exception from exit is only printed,
     * so no callback fires then.
     */
    @Override
    public void showExitDialog(Activity activity,
                               SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "-------showExitDialog---------");
        gameExitCallback = sdkResultCallBack;
        try {
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The hooks from here to onNewIntent, except onDestroy, only log and return early when
     * mRepeatCreate is set; onDestroy is the one that changes state.
     */
    @Override
    public void onStart(Activity activity) {
        MultiLogUtil.i(TAG, "-------onStart---------");
        if (mRepeatCreate) {
            Log.i(TAG, "onStart is repeat activity!");
            return;
        }
    }

    @Override
    public void onRestart(Activity activity) {
        MultiLogUtil.i(TAG, "-------onRestart---------");
        if (mRepeatCreate) {
            Log.i(TAG, "onRestart is repeat activity!");
            return;
        }
    }

    @Override
    public void onResume(Activity activity) {
        MultiLogUtil.i(TAG, "-------onResume---------");
        if (mRepeatCreate) {
            Log.i("onResume", "is repeat activity!");
            return;
        }
    }

    @Override
    public void onPause(Activity activity) {
        MultiLogUtil.i(TAG, "-------onPause---------");
        if (mRepeatCreate) {
            Log.i(TAG, "AppActivity:onPause is repeat activity!");
            return;
        }
    }

    @Override
    public void onStop(Activity activity) {
        MultiLogUtil.i(TAG, "-------onStop---------");
        if (mRepeatCreate) {
            Log.i(TAG, "onStop is repeat activity!");
            return;
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        MultiLogUtil.i(TAG, "-------onDestroy---------");
        // Skipped for a repeat activity so the receiver stays registered; otherwise it is
        // unregistered and this instance drops its reference to it.
        if (mRepeatCreate) {
            Log.i(TAG, "onDestroy is repeat activity!");
            return;
        } else {

            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
            receiver = null;

        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        MultiLogUtil.i(TAG, "-------onActivityResult---------");
        if (mRepeatCreate) {
            Log.i(TAG, "onActivityResult is repeat activity!");
            return;
        }

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        MultiLogUtil.i(TAG, "-------onNewIntent---------");
        if (mRepeatCreate) {
            Log.i(TAG, "onNewIntent is repeat activity!");
            return;
        }
    }

    public void gameBuyGoods(String zoneId, int totalPrice, double totalMoney, String goodsId, String goodsName, int goodsNumber, String object, SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "-------gameBuyGoods---------");
    }

    @Override
    public void submitRoleInfo(String roleId, String roleName, long roleLevel, long roleCTime, String zoneId, String zoneName) {
        MultiLogUtil.i(TAG, "--------submitRoleInfo--------------");
    }

    /**
     * hashMap must be non-null, since toString is called on it for the log.
     */
    @Override
    public void submitRoleInfo(HashMap hashMap) {
        MultiLogUtil.i(TAG, "--------submitRoleInfo----hashMap----------" + hashMap.toString());
    }

    /**
     * Returns null, so callers get no SdkKefuHandler or SdkVoiceHandler from this class.
     */
    @Override
    public SdkKefuHandler getSdkKefuInstance() {
        return null;
    }

    @Override
    public SdkVoiceHandler getSdkVoiceInstance() {
        return null;
    }

    @Override
    public void gameShare(int isShareBySdk, int shareScene, int shareType, Activity activity, String title, String description, String webPageUrl, String shareIconName, String shareIconPath, SdkResultCallBack sdkResultCallBack) {

    }


    /**
     * 账号登录失败
     *
     * @param loginFailMsg 错误信息
     */
    private void channelLoginFail(Activity activity, String loginFailMsg) {
        // Passes the activity and failure text to the login trace object from AppUtil_OuterAccess.
        AppUtil_OuterAccess.getHmLoginTrace().onAfter(activity, loginFailMsg);

    }

    /**
     * Looper.prepare gives the calling thread a looper, and Looper.loop then blocks that thread
     * while it dispatches messages. On a thread that already has a looper, prepare throws, the
     * catch prints the exception, and the action is never posted.
     */
    private void runOnUiThread(Activity activity, Runnable action) {
        try {
            Looper.prepare();
            activity.runOnUiThread(action);
            Looper.loop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private SDKEventReceiver receiver = new SDKEventReceiver() {

        @Subscribe(event = 1)
        private void onInitSucc() {
            MultiLogUtil.i(TAG, "onInitSucc: ");
            if (gameInitCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putString("gameInit", "初始化成功");
                gameInitCallback.onSuccess(bundle);
            }
        }

        @Subscribe(event = 2)
        private void onInitFailed(String desc) {
            MultiLogUtil.i(TAG, "onInitFailed: ");

            if (gameInitCallback != null) {

                gameInitCallback.onFailture(0, desc);
            }

        }

        // A non-null sid is handed to receiverHandler as message 2 instead of being checked here,
        // so doLoginSuccess runs on that handler's thread; a null sid is only logged and the
        // caller is not told.
        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            MultiLogUtil.i(TAG, isLogin + "==onLoginSucc: " + sid);
            if (sid != null) {
                isLogin = false;
                MultiLogUtil.i(TAG, "onLogin: " + isLogin);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = sid;
                receiverHandler.sendMessage(msg);
            } else {
                MultiLogUtil.i(TAG, "onLogin: 请重新登录");
            }
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String desc) {

            gameLoginCallback.onFailture(101, desc);
            MultiLogUtil.i(TAG, "onLoginFailed: " + desc);
        }

        // Runs on the activity's UI thread. conn is reset to 1 so each paid order gets its own
        // retry budget, then the order in orderId is queried and the outcome goes to
        // gamePayCallback.
        @Subscribe(event = 7)
        private void onPaySucc(final Bundle data) {
            MultiLogUtil.i(TAG, "-----------------onPayUserExit-------------" + orderId);
            initActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    data.putString("result", "00");
                    conn = 1;
                    queryChangeId(initActivity, orderId, gamePayCallback);

                }
            });
        }

        @Subscribe(event = 8)
        private void onPayFailed(String desc) {
            MultiLogUtil.i(TAG, "-----------------onPayFailed------------");
            gamePayCallback.onFailture(0, "充值失败");
            removeCacheRequestId();
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {
            AppUtil_OuterAccess.setToken(initActivity, "");
            if (gameChangeAccountCallback != null) {
                gameChangeAccountCallback.onSuccess(new Bundle());
            }
            MultiLogUtil.i(TAG, "onLogoutSucc: ");
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {

            MultiLogUtil.i(TAG, "onLogoutFailed: ");

            if (gameChangeAccountCallback != null)
                gameChangeAccountCallback.onFailture(0, "切换账号失败");
        }

        @Subscribe(event = 15)
        private void onExit(String s) {

            if (gameExitCallback != null) {
                Bundle b = new Bundle();
                b.putString("gameExit", s);
                gameExitCallback.onSuccess(b);
            }
            MultiLogUtil.i(TAG, "onExitSUCC: ");
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String s) {
            if (gameExitCallback != null) {
                gameExitCallback.onFailture(0, "继续游戏");
            }
            MultiLogUtil.i(TAG, "onExitCanceled: ");
        }
    };

    /**
     * conn limits re-queries in queryChangeId and check limits them in handCheckPay. Both start at
     * 1. conn is reset for each paid order, while check is not reset in this class, so its count
     * spans every check made by this instance.
     */
    int conn = 1;
    int check = 1;
    /**
     * handler and runnable hold only the most recently scheduled retry; queryChangeId and
     * handCheckPay both overwrite them on each retry.
     */
    Handler handler;
    Runnable runnable;

    /**
     * Created during field initialisation, so it binds to the looper of the thread that constructs
     * UCsdk, and doLoginSuccess runs there; only message code 2, carrying the sid, is acted on.
     */
    Handler receiverHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                String Sid = (String) msg.obj;
                doLoginSuccess(Sid);
            }
        }

    };

    /**
     * 校验登录信息
     */
    private void doLoginSuccess(String sid) {

        // Sends the app id, channel id, device id, sid and ucdebug setting to /api/check/user. On
        // state 1 the returned token is saved with setToken before the game is told, so later pay
        // and order queries send it.
        RequestParams loginRP = new RequestParams();
        loginRP.put("appid", AppUtil_OuterAccess.getHmAppid(initActivity));
        loginRP.put("channelid", AppUtil_OuterAccess.getChannelId(initActivity));
        loginRP.put("deviceid", AppUtil_OuterAccess.getDeviceId(initActivity));
        loginRP.put("sid", sid);
        loginRP.put("debugmode", ucdebug + "");
        MultiLogUtil.i(TAG, "uc登陆成功sid: " + sid);
        MultiLogUtil.i(TAG, "doLoginSuccess: " + ucdebug);
        AppUtil_OuterAccess.doAppHttpClientPost(SdkUrls.BASE_URL + "/api/check/user", loginRP, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == -1) {
                    MultiLogUtil.i(TAG, "交互认证出错 -1");
                    gameLoginCallback.onFailture(0, "交互认证出错");
                } else if (msg.what == 1) {
                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        MultiLogUtil.i(TAG, "dispatchMessage: " + msg.obj.toString());
                        int state = jsonObj.getInt("state");
                        if (state == 1) {
                            JSONObject dataObj = jsonObj.getJSONObject("data");
                            final String token = dataObj.getString("token");
                            AppUtil_OuterAccess.setToken(initActivity, token);
                            final String uid = dataObj.getString("userid");
                            final String appId = dataObj.getString("appid");
                            MultiLogUtil.i(TAG, "uc登陆成功userId: " + uid);
                            // The bundle for the game holds appid, token and userid from the
                            // server, plus a fixed username.
                            final Bundle bundle = new Bundle();
                            bundle.putString("appid", appId);
                            bundle.putString("token", token);
                            bundle.putString("userid", uid);
                            bundle.putString("username", "无");
                            MultiLogUtil.i(TAG, "gameLoginCallback============" + bundle.toString());
                            // Posted to the UI thread so that the game's login callback runs
                            // there.
                            initActivity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if (gameLoginCallback != null) {
                                        gameLoginCallback.onSuccess(bundle);
                                    } else {
                                        gameLoginCallback.onFailture(0, "网络出现异常，重新登录");
                                    }

                                }
                            });
                        } else if (state == 0) {
                            // state 0 forwards the server's msg text as the failure; any other
                            // state gives no callback.
                            MultiLogUtil.i(TAG, jsonObj.getString("msg"));
                            gameLoginCallback.onFailture(0, jsonObj.getString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        MultiLogUtil.i(TAG, "交互登录失败e");
                        gameLoginCallback.onFailture(0, "交互登录失败");
                    }

                } else {
                    MultiLogUtil.i(TAG, "交互登录失败");
                    gameLoginCallback.onFailture(0, "交互登录失败");
                }
            }

        });
    }

    /**
     * Asks /api/singleQueryPay about one order with the current token. errCode 1 is success with
     * an empty bundle; -1 means either an already-confirmed order or a pending one that is
     * retried. Any other code, or a parse error, ends without a callback.
     */
    private void queryChangeId(final Activity activity, final String orderid, final SdkResultCallBack paysdkBack) {
        final RequestParams loginRP = new RequestParams();
        loginRP.put("order_id", orderid);
        loginRP.put("token", AppUtil_OuterAccess.getToken(activity));
        MultiLogUtil.i(TAG, "queryChangeId参数: " + loginRP.toString());

        AppUtil_OuterAccess.doAppHttpClientPost(SdkUrls.BASE_URL + "/api/singleQueryPay", loginRP, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == -1) {
                    MultiLogUtil.i(TAG, "dispatchMessage: 网络错误，请稍后重试");
                    paysdkBack.onFailture(0, "网络错误, 请稍后重试");
                } else if (msg.what == 1) {
                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        MultiLogUtil.i(TAG, "查询订单: " + msg.obj.toString());
                        final String message = jsonObj.getString("msg");
                        final int errCode = jsonObj.getInt("errCode");
                        switch (errCode) {
                            case -1:
                                // An exact match against the server's text built around this order
                                // id means the order was confirmed earlier: the cache is cleared
                                // and no callback fires.
                                if (("该订单号[" + orderid + "]已经查询过支付成功了").equals(message)) {
                                    MultiLogUtil.i(TAG, "该订单已处理!");

                                    removeCacheRequestId();
                                } else {
                                    // 订单未确认时每五秒重查，最多两次
                                    if (conn != 3) {
                                        // Trace with conn at 1: the first pending reply schedules
                                        // a retry and sets conn to 2, the second sets it to 3, and
                                        // the third schedules nothing. One order thus gets at most
                                        // three queries, and a still-pending third reply leaves
                                        // the caller without a callback.
                                        handler = new Handler();
                                        runnable = new Runnable() {
                                            public void run() {
                                                MultiLogUtil.i(TAG, "延迟五秒查询" + conn);
                                                queryChangeId(activity, orderid,
                                                        paysdkBack);
                                            }
                                        };
                                        // The 5000 ms delay runs on a Handler bound to the thread
                                        // that is handling this reply.
                                        handler.postDelayed(runnable, 5000);
                                        conn++;
                                    }
                                }
                                break;
                            case 1:
                                final Bundle bundle = new Bundle();
                                MultiLogUtil.i(TAG, "成功");
                                paysdkBack.onSuccess(bundle);
                                removeCacheRequestId();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    // 检测订单状态
    private void handCheckPay(final String rid, final String goodId, final SdkResultCallBack swSdkResultCallBack) {
        // Sends the same order query as queryChangeId, but for an id and goods id passed in. It
        // returns goodId in the success bundle and reports a failure once its retry is used up.
        final RequestParams loginRP = new RequestParams();
        loginRP.put("order_id", rid);
        loginRP.put("token", AppUtil_OuterAccess.getToken(initActivity));
        MultiLogUtil.i(TAG, "handCheckPay参数: " + loginRP.toString());
        AppUtil_OuterAccess.doAppHttpClientPost(SdkUrls.BASE_URL + "/api/singleQueryPay", loginRP, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == -1) {
                    MultiLogUtil.i(TAG, "dispatchMessage: 网络错误，请稍后重试");
                    swSdkResultCallBack.onFailture(0, "网络错误, 请稍后重试");
                } else if (msg.what == 1) {
                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        MultiLogUtil.i(TAG, "查询订单: " + msg.obj.toString());
                        int errCode = jsonObj.getInt("errCode");
                        switch (errCode) {
                            case -1:
                                if (check != 2) {
                                    // With check at 1, one retry is scheduled and check becomes 2,
                                    // and the next pending reply fails the payment and clears the
                                    // cache. check then stays at 2, so every later pending reply
                                    // fails at once with no retry.
                                    handler = new Handler();
                                    runnable = new Runnable() {
                                        public void run() {
                                            MultiLogUtil.i(TAG, "延迟五秒查询" + conn);
                                            handCheckPay(rid, goodId, swSdkResultCallBack);
                                        }
                                    };
                                    handler.postDelayed(runnable, 5000);
                                    check++;
                                } else {
                                    swSdkResultCallBack.onFailture(0, "支付失败");
                                    removeCacheRequestId();
                                }
                                break;
                            case 1:
                                MultiLogUtil.i(TAG, "swSdkResultCallBack : " + String.valueOf(swSdkResultCallBack));
                                MultiLogUtil.i(TAG, "成功" + goodId);
                                // Success carries the goods id under key goodId, then the cached
                                // order is cleared.
                                Bundle bundle = new Bundle();
                                bundle.putString("goodId", goodId);
                                swSdkResultCallBack.onSuccess(bundle);
                                removeCacheRequestId();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Writes the order id and goods id into the payRequestId preferences under fixed keys, so only
     * the latest order is kept; commit writes synchronously before returning.
     */
    private void addRequestIdToCache(String rid, String goodId) {
        MultiLogUtil.i(TAG, "保存订单到本地：" + rid + " goodId" + goodId);
        SharedPreferences dataBase = initActivity.getSharedPreferences(
                "payRequestId", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataBase.edit();
        editor.putString("requestId", rid);
        editor.putString("goodId", goodId);
        editor.commit();
    }

    /**
     * clear() removes every key in payRequestId, not only the two written by addRequestIdToCache.
     */
    private void removeCacheRequestId() {
        SharedPreferences dataBase = initActivity.getSharedPreferences(
                "payRequestId", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataBase.edit();
        editor.clear();
        editor.commit();
    }
}
