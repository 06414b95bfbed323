/*
 * Receives the device identifier result and stores it in DeviceInfo, logging the support flag
 * together with the value.
 */
package com.meltavio.sdk.library.app;

import android.util.Log;

import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.deviceid.MiitHelper;

/*
 * 设备标识（OAID）获取回调
 */
class AppIdsListener implements MiitHelper.AppIdsUpdater {

    @Override
    public void OnIdsAvalid(boolean isSupport, String oaid) {
        Log.i("GameApplication", (new StringBuilder()).append(isSupport).append("----").append(oaid).toString());
        // When the identifier is unsupported, null is stored rather than whatever string was
        // reported.
        if (isSupport) {
            DeviceInfo.setOaid(oaid);
        } else {
            DeviceInfo.setOaid(null);
        }
    }

    /**
     * @param gameApplication 自指针：由SDK自行传递
     */
    AppIdsListener(GameApplication gameApplication) {
        super();
        this.gameApplication=gameApplication;
    }

    // 自指针：由SDK自行传递
    private final GameApplication gameApplication;
}
