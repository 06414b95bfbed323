/*
 * Turns HTTP outcomes into Handler messages. Success sends what 1 with the body in obj. An error
 * sends what -1 with no payload, so the exception and its text are not passed on. Nothing is sent
 * when the handler is null.
 */
package com.meltavio.sdk.library.http.ui;

import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.http.HttpCallback;

class MessageCallback implements HttpCallback {

    final HandlerHttpClient owner;
    private final Handler handler;

    MessageCallback(HandlerHttpClient owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public void onError(Throwable error, String msg) {
        Message message = new Message();
        message.what = -1;
        if(this.handler != null) {
            this.handler.sendMessage(message);
        }

    }

    public void onFinish(String result) {
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        if(this.handler != null) {
            this.handler.sendMessage(message);
        }

    }
}
