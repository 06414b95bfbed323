/*
 * Keep-alive service paired with FloatWindowService: onCreate builds the handler, then starts a
 * check thread that can use it to start the main float service again.
 */
package com.meltavio.sdk.library.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * 守护浮窗服务：FloatWindowService 不在运行时重新开启它
 */
public class KeepFloatWindowService extends Service {

    /**
     * KeepFloatWindowCheckThread 通过它开启主功能浮窗
     */
    Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is built before the thread starts, so the thread can post to it from its
        // first run.
        handler = new KeepFloatWindowServiceHandler(this);
        new KeepFloatWindowCheckThread(this).start();
    }

    /**
     * 开启主功能浮窗
     */
    void startFloatWindowService() {
        new KeepFloatWindowServiceStarter(this).startService();
    }
}
