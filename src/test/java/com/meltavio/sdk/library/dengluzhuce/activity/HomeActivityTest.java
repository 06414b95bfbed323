/*
 * Drives HomeActivity by clicking its buttons by label and checks which activity each click
 * starts, against a GameServer started in the test and stopped after it. await sleeps and idles
 * the main looper until a condition holds or time runs out. next waits for a started intent and
 * then removes it, so each press is matched only to the intent it caused. The test waits for the
 * init toast before pressing anything.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.standin.GameServer;
import com.meltavio.standin.LoopbackServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The SDK's home test screen: init, login, the login selector, pay and exit through s.app.SdkHandler. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private GameServer server;

    @After
    public void stop() {
        server.stop();
    }

    static void press(Activity activity, String method) {
        // Assumes the content view's first child holds a group whose direct children are all
        // Buttons labelled with method names; any other child type throws ClassCastException.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (method.equals(((Button) button).getText().toString())) {
                button.performClick();
                return;
            }
        }
        // An unknown label fails the test rather than silently clicking nothing.
        throw new AssertionError("no button " + method);
    }

    static void await(Callable<Boolean> done, int seconds) throws Exception {
        // Polls 20 times per second, so seconds=5 allows up to 100 rounds of 50 ms; on timeout it
        // returns without failing, leaving the check to the caller.
        for (int i = 0; i < seconds * 20 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String next(Application app) throws Exception {
        // peek leaves the intent queued while waiting; the get below then removes it and returns
        // its class name.
        await(() -> shadowOf(app).peekNextStartedActivity() != null, 5);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void initsThenLogsInPaysAndAsksBeforeExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = LoopbackServer.start(app);
        new SdkInit(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Waits up to ten seconds for the init toast, then asserts it, because await itself never
        // fails.
        await(() -> ShadowToast.showedToast("初始化成功"), 10);
        assertTrue(ShadowToast.showedToast("初始化成功"));
        press(home, "login");
        assertEquals(LoginSelectActivity.class.getName(), next(app));
        press(home, "pay");
        assertEquals(PayWebActivity.class.getName(), next(app));
        press(home, "loginSelect");
        assertEquals(LoginSelectActivity.class.getName(), next(app));
        press(home, "gameExit");
        // gameExit shows a dialog instead of starting an activity, so only the latest dialog's
        // visibility is checked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
