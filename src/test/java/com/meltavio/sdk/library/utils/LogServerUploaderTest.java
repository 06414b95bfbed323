package com.meltavio.sdk.library.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.meltavio.sdk.library.application.AppInitializer;
import com.meltavio.standin.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.Properties;

/** With the log server's switch on, a queued game log line is posted to the log server. */
@RunWith(RobolectricTestRunner.class)
public class LogServerUploaderTest {

    @Test
    public void queuedLineReachesTheLogServerOnceTheSwitchIsOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Properties setting = new Properties();
        try (InputStream in = context.getAssets().open("config/multiproperty.properties")) {
            setting.load(in);
        }
        GameServer server = GameServer.start(URI.create(setting.getProperty("localurl")).getPort());
        try {
            AppInitializer.getInstance().init(context);
            LogServerUploader uploader = LogServerUploader.getInstance();
            uploader.start(context);
            // The queued line is posted only once the switch reply turns uploading on.
            uploader.requestLogSwitch();
            uploader.enqueue("Hand", "gameLogin");

            boolean received = false;
            // Polls up to 100 × 50 ms.
            for (int i = 0; i < 100 && !received; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                // reports is filled on the server's thread and is read under the server's lock
                // here.
                synchronized (server) {
                    received = server.reports.contains("log Hand gameLogin");
                }
            }
            assertTrue(received);
            // lets the stand-in send its answer before it stops
            Thread.sleep(200);
        } finally {
            server.stop();
            // the started uploader would post the next tests' game logs: later callers get a new one
            Field instance = LogServerUploader.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
