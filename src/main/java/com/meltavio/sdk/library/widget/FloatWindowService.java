package com.meltavio.sdk.library.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 悬浮窗服务：ingame 成功后由 FloatWindowStarter 启动
 */
public class FloatWindowService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
