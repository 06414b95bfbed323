package com.meltavio.standin;

import android.content.Context;

import com.meltavio.sdk.library.config2.LocalUrlConfig;
import com.meltavio.sdk.library.config2.SdkConfigInitializer;
import com.meltavio.sdk.library.utils.FileLogger;

import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** A form post straight to the stand-in (a test's own setup, not the app's), answering the body. */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalUrlConfig.getLocalUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
