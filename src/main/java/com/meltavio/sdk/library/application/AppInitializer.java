/*
 * Sets up the process-wide services in a fixed order through one lazily created singleton. The
 * file logger is started first, so each later step can write to it. Properties are loaded next,
 * then crash collection, push and user-action reporting are started, each through its own
 * singleton.
 */
package com.meltavio.sdk.library.application;

import android.content.Context;

import com.meltavio.sdk.library.config2.SdkConfigInitializer;
import com.meltavio.sdk.library.crash.CrashHandler;
import com.meltavio.sdk.library.push.PushMaster;
import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.utils.FileLogger;

/**
 * 应用启动时的全局初始化（GameApplication.onCreate 在主进程调用）：
 * 文件日志、读取配置文件、崩溃收集、推送、数据上报
 */
public class AppInitializer {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile AppInitializer instance = null;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        FileLogger.getInstance().init(context);
        FileLogger.getInstance().logWithAction("hm ApplicationInitUtil  startInit  1", 0);
        // 配置必须最先读取：ApiConfig.baseUrl 在首次使用时按配置确定
        SdkConfigInitializer.getInstance().initFromProperties(context);
        // Runs after the properties load, so the later services start with the configuration
        // already read.
        CrashHandler.getInstance().init(context);
        PushMaster.getInstance().init(context);
        UserActionMaster.getInstance().init(context);
    }
}
