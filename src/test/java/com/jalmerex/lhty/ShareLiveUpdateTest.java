/*
 * Robolectric tests that drive the game activity through the SDK handlers for sharing, live video,
 * update offers and the app store, checking what each call shows, starts or reports. Each test
 * runs a local GameServer on Start.port(), and stopServer stops it after the test. The update test
 * fills the server with version info and APK bytes before the game starts, so startGame reuses
 * that server instead of making a new one. SDK outcomes arrive through callBack as "ok …" or "fail
 * …" strings in the shared results list, and the tests compare slices of that list in the order
 * the calls were made.
 */
package com.jalmerex.lhty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meltavio.mutisdk.library.game.SdkHandler;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.sdk.wxapi.WXEntryActivity;
import com.meltavio.standin.GameServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Share, live video, in-app update and the app store, from the game's SDK calls. */
@RunWith(RobolectricTestRunner.class)
public class ShareLiveUpdateTest {
    private GameServer server;
    private UnityProjectActivity game;
    /**
     * Outcomes in call order. On success the callback adds "ok " plus the bundle's "share" value,
     * which is empty when the key is absent. On failure it adds "fail " plus the message, and the
     * code is dropped.
     */
    private final List<String> results = new ArrayList<>();
    private final SdkResultCallBack callBack = new SdkResultCallBack() {
        @Override
        public void onSuccess(Bundle bundle) {
            results.add("ok " + bundle.getString("share", ""));
        }

        @Override
        public void onFailture(int code, String msg) {
            results.add("fail " + msg);
        }
    };

