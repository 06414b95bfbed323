/*
 * Runs the Unity activity's login and gamePay against a GameServer started once for the class on
 * the port of the localurl setting. It then exercises each way out of PayWebActivity and reads
 * results from the messages recorded as sent to Unity. toUnity scans only messages after a given
 * count, so each test records the count right before the action it checks. DeviceWebView replaces
 * the WebView shadow for every test in the class. One test sets the static SdkMode.mode and
 * restores it in finally.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import com.jalmerex.lhty.UnityProjectActivity;
import com.meltavio.sdk.library.utils.SdkMode;
import com.meltavio.sdk.wxapi.WXPayEntryActivity;
import com.meltavio.standin.GameServer;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Properties;

/** Unity's gamePay through the pay page and the ways out of it back to Unity's pay callback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayWebActivityTest.DeviceWebView.class)
public class PayWebActivityTest {

    /** As on a device, loadUrl(null) loads nothing (the page loads the absent "alipaywap" extra after the pay page). */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url) {
            // A null URL is dropped before the shadow records it, so getLastLoadedUrl keeps the
            // pay page's URL instead of being overwritten by null.
            if (url != null) {
                super.loadUrl(url);
            }
        }
    }

    /**
     * The localurl property; tests compare page URLs against it and post to it directly.
     */
    private static String base;
    private static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        Properties p = new Properties();
        // GameServer.SETTING is opened as a file path through FileInputStream, so it must resolve
        // from the working directory the tests run in.
        try (InputStream in = new FileInputStream(GameServer.SETTING)) {
            p.load(in);
        }
        base = p.getProperty("localurl");
        // Only the port of localurl is used; URI.getPort returns -1 when the URL names no explicit
        // port.
        server = GameServer.start(URI.create(base).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        // Runs pending main-looper tasks, then sleeps 20 ms so background threads can post more;
        // callers repeat this up to 250 times.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /** Unity's tourist login, then its gamePay up to the pay page it opens. */
    private PayWebActivity openPayPage() throws Exception {
        UnityProjectActivity unity = Robolectric.buildActivity(UnityProjectActivity.class).setup().get();
        // The count is taken before login so the callback search ignores messages from earlier
        // tests.
        int before = UnityPlayer.getSentMessages().size();
        unity.login(13);
        assertTrue(toUnity("HMSDK_LHTY2Unity_LoginCallback", before).getBoolean("success"));
        unity.gamePay(7, "钻石", 6.0, "cp-1");
        Intent next = null;
        // Loops until an intent with a component arrives or 250 rounds pass; an intent without a
        // component is removed and the next one polled.
        for (int i = 0; i < 250 && (next == null || next.getComponent() == null); i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // On timeout next is null, and this reports a message instead of a NullPointerException on
        // getComponent.
        assertNotNull("no page started", next);
        assertEquals(PayWebActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PayWebActivity.class, next).setup().get();
    }

    /** The last message of this name sent to Unity after {@code before} messages. */
    private static JSONObject toUnity(String name, int before) throws Exception {
        // Scans from the newest message down to index before, so the last match wins; entry [1] is
        // compared with the name and entry [2] is parsed as JSON. After 250 idle rounds with no
        // match it fails.
        for (int i = 0; i < 250; i++) {
            List<String[]> sent = UnityPlayer.getSentMessages();
            for (int j = sent.size() - 1; j >= before; j--) {
                if (name.equals(sent.get(j)[1])) {
                    return new JSONObject(sent.get(j)[2]);
                }
            }
            idle();
        }
        throw new AssertionError("no " + name);
    }

    private static JSONObject payCallback(int before) throws Exception {
        return toUnity("HMSDK_LHTY2Unity_PayCallback", before);
    }

    /**
     * The pay page's WebView registers its bridge under the name fee; calling its methods directly
     * takes the place of the page's own JavaScript.
     */
    private static PayWebJsBridge fee(PayWebActivity page) {
        return (PayWebJsBridge) shadowOf(page.webView).getJavascriptInterface("fee");
    }

    @Test
    public void gamePayOpensThePayPageOnTheStandInAndClosingItFails() throws Exception {
        PayWebActivity page = openPayPage();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(base + "/pay/pay.action?appid="));
        // The & on both sides checks each whole value and that neither parameter is the last one;
        // 6.0 and 钻石 are the values gamePay passed.
        assertTrue(url, url.contains("&money=6.0&") && url.contains("&proName=钻石&"));

        int before = UnityPlayer.getSentMessages().size();
        // dialogClose reports a failure carrying the order number and goods id given to gamePay,
        // and finishes the page.
        fee(page).dialogClose();
        JSONObject result = payCallback(before);
        assertEquals("cp-1", result.getString("ordeNo"));
        assertEquals(7, result.getInt("goodId"));
        assertEquals(false, result.getBoolean("success"));
        assertEquals("退出支付", result.getString("msg"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBackButtonCancels() throws Exception {
        PayWebActivity page = openPayPage();
        int before = UnityPlayer.getSentMessages().size();
        // The back view is found by resource name; its message differs from the one dialogClose
        // sends.
        page.findViewById(page.getResources().getIdentifier("id_payweb_back", "id", page.getPackageName())).performClick();
        JSONObject result = payCallback(before);
        assertEquals(false, result.getBoolean("success"));
        assertEquals("取消支付", result.getString("msg"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBalancePaymentThePageReportsSucceeds() throws Exception {
        PayWebActivity page = openPayPage();
        int before = UnityPlayer.getSentMessages().size();
        fee(page).balence(1);
        assertEquals(true, payCallback(before).getBoolean("success"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWeChatResultFailsWithAnErrorCodeAndSucceedsWithout() throws Exception {
        PayWebActivity page = openPayPage();
        // wxpay gets an order JSON whose appid equals the WeChat id AppInfoUtilTest reads back
        // after init; the result then returns through WXPayEntryActivity.onResp rather than the
        // page.
        fee(page).wxpay("{\"appid\":\"wxstandin1001\",\"partnerid\":\"1000\",\"prepayid\":\"wx1\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");

        // One PayResp goes through two fresh WXPayEntryActivity instances: errCode -1 yields
        // failure and 0 yields success. before is re-read so the second search cannot find the
        // first result.
        PayResp resp = new PayResp();
        resp.errCode = -1;
        int before = UnityPlayer.getSentMessages().size();
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        JSONObject result = payCallback(before);
        assertEquals(false, result.getBoolean("success"));
        assertEquals("支付失败", result.getString("msg"));

        resp.errCode = 0;
        before = UnityPlayer.getSentMessages().size();
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        assertEquals(true, payCallback(before).getBoolean("success"));
    }

    @Test
    public void alipayOnTheUnpaidStandInFails() throws Exception {
        PayWebActivity page = openPayPage();
        int before = UnityPlayer.getSentMessages().size();
        // The local server has no paid record for this order, so the check reports the
        // unfinished-payment failure.
        fee(page).alipay("out_trade_no=1&total_amount=6.00");
        JSONObject result = payCallback(before);
        assertEquals(false, result.getBoolean("success"));
        assertEquals("支付未完成", result.getString("msg"));
    }

    @Test
    public void inSingleModeAKeptOrderTheStandInLeftUnpaidIsReportedUnpaid() throws Exception {
        // Creates an order on the local server by a raw POST with noLogin=1 and money=6, keeping
        // the changeId from the reply's data object.
        HttpURLConnection order = (HttpURLConnection) new URL(base + "/api/getPayParams").openConnection();
        order.setDoOutput(true);
        order.getOutputStream().write("noLogin=1&money=6".getBytes(StandardCharsets.UTF_8));
        String changeId = new JSONObject(new String(order.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data").getString("changeId");
        // Stores that id and a goods id under the preference file and keys the Unity activity
        // checks when it starts, as a kept order.
        SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences("payRequestId", 0);
        kept.edit().putString("requestId", changeId).putString("goodId", "7").commit();
        // SdkMode.mode is static and outlives this test, so the finally block resets it to 0 even
        // when an assertion fails.
        SdkMode.mode = 1;
        try {
            int before = UnityPlayer.getSentMessages().size();
            Robolectric.buildActivity(UnityProjectActivity.class).setup();
            String checked = null;
            for (int i = 0; i < 250 && checked == null; i++) {
                // idleFor moves the looper clock forward a second each round so delayed checks
                // come due; the loop keeps the last SwitchAccountCallback payload sent after
                // before.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                idle();
                List<String[]> sent = UnityPlayer.getSentMessages();
                for (int j = before; j < sent.size(); j++) {
                    if ("HMSDK_LHTY2Unity_SwitchAccountCallback".equals(sent.get(j)[1])) checked = sent.get(j)[2];
                }
            }
            // The payload "0" is the unpaid report, and the kept requestId is still stored
            // afterwards, so an unpaid order is not cleared.
            assertEquals("0", checked);
            assertEquals(changeId, kept.getString("requestId", ""));
        } finally {
            SdkMode.mode = 0;
        }
    }
}
