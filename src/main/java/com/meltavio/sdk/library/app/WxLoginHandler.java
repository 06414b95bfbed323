/*
 * Turns the Wx auto-login reply, delivered as a Message, into stored credentials and a callback
 * result. Every message first posts DismissWaitDialogTask, so a later timeout task finds the
 * dialog hidden. A what of -1 reports failure and opens the login page. A what of 1 carries a JSON
 * body whose state decides the outcome, and state 1 saves the user id, token and refToken. Unlike
 * AccountLoginHandler, it does not set SdkInit's auto-login flag.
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

/**
 * 微信登录回调处理
 */
class WxLoginHandler extends Handler {

    /**
     * @param sdkInit 自指针：由SDK自行传递
     * @param looper 基类构造时初始化根源信息：不可丢失
     * @param activity 业务相关信息：从外部传递于此
     * @param callback 业务相关信息：从外部传递于此
     * @param context 业务相关信息：从外部传递于此
     */
    WxLoginHandler(SdkInit sdkInit, Looper looper, Activity activity, SdkResultCallBack callback, Context context) {
        // The looper decides which thread handleMessage runs on.
        super(looper);
        this.sdkInit = sdkInit;
        // 业务相关信息：从外部传递于此
        this.activity = activity;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Posted before what is checked, so the dialog is hidden on every outcome.
        activity.runOnUiThread(new DismissWaitDialogTask(this));
        LogUtil.log("SdkInit", "handleMessage: =====1======end");
        // After the -1 branch, control goes on into the try block, where a what other than 1 does
        // nothing more.
        if (message.what == -1) {
            LogUtil.log("SdkInit", "handleMessage: =====2======end");
            if (callback != null) {
                AppInfoUtil.setToken(context, "");
                callback.onFailture(0, "微信自动登录失败，回到登录页面");
                Intent intent = new Intent(context, LoginSelectActivity.class);
                LoginSelectActivity.setSdkResultCallBack(callback);
                context.startActivity(intent);
            }
        }
        try {
            if (message.what == 1) {
                // obj is expected to be the response text. A null obj throws and lands in the
                // catch.
                JSONObject jsonObject = new JSONObject(message.obj.toString());
                // 响应中含有token，日志只记录状态
                LogUtil.log("SdkInit", "state=" + jsonObject.optInt("state"));
                LogUtil.log("SdkInit", "handleMessage: =====3======end");
                // A missing or non-numeric state throws here.
                int result = jsonObject.getInt("state");
                if (result == 1) {
                    JSONObject jsonobject1 = jsonObject.getJSONObject("data");
                    // Saved before the callback runs. A missing refToken or username throws after
                    // the token is stored, and the catch then clears the token again while the
                    // user id stays set.
                    AppInfoUtil.setUserId(context, jsonobject1.getString("userid"));
                    AppInfoUtil.setToken(context, jsonobject1.getString("token"));
                    AppInfoUtil.setRefToken(context, jsonobject1.getString("refToken"));
                    HashMap<String, String> hashmap = new HashMap<>();
                    hashmap.put("userid", jsonobject1.getString("userid"));
                    hashmap.put("method", "weixin");
                    hashmap.put("is_success", "1");
                    // Event 12 is dispatched with method "weixin" before the callback runs.
                    UserActionMaster.getInstance().dispatchEvent(12, hashmap);
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", jsonobject1.getString("userid"));
                    bundle.putString("token", jsonobject1.getString("token"));
                    // appid goes in as a String here, while AccountLoginHandler stores it as an
                    // int.
                    bundle.putString("appid", AppInfoUtil.getAppId(context));
                    bundle.putString("username", jsonobject1.getString("username"));
                    callback.onSuccess(bundle);
                    // Login type "Y" is recorded after onSuccess returns. If onSuccess throws, the
                    // catch runs the failure path instead.
                    AppInfoUtil.setLoginType(context, "Y");
                } else if (result == 0) {
                    if (callback != null) {
                        AppInfoUtil.setToken(context, "");
                        callback.onFailture(0, "微信自动登录失败，回到登录页面");
                        Intent intent = new Intent(context, LoginSelectActivity.class);
                        LoginSelectActivity.setSdkResultCallBack(callback);
                        context.startActivity(intent);
                    }
                } else if (result == 2) {
                    if (callback != null) {
                        AppInfoUtil.setToken(context, "");
                        callback.onFailture(0, "微信自动登录失败，回到登录页面");
                        Intent intent = new Intent(context, LoginSelectActivity.class);
                        LoginSelectActivity.setSdkResultCallBack(callback);
                        context.startActivity(intent);
                    }
                } else {
                    if (callback != null) {
                        AppInfoUtil.setToken(context, "");
                        callback.onFailture(0, "微信自动登录失败，回到登录页面");
                        Intent intent = new Intent(context, LoginSelectActivity.class);
                        LoginSelectActivity.setSdkResultCallBack(callback);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogUtil.log("SdkInit", "handleMessage: =====微信自动登录异常======end");
            if (callback != null) {
                AppInfoUtil.setToken(context, "");
                callback.onFailture(0, "微信自动登录失败，回到登录页面");
                Intent intent = new Intent(context, LoginSelectActivity.class);
                LoginSelectActivity.setSdkResultCallBack(callback);
                context.startActivity(intent);
            }
        }
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
    // 业务相关信息：从外部传递于此
    private final Activity activity;
    private final SdkResultCallBack callback;
    private final Context context;

}
