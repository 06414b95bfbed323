/*
 * Receives WeChat's callback after an auth, share or favourite request, turns it into a result on
 * the static SdkResultCallBack, and closes itself. onCreate and onNewIntent both pass the intent
 * to handleIntent, which lets the WeChat API parse it and forwards responses to handleResp. A
 * successful auth code is cached for binding, exchanged at /api/login/wechatLogin when login mode
 * is 1, or otherwise exchanged at /api/wxlogin. On success, that last path stores credentials,
 * moves the account to the front of the shared history list and persists the list through
 * saveUsernameToSp. The static callback, history list and optional LoginSelectActivity must be set
 * before WeChat starts this activity, because handleResp reads them directly.
 */
package com.meltavio.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.meltavio.mutisdk.library.game.SdkCallCPParams;
import com.meltavio.sdk.library.app.AsyncHttpHelper;
import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;
import com.meltavio.sdk.library.http.HttpCallback;
import com.meltavio.sdk.library.http.ui.ActivityHttpClient;
import com.meltavio.sdk.library.onlinegame.common.AccountInfo;
import com.meltavio.sdk.library.onlinegame.request.GameRequest;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 微信登录 Activtity
 */

public class WXEntryActivity extends Activity {
    /**
     * Created lazily on the first handleIntent from the WeChat app id in AppInfoUtil, then reused
     * for later intents delivered to the same instance.
     */
    private IWXAPI api;
    /**
     * Shared history of account entries, newest at index 0; WeChat logins add entries of the form
     * "username&2", and saveUsernameToSp caps the list at 10.
     */
    static List<String> hisUsernameLists;
    /**
     * When non-null, a successful /api/wxlogin result goes to this activity's account-switch popup
     * instead of straight to sdkResultCallBack.
     */
    static LoginSelectActivity loginSelectActivity;
    private static final String TAG = "WXEntryActivity";

    public static void setLoginSelectActivity(LoginSelectActivity activity) {
        loginSelectActivity = activity;
    }

    /**
     * The log line calls toString on the argument, so passing null throws NullPointerException.
     */
    public static void setHisUsernameLists(List<String> huLists) {
        hisUsernameLists = huLists;
        LogUtil.d("testList", "setHisUsernameLists:" + hisUsernameLists.toString());
    }

    public static void setSdkResultCallBack(SdkResultCallBack sdkResultCallBack) {
        LogUtil.d(TAG, "====setSdkResultCallBack======");
        WXEntryActivity.sdkResultCallBack = sdkResultCallBack;
    }

