/*
 * Interprets the activation reply. A what of -1 is a network failure, and a what of 1 carries a
 * JSON body whose state decides the result. On state 1 it calls onSuccess and then marks the app
 * activated using AppActivator's static context.
 */
package com.meltavio.sdk.library.app;

import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class AppInitHandler extends Handler {

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case -1:
                // Failure is reported only if a callback was given.
                LogUtil.log("\u5E94\u7528\u6570\u636E\u521D\u59CB\u5316", "handleMessage: \u7F51\u7EDC\u5F02\u5E38");
                if (callback != null)
                    callback.onFailure();
                break;
            case 1:
                try {
                    LogUtil.log("appinit", (new StringBuilder("handleMessage: ")).append(message.obj.toString()).toString());
                    JSONObject jsonobject = new JSONObject(message.obj.toString());
                    LogUtil.log("appinit", jsonobject.toString());
                    int i = jsonobject.getInt("state");
                    if (i == 1) {
                        // The data object is fetched only so that a missing one throws. In that
                        // case neither callback runs.
                        jsonobject.getJSONObject("data");
                        if (callback != null)
                            callback.onSuccess();
                        AppInfoUtil.setActivated(AppActivator.context, true);
                        break;
                    }
                    // States other than 0 and 1 call nothing.
                    if (i == 0 && callback != null)
                        callback.onFailure();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private final AppInitCallback callback;
    final AppActivator outer;

    AppInitHandler(AppActivator outer, AppInitCallback callback) {
        super();
        this.outer = outer;
        this.callback = callback;
    }
}
