package com.meltavio.sdk.library.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmerex.lhty.UnityProjectActivity;
import com.meltavio.sdk.library.dengluzhuce.activity.SettingActivity;
import com.meltavio.sdk.library.view.loginandsetting.SettingViewHandler;
import com.meltavio.standin.GameServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

/** The floating assistant as init starts it: icon, user centre, its page titles, logout back to Unity. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowServiceTest {

    @Test
    public void afterInitTheIconOpensTheUserCentreWhosePagesTitleItAndWhoseLogoutReachesUnity() throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(GameServer.SETTING)) {
            p.load(in);
        }
        String base = p.getProperty("localurl");
        GameServer server = GameServer.start(URI.create(base).getPort());
        try {
            Application app = RuntimeEnvironment.getApplication();
            server.ingame.put("sfw", 2);
            Robolectric.buildActivity(UnityProjectActivity.class).setup();
            Intent started = shadowOf(app).getNextStartedService();
            for (int i = 0; i < 100 && started == null; i++) {
                settle();
                started = shadowOf(app).getNextStartedService();
            }
            assertEquals(FloatWindowService.class.getName(), started.getComponent().getClassName());

            // the system runs the service (onCreate's keep-alive check thread never ends, so it is left out here)
            FloatWindowService service = Robolectric.buildService(FloatWindowService.class, started).startCommand(0, 1).get();
            for (int i = 0; i < 100 && FloatWindowManager.lady == null; i++) {
                settle();
            }
            MoveView icon = FloatWindowManager.lady;
            assertNotNull(icon);
            assertTrue(icon.isAttachedToWindow());
            // the icon reads 菜单 over its placeholder
            assertTrue(icon.move instanceof WordImageView);
            assertEquals("菜单", icon.move.getContentDescription().toString());

            // a tap on the icon opens the user centre
            icon.move.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            icon.move.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
            Intent next = shadowOf(app).getNextStartedActivity();
            while (!SettingActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
            SettingActivity page = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            FrameLayout frame = page.findViewById(page.getResources().getIdentifier("id_setting_fl", "id", page.getPackageName()));
            WebView web = (WebView) frame.getChildAt(0);
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(url, url.startsWith(base + "/user/userCenter.action?"));
            try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
                assertTrue(s.useDelimiter("\\A").next().contains("<title>用户中心</title>"));
            }

            // the page's account pages set the title bar the user sees
            SettingViewHandler.UserCenterJs js = (SettingViewHandler.UserCenterJs) shadowOf(web).getJavascriptInterface("usercenter");
            TextView title = page.findViewById(page.getResources().getIdentifier("id_setting_tv_title", "id", page.getPackageName()));
            js.changePassword();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("修改密码", title.getText().toString());
            js.accountSecurity();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("账户安全", title.getText().toString());

            // the page's logout goes back to the game's login through the listener UnityProjectActivity set
            int before = UnityPlayer.getSentMessages().size();
            js.backToGamaLogin();
            settle();
            List<String[]> sent = UnityPlayer.getSentMessages();
            assertEquals(before + 1, sent.size());
            assertEquals("HMSDK_LHTY2Unity_SwitchAccountCallback", sent.get(sent.size() - 1)[1]);
            assertEquals("1", sent.get(sent.size() - 1)[2]);
            service.onDestroy();
        } finally {
            server.stop();
        }
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
