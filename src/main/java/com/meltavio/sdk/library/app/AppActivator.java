/*
 * Sends a one-time device activation request and reports the outcome through AppInitCallback via
 * AppInitHandler. getInstance stores the context in a static field. The constructor, run at most
 * once, gathers app keys, device details and optional track data into POST params for /api/active.
 * AppInitHandler reads the static context again when it marks the app activated.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;

import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * SDK初始化（自我启动）
 */
public class AppActivator {

    /**
     * Relies on the static context already being set. getInstance assigns it before calling this.
     */
    private AppActivator(AppInitCallback callback) {
        this.callback = callback;
        RequestParams resquestParams = new RequestParams();
        resquestParams.put("appid", AppInfoUtil.getAppId(context));
        resquestParams.put("appkey", AppInfoUtil.getAppKey(context));
        resquestParams.put("deviceId", AppInfoUtil.getDeviceId(context));
        resquestParams.put("version", DeviceInfo.getVersion());
        resquestParams.put("brand", DeviceInfo.getBrand());
        resquestParams.put("model", DeviceInfo.getModel());
        resquestParams.put("os", (new StringBuilder()).append(DeviceInfo.getOsType()).toString());
        resquestParams.put("wpi", (new StringBuilder()).append(DeviceInfo.getScreenWidth(context)).toString());
        resquestParams.put("hpi", (new StringBuilder()).append(DeviceInfo.getScreenHeight(context)).toString());
        resquestParams.put("imei", DeviceInfo.getImei(context));
        resquestParams.put("imsi", DeviceInfo.getImsi(context));
        resquestParams.put("sysversion", (new StringBuilder()).append(DeviceInfo.getSystemVersion()).toString());
        resquestParams.put("time", DeviceInfo.getTime());
        resquestParams.put("channelId", AppInfoUtil.getChannelId(context));
        // Track data is sent only when the track switch reads exactly 1.
        if (AppInfoUtil.getTrackSwitch(context) == 1) {
            resquestParams.put("track_data", TrackDataBuilder.getInstance().buildTrackJsonWithIdfa(context));
        }
        AsyncHttpHelper.post((new StringBuilder()).append(ApiConfig.baseUrl).append("/api/active").toString(), resquestParams, new AppInitHandler(this, callback));
    }

    /**
     * Double-checked creation. After the first call, later calls only replace the static context
     * and return the same instance, so no new request is sent and their callback is not used.
     */
    public static AppActivator getInstance(Context context1, AppInitCallback callback) {
        context = context1;
        if (instance == null)
            synchronized (SdkHandler.class) {
                if (instance == null)
                    instance = new AppActivator(callback);
            }
        return instance;
    }

    static Context context;
    private static AppActivator instance;
    public AppInitCallback callback = null;

}
