// Stand-in for the live video renderer's video view (com.tencent.rtmp.ui; not served here). A
// plain View: no video is decoded here, so it shows only its background.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TXCloudVideoView extends View {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
