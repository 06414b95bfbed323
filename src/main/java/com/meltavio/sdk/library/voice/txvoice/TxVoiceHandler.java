/*
 * Voice handler kept as a lazily built singleton; init logs the call and stores the activity it
 * was given.
 */
package com.meltavio.sdk.library.voice.txvoice;

import android.app.Activity;

import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

/**
 * 腾讯语音模块（FeatureFlags.txVoiceEnabled 打开时使用），单例；记住初始化它的页面
 */
public class TxVoiceHandler implements SdkVoiceHandler {
    private static volatile TxVoiceHandler instance = null;
    private Activity activity;

    private TxVoiceHandler() {
    }

    public static TxVoiceHandler getInstance() {
        if (instance == null) {
            synchronized (TxVoiceHandler.class) {
                if (instance == null) {
                    instance = new TxVoiceHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Activity activity) {
        LogUtil.log("voice", "init");
        // Each init replaces the stored activity, so the handler holds on to the last activity
        // passed to it.
        this.activity = activity;
    }
}
