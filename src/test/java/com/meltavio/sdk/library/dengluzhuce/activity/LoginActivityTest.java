/*
 * Registers an account directly on the local server, opens RegisterActivity and follows its login
 * link to LoginActivity. It then fills the form fields and waits for the login callback. The
 * callback is set statically on LoginActivity before the activity is built from the captured
 * intent. The result array lets the anonymous callback hand its text back to the polling test.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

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

/** The account login screen, opened from the register screen, logs a registered account in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private GameServer server;
    /**
     * One-element array so the anonymous callback can write a value the test polls; null means no
     * callback has run yet.
     */
    private final String[] result = new String[1];

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void logsARegisteredAccountIn() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        server = LoopbackServer.start(game);
        // The account exists on the server before SdkInit runs, so logging in needs no
        // registration through the UI.
        LoopbackServer.post("/api/register", "username=reguser02&password=secret2");
        new SdkInit(game);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.id_register_toLgin.performClick();
        // Reuses RegisterActivityTest's helper to wait for and take the started intent.
        Intent intent = RegisterActivityTest.awaitStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity.setSdkResultCallBack(new SdkResultCallBack() {
            public void onSuccess(Bundle bundle) {
                result[0] = "logged in " + bundle.getString("userName");
            }

            public void onFailture(int code, String msg) {
                result[0] = msg;
            }
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.mEdtName.setText("reguser02");
        login.mEdtPass.setText("secret2");
        login.mBtnLogin.performClick();
        // Up to 200 rounds of 25 ms, about five seconds, idling the main looper so posted
        // callbacks run; success writes "logged in " plus the bundle's userName, failure writes
        // the message.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("logged in reguser02", result[0]);
        // A successful login also stores the user name, which AppInfoUtil reads back here.
        assertEquals("reguser02", AppInfoUtil.getLastUserName(login));
    }
}
