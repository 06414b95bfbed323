/*
 * Posts a GameRequest through a new HttpClient after calling its prepare() on the caller's thread.
 * When an activity has been set with withActivity, the callback is wrapped so results arrive on
 * that activity's UI thread. Because the singleton keeps the last activity set, it affects every
 * later post until replaced.
 */
package com.meltavio.sdk.library.http.ui;

import android.app.Activity;

import com.meltavio.sdk.library.http.HttpCallback;
import com.meltavio.sdk.library.http.HttpClient;
import com.meltavio.sdk.library.onlinegame.request.GameRequest;

public class ActivityHttpClient {


    private static volatile ActivityHttpClient instance = null;
    Activity activity;

    private ActivityHttpClient() {

    }

    public static ActivityHttpClient getInstance() {
        if(instance == null) {
            synchronized(ActivityHttpClient.class) {
                if(instance == null) {
                    instance = new ActivityHttpClient();
                }
            }
        }

        return instance;
    }

    /**
     * Stores the activity on the shared instance and returns that instance for chaining, as in
     * getInstance().withActivity(a).post(url, req, cb).
     */
    public ActivityHttpClient withActivity(Activity activity) {
        this.activity = activity;
        return instance != null?instance:getInstance();
    }

    public void post(String url, GameRequest params, HttpCallback callback) {
        // prepare() runs before the worker thread starts, so the body sent is the prepared form.
        params.prepare();
        HttpClient client = new HttpClient();
        // With an activity set, results are delivered on its UI thread
        if(this.activity != null && this.activity instanceof Activity) {
            callback = new UiThreadCallback(this, callback);
        }

        client.post(url, params, callback);
    }

}
