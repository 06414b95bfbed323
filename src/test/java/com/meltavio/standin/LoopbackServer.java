package com.meltavio.standin;

import android.content.Context;

import com.meltavio.sdk.library.config2.LocalUrlConfig;
import com.meltavio.sdk.library.config2.SdkConfigInitializer;
import com.meltavio.sdk.library.utils.FileLogger;

import java.net.BindException;
import java.net.URI;

/**
 * Reads the settings as the app does (so every base address is the localurl one) and starts the
 * server stand-in on that port, waiting while another run on this machine still holds it.
 */
public class LoopbackServer {
    public static GameServer start(Context context) throws Exception {
        FileLogger.getInstance().init(context);
        SdkConfigInitializer.getInstance().initFromProperties(context);
        for (int i = 0; ; i++) {
            try {
                return GameServer.start(URI.create(LocalUrlConfig.getLocalUrl()).getPort());
            } catch (BindException e) {
                if (i == 1200) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }
}
