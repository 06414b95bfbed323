package com.meltavio.sdk.library.push;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With a push key in the settings, push init configures the push service with that key. */
@RunWith(RobolectricTestRunner.class)
public class PushMasterTest {

    @Test
    public void initWithAPushKeyConfiguresThePushService() {
        Context context = RuntimeEnvironment.getApplication();
        // The key must be stored before init, which reads it from the settings.
        AppInfoUtil.setPushUmengAppKey(context, "umeng1001");

        PushMaster.getInstance().init(context);

        // init must pass the stored key through to UMConfigure unchanged.
        assertEquals("umeng1001", UMConfigure.getAppKey());
    }
}
