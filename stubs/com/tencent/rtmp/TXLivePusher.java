// Stand-in for the live video renderer's pusher (com.tencent.rtmp.TXLivePusher; not served here).
// No camera is opened and nothing is sent.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    public interface ITXLivePushListener {
    }

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void setPushListener(ITXLivePushListener listener) {
    }

    /** Returns 0, or -1 for an empty url. */
    public int startPusher(String url) {
        return url == null || url.length() == 0 ? -1 : 0;
    }

    public void stopPusher() {
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
    }
}
