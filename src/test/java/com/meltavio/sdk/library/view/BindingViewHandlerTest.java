/*
 * Registers an account on the local server and saves its token, then calls
 * SdkHandler.bindingLoginType with 15 and drives the dialog it shows. The test enters a phone
 * number, requests a code, tries a wrong code and then the code the server recorded. A second call
 * for the same account is awaited only through the callback. await returns without failing on
 * timeout, so each wait is followed by its own assertion.
 */
package com.meltavio.sdk.library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.meltavio.mutisdk.library.game.SdkHandler;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.standin.GameServer;
import com.meltavio.standin.LoopbackServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Phone binding (the game's bindingLoginType 15) against the server stand-in: bind status, SMS code, bind. */
@RunWith(RobolectricTestRunner.class)
public class BindingViewHandlerTest {
    private GameServer server;
    /**
     * One-element array the callbacks write into; "bound" on success, otherwise the code followed
     * by the message.
     */
    private final String[] result = new String[1];

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of 25 ms, about five seconds, idling the main looper each time so
        // posted UI work and callbacks run.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bindsWithTheSentCodeAndNotWithAWrongOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = LoopbackServer.start(activity);
        String body = LoopbackServer.post("/api/register", "username=binder01&password=secret1");
        // The register reply's data.token is saved so the binding requests run as this account.
        AppInfoUtil.saveToken(activity, new JSONObject(body).getJSONObject("data").getString("token"));
        SdkResultCallBack game = new SdkResultCallBack() {
            public void onSuccess(Bundle bundle) {
                result[0] = "bound";
            }

            public void onFailture(int code, String msg) {
                result[0] = code + msg;
            }
        };

        SdkHandler.getInstance().bindingLoginType(activity, 15, game);
        // The dialog appears only after the main looper runs, so the test waits for ShadowDialog
        // to record one.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(id(activity, "et_account"))).setText("13800000001");
        dialog.findViewById(id(activity, "iv_huoquyanzhengma")).performClick();
        await(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Read after the sent toast, so the code request has reached the server before codeFor
        // looks the number up.
        String code = server.codeFor("13800000001");

        ((EditText) dialog.findViewById(id(activity, "et_yanzhengma"))).setText("000000".equals(code) ? "000001" : "000000");
        dialog.findViewById(id(activity, "iv_confirm")).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the callback unset and the dialog open.
        assertNull(result[0]);
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(id(activity, "et_yanzhengma"))).setText(code);
        dialog.findViewById(id(activity, "iv_confirm")).performClick();
        await(() -> result[0] != null);
        assertEquals("bound", result[0]);
        // The right code calls onSuccess and dismisses the dialog.
        assertFalse(dialog.isShowing());

        result[0] = null;
        // Binding again for the now bound account reports bound; the check below looks only at the
        // first dialog, confirming it stayed closed.
        SdkHandler.getInstance().bindingLoginType(activity, 15, game);
        await(() -> result[0] != null);
        assertEquals("bound", result[0]);
        assertFalse(dialog.isShowing());
    }

    private static int id(Activity activity, String name) {
        // Every view id shares the id_online_layout_view_binding_phone_ prefix, so callers pass
        // only the suffix; an unknown suffix gives 0.
        return activity.getResources().getIdentifier("id_online_layout_view_binding_phone_" + name, "id", activity.getPackageName());
    }
}
