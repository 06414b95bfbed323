/*
 * Builds BlankActivity after SdkInit and waits for it to mark itself finishing, polling
 * isFinishing with 50 ms sleeps for up to 200 rounds, about ten seconds, before the final
 * assertion.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.meltavio.sdk.library.app.SdkInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The blank screen closes itself shortly after it starts. */
@RunWith(RobolectricTestRunner.class)
public class BlankActivityTest {

    @Test
    public void closesItselfAfterStarting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new SdkInit(app);
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, new Intent(app, BlankActivity.class)).setup().get();
        // The loop only sleeps and never idles the main looper, so the test passes only if the
        // finish happens without the test running queued main-thread tasks.
        for (int i = 0; i < 200 && !blank.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(blank.isFinishing());
    }
}
