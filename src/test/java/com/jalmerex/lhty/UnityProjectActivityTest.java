package com.jalmerex.lhty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;

import com.meltavio.mutisdk.library.api.MultiSdkInterfaceImpl;
import com.meltavio.mutisdk.library.api.MultiSdkInterfaceNull;
import com.meltavio.mutisdk.library.api.sdk.MeltaVioSdk;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.sdk.library.widget.FloatWindowService;
import com.meltavio.standin.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SDK init as UnityProjectActivity's onCreate runs it, against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UnityProjectActivityTest {

    @Test
    public void initActivatesTheDeviceAndTakesTheIngameSwitches() throws Exception {
        GameServer server = GameServer.start(Start.port());
        try {
            Application app = RuntimeEnvironment.getApplication();
            StatusFlagUtil.getInstance().setFlagIngame(0);
            Robolectric.buildActivity(UnityProjectActivity.class).setup();
            // Waits up to 100 rounds of 100 ms for both activation and an ingame flag of 1; either
            // alone is not enough.
            for (int i = 0; i < 100 && !(AppInfoUtil.isActivated(app) && StatusFlagUtil.getInstance().getFlagIngame() == 1); i++) {
                Start.settle(100);
            }
            assertTrue(MultiSdkInterfaceImpl.getInstance().getMultiSdkInterface() instanceof MeltaVioSdk);
            // The activation report is the first one the server sees, and it carries the device
            // id.
            assertEquals("active " + AppInfoUtil.getDeviceId(app), server.reports.get(0));
            assertTrue(AppInfoUtil.isActivated(app));
            // the ingame answer's sfw switch starts the float window service
            assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutTheIngameAnswerLoginRetriesOnceThenOffersRetryOrExit() throws Exception {
        StatusFlagUtil.getInstance().setFlagIngame(0);
        UnityProjectActivity game = Robolectric.buildActivity(UnityProjectActivity.class).setup().get();
        try {
            // A flag of -1 is what the failed ingame request leaves behind.
            Start.await(() -> StatusFlagUtil.getInstance().getFlagIngame() == -1, 10000);
            game.login(13);
            int exit = game.getResources().getIdentifier("id_layout_gameexit_true", "id", game.getPackageName());
            Start.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(exit) != null, 20000);
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            // After the single automatic retry the switch is false, which is why the finally block
            // sets it back to true for later tests.
            assertFalse(SdkSwitch.ingameRetry);
            // retry asks for ingame again and waits for it at login; failing again, the tip comes back
            tip.findViewById(game.getResources().getIdentifier("id_layout_gameexit_cancel", "id", game.getPackageName())).performClick();
            assertFalse(tip.isShowing());
            // A new tip must appear, so the wait requires a dialog other than the first one that
            // still holds the exit button.
            Start.await(() -> ShadowDialog.getLatestDialog() != tip && ShadowDialog.getLatestDialog().findViewById(exit) != null, 20000);
            assertTrue(ShadowDialog.getLatestDialog() != tip && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            SdkSwitch.ingameRetry = true;
        }
    }

    @Test
    public void anUnmappedUsesdkShowsTheToastAndGivesTheNullChannel() {
        // Stores usesdk 1, which init does not map to a channel, before the activity is built.
        AppInfoUtil.setGameUseSdk(RuntimeEnvironment.getApplication(), 1);
        Robolectric.buildActivity(UnityProjectActivity.class).setup();
        assertEquals("配置usesdk有误", ShadowToast.getTextOfLatestToast());
        assertTrue(MultiSdkInterfaceImpl.getInstance().getMultiSdkInterface() instanceof MultiSdkInterfaceNull);
    }
}
