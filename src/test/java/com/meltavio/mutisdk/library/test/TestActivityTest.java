/*
 * TestActivity's first button requests those manifest permissions that are not yet granted. The
 * test builds the activity, grants CAMERA beforehand, clicks the button, and checks the last
 * request: READ_PHONE_STATE must be in it and CAMERA must not.
 */
package com.meltavio.mutisdk.library.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.meltavio.sdk.library.app.SdkInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** TestActivity's button asks for the manifest's permissions that are not granted yet. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void requestPermissionAsksForTheUngrantedOnes() {
        Application app = RuntimeEnvironment.getApplication();
        TestActivity test = Robolectric.buildActivity(TestActivity.class, new Intent(app, TestActivity.class)).setup().get();
        new SdkInit(test);
        // CAMERA is granted before the click, so a correct filter must leave it out of the
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        List<String> asked = Arrays.asList(shadowOf(test).getLastRequestedPermission().requestedPermissions);
        // The list is passed as the assertion message so a failure shows what was asked.
        assertTrue(asked.toString(), asked.contains(Manifest.permission.READ_PHONE_STATE) && !asked.contains(Manifest.permission.CAMERA));
    }
}
