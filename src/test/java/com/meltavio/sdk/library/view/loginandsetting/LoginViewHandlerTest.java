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
import com.meltavio.standin.GameServer;
import com.meltavio.standin.LoopbackServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dialog login view (J28) logs an account of the server stand-in in by name and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewHandlerTest {
    private GameServer server;
    private final String[] failure = new String[1];

    @After
    public void stop() {
        if (server != null) server.stop();
    }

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
        LoginViewHandler.getInstance().show(activity, new SdkResultCallBack() {
            public void onSuccess(Bundle bundle) {
            }

            public void onFailture(int code, String msg) {
                failure[0] = msg;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id(activity, "id_loginSelect_page1_more_ll")).performClick();
        dialog.findViewById(id(activity, "id_loginselect_page2_ll_loginbyaccount")).performClick();
        ((EditText) dialog.findViewById(id(activity, "id_loginselect_page3_et_username"))).setText("dialog01");
        EditText psw = dialog.findViewById(id(activity, "id_loginselect_page3_et_psw"));
        psw.setText("wrong1");
        dialog.findViewById(id(activity, "id_loginselect_page3_btn_login")).performClick();
        for (int i = 0; i < 200 && failure[0] == null; i++) idle(1);
        assertEquals("密码错误", failure[0]);

        failure[0] = null;
        psw.setText("secret1");
        dialog.findViewById(id(activity, "id_loginselect_page3_btn_login")).performClick();
        View page3 = dialog.findViewById(id(activity, "id_loginselect_login_page_3"));
        for (int i = 0; i < 200 && page3.getVisibility() == View.VISIBLE; i++) idle(1);
        for (int i = 0; i < 200 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null; i++) idle(1);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView name = pop.getContentView().findViewById(id(activity, "id_layout_changeaccount_pop_tv_username"));
        assertEquals("dialog01", name.getText().toString());
        assertNull(failure[0]);
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) idle(1);
        assertFalse(pop.isShowing());
        assertTrue(activity.isFinishing());
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
