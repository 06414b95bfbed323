/*
 * Robolectric tests for the LoginViewHandler dialog against a LoopbackServer. Accounts are
 * registered with a POST first, then the dialog is walked through its pages using views found by
 * resource name. The shared callback keeps the last failure message and the success bundle.
 * loginByAccount waits for the account page to close and returns the latest popup, and assertKept
 * checks the success bundle against what AppInfoUtil saved. LoginViewHandler is reached through
 * getInstance and carries static state, so stop clears its instance field by reflection and resets
 * the account-switch flag after each test.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The dialog login view logs an account of the server stand-in in by name and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewHandlerTest {
    private GameServer server;
    /**
     * A one-element array lets the anonymous callback store the last failure message; null means
     * none since the last reset.
     */
    private final String[] failure = new String[1];
    private Bundle success;
    private final SdkResultCallBack game = new SdkResultCallBack() {
        public void onSuccess(Bundle bundle) {
            success = bundle;
        }

        public void onFailture(int code, String msg) {
            failure[0] = msg;
        }
    };

    @After
    public void stop() throws Exception {
        if (server != null) server.stop();
        // the next test is a new app start: a new handler, and no account switch pending
        Field instance = LoginViewHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LoginViewHandler.isDoNotShowChangeAccountPopWhenManualLogin = false;
    }

    /**
     * Each round sleeps 25 ms and then runs the main looper's queued work; callers invoke it once
     * per polling iteration.
     */
    private void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void logsAnAccountInByNameAndPassword() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = LoopbackServer.start(activity);
        LoopbackServer.post("/api/register", "username=dialog01&password=secret1");
        LoginViewHandler.getInstance().show(activity, game);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A wrong password first, which must fail and hide the wait dialog before the right one is
        // tried.
        loginByAccount(activity, dialog, "dialog01", "wrong1");
        for (int i = 0; i < 200 && failure[0] == null; i++) idle(1);
        assertEquals("密码错误", failure[0]);
        assertFalse(LoginViewHandler.getInstance().waitDialog.isShowing());

        failure[0] = null;
        // With the right password, the change-account popup shows the user name. Without further
        // clicks, the popup closes and the activity finishes within about 10 s of polling.
        PopupWindow pop = loginByAccount(activity, dialog, "dialog01", "secret1");
        TextView name = pop.getContentView().findViewById(id(activity, "id_layout_changeaccount_pop_tv_username"));
        assertEquals("dialog01", name.getText().toString());
        assertNull(failure[0]);
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) idle(1);
        assertFalse(pop.isShowing());
        assertTrue(activity.isFinishing());
        assertKept("dialog01", activity);
    }

    @Test
    public void afterAnAccountSwitchTheNextLoginReachesTheGame() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = LoopbackServer.start(activity);
        LoopbackServer.post("/api/register", "username=dialog02&password=secret2");
        LoopbackServer.post("/api/register", "username=dialog03&password=secret3");
        LoginViewHandler.getInstance().show(activity, game);
        // Clicking the popup's change-account text reports through onFailture with the switch
        // message, and no success bundle is delivered.
        loginByAccount(activity, ShadowDialog.getLatestDialog(), "dialog02", "secret2").getContentView()
                .findViewById(id(activity, "id_layout_changeaccount_pop_tv")).performClick();
        assertEquals("切换账号成功", failure[0]);
        assertNull(success);

        failure[0] = null;
        // A second Activity with a second show call checks that, after the switch, the next login
        // reaches onSuccess.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        LoginViewHandler.getInstance().show(next, game);
        loginByAccount(next, ShadowDialog.getLatestDialog(), "dialog03", "secret3");
        for (int i = 0; i < 200 && success == null; i++) idle(1);
        assertKept("dialog03", next);
        assertTrue(next.isFinishing());
    }

    @Test
    public void aSeventeenthPasswordCharacterTypedAtTheEndIsTakenOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginViewHandler.getInstance().show(activity, game);
        EditText password = ShadowDialog.getLatestDialog().findViewById(id(activity, "id_loginselect_page5_et_setpsw"));
        // 16 characters fill the field. Inserting a 17th at the end leaves the text unchanged and
        // the cursor at 16.
        password.setText("abcdefgh12345678");
        password.setSelection(16);
        password.getText().insert(16, "9");
        assertEquals("abcdefgh12345678", password.getText().toString());
        assertEquals(16, password.getSelectionStart());
    }

    @Test
    public void logsATouristInAfterTheAlert() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = LoopbackServer.start(activity);
        LoginViewHandler.getInstance().show(activity, game);
        // Quick login opens the tourist alert, and its confirm button starts the tourist login.
        ShadowDialog.getLatestDialog().findViewById(id(activity, "id_loginSelect_page1_quick_ll")).performClick();
        ShadowDialog.getLatestDialog().findViewById(id(activity, "id_layout_touristalert_quick_true")).performClick();
        for (int i = 0; i < 400 && success == null; i++) idle(1);
        assertTrue(success.getString("username").startsWith("游客"));
        assertKept(success.getString("username"), activity);
        // History entries are stored as the user name followed by "&1", and the tourist login adds
        // one.
        assertTrue(LoginViewHandler.getInstance().hisUsernameLists.contains(success.getString("username") + "&1"));
    }

    /** Logs in on the login dialog's account page; returns the popup shown last once the page has closed. */
    private PopupWindow loginByAccount(Activity activity, Dialog dialog, String username, String password) throws Exception {
        // Page 1's more button, then page 2's login-by-account entry, lead to page 3, where the
        // name and password are entered.
        dialog.findViewById(id(activity, "id_loginSelect_page1_more_ll")).performClick();
        dialog.findViewById(id(activity, "id_loginselect_page2_ll_loginbyaccount")).performClick();
        ((EditText) dialog.findViewById(id(activity, "id_loginselect_page3_et_username"))).setText(username);
        ((EditText) dialog.findViewById(id(activity, "id_loginselect_page3_et_psw"))).setText(password);
        dialog.findViewById(id(activity, "id_loginselect_page3_btn_login")).performClick();
        View page3 = dialog.findViewById(id(activity, "id_loginselect_login_page_3"));
        // Two waits of up to 200 rounds each: first until page 3 is hidden, then until a popup
        // exists. Both end early once a failure is reported, so a refused login returns whatever
        // popup was latest, possibly null.
        for (int i = 0; i < 200 && page3.getVisibility() == View.VISIBLE && failure[0] == null; i++) idle(1);
        for (int i = 0; i < 200 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                && failure[0] == null; i++) idle(1);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The login reached the game with its user id and token, which stay saved for the SDK, and with
     * the app id under the key that the other logins use.
     */
    private void assertKept(String username, Activity activity) {
        assertNull(failure[0]);
        assertEquals(username, success.getString("username"));
        // The app id must arrive under the "appid" key and equal what AppInfoUtil holds for this
        // activity.
        assertEquals(AppInfoUtil.getAppId(activity), success.getString("appid"));
        assertFalse(success.getString("token").isEmpty());
        assertEquals(success.getString("token"), AppInfoUtil.getToken(activity));
        assertEquals(success.getString("userid"), AppInfoUtil.getUserId(activity));
    }

    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelled id leaves findViewById
        // returning null.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
