package com.meltavio.sdk.library.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meltavio.sdk.library.application.AppInitializer;
import com.meltavio.sdk.library.logupload.LogDirectory;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.standin.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * A crash in a thread is written to hmlog.txt and handed on to the previous default handler; with the log switch on
 * the file is uploaded to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void thrownExceptionIsWrittenToTheLogAndTheLogIsUploaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Properties setting = new Properties();
        try (InputStream in = context.getAssets().open("config/multiproperty.properties")) {
            setting.load(in);
        }
        GameServer server = GameServer.start(URI.create(setting.getProperty("localurl")).getPort());
        // Kept so the finally block can put the JVM's own handler back for later tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] passedOn = new Throwable[1];
        // The recorder stores the throwable instead of ending anything, and because it is
        // installed before init, CrashHandler passes crashes on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn[0] = ex);
        try {
            AppInitializer.getInstance().init(context);
            // With the log switch at 1 the crash log is also uploaded, not only written.
            AppInfoUtil.setLogSwitch(context, 1);
            CrashHandler.getInstance().init(context);

            Thread game = new Thread(() -> {
                throw new IllegalStateException("crash in the game loop");
            });
            game.start();
            // join makes sure the uncaught-exception handling has finished before the assertions
            // read its results.
            game.join();
            // the handler that was the default before still gets the crash, so the process can end
            assertEquals("crash in the game loop", passedOn[0].getMessage());

            String log = new String(Files.readAllBytes(new File(LogDirectory.getLogDirectory(context), "hmlog.txt").toPath()),
                    StandardCharsets.UTF_8);
            assertTrue(log.contains("java.lang.IllegalStateException: crash in the game loop"));

            String upload = null;
            // The upload is asynchronous, so the server's reports are polled up to 100 times 50
            // ms, under the server's lock, for a clientlog entry.
            for (int i = 0; i < 100 && upload == null; i++) {
                Thread.sleep(50);
                synchronized (server) {
                    for (String report : server.reports) {
                        if (report.startsWith("clientlog ")) {
                            upload = report;
                        }
                    }
                }
            }
            assertNotNull(upload);
            // The upload is a form part named log that carries the same stack trace as the file.
            assertTrue(upload.contains("name=\"log\""));
            assertTrue(upload.contains("java.lang.IllegalStateException: crash in the game loop"));
            // lets the stand-in send its answer before it stops
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }
}
