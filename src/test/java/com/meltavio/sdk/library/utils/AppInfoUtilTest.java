package com.meltavio.sdk.library.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.meltavio.sdk.library.application.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings SdkConfigInitializer stores, as the jobs read them back, and the pay order signed with them. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsReadBackAsSdkConfigInitializerStoredThem() throws Exception {
        AppInitializer.getInstance().init(context);

        assertEquals("com.jalmerex.lhty.UnityProjectActivity", AppInfoUtil.getGameActivityName(context));
        assertEquals("standinappkey1001", AppUtil_OuterAccess.getHmAppKey(context));
        assertEquals("wxstandin1001", AppInfoUtil.getWxAppId(context));
        assertEquals("standinwxsecret", AppInfoUtil.getWxAppSecret(context));
        assertEquals("1", AppInfoUtil.getIntegrateWx(context));
        assertEquals(1, AppInfoUtil.getLoginType(context));
        assertEquals(0, AppInfoUtil.getUseOwnSdk(context));

        // the pay order is signed with the stored app key and token
        AppInfoUtil.saveToken(context, "tok");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertTrue(AppUtil_OuterAccess.getRequestParams_prepay(activity, "", "", 6.0, "", "", "", 0, 0, null, "test")
                .toString().contains("&sign=68900b45c0bbc5d4d798465bec96da9f&"));
    }
}
