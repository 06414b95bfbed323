package com.meltavio.sdk.library.http.ui;

import android.os.Handler;

import com.meltavio.sdk.library.http.HttpClient;
import com.meltavio.sdk.library.onlinegame.request.GameRequest;

/**
 * Like ActivityHttpClient, but the result goes to a Handler as message what=1 (body in obj) or
 * what=-1.
 */
public class HandlerHttpClient {

    private static volatile HandlerHttpClient instance = null;

    private HandlerHttpClient() {

    }

    public static HandlerHttpClient getInstance() {
        if(instance == null) {
            synchronized(HandlerHttpClient.class) {
                if(instance == null) {
                    instance = new HandlerHttpClient();
                }
            }
        }

        return instance;
    }

    public void post(String url, GameRequest params, Handler handler) {
        // params is prepared before the post is issued; a null params throws here.
        params.prepare();
        // Each call makes a new HttpClient. MessageCallback forwards the outcome to handler.
        new HttpClient().post(url, params, new MessageCallback(this, handler));
    }
}
