/*
 * Exercises the buttons of DemoActivity, each found by its text, against the loopback GameServer.
 * Each test gets a fresh server and activity, presses one or two buttons, then polls with await
 * while idling the main looper, so callbacks posted back from worker threads run. The checks look
 * at files on external storage, toasts, the tagged log, started services and the content view's
 * children. press and await are static so DemoScreensTest reuses them.
 */
package com.meltavio.mutisdk.library.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.sdk.library.widget.FloatWindowService;
import com.meltavio.standin.GameServer;
import com.meltavio.standin.LoopbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The SDK's demo screen: each button of activity_demo against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {
    private GameServer server;
    private Application app;
    private DemoActivity demo;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LoopbackServer.start(app);
        demo = Robolectric.buildActivity(DemoActivity.class, new Intent(app, DemoActivity.class)).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Presses the layout's button whose onClick names the method. */
    static void press(Activity activity, String method) {
        // The buttons sit two levels below the content frame: its first child, then that child's
        // first child.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            // Each button's text equals its onClick method name, so the name alone identifies it.
            if (method.equals(((Button) button).getText().toString())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + method);
    }

    /**
     * Polls up to seconds × 20 times, every 50 ms, idling the main looper in between; it never
     * fails on its own, so the assertions after it judge the outcome.
     */
    static void await(Callable<Boolean> done, int seconds) throws Exception {
        for (int i = 0; i < seconds * 20 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void httpUrlTakesTheIngameSwitchesThenDownloadsFromTheServerAndStartsTheFloatWindow() throws Exception {
        byte[] apk = new byte[30000];
        for (int i = 0; i < apk.length; i++) {
            // A repeating but non-constant byte pattern (i*7 wraps past 255), so a truncated or
            // zero-filled download would not compare equal.
            apk[i] = (byte) (i * 7);
        }
        server.downloads.put("com.tencent.android.qqdownloader_7272130.apk", apk);
        StatusFlagUtil.getInstance().setFlagIngame(0);
        press(demo, "httpUrl");
        final File onCard = new File(Environment.getExternalStorageDirectory(), "download/com.tencent.android.qqdownloader_7272130.apk");
        // Waits until the file both exists and holds every byte, since it can exist while still
        // being written.
        await(() -> onCard.exists() && Arrays.equals(apk, Files.readAllBytes(onCard.toPath())), 10);
        assertEquals(1, StatusFlagUtil.getInstance().getFlagIngame());
        assertArrayEquals(apk, Files.readAllBytes(onCard.toPath()));
        // Starting the float window service comes from the ingame switches taken first.
        assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void loginByTouristRunsTheQueuedRequestThenItsTimeout() throws Exception {
        press(demo, "loginByTourist");
        // the request sleeps 5 s on the queue's thread, then the timeout runs after it
        await(() -> ShadowToast.showedToast("helolowlddd22")
                && (ShadowToast.showedToast("isStop=true") || ShadowToast.showedToast("helolowlddd")), 15);
        // the timeout's failure is reported, and the request either reports its own or sees the stop
        assertTrue(ShadowToast.showedToast("helolowlddd22"));
        assertTrue(ShadowToast.showedToast("isStop=true") || ShadowToast.showedToast("helolowlddd"));
    }

    @Test
    public void showShareWritesTheFileOnTheCard() throws Exception {
        press(demo, "showShare");
        assertEquals("test", new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "123.txt").toPath())));
    }

    @Test
    public void requestParamsLogsTheParamsInOrderWithTheirSign() {
        press(demo, "requestParams");
        String signed = ShadowLog.getLogsForTag("requestSignUtil").get(0).msg;
        // The log line lists the parameters with their keys in alphabetical order, followed by a
        // sign of 32 lowercase hex digits.
        assertTrue(signed, signed.matches("arder_no=1807160850122023&bontent=测试内容&citle=测试标题&drice=200&sign=[0-9a-f]{32}"));
    }

    @Test
    @Config(qualifiers = "land")
    public void removeFloatTakesTheIconAwayAndShowFloatBringsItBack() throws Exception {
        final ViewGroup content = demo.findViewById(android.R.id.content);
        // The icon is added after setup, so the test waits for it before removing it.
        await(() -> content.getChildCount() == 2, 3);
        press(demo, "removeFloat");
        assertEquals(1, content.getChildCount());
        press(demo, "showFloat");
        await(() -> content.getChildCount() == 2, 3);
        assertEquals(2, content.getChildCount());
    }
}