    /**
     * Resets the in-game flag to 0 before building UnityProjectActivity, then calls
     * Start.settle(100) up to 100 times until the game sets the flag non-zero. Tests therefore
     * continue only once the game has reached its in-game state. The loop does not fail if the
     * flag never changes.
     */
    private void startGame() throws Exception {
        if (server == null) {
            server = GameServer.start(Start.port());
        }
        StatusFlagUtil.getInstance().setFlagIngame(0);
        game = Robolectric.buildActivity(UnityProjectActivity.class).setup().get();
        for (int i = 0; i < 100 && StatusFlagUtil.getInstance().getFlagIngame() == 0; i++) {
            Start.settle(100);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Finds a view id by resource name in the game's package, so SDK layout views can be found
     * without a generated R class. getIdentifier returns 0 for an unknown name.
     */
    private int id(String name) {
        return game.getResources().getIdentifier(name, "id", game.getPackageName());
    }

    /**
     * Shares a fixed title, content and link, with empty strings for the two remaining text
     * arguments, reporting to callBack. The settle lets posted work run before the caller looks
     * for the effect.
     */
    private void share(int type, int platform, int scene) throws Exception {
        SdkHandler.getInstance().gameShare(type, platform, scene, game, "标题", "内容", "http://127.0.0.1/share", "", "", callBack);
        Start.settle(100);
    }

    @Test
    public void eachShareTypeReachesItsResult() throws Exception {
        startGame();
        // type 1: the WeChat panel; WeChat is not on this device, so the code's own message comes back
        share(1, 0, 0);
        // The type 1 panel is a PopupWindow. Waiting up to 5000 ms for it keeps the check
        // independent of when the main looper shows it.
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // Clicking the WeChat entry produces the first failure in results. The type 0 share below
        // produces the second, so results then holds two identical failure strings.
        panel.getContentView().findViewById(id("id_sdk_share_WX")).performClick();
        // type 0: straight to the scene, without the panel
        share(0, 1, 0);
        Start.await(() -> results.size() == 2, 5000);
        assertEquals(List.of("fail 请安装微信或者升级新版微信", "fail 请安装微信或者升级新版微信"), results);

        // type 2: the system chooser with the link
        share(2, 0, 2);
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        // getNextStartedActivity removes the intent that the peek saw, so later checks of started
        // activities do not see the chooser again.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT, and the share link
        // travels as its EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/share", send.getStringExtra(Intent.EXTRA_TEXT));
        // the chooser takes the share over, and the game hears of it
        assertEquals(List.of("ok "), results.subList(2, 3));

        // WeChat's answer to a share lands in WXEntryActivity and reaches the share's callback
        WXEntryActivity.setSdkResultCallBack(new com.meltavio.sdk.library.app.SdkResultCallBack() {
            @Override
            public void onSuccess(Bundle bundle) {
                callBack.onSuccess(bundle);
            }

            @Override
            public void onFailture(int code, String msg) {
                callBack.onFailture(code, msg);
            }
        });
        // Each answer is delivered by building the app's own WXEntryActivity with the answer
        // intent. errCode 0 becomes a success and -2 a failure, which fill results entries 3 and
        // 4.
        Robolectric.buildActivity(com.jalmerex.lhty.wxapi.WXEntryActivity.class, weChatShareAnswer(0)).setup();
        Robolectric.buildActivity(com.jalmerex.lhty.wxapi.WXEntryActivity.class, weChatShareAnswer(-2)).setup();
        assertEquals(List.of("ok 分享成功", "fail 分享失败"), results.subList(3, 5));
    }

    /** WeChat's answer to a share, as the OpenSDK hands it to the callback activity. */
    private Intent weChatShareAnswer(int errCode) {
        // The response is tagged with transaction "share" and packed by LoginTest.weChatIntent
        // into the intent the entry activity reads.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.transaction = "share";
        return LoginTest.weChatIntent(game, resp);
    }

    @Test
    public void liveViewsOpenOverTheGame() throws Exception {
        startGame();
        // Counts the content frame's children before the calls, so the test can check that each
        // gameLivePlayer call adds exactly one view over the game.
        ViewGroup content = game.findViewById(android.R.id.content);
        int before = content.getChildCount();
        com.meltavio.sdk.library.app.SdkHandler.getInstance().gameLivePlayer(game, 1, "rtmp://127.0.0.1/live/game", null);
        com.meltavio.sdk.library.app.SdkHandler.getInstance().gameLivePlayer(game, 2, "rtmp://127.0.0.1/live/game", null);
        assertEquals(before + 2, content.getChildCount());
        for (int i = before; i < before + 2; i++) {
            View video = content.getChildAt(i).findViewById(id("video_view"));
            assertTrue(video instanceof TXCloudVideoView);
        }
        // before the stream reports its size, the player's video sits at the top of the screen
        View player = content.getChildAt(before + 1).findViewById(id("video_view"));
        assertEquals(0, ((ViewGroup.MarginLayoutParams) player.getLayoutParams()).topMargin);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedFromTheServer() throws Exception {
        server = GameServer.start(Start.port());
        // Each of the 70000 bytes is the low byte of its index, so the pattern repeats 0 to 255.
        // Any truncated or shifted download fails the array comparison.
        byte[] apk = new byte[70000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server.downloads.put("lhty-2.apk", apk);
        // lastVer 2 with forcedUpdate 0 leads the game to show the optional update dialog. downUrl
        // points at the server's download of the bytes above.
        HashMap<String, Object> vinfo = new HashMap<>();
        vinfo.put("lastVer", 2);
        vinfo.put("forcedUpdate", 0);
        vinfo.put("downUrl", "http://127.0.0.1:" + Start.port() + "/download/lhty-2.apk");
        vinfo.put("verName", "2.0");
        server.ingame.put("vinfo", vinfo);
        startGame();

        // The dialog appears only after the game has fetched vinfo, so this polls up to 100
        // settles for it.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Start.settle(100);
        }
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(id("id_layout_update_noforce_true")).performClick();
        // The download may land either on external storage or in the app's external files
        // directory. The loop starts on the card path, switches to the files directory while the
        // card file is absent, and stops once the bytes match.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "download/lhty-2.apk");
        File onCard = new File(android.os.Environment.getExternalStorageDirectory(), "download/lhty-2.apk");
        File file = onCard;
        for (int i = 0; i < 100 && !java.util.Arrays.equals(apk, read(file)); i++) {
            Start.settle(100);
            file = onCard.exists() ? onCard : saved;
        }
        assertArrayEquals(apk, read(file));
        // the download is no APK signed like the app, so the installer is never started
        Start.settle(500);
        Intent next;
        // Drains every started activity. Each must have an action, and none may carry the APK MIME
        // type that an installer intent would use.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotNull(next.getAction());
            assertTrue(!"application/vnd.android.package-archive".equals(next.getType()));
        }
    }

    private static byte[] read(File file) throws Exception {
        // A missing file reads as an empty array, so the polling loop keeps waiting instead of
        // throwing.
        return file.exists() ? java.nio.file.Files.readAllBytes(file.toPath()) : new byte[0];
    }

    @Test
    public void goToMarketOpensTheStorePage() throws Exception {
        startGame();
        // The expected store URI is built from the game's own package. Since the success bundle
        // has no "share" value, the recorded outcome is "ok ".
        SdkHandler.getInstance().goToMarket(game, game.getPackageName(), callBack);
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.jalmerex.lhty", market.getDataString());
        assertEquals(List.of("ok "), results);
    }
}