    /**
     * Static so the result target set by the caller outlives the short-lived instances WeChat
     * creates; every outcome of handleResp goes here.
     */
    static SdkResultCallBack sdkResultCallBack;
    /**
     * A value of 1, together with SdkSwitch.wxBindEnabled, makes a successful auth code go to the
     * cache for binding instead of being used to log in.
     */
    public static int isBind = 0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogUtil.d(TAG, "============onConfigurationChanged: ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtil.setActivityState(WXEntryActivity.this, 0);

        // Layout and view ids are looked up by name in the package of the activity registered with
        // SdkInit, so SdkInit must be initialised before WeChat opens this screen.
        setContentView(AppInfoUtil.getResId("hand_activity_wxentry", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        AppInfoUtil.setLoginState(WXEntryActivity.this, 0);
        LogUtil.d(TAG, "onCreate: " + "handleMessage");
        // This bar also marks a login as pending; the 5-second check in handleResp reports a
        // timeout only while it is still set and shown.
        id_wxentry_pb = (ProgressBar) findViewById(AppInfoUtil.getResId("id_wxentry_pb", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The existing api instance is reused, and the new intent is passed in directly rather
        // than through setIntent.
        handleIntent(intent);
    }

    ProgressBar id_wxentry_pb;

    private void handleIntent(final Intent intent) {

        LogUtil.d(TAG, "onCreate: " + "handleMessage=" + intent.toString());

        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, AppInfoUtil.getWxAppId(this));
        }
        // handleIntent returns false when the intent is not a WeChat callback. A request started
        // by WeChat just closes the screen. A response ignores the parsed baseResp, and handleResp
        // parses the raw intent again.
        boolean handled = api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                finish();
            }

            @Override
            public void onResp(BaseResp baseResp) {
                handleResp(intent);
            }
        });
        if (!handled) {
            finish();
        }
    }

    private void handleResp(Intent intent) {

        // Extras are read as a SendAuth.Resp even for share and favourite responses; only errCode,
        // transaction and code are used, and the transaction tags "share" and "collection" tell
        // those apart.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());

        LogUtil.d(TAG, "handleIntent: ====" + resp.errCode);


        // Only errCode 0 counts as success; every other value, including cancel, takes the else
        // branch.
        if (resp.errCode == 0) {
            LogUtil.d(TAG, "handleIntent: code received");

            if (SdkSwitch.wxBindEnabled) {
                if (isBind == 1) {
                    // In bind mode the auth code is stored as the cache key and an empty bundle is
                    // reported, with no server call.
                    CacheHandler.getInstance().setCacheKey(resp.code);
                    Bundle bundle = new Bundle();
                    sdkResultCallBack.onSuccess(bundle);
                    finish();
                    return;
                }

            }
            // Share and favourite successes both put their message under the key "share"; only the
            // text differs.
            if (resp.transaction != null && resp.transaction.equals("share")) {
                LogUtil.d(TAG, "分享成功");
                Bundle bundle = new Bundle();
                bundle.putString("share", "分享成功");
                sdkResultCallBack.onSuccess(bundle);
                finish();
                return;
            } else if (resp.transaction != null && resp.transaction.equals("collection")) {
                LogUtil.d(TAG, "收藏成功");
                Bundle bundle = new Bundle();
                bundle.putString("share", "收藏成功");
                sdkResultCallBack.onSuccess(bundle);
                finish();
                return;
            }

            // Login mode 1 sends the code, together with the WeChat app id and secret, to the
            // wechatLogin endpoint with an empty refresh token.
            if (AppInfoUtil.getLoginMode(this) == 1) {
                GameRequest treeMap = new GameRequest(this);
                treeMap.put("code", resp.code);
                treeMap.put("wxAppId", AppInfoUtil.getWxAppId(this));
                treeMap.put("wxAppSecret", AppInfoUtil.getWxAppSecret(this));

                treeMap.put("wxRefreshToken", "");
                // The HTTP client is tied to this activity; its callbacks still refer to
                // WXEntryActivity.this after the finish() below.
                ActivityHttpClient.getInstance().withActivity(this).post(ApiConfig.BASE_URL + "/api/login/wechatLogin", treeMap, new HttpCallback() {
                    @Override
                    public void onError(Throwable e, String s) {
                        if (sdkResultCallBack != null) {

                            sdkResultCallBack.onFailture(0, "网络不佳，请稍后再试");
                        }

                    }

                    @Override
                    public void onFinish(String s) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(s);
                            LogUtil.d(WXEntryActivity.TAG, "微信登录：" + object.optString("msg", "请求出错了"));
                            // Code 1 means success. accountId, platformId, token and refreshToken
                            // are required, while auth defaults to false and the nickname to
                            // "微信用户" when missing.
                            if (object.getInt("code") == 1) {
                                JSONObject data = object.getJSONObject("data");
                                AccountInfo.accountId = data.getString("accountId");
                                AccountInfo.platformId = data.getString("platformId");
                                AccountInfo.saveToken(WXEntryActivity.this, data.getString("token"));
                                AccountInfo.saveRefreshToken(WXEntryActivity.this, data.getString("refreshToken"));
                                AccountInfo.auth = data.optBoolean("auth", false);
                                AccountInfo.saveNickName(WXEntryActivity.this, data.optString("nickName", "微信用户"));
                                AccountInfo.saveLoginType(WXEntryActivity.this, "wx");

                                Bundle bundle = new Bundle();
                                bundle.putString(SdkCallCPParams.ACCOUNTID, AccountInfo.accountId);
                                bundle.putString(SdkCallCPParams.PLATFORMID, AccountInfo.platformId);
                                // The token is read back from storage right after being saved, so
                                // the bundle carries the persisted value.
                                bundle.putString(SdkCallCPParams.TOKEN, AccountInfo.getToken(WXEntryActivity.this));
                                bundle.putString(SdkCallCPParams.USERNAME, AccountInfo.getNickName(WXEntryActivity.this));

                                sdkResultCallBack.onSuccess(bundle);
                            } else {
                                sdkResultCallBack.onFailture(0, object.optString("msg", "请求出错了"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            sdkResultCallBack.onFailture(0, "请求报错了");
                        }
                    }
                });


                // Closes without waiting; the result arrives later through the HttpCallback.
                finish();

                return;
            }

            // Any other login mode uses /api/wxlogin with form parameters; the refresh token is
            // sent empty.
            RequestParams paramss = new RequestParams();

            paramss.put("appid", "" + AppInfoUtil.getAppId(this));
            paramss.put("wxAppId", AppInfoUtil.getWxAppId(this));
            paramss.put("wxAppSecret", AppInfoUtil.getWxAppSecret(this));
            paramss.put("channelId", AppInfoUtil.getChannelId(this));
            paramss.put("deviceId", AppInfoUtil.getDeviceId(this));
            paramss.put("sversion", "" + DeviceInfo.getSdkVersion());
            paramss.put("code", resp.code);
            paramss.put("refToken", "");


            // Tracking data is attached only when the track switch equals 1.
            if (AppInfoUtil.getTrackSwitch(this) == 1) {
                paramss.put("track_data", TrackDataBuilder.getInstance().buildTrackJson(this));
            }
            LogUtil.d(TAG, "=============================");

            // 5 秒后进度条仍在显示则按超时处理
            new Thread() {
                // Sleeps 5000 ms off the UI thread, then checks on the UI thread; an interrupt
                // only cuts the wait short.
                public void run() {
                    super.run();
                    try {
                        sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The bar is non-null and shown only if neither the success path nor
                            // onDestroy has cleared the field.
                            if (id_wxentry_pb != null && id_wxentry_pb.isShown()) {
                                sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
                            }
                        }
                    });
                }
            }.start();

            LogUtil.d(TAG, "handleIntent: " + "===============start");
            // The Handler is created on the thread running handleResp, so handleMessage runs
            // there. what == -1 signals a network error, what == 1 carries the response body in
            // obj, and other values are ignored.
            AsyncHttpHelper.post(ApiConfig.BASE_URL + "/api/wxlogin", paramss, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    LogUtil.d(TAG, "handleMessage: " + "=====1======end");

                    // -1 is handled before the switch, and the switch's default case ignores it
                    // again.
                    if (msg.what == -1) {
                        sdkResultCallBack.onFailture(0, "网络异常，请稍候再试");
                        LogUtil.d(TAG, "handleMessage: " + "=====2======end");
                    }
                    switch (msg.what) {

                        case 1:
                            try {
                                JSONObject object = new JSONObject(msg.obj.toString());
                                LogUtil.d(TAG, "handleMessage: " + "=====3======end");
                                // state 1 is success, state 0 reports the server's msg, and any
                                // other value gives a generic failure.
                                int state1 = object.getInt("state");
                                if (state1 == 1) {
                                    JSONObject data = object.getJSONObject("data");

                                    AppInfoUtil.saveUserId(WXEntryActivity.this, data.getString("userid"));
                                    AppInfoUtil.saveToken(WXEntryActivity.this, data.getString("token"));
                                    AppInfoUtil.saveRefToken(WXEntryActivity.this, data.getString("refToken"));
                                    AppInfoUtil.savePassword(WXEntryActivity.this, "");

                                    // hasRegistered 0 dispatches action 11 and 1 dispatches 12;
                                    // other numbers dispatch nothing. A non-numeric value throws
                                    // into the catch, which reports failure even though
                                    // credentials were already saved.
                                    if (Integer.parseInt(data.getString("hasRegistered")) == 0) {
                                        HashMap<String, String> values = new HashMap<String, String>();
                                        values.put("userid", data.getString("userid"));
                                        values.put("method", "weixin");
                                        values.put("is_success", "1");
                                        UserActionMaster.getInstance().dispatchEvent(11, values);
                                    } else if (Integer.parseInt(data.getString("hasRegistered")) == 1) {
                                        HashMap<String, String> values = new HashMap<String, String>();
                                        values.put("userid", data.getString("userid"));
                                        values.put("method", "weixin");
                                        values.put("is_success", "1");
                                        UserActionMaster.getInstance().dispatchEvent(12, values);
                                    }
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("userid", data.getString("userid"));
                                    bundle.putString("token", data.getString("token"));
                                    bundle.putString("appid", AppInfoUtil.getAppId(WXEntryActivity.this));
                                    bundle.putString("username", data.getString("username"));

                                    // Builds an entry such as "wx123&2". Removing any copy before
                                    // inserting at index 0 moves a repeat login to the front
                                    // without creating a duplicate.
                                    String s = data.getString("username") + "&" + 2;
                                    if (hisUsernameLists.contains(s)) {
                                        hisUsernameLists.remove(s);
                                    }
                                    hisUsernameLists.add(0, s);

                                    AppInfoUtil.saveUsernamePassword(WXEntryActivity.this, s, "123456");
                                    saveUsernameToSp();
                                    // Clearing the bar field marks the login as finished, so the
                                    // pending 5-second check stays silent.
                                    WXEntryActivity.this.id_wxentry_pb = null;


                                    AppInfoUtil.saveLoginFlag(WXEntryActivity.this, "Y");

                                    final String usernameTemp = data.getString("username");
                                    // The result is delivered on the UI thread after a 100 ms
                                    // delay on a background thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(100);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            WXEntryActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // Without a LoginSelectActivity the bundle goes
                                                    // straight to the callback; otherwise that activity
                                                    // shows its account-switch popup and receives the
                                                    // callback to use.
                                                    if (loginSelectActivity == null) {
                                                        sdkResultCallBack.onSuccess(bundle);
                                                    } else {
                                                        loginSelectActivity.showChangeAccountPopWhenManualLogin(loginSelectActivity.LOGINTYPE_OTHERLOGINSDK_WX,
                                                                usernameTemp, "", "",
                                                                bundle, sdkResultCallBack);
                                                    }
                                                }
                                            });
                                        }
                                    }).start();

                                } else if (state1 == 0) {
                                    sdkResultCallBack.onFailture(0, object.getString("msg"));
                                } else {
                                    sdkResultCallBack.onFailture(0, "登录失败，请重试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.d(TAG, "handleMessage: " + "=====4======end");
                                sdkResultCallBack.onFailture(0, "登录出错，请重试");

                            }

                            break;
                        default:
                            break;
                    }
                }
            });
            // Closes right after posting. The Handler and its threads keep a reference to this
            // instance, so the response is still handled after finish.
            finish();


        } else {
            // The failure branch checks the share and favourite tags first, so their failures are
            // not reported as login failures.
            if (resp.transaction != null && resp.transaction.equals("share")) {
                LogUtil.d(TAG, "分享失败");
                sdkResultCallBack.onFailture(0, "分享失败");
                finish();
                return;
            } else if (resp.transaction != null && resp.transaction.equals("collection")) {
                LogUtil.d(TAG, "收藏失败");
                sdkResultCallBack.onFailture(0, "收藏失败");
                finish();
                return;
            }
            LogUtil.d(TAG, "handleMessage: " + "=====5======end");
            // An untagged non-zero errCode, such as a user cancel or a denied auth, is reported as
            // a login failure.
            sdkResultCallBack.onFailture(0, "登录失败，请重试");
            finish();

        }
        // Only paths that do not return early get here: the /api/wxlogin path and the untagged
        // failure.
        AppInfoUtil.setLoginState(WXEntryActivity.this, 0);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field also stops a pending timeout check from reporting failure after the
        // screen is gone.
        id_wxentry_pb = null;
    }

    /**
     * Does nothing when account mode is 12. Otherwise it trims the list to its 10 newest entries,
     * removing from the end and deleting each removed entry's saved data; for example, 12 entries
     * give size 2, so the last two go. The remaining entries are then written as a set.
     */
    public void saveUsernameToSp() {
        if (AppInfoUtil.getAccountMode(WXEntryActivity.this) != 12) {
            Set<String> set = new HashSet<String>();

            // 最多保留 10 个历史账号，多出的从末尾移除
            if (hisUsernameLists.size() > 10) {
                int size = hisUsernameLists.size()-10;
                for(int i = 1; i <= size; i++){
                    AppInfoUtil.removeSavedUsername(WXEntryActivity.this, hisUsernameLists.get(hisUsernameLists.size() - 1));
                    hisUsernameLists.remove(hisUsernameLists.size() - 1);
                }
            }

            for (int i = 0; i < hisUsernameLists.size(); i++) {
                // A HashSet keeps no order, so each entry carries its position as a prefix, e.g.
                // "0#wx123&2", to allow the order to be rebuilt.
                set.add(i + "#" + hisUsernameLists.get(i));

                LogUtil.d(TAG, i + "#" + hisUsernameLists.get(i));
            }
            AppInfoUtil.saveUsernameSet(WXEntryActivity.this, set);
            LogUtil.d(TAG, "onDestroy:" + hisUsernameLists.toString());

        }
    }
}
