/*
 * Voice handler whose init does nothing, for when voice chat is off.
 */
package com.meltavio.sdk.library.voice;

import android.app.Activity;

/**
 * 未开启语音时使用，什么也不做
 */
public class NoopVoiceHandler implements SdkVoiceHandler {
    @Override
    public void init(Activity activity) {
    }
}
