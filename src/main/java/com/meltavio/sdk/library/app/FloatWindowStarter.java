/*
 * Starts FloatWindowService for any message it receives, ignoring what and obj.
 */
package com.meltavio.sdk.library.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.widget.FloatWindowService;

/**
 * 启动快捷菜单界面
 *
 */
class FloatWindowStarter extends Handler {

    @Override
    public void handleMessage(Message message) {
        // Uses the static SdkInit.context, which must be set before a message arrives.
        Intent intent = new Intent(SdkInit.context, FloatWindowService.class);
        SdkInit.context.startService(intent);
    }
}
