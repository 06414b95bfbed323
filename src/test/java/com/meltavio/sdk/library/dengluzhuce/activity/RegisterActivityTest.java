/*
 * Robolectric tests for RegisterActivity against a LoopbackServer started on a plain Activity. One
 * test opens the screen through SdkInit.onResume with the saved page set to 2, then checks Back,
 * name filtering and a successful registration. The other synchronizes on the server while waiting
 * 3.5 s, so that the reply arrives after the screen's three-second timer. The static result
 * callback is set on RegisterActivity before each instance is built. Results are read only after
 * the main looper has been idled repeatedly, because server replies are posted from another
 * thread.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.standin.GameServer;
import com.meltavio.standin.LoopbackServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The register screen, opened by the game's resume when the saved page is 2. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private GameServer server;
    /**
     * A one-element array lets the anonymous callback store the outcome; null means no answer yet.
     */
    private final String[] result = new String[1];

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each round so posted
     * work runs. Returns the next started activity's intent, or null on timeout.
     */
    static Intent awaitStarted() throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void refusesANameRegexUtilRejectsAndRegistersANewAccount() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        server = LoopbackServer.start(game);
        SdkInit sdkInit = new SdkInit(game);
        // Saving page 2 is what makes onResume start RegisterActivity, whose intent awaitStarted
        // then picks up.
        AppInfoUtil.setIsHomeFinish(game, 2);
        sdkInit.onResume(game);
        Intent intent = awaitStarted();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        // the resume sets no result callback: Back still leaves the page
        RegisterActivity.setSdkResultCallBack(null);
        RegisterActivity left = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        left.onBackPressed();
        assertTrue(left.isFinishing());

        RegisterActivity.setSdkResultCallBack(new SdkResultCallBack() {
            public void onSuccess(Bundle bundle) {
                result[0] = "registered " + bundle.getString("userName");
            }

            public void onFailture(int code, String msg) {
                result[0] = msg;
            }
        });
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // Typing one character at a time lets the name filter act on each one. The underscore is
        // refused with a toast, so "reg_user01" ends as "reguser01".
        for (char c : "reg_user01".toCharArray()) {
            register.mEdtName.append(String.valueOf(c));
        }
        assertEquals("只能包含字母或数字", ShadowToast.getTextOfLatestToast());
        assertEquals("reguser01", register.mEdtName.getText().toString());

        register.mEdtPass.setText("secret1");
        register.mBtnRegister.performClick();
        // Waits about 5 s for the callback, idling the looper so the server's reply is delivered.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("registered reguser01", result[0]);
    }

    @Test
    public void aReplyThatComesAfterTheTimerIsNotReportedAsWell() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        server = LoopbackServer.start(game);
        new SdkInit(game);
        List<String> results = new ArrayList<>();
        RegisterActivity.setSdkResultCallBack(new SdkResultCallBack() {
            public void onSuccess(Bundle bundle) {
                results.add("registered");
            }

            public void onFailture(int code, String msg) {
                results.add(msg);
            }
        });
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.mEdtName.setText("reguser02");
        register.mEdtPass.setText("secret2");
        // the stand-in answers only once the three-second timer has given up
        synchronized (server) {
            register.mBtnRegister.performClick();
            Thread.sleep(3500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Idles for about 2 s more after the lock is released, giving a late reply time to arrive.
        // The single-element assertion then shows that only the timer's message was reported.
        for (int i = 0; i < 80; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("系统繁忙，请稍后再试"), results);
    }
}
