/*
 * Voice chat module contract: a single init call that receives the activity.
 */
package com.meltavio.sdk.library.voice;

import android.app.Activity;

/**
 * 语音聊天模块接口：登录前由 MultiSdkHandler 初始化
 */
public interface SdkVoiceHandler {
    void init(Activity activity);
}
