package com.jalmerex.lhty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.meltavio.mutisdk.library.api.MultiSdkInterfaceImpl;
import com.meltavio.mutisdk.library.api.MultiSdkInterfaceNull;
import com.meltavio.mutisdk.library.api.sdk.MeltaVioSdk;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.sdk.library.widget.FloatWindowService;
import com.meltavio.standin.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
            for (int i = 0; i < 100 && !(AppInfoUtil.isActivated(app) && StatusFlagUtil.getInstance().getFlagIngame() == 1); i++) {
                Start.settle(100);
            }
            assertTrue(MultiSdkInterfaceImpl.getInstance().getMultiSdkInterface() instanceof MeltaVioSdk);
            assertEquals("active " + AppInfoUtil.getDeviceId(app), server.reports.get(0));
            assertTrue(AppInfoUtil.isActivated(app));
            // the ingame answer's sfw switch starts the float window service
            assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnmappedUsesdkShowsTheToastAndGivesTheNullChannel() {
        AppInfoUtil.setGameUseSdk(RuntimeEnvironment.getApplication(), 1);
        Robolectric.buildActivity(UnityProjectActivity.class).setup();
        assertEquals("配置usesdk有误", ShadowToast.getTextOfLatestToast());
        assertTrue(MultiSdkInterfaceImpl.getInstance().getMultiSdkInterface() instanceof MultiSdkInterfaceNull);
    }
}
