/*
 * Receives the reply to a LoginReporter post on the looper it was built with and only logs the
 * outcome; nothing is passed back to the reporter.
 */
package com.meltavio.sdk.library.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class LoginResponseHandler extends Handler {
    final LoginReporter reporter;

    LoginResponseHandler(LoginReporter loginReporter, Looper looper) {
        super(looper);
        this.reporter = loginReporter;
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtil.log("test2", "BEFORE_LOGIN onresponse code=" + msg.what);
        super.handleMessage(msg);
        // what -1 is logged as a network error, 1 carries the response body in obj, and any other
        // code is logged as unknown.
        if (msg.what == -1) {
            LogUtil.log("test2", "网络异常");
        } else if (msg.what == 1) {
            try {
                LogUtil.log("test2","handleMessage: " + msg.obj.toString());
                JSONObject data = new JSONObject(msg.obj.toString());
                LogUtil.log("test2", data.toString());
                // A body that is not JSON or lacks an integer state throws into the catch; states
                // other than 1 and 0 log nothing.
                int state = data.getInt("state");
                if (state == 1) {
                    LogUtil.log("test2","成功");
                } else if (state == 0) {
                    LogUtil.log("test2","失败");
                }
            } catch (Exception ex) {
                LogUtil.log("test2","异常");
                ex.printStackTrace();
            }
        } else {
            LogUtil.log("test2","未知错误");
        }
    }
}
