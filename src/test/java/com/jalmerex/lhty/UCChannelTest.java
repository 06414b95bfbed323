/*
 * Tests UnityProjectActivity's calls when the app's SDK choice is 2, checking that UCsdk is loaded
 * and that login, pay, account change and exit answer Unity. Each test starts GameServer, sets the
 * choice, builds the activity and settles; tearDown clears the UC paid flag, destroys the activity
 * unless already destroyed, and stops the server. Answers come from UnityPlayer's recorded
 * messages: a test notes the list size before acting, and next waits for the first message to a
 * given Unity method after that point, so earlier answers never match.
 */
package com.jalmerex.lhty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.meltavio.mutisdk.library.api.MultiSdkInterfaceImpl;
import com.meltavio.mutisdk.library.api.sdk.UCsdk;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.standin.GameServer;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** With usesdk 2, UnityProjectActivity's calls go through UCsdk and the UC SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UCChannelTest {
    private GameServer server;
    /**
     * Kept so both tearDown and a test can destroy the same activity.
     */
    private ActivityController<UnityProjectActivity> controller;
    private UnityProjectActivity game;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start(Start.port());
        // Set before the activity is built, since its creation runs the SDK init that must pick
        // UCsdk.
        AppInfoUtil.setGameUseSdk(RuntimeEnvironment.getApplication(), 2);
        controller = Robolectric.buildActivity(UnityProjectActivity.class).setup();
        game = controller.get();
        // Gives init's background requests 300 ms to answer.
        Start.settle(300);
    }

    @After
    public void tearDown() {
        // The paid flag is static on UCGameSdk, so it is cleared to keep it from reaching the next
        // test.
        UCGameSdk.setPaidForTest(false);
        // Skips destroy when a test has already destroyed the activity itself.
        if (game != null && !game.isDestroyed()) controller.destroy();
        server.stop();
    }

    /** The next message to Unity's method after the first {@code from} messages, waiting for it. */
    private String next(String method, int from) throws Exception {
        // Waits up to 10 s, then searches again because await does not report a timeout; the
        // failure names how many messages were there.
        Start.await(() -> find(method, from) != null, 10000);
        String found = find(method, from);
        if (found == null) throw new AssertionError("no " + method + " in " + UnityPlayer.getSentMessages().size() + " messages");
        return found;
    }

    /**
     * Returns the argument of the first message at or after from whose method matches, or null.
     */
    private static String find(String method, int from) {
        List<String[]> sent = UnityPlayer.getSentMessages();
        for (int j = from; j < sent.size(); j++) {
            if (sent.get(j)[1].equals(method)) return sent.get(j)[2];
        }
        return null;
    }

    @Test
    public void initRunsUCInitAndAnswersTheGame() {
        assertTrue(MultiSdkInterfaceImpl.getInstance().getMultiSdkInterface() instanceof UCsdk);
        // the game's init callback does nothing visible, so the loaded UCsdk is asked again
        final List<String> answers = new ArrayList<>();
        MultiSdkInterfaceImpl.getInstance().getMultiSdkInterface().gameInit(new SdkResultCallBack() {
            @Override
            public void onSuccess(Bundle b) {
                // The success text is read under the gameInit key; failures get a "fail" prefix so
                // the assertion shows which path ran.
                answers.add(b.getString("gameInit"));
            }

            @Override
            public void onFailture(int code, String msg) {
                answers.add("fail " + msg);
            }
        });
        // toString of a one-element list gives exactly one bracketed answer, so a missing or
        // repeated answer fails.
        assertEquals("[初始化成功]", answers.toString());
    }

    @Test
    public void loginAsTouristThenByUCsLoginEvent() throws Exception {
        int from = UnityPlayer.getSentMessages().size();
        game.login(0);
        JSONObject tourist = new JSONObject(next("HMSDK_LHTY2Unity_LoginCallback", from));
        assertTrue(tourist.getBoolean("success"));
        // The token sent to Unity must be the one the app stored.
        assertEquals(tourist.getString("token"), AppInfoUtil.getToken(game));

        // the user signs in at the UC SDK's own screen: its login event is checked at /api/check/user
        from = UnityPlayer.getSentMessages().size();
        UCGameSdk.defaultSdk().login(game, null);
        JSONObject uc = new JSONObject(next("HMSDK_LHTY2Unity_LoginCallback", from));
        assertTrue(uc.getBoolean("success"));
        assertEquals("无", uc.getString("username"));
        // The UC login must give an account other than the tourist one.
        assertNotEquals(tourist.getString("userid"), uc.getString("userid"));
        assertEquals(uc.getString("token"), AppInfoUtil.getToken(game));
    }

    @Test
    public void gamePayIsUnpaidUnlessTheTestSetsItPaid() throws Exception {
        int from = UnityPlayer.getSentMessages().size();
        // With the paid flag off, the UC side reports unpaid and the pay callback fails.
        game.gamePay(1, "Gem", 6, "order1");
        JSONObject unpaid = new JSONObject(next("HMSDK_LHTY2Unity_PayCallback", from));
        assertEquals(false, unpaid.getBoolean("success"));
        assertEquals("充值失败", unpaid.getString("msg"));

        UCGameSdk.setPaidForTest(true);
        from = UnityPlayer.getSentMessages().size();
        game.gamePay(2, "Gold", 12, "order2");
        // Waits for the request id that pay stores in the payRequestId preferences, since markPaid
        // needs it.
        Start.await(() -> !game.getSharedPreferences("payRequestId", 0).getString("requestId", "").isEmpty(), 10000);
        Start.settle(500);
        // UC says paid; the server still answers unpaid, so singleQueryPay is asked again in 5 s
        assertEquals(from, UnityPlayer.getSentMessages().size());
        server.markPaid(game.getSharedPreferences("payRequestId", 0).getString("requestId", ""));
        // the 5 s count from the unpaid answer, whenever it came
        for (int i = 0; i < 20 && find("HMSDK_LHTY2Unity_PayCallback", from) == null; i++) {
            // idleFor moves the looper clock 5 s so the delayed query runs; 20 rounds allow 100 s
            // of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Start.settle(100);
        }
        JSONObject paid = new JSONObject(next("HMSDK_LHTY2Unity_PayCallback", from));
        assertTrue(paid.getBoolean("success"));
        // The paid answer carries the game's order number under ordeNo.
        assertEquals("order2", paid.getString("ordeNo"));
    }

    @Test
    public void logoutEventAnswersChangeAccount() throws Exception {
        int from = UnityPlayer.getSentMessages().size();
        game.login(0);
        // Logging in first gives an account to change.
        next("HMSDK_LHTY2Unity_LoginCallback", from);
        from = UnityPlayer.getSentMessages().size();
        game.changeAccount();
        // the user logs out at the UC SDK's own screen
        UCGameSdk.defaultSdk().logout(game, null);
        assertEquals("1", next("HMSDK_LHTY2Unity_ChangeAccountCallback", from));
        // The answer "1" comes with the stored token cleared.
        assertEquals("", AppInfoUtil.getToken(game));

        // onDestroy unregisters UCsdk's receiver: a later logout reaches nothing
        controller.destroy();
        from = UnityPlayer.getSentMessages().size();
        UCGameSdk.defaultSdk().logout(game, null);
        Start.settle(100);
        // An unchanged size shows the logout produced no message at all.
        assertEquals(from, UnityPlayer.getSentMessages().size());
    }

    @Test
    public void doExitSendsExitGameThenAsksToEndTheProcess() throws Exception {
        final List<Integer> exits = new ArrayList<>();
        // Every permission check passes; only exit is refused, after recording its status.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit refused in the test");
            }
        };
        int from = UnityPlayer.getSentMessages().size();
        // UnityProjectActivity calls System.exit after ExitGame; the guard refuses it, so the JVM lives
        System.setSecurityManager(noExit);
        try {
            game.doExit();
        } finally {
            // Cleared in finally so the guard never outlives this test, whatever doExit throws.
            System.setSecurityManager(null);
        }
        // Only messages after from count, and ExitGame must carry an empty argument.
        assertEquals("", next("HMSDK_LHTY2Unity_ExitGame", from));
        assertTrue(game.isFinishing());
        // Exactly one exit attempt, with status 0.
        assertEquals("[0]", exits.toString());
    }
}
