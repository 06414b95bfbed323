/*
 * Handler that receives the result of a phone-number auto-login and turns it into SDK callbacks.
 * Each message first posts a DismissDialogTask to close SdkInit's wait dialog. A what of -1 means
 * failure. A what of 1 carries the server's JSON text in obj: state 1 saves the user id and token,
 * dispatches a registration or login event and calls onSuccess, while states 0, 2 and 3, or any
 * exception, clear the token, report failure and open the login page.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

class LoginMessageHandler extends Handler {
    /**
     * DismissDialogTask reads this field to reach the wait dialog.
     */
    final SdkInit sdkInit;
    private final Activity activity;
    private final SdkResultCallBack callback;
    private final Context context;

    /**
     * handleMessage runs on this looper's thread, whatever it is, while closing the dialog is
     * always posted to the activity's UI thread.
     */
    LoginMessageHandler(SdkInit sdkInit, Looper looper, Activity activity, SdkResultCallBack callback, Context context) {
        super(looper);
        this.sdkInit = sdkInit;
        this.activity = activity;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Posted for every message and before any branch, so the dialog closes on success and on
        // failure. After it has run, AutoLoginFailTask finds no showing dialog and does not report
        // a second failure.
        activity.runOnUiThread(new DismissDialogTask(this));

        // -1 marks an outright failure. With a null callback nothing is reported and the token is
        // left as it was.
        if (msg.what == -1) {
            if (callback != null) {
                AppInfoUtil.setToken(context, "");
                LogUtil.log("SdkInit", "手机号码自动登录失败，回到登录页面");
                callback.onFailture(0,
                        "手机号码自动登录失败，回到登录页面");

                // * 自动登录失败， 打开登录页面
                Intent intent = new Intent(context, LoginSelectActivity.class);
                LoginSelectActivity.setSdkResultCallBack(callback);
                context.startActivity(intent);

            }
        }

        // Only what 1 is parsed; -1 and any other value stop after the steps above.
        int code = msg.what;
        switch (code) {
            case 1:
                try {
                    // A null obj throws NullPointerException here, which the catch below reports
                    // as a failure.
                    JSONObject obj = new JSONObject(msg.obj.toString());

                    LogUtil.log("request", obj.toString());
                    // getInt and getString throw JSONException when a key is missing, including
                    // the data keys below, and that too ends in the failure branch.
                    int state = obj.getInt("state");
                    String msg_info = obj.getString("msg");

                    // Example:
                    // {"state":1,"msg":"ok","data":{"userid":"42","username":"a","token":"t","hasRegistered":"0"}}
                    // stores user 42 and token t, dispatches event 11, then calls onSuccess.
                    if (state == 1) {
                        JSONObject data = obj.getJSONObject("data");
                        String userid = data.getString("userid");
                        String name = data.getString("username");
                        String token = data.getString("token");
                        String hasRegistered = data.getString("hasRegistered"); //0未注册，1已注册
                        // Stored even when callback is null, unlike the failure branches, which
                        // clear the token only when a callback is present.
                        AppInfoUtil.setUserId(context, userid);
                        AppInfoUtil.setToken(context, token);
                        // 手机号登录成功
                        if(hasRegistered.equals("0")){
                            LogUtil.log("SdkInit", "这个手机号码没有注册过");
                            HashMap<String, String> eventData = new HashMap<>();
                            eventData.put("userid", data.getString("userid"));
                            eventData.put("method", "phone");
                            eventData.put("is_success", "1");
                            UserActionMaster.getInstance().dispatchEvent(
                                    11, eventData);
                        }else if(hasRegistered.equals("1")){
                            LogUtil.log("SdkInit", "这个手机号码已经注册过");
                            HashMap<String, String> eventData = new HashMap<>();
                            eventData.put("userid", data.getString("userid"));
                            eventData.put("method", "phone");
                            eventData.put("is_success", "1");
                            UserActionMaster.getInstance().dispatchEvent(
                                    12, eventData);
                        }

                        // The bundle carries userid, the saved appid, token and username, and the
                        // other-login flag is set to "F" just before onSuccess.
                        if (callback != null) {
                            Bundle bdl = new Bundle();
                            bdl.putString("userid", userid);
                            bdl.putString("appid", AppInfoUtil.getAppId(context));
                            bdl.putString("token", token);
                            bdl.putString("username", name);
                            AppInfoUtil.setOtherLogin(context, "F");
                            callback.onSuccess(bdl);
                        }

                    } else if (state == 0) {
                        // States 0, 2 and 3 are handled the same way. Any other state value ends
                        // with no callback and leaves the token as it was.
                        if (callback != null) {
                            AppInfoUtil.setToken(context, "");
                            LogUtil.log("SdkInit", "手机号码自动登录失败，回到登录页面");
                            callback.onFailture(0,
                                    "手机号码自动登录失败，回到登录页面");

                            // * 自动登录失败， 打开登录页面
                            Intent intent = new Intent(context,
                                    LoginSelectActivity.class);
                            LoginSelectActivity.setSdkResultCallBack(callback);
                            context.startActivity(intent);
                        }
                    } else if (state == 2) {
                        if (callback != null) {
                            AppInfoUtil.setToken(context, "");
                            LogUtil.log("SdkInit", "手机号码自动登录失败，回到登录页面");
                            callback.onFailture(0,
                                    "手机号码自动登录失败，回到登录页面");

                            // * 自动登录失败， 打开登录页面
                            Intent intent = new Intent(context,
                                    LoginSelectActivity.class);
                            LoginSelectActivity.setSdkResultCallBack(callback);
                            context.startActivity(intent);
                        }
                    } else if (state == 3) {
                        if (callback != null) {
                            AppInfoUtil.setToken(context, "");
                            LogUtil.log("SdkInit", "手机号码自动登录失败，回到登录页面");
                            callback.onFailture(0,
                                    "手机号码自动登录失败，回到登录页面");

                            // * 自动登录失败， 打开登录页面
                            Intent intent = new Intent(context,
                                    LoginSelectActivity.class);
                            LoginSelectActivity.setSdkResultCallBack(callback);
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the try is reported as an auto-login failure, including one
                    // thrown by the game's own onSuccess.
                    e.printStackTrace();
                    if (callback != null) {
                        AppInfoUtil.setToken(context, "");
                        LogUtil.log("SdkInit", "手机号码自动登录失败，回到登录页面");
                        callback.onFailture(0,
                                "手机号码自动登录失败，回到登录页面");

                        // * 自动登录失败， 打开登录页面
                        Intent intent = new Intent(context,
                                LoginSelectActivity.class);
                        LoginSelectActivity.setSdkResultCallBack(callback);
                        context.startActivity(intent);
                    }
                }
                break;
        }
    }
}
