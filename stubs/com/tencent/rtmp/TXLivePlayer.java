// Stand-in for the live video renderer's player (com.tencent.rtmp.TXLivePlayer; not served here).
// No stream is fetched or decoded; a snapshot draws the player view as it is.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private TXCloudVideoView playerView;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setSurface(Surface surface) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    /** Returns 0, or -1 for an empty url. */
    public int startPlay(String url, int playType) {
        return url == null || url.length() == 0 ? -1 : 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setMute(boolean mute) {
    }

    public int stopRecord() {
        return 0;
    }

    /** Hands the listener the player view as drawn now, or null when there is none to draw. */
    public void snapshot(ITXSnapshotListener listener) {
        Bitmap bmp = null;
        if (playerView != null && playerView.getWidth() > 0 && playerView.getHeight() > 0) {
            // Draws only the view itself, unlike the real player, whose snapshot captures the
            // video frame.
            bmp = Bitmap.createBitmap(playerView.getWidth(), playerView.getHeight(), Bitmap.Config.ARGB_8888);
            playerView.draw(new Canvas(bmp));
        }
        listener.onSnapshot(bmp);
    }
}
