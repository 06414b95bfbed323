/*
 * Main-thread handler for the reply to a tourist login made while changing account. It closes
 * SdkInit's shared wait dialog, turns what == -1 into a network-error failure, and parses the JSON
 * body when what == 1. On state 1 it stores the bind-mobile flag, user ID and token, reports a
 * registration event, and then hands a result bundle to
 * SdkInit.showChangeAccountPopWhenOnlyTouristLogin instead of calling onSuccess itself. State 0
 * and any parse error become failures on the callback.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;

import java.util.HashMap;

import org.json.JSONObject;

class ChangeAccountLoginHandler extends Handler {

    final SdkInit sdkInit;
    private final SdkResultCallBack resultCallback;
    private final Context context;

    ChangeAccountLoginHandler(SdkInit init, SdkResultCallBack back, Context context) {
        this.sdkInit = init;
        this.resultCallback = back;
        this.context = context;
    }
    @Override
    public void handleMessage(Message message) {
                        super.handleMessage(message);
                        // The dialog is closed before the message is looked at, so it goes away
                        // for every outcome, failures included.
                        if (sdkInit.waitDialog != null && sdkInit.waitDialog.isShowing()) {
                            sdkInit.waitDialog.dismiss();
                        }
                        // Only -1 reports a failure here; a what value other than 1 or -1 just
                        // closes the dialog and skips parsing.
                        if (message.what == -1 && this.resultCallback != null) {
                            LogUtil.debug("SdkInit", "网络异常，请稍候再试");
                            this.resultCallback.onFailture(0, "网络异常，请稍候再试");
                        }
                        int what = message.what;
                        try {
                            if (what == 1) {
                                // A null obj throws a NullPointerException here, and a body that
                                // is not JSON throws a JSONException; both land in the catch block
                                // below as a "login failed, please retry" failure.
                                JSONObject json = new JSONObject(message.obj.toString());
                                // the response carries the login token, so only state and msg are logged
                                LogUtil.debug("SdkInit", "state=" + json.opt("state") + ", msg=" + json.opt("msg"));
                                // getInt and getString throw if the key is missing or has the
                                // wrong type, so a reply without state or msg also ends in the
                                // catch block.
                                int state = json.getInt("state");
                                String msg = json.getString("msg");
                                if (state == 1) {
                                    JSONObject data = json.getJSONObject("data");
                                    int hasBindMobile = data.getInt("hasBindMobile");
                                    // 0 stores "needs bind" as true and 1 stores it as false; any
                                    // other value leaves the previously stored flag unchanged.
                                    if (hasBindMobile == 0) {
                                        AppInfoUtil.saveNeedBindMobile(this.context, true);
                                    } else if (hasBindMobile == 1) {
                                        AppInfoUtil.saveNeedBindMobile(this.context, false);
                                    }
                                    String userId = data.getString("userid");
                                    String userName = data.getString("username");
                                    String token = data.getString("token");
                                    // Errors from setting the per-user cache directory are caught
                                    // on their own, so a failure there does not abort the login.
                                    if (SdkSwitch.useUserCacheDir) {
                                        try {
                                            CacheHandler.getInstance().setCustomDir(this.context, userId);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // hasRegistered must be present, or the catch block turns the
                                    // reply into a failure before the user ID and token are saved.
                                    String hasRegistered = data.getString("hasRegistered");
                                    AppInfoUtil.saveUserId(this.context, userId);
                                    AppInfoUtil.saveToken(this.context, token);
                                    // "0" dispatches event code 11 and "1" dispatches event code
                                    // 12, each with the user ID, method "tourist" and is_success
                                    // "1". Any other value sends no event, and the login still
                                    // continues.
                                    if (hasRegistered.equals("0")) {
                                        LogUtil.debug("SdkInit", "游客这个账号没有注册过");
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("userid", data.getString("userid"));
                                        params.put("method", "tourist");
                                        params.put("is_success", "1");
                                        UserActionMaster.getInstance().dispatchEvent(11, params);
                                    } else if (hasRegistered.equals("1")) {
                                        LogUtil.debug("SdkInit", "游客这个账号已经注册过");
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("userid", data.getString("userid"));
                                        params.put("method", "tourist");
                                        params.put("is_success", "1");
                                        UserActionMaster.getInstance().dispatchEvent(12, params);
                                    }
                                    // The bundle and the saved login flag "F" both sit inside this
                                    // null check, so with no callback the login flag is not
                                    // written.
                                    if (this.resultCallback != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("userid", userId);
                                        bundle.putString("appid", AppInfoUtil.getAppId(this.context));
                                        bundle.putString("token", token);
                                        bundle.putString("username", userName);
                                        AppInfoUtil.saveLoginFlag(this.context, "F");
                                        // The bundle and callback are passed to SdkInit, so the
                                        // callback's result depends on what that method does with
                                        // them.
                                        sdkInit.showChangeAccountPopWhenOnlyTouristLogin(this.context, userName, bundle, this.resultCallback);
                                    }
                                } else if (state == 0 && this.resultCallback != null) {
                                    LogUtil.debug("SdkInit", msg);
                                    // On state 0 the server's own msg is passed through as the
                                    // failure text.
                                    this.resultCallback.onFailture(0, msg);
                                }
                            }
                        } catch (Exception e2) {
                            // Any exception thrown after parsing starts ends here. Because the
                            // dialog was already closed at the top, only the generic failure is
                            // reported.
                            e2.printStackTrace();
                            if (this.resultCallback != null) {
                                LogUtil.debug("SdkInit", "-----游客登录出现异常------");
                                this.resultCallback.onFailture(0, "登录失败，请重试。");
                            }
                        }
                    }
}
