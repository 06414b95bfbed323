// Stand-in for the live video renderer's play settings (com.tencent.rtmp; not served here). No
// stream is buffered here, so the cache settings are accepted and not used.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setAutoAdjustCacheTime(boolean autoAdjustCacheTime) {
    }

    public void setCacheTime(float cacheTime) {
    }

    public void setMinAutoAdjustCacheTime(float minAutoAdjustCacheTime) {
    }

    public void setMaxAutoAdjustCacheTime(float maxAutoAdjustCacheTime) {
    }
}
