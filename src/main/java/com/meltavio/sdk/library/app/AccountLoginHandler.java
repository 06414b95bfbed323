/*
 * Turns the account auto-login reply, delivered as a Message, into stored credentials and a result
 * on the SDK callback. Each message first marks auto-login finished and hides the wait dialog, so
 * a timeout task that runs afterwards finds it hidden and does nothing. A what of -1 means the
 * request failed. A what of 1 carries the body, whose state field picks the outcome. Failure paths
 * clear the token and open LoginSelectActivity with the same callback.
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
 * 账号登录回调处理
 */
class AccountLoginHandler extends Handler {

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Set before anything else so the flag is raised on every path, including failures and
        // parse errors.
        sdkInit.isAutoLoginFinish = true;
        activity.runOnUiThread(new AccountLoginDismissTask(this));
        // Network failure resets the token and reports failure, then falls through to the what
        // check below, which returns.
        if (message.what == -1 && callback != null) {
            AppInfoUtil.setToken(context, "");
            LogUtil.log("SdkInit", "账户自动登录失败，回到登录页面");
            callback.onFailture(0, "账号自动登录失败，回到登录页面");
            Intent intent = new Intent(context, LoginSelectActivity.class);
            LoginSelectActivity.setSdkResultCallBack(callback);
            context.startActivity(intent);
        }
        if (message.what != 1)
            return;
        try {
            JSONObject jsonObject = new JSONObject(message.obj.toString());
            // 响应中含有token，日志只记录状态
            LogUtil.log("request", "state=" + jsonObject.optInt("state"));
            // getInt throws if state is missing or not a number, which sends control to the catch
            // block.
            int result = jsonObject.getInt("state");
            if (result == 1) {
                JSONObject jsonobject1 = jsonObject.getJSONObject("data");
                // Credentials are saved before the callback runs. If a later step throws, the
                // catch clears the token again. For example, a non-numeric app id makes parseInt
                // fail after the token was stored.
                AppInfoUtil.setUserId(context, jsonobject1.getString("userid"));
                AppInfoUtil.setToken(context, jsonobject1.getString("token"));
                HashMap<String, String> hashmap = new HashMap<>();
                hashmap.put("userid", jsonobject1.getString("userid"));
                hashmap.put("method", "acount");
                hashmap.put("is_success", "1");
                // Event 12 is dispatched with the user id, method and success flag whether or not
                // a callback is set.
                UserActionMaster.getInstance().dispatchEvent(12, hashmap);
                if (callback != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", jsonobject1.getString("userid"));
                    // appid goes into the bundle as an int here.
                    bundle.putInt("appid", Integer.parseInt(AppInfoUtil.getAppId(context)));
                    bundle.putString("token", jsonobject1.getString("token"));
                    bundle.putString("username", AppInfoUtil.getUserName(context));
                    // Login type "F" is recorded only when a callback exists.
                    AppInfoUtil.setLoginType(context, "F");
                    callback.onSuccess(bundle);
                }
            } else if (result == 0) {
                if (callback != null) {
                    AppInfoUtil.setToken(context, "");
                    LogUtil.log("SdkInit", "账户自动登录失败，回到登录页面");
                    callback.onFailture(0, "账号自动登录失败，回到登录页面");
                    Intent intent = new Intent(context, LoginSelectActivity.class);
                    LoginSelectActivity.setSdkResultCallBack(callback);
                    context.startActivity(intent);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (callback != null) {
                AppInfoUtil.setToken(context, "");
                LogUtil.log("SdkInit", "账户自动登录失败，回到登录页面");
                callback.onFailture(0, "账号自动登录失败，回到登录页面");
                Intent intent = new Intent(context, LoginSelectActivity.class);
                LoginSelectActivity.setSdkResultCallBack(callback);
                context.startActivity(intent);
            }
        }
    }

    /**
     * @param sdkInit 自指针：由SDK自行传递
     * @param looper 基类构造时初始化根源信息：不可丢失
     * @param activity 业务相关信息：从外部传递于此
     * @param callback 业务相关信息：从外部传递于此
     * @param context 业务相关信息：从外部传递于此
     */
    AccountLoginHandler(SdkInit sdkInit, Looper looper, Activity activity, SdkResultCallBack callback, Context context) {
        super(looper);
        this.sdkInit = sdkInit;
        // 业务相关信息：从外部传递于此
        this.activity = activity;
        this.callback = callback;
        this.context = context;
    }

    // 自指针：由SDK自行传递
    final SdkInit sdkInit;
    // 业务相关信息：从外部传递于此
    private final Activity activity;
    private final SdkResultCallBack callback;
    private final Context context;
}
