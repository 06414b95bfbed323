// Stand-in for the live video renderer's push settings (com.tencent.rtmp; not served here). No
// stream is encoded here, so the settings are accepted and not used.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    public void setWatermark(Bitmap watermark, int x, int y) {
    }

    public void setPauseImg(Bitmap pauseImg) {
    }

    public void setPauseImg(int time, int fps) {
    }

    public void setPauseFlag(int flag) {
    }

    public void enableNearestIP(boolean enable) {
    }

    public void enablePureAudioPush(boolean enable) {
    }
}
