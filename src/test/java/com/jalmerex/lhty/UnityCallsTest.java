package com.jalmerex.lhty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.meltavio.mutisdk.library.game.SdkHandler;
import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.standin.GameServer;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Unity's calls on UnityProjectActivity after init, against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
    private GameServer server;
    private ActivityController<UnityProjectActivity> controller;
    private UnityProjectActivity game;
    /**
     * Index of the next unread entry in UnityPlayer's sent list; it starts past init's messages
     * and only next() advances it.
     */
    private int seen;

    @Before
    public void startGame() throws Exception {
        server = GameServer.start(Start.port());
        // The flag lives in a singleton shared across tests, so it is reset to 0 so the wait below
        // sees this activity's ingame answer.
        StatusFlagUtil.getInstance().setFlagIngame(0);
        controller = Robolectric.buildActivity(UnityProjectActivity.class).setup();
        game = controller.get();
        // Waits up to 100 rounds of Start.settle(100) for the flag to change; the loop just ends
        // if it never does, and later assertions decide.
        for (int i = 0; i < 100 && StatusFlagUtil.getInstance().getFlagIngame() == 0; i++) {
            Start.settle(100);
        }
        seen = UnityPlayer.getSentMessages().size();
    }

    @After
    public void stopServer() {
        SdkSwitch.realNameAuth = false;
        server.stop();
    }

    /** The next message sent to Unity, or null if none comes within ten seconds. */
    private String[] next() throws Exception {
        // In each sent entry the assertions read index 1 as the callback name and index 2 as its
        // payload.
        Start.await(() -> UnityPlayer.getSentMessages().size() > seen, 10000);
        List<String[]> sent = UnityPlayer.getSentMessages();
        // Returns null on timeout without advancing seen; otherwise it returns the entry at seen
        // and moves past it.
        return sent.size() > seen ? sent.get(seen++) : null;
    }

    private void login() throws Exception {
        game.login(13);
        assertEquals("HMSDK_LHTY2Unity_LoginCallback", next()[1]);
    }

    private static String idBornYearsAgo(int years) {
        // Builds an ID number as a six-digit prefix, the birth date in yyyyMMdd and a fixed
        // four-digit tail. The date lies `years` years and one more day in the past, so the holder
        // has fully reached that age: idBornYearsAgo(10) gives the age 10 that the first test
        // expects.
        return "110101" + LocalDate.now().minusYears(years).minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "0012";
    }

    private int id(String name) {
        // Looks layout ids up by name at run time; getIdentifier answers 0 when the name is
        // unknown.
        return game.getResources().getIdentifier(name, "id", game.getPackageName());
    }

    /** Fills the real-name dialog's fields and presses submit, once the dialog is shown. */
    private void submit(String name, String idCard) throws Exception {
        // Waits for a dialog that actually holds the real-name field, because the latest dialog
        // may still be an earlier one.
        Start.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(id("id_layout_view_realname_auth_et_realname")) != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(id("id_layout_view_realname_auth_et_realname"))).setText(name);
        ((EditText) dialog.findViewById(id("id_layout_view_realname_auth_et_idcardnum"))).setText(idCard);
        dialog.findViewById(id("id_layout_view_realname_auth_iv_submit")).performClick();
    }

    @Test
    public void verifyIDCardAsksForNameAndIdAndSendsTheStatusAndAge() throws Exception {
        login();
        game.verifyIDCard();
        submit("", idBornYearsAgo(30));
        // An empty name is refused with a toast and the dialog stays up, so the next submit fills
        // the same fields again.
        assertEquals("姓名不能为空哦", ShadowToast.getTextOfLatestToast());
        submit("张三", idBornYearsAgo(10));
        String[] message = next();
        assertEquals("HMSDK_LHTY2Unity_VerifyIDCardCallback", message[1]);
        JSONObject result = new JSONObject(message[2]);
        assertEquals(0, result.getInt("status"));
        // The age in the answer comes from the ID's birth date, ten years and a day back.
        assertEquals(10, result.getInt("age"));
        assertTrue(result.getBoolean("success"));
        // asked again, the server's record answers without the dialog
        game.verifyIDCard();
        // The second answer must match the first payload exactly, with no dialog filled this time.
        assertEquals(message[2], next()[2]);
    }

    @Test
    public void theCheckAfterLoginLetsAnAdultIn() throws Exception {
        // With the switch on, login opens the real-name dialog before the login callback arrives.
        SdkSwitch.realNameAuth = true;
        game.login(13);
        submit("李四", idBornYearsAgo(30));
        String[] message = next();
        assertEquals("HMSDK_LHTY2Unity_LoginCallback", message[1]);
        assertTrue(new JSONObject(message[2]).getBoolean("success"));
    }

    @Test
    public void changeAccountClearsTheTokenAndTellsUnity() throws Exception {
        login();
        game.changeAccount();
        assertEquals("1", next()[2]);
        assertEquals("", AppInfoUtil.getToken(game));
    }

    @Test
    public void roleInfoReachesTheServer() throws Exception {
        login();
        game.subRole("levelup", 1700000000L, "120");
        SdkHandler.getInstance().submitRoleInfo("r1", "Hero", 5, 2, "S2", "");
        List<String> roles = new ArrayList<>();
        // Polls up to 60 times 50 ms until two role reports exist, rebuilding the list each round
        // from the server's current reports.
        for (int i = 0; i < 60 && roles.size() < 2; i++) {
            Start.settle(50);
            roles.clear();
            synchronized (server) {
                for (String report : server.reports) {
                    if (report.startsWith("role ")) roles.add(report);
                }
            }
        }
        assertTrue(roles.contains("role 0/0/无/0"));
        // the flat form's role id, name and level
        assertTrue(roles.get(0).endsWith("/r1/Hero/5") || roles.get(1).endsWith("/r1/Hero/5"));
    }

    @Test
    public void publishChannelIsTheUsesdkName() {
        assertEquals("meltavio", game.getGamePublishChannel());
    }

    @Test
    public void confirmingExitTellsUnityAndFinishes() throws Exception {
        // MeltaVioSdk passes dokillprocess=false, so the activity finishes without System.exit
        game.doExit();
        Start.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(id("id_layout_gameexit_true")) != null, 5000);
        // Pressing the confirm button of the exit dialog must both send the exit message and
        // finish the activity.
        ShadowDialog.getLatestDialog().findViewById(id("id_layout_gameexit_true")).performClick();
        assertEquals("HMSDK_LHTY2Unity_ExitGame", next()[1]);
        assertTrue(game.isFinishing());
    }

    @Test
    public void resumeReopensTheLoginPageLeftByHome() throws Exception {
        // Marks the login page as left by Home, so the pause and resume below reopen it.
        AppInfoUtil.setIsHomeFinish(game, 1);
        controller.pause().resume();
        Intent[] started = new Intent[1];
        Start.await(() -> {
            // Drains started activities until the login page appears or the queue is empty; the
            // loop body is empty on purpose.
            while ((started[0] = shadowOf(game.getApplication()).getNextStartedActivity()) != null
                    && !LoginSelectActivity.class.getName().equals(started[0].getComponent().getClassName())) {
            }
            return started[0] != null;
        }, 10000);
        assertEquals(LoginSelectActivity.class.getName(), started[0].getComponent().getClassName());
        // After reopening, the stored show-page value is back to 0.
        assertEquals(0, AppInfoUtil.getShowPage(game));
    }
}
