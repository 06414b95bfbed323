/*
 * Covers Demo2Activity's screenshot, device id and login buttons, pressed through
 * DemoActivityTest.press, and BlankJumpActivity's back-key handling. Each check reads the latest
 * toast, and the screenshot check also reads demo.png from external storage.
 */
package com.meltavio.mutisdk.library.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Demo2Activity's buttons and the blank jump screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void demo2ShowsItsButtonsAndRunsScreenshotDeviceIdsAndWeChatLogin() throws Exception {
        Demo2Activity demo = Robolectric.buildActivity(Demo2Activity.class, new Intent(app, Demo2Activity.class)).setup().get();
        DemoActivityTest.press(demo, "screenshot");
        byte[] png = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "demo.png").toPath());
        // Bytes 1 to 3 of any PNG file's signature are the ASCII letters PNG, which shows the file
        // is a real PNG.
        assertEquals("PNG", new String(png, 1, 3));
        // the test's system has no gallery to take it, which the screen reports as such
        assertEquals("截图失败", ShadowToast.getTextOfLatestToast());
        DemoActivityTest.press(demo, "devID");
        // Only the prefix is checked, since the id itself depends on the test device.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("devid="));
        DemoActivityTest.press(demo, "testSdkWxLogin");
        assertEquals("登录失败=请安装微信或者升级新版微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankJumpNamesTheBackKey() {
        BlankJumpActivity blank = Robolectric.buildActivity(BlankJumpActivity.class, new Intent(app, BlankJumpActivity.class)).setup().get();
        // onKeyDown is called directly with a back-key down event instead of dispatching it
        // through the window.
        blank.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("返回键", ShadowToast.getTextOfLatestToast());
    }
}
