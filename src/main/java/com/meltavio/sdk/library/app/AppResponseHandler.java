/*
 * Adapts HTTP callbacks into Messages for a target Handler. Success sends what 1 with the body as
 * obj, and failure sends what -1 with no obj.
 */
package com.meltavio.sdk.library.app;

import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.asynchttp.HttpResponseHandler;
import com.meltavio.sdk.library.utils.LogUtil;

/**
 * 应用启动接口回调处理
 */
class AppResponseHandler extends HttpResponseHandler {

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        Message message = new Message();
        message.what = 1;
        // A null body becomes "" so receivers can call obj.toString(). That string then fails JSON
        // parsing and goes down their error path.
        if (s == null) {
            s = "";
        }
        message.obj = s;
        // With no handler the result is dropped.
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        Message message = new Message();
        message.what = -1;
        if (handler != null) {
            handler.sendMessage(message);
        }
        LogUtil.log("Apphttpclient", (new StringBuilder("onFailure: ")).append(s).toString());
    }

    AppResponseHandler(Handler handler1) {
        handler = handler1;
    }

    private final Handler handler;
}
