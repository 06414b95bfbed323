package com.meltavio.sdk.library.application;

import android.content.Context;

import com.meltavio.sdk.library.config2.SdkConfigInitializer;
import com.meltavio.sdk.library.utils.FileLogger;

/**
 * Start-up work of the application process: loads config/multiproperty.properties into the stored
 * settings.
 */
public class AppInitializer {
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
        SdkConfigInitializer.getInstance().initFromProperties(context);
    }
}
