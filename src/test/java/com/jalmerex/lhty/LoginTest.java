/*
 * Drives the demo game under Robolectric from its splash screen, against a local GameServer, and
 * logs in by account, as a tourist, by phone code and by WeChat. Each test checks the JSON result
 * that reaches UnityPlayer's list of sent messages. follow() sets up every activity the app has
 * started and tracks the game, the top activity and the selector's controller. lastLogin() reads
 * the next login callback after the index in seen. assertKept checks that the token and user id
 * are saved on the game and that the selector moved its task back. startGame runs first each time,
 * waiting for activation and for the ingame state to leave 0.
 */
package com.jalmerex.lhty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltavio.mutisdk.library.demo.SplashActivity;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.dengluzhuce.activity.LoginSelectActivity;
import com.meltavio.sdk.library.dengluzhuce.activity.PayWebActivity;
import com.meltavio.sdk.library.dengluzhuce.activity.PayWebActivityTest;
import com.meltavio.sdk.library.floatview.FloatViewHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.sdk.library.view.loginandsetting.LoginViewHandler;
import com.meltavio.standin.GameServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * Unity's login(pageStyle) on the server stand-in: each way in through the login selector reaches
 * HMSDK_LHTY2Unity_LoginCallback with the account's token, userid and username.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private GameServer server;
    private UnityProjectActivity game;
    /**
     * The activity follow() set up last; id() and view() look up resources and views in it.
     */
    private Activity top;
    /**
     * Kept so that assertKept can pause and stop the selector after checking it moved its task
     * back.
     */
    private ActivityController<? extends Activity> selector;
    /**
     * The number of Unity messages sent before the test's own actions begin.
     */
    private int sentBefore;
    /**
     * The index lastLogin searches from; it moves past each callback it returns.
     */
    private int seen;

    @Before
    public void startGame() throws Exception {
        server = GameServer.start(Start.port());
        // The state is a process-wide singleton, so it is reset before the app starts and the wait
        // below needs a fresh change from 0.
        StatusFlagUtil.getInstance().setFlagIngame(0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Sets up the activities the splash screen started, and so finds the game activity.
        follow();
        // Waits up to 10 s for the game to be activated and for the ingame request to end in
        // success or failure.
        Start.await(() -> AppInfoUtil.isActivated(game) && StatusFlagUtil.getInstance().getFlagIngame() != 0, 10000);
        sentBefore = UnityPlayer.getSentMessages().size();
        seen = sentBefore;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @Config(shadows = PayWebActivityTest.DeviceWebView.class)
    public void registeredAccountIsKeptForPayAndTheNextLogin() throws Exception {
        // The account is created straight on the server over HTTP, so the test only logs in
        // through the UI.
        JSONObject account = register("tester1", "secret1");
        openLoginSelect();
        // The "more" entry leads to the page with the account login form.
        click("id_loginSelect_page1_more_ll");
        click("id_loginselect_page2_ll_loginbyaccount");
        type("id_loginselect_page3_et_username", "tester1");
        type("id_loginselect_page3_et_psw", "secret1");
        click("id_loginselect_page3_btn_login");

        JSONObject result = lastLogin();
        assertTrue(result.getBoolean("success"));
        assertEquals(account.getString("userid"), result.getString("userid"));
        assertEquals("tester1", result.getString("username"));
        assertFalse(result.getString("token").isEmpty());
        // The server must have received a report starting with "launchlogin " after the login.
        Start.await(() -> reported("launchlogin "), 5000);
        assertTrue(server.reports.toString(), reported("launchlogin "));
        assertKept(result);
        // the selector runs in a task of its own, so moving it back shows the game and Back can't reach it
        ActivityInfo info = game.getPackageManager().getActivityInfo(new ComponentName(game, LoginSelectActivity.class), 0);
        // Checks the selector's declared launch mode and task affinity that the existing comment
        // relies on.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        assertNotEquals(game.getPackageManager().getActivityInfo(game.getComponentName(), 0).taskAffinity, info.taskAffinity);

        // Starting a payment must open PayWebActivity within 10 s.
        game.gamePay(7, "钻石", 6.0, "cp-1");
        Start.await(() -> {
            follow();
            return top instanceof PayWebActivity;
        }, 10000);
        String url = shadowOf((WebView) view("id_payweb_wv_pay")).getLastLoadedUrl();
        // The pay page URL must carry the saved login token as its own parameter and noLogin=0.
        assertTrue(url, url.contains("&token=" + result.getString("token") + "&") && url.contains("&noLogin=0&"));

        // A second login with a saved account shows the change-account popup with the saved name
        // and logs in again as the same user.
        game.login(1);
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("tester1", ((TextView) pop.getContentView().findViewById(id("id_layout_changeaccount_pop_tv_username"))).getText().toString());
        JSONObject again = lastLogin();
        assertTrue(again.getBoolean("success"));
        assertEquals(result.getString("userid"), again.getString("userid"));
    }

    @Test
    public void wrongPasswordAndEmptyNameFailWithTheCodesMessage() throws Exception {
        register("tester2", "secret2");
        openLoginSelect();
        // Wrapped before the first click so that every failure message is recorded, in order.
        List<String> messages = recordFailures();
        click("id_loginSelect_page1_more_ll");
        click("id_loginselect_page2_ll_loginbyaccount");
        type("id_loginselect_page3_et_username", "tester2");
        type("id_loginselect_page3_et_psw", "wrong22");
        click("id_loginselect_page3_btn_login");
        Start.await(() -> messages.size() == 1, 10000);
        // The name is cleared but the wrong password stays, so the second failure comes from the
        // empty name.
        type("id_loginselect_page3_et_username", "");
        click("id_loginselect_page3_btn_login");
        Start.await(() -> messages.size() == 2, 10000);

        // Each failure gives its own message, in the order of the two attempts.
        assertEquals("[密码错误, 用户名不能为空]", messages.toString());
        // A failed login saves no token or user id.
        assertEquals("", AppInfoUtil.getToken(game));
        assertEquals("", AppInfoUtil.getUserId(game));
        // On failure the selector stays in front; only a success moves its task back.
        assertFalse(shadowOf(top).isTaskMovedToBack());
        List<String[]> sent = UnityPlayer.getSentMessages();
        // Each attempt sends exactly one callback to Unity, and each one has success false.
        assertEquals(2, sent.size() - sentBefore);
        for (String[] m : sent.subList(sentBefore, sent.size())) {
            assertFalse(m[2], new JSONObject(m[2]).getBoolean("success"));
        }
    }

    @Test
    public void tourist() throws Exception {
        openLoginSelect();
        click("id_loginSelect_page1_quick_ll");
        // A confirmation dialog may come up; it is confirmed only if it is showing and has the
        // confirm button.
        Dialog alert = ShadowDialog.getLatestDialog();
        if (alert != null && alert.isShowing() && alert.findViewById(id("id_layout_touristalert_quick_true")) != null) {
            alert.findViewById(id("id_layout_touristalert_quick_true")).performClick();
            Start.settle(1000);
        }
        // a tap outside closes the change-account popup early, and the login still goes on to the game
        popup().dismiss();

        JSONObject result = lastLogin();
        assertTrue(result.getBoolean("success"));
        // Tourist accounts get a generated name that starts with this prefix.
        assertTrue(result.getString("username").startsWith("游客"));
        assertFalse(result.getString("userid").isEmpty());
        assertFalse(result.getString("token").isEmpty());
        assertKept(result);
    }

    @Test
    public void phoneNumberWithTheSentCode() throws Exception {
        openLoginSelect();
        click("id_loginSelect_page1_phone_ll");
        type("id_loginselect_page4_et_phonenum", "13800000001");
        click("id_loginselect_page4_btn_login");
        // Waits until the countdown text shows and the server has issued a code for the number.
        Start.await(() -> ((TextView) view("id_loginselect_page5_tv_reacquire")).getText().toString().matches("\\d+s后可重新获取")
                && server.codeFor("13800000001") != null, 10000);
        assertTrue(((TextView) view("id_loginselect_page5_tv_reacquire")).getText().toString().matches("\\d+s后可重新获取"));
        // The code is read from the server's own record and typed in as the user would.
        type("id_loginselect_page5_et_phonemsg", server.codeFor("13800000001"));
        type("id_loginselect_page5_et_setpsw", "secret3");
        click("id_loginselect_page5_btn_registerandlogin");

        JSONObject result = lastLogin();
        assertTrue(result.getBoolean("success"));
        assertEquals("13800000001", result.getString("username"));
        assertFalse(result.getString("token").isEmpty());
        assertKept(result);

        // After changing account, the number is already registered, so the flow goes to page 6 and
        // its code login instead of registration.
        game.changeAccount();
        openLoginSelect();
        click("id_loginselect_page7_ll_toselectlogin");
        click("id_loginSelect_page1_phone_ll");
        type("id_loginselect_page4_et_phonenum", "13800000001");
        click("id_loginselect_page4_btn_login");
        Start.await(() -> view("id_loginselect_login_page_6").getVisibility() == View.VISIBLE && server.codeFor("13800000001") != null, 10000);
        type("id_loginselect_page6_ll_phonecodelogin_part_input", server.codeFor("13800000001"));
        click("id_loginselect_page6_ll_pswlogin_part_login");

        JSONObject byCode = lastLogin();
        assertTrue(byCode.getBoolean("success"));
        // Logging in by code reaches the same user id the registration created.
        assertEquals(result.getString("userid"), byCode.getString("userid"));
        assertKept(byCode);
    }

    @Test
    public void weChatCodeThenSecondLoginWithTheSavedAccount() throws Exception {
        openLoginSelect();
        List<String> messages = recordFailures();
        click("id_loginSelect_page1_wx_ll");
        // Robolectric has no WeChat app, so tapping WeChat fails at once with the "install WeChat"
        // message.
        assertEquals("[请安装微信或者升级新版微信]", messages.toString());
        // Moves the search start past that failure callback so lastLogin returns the WeChat login.
        seen = UnityPlayer.getSentMessages().size();
        // Plays WeChat's answer into the app's callback activity with an authorisation code.
        Robolectric.buildActivity(com.jalmerex.lhty.wxapi.WXEntryActivity.class, weChatAnswer("wx-code-1")).setup();

        JSONObject first = lastLogin();
        assertTrue(first.getBoolean("success"));
        assertFalse(first.getString("token").isEmpty());
        assertKept(first);

        int before = UnityPlayer.getSentMessages().size();
        // The second login uses the saved WeChat account with no UI and must send a new callback
        // for the same user.
        game.login(1);
        JSONObject second = lastLogin();
        assertTrue(UnityPlayer.getSentMessages().size() > before);
        assertTrue(second.getBoolean("success"));
        assertEquals(first.getString("userid"), second.getString("userid"));
        assertEquals(first.getString("username"), second.getString("username"));
    }

    /**
     * The images no code sets show their placeholders, and each image button writes its word over
     * it: the selector's and the dialog login view's pages, their history rows and the float menu.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loginPagesHistoryRowsAndFloatMenuShowPlaceholdersAndWords() throws Exception {
        // One saved history entry, so that the history popup has a row whose delete button can be
        // checked.
        AppInfoUtil.setHisUsernameSet(game, Collections.singleton("0#tester4&3"));
        openLoginSelect();
        placeholdersAndWords(top.getWindow().getDecorView(), "id_acountlistviewitem_iv_delde");
        // The dialog login view is checked with the same ids as the selector; its callback is not
        // used here.
        LoginViewHandler.getInstance().show(game, new SdkResultCallBack() {
            public void onSuccess(Bundle param) {
            }

            public void onFailture(int errcode, String errmsg) {
            }
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Width 0 means the view has not been laid out yet, and drawing it would give an empty
        // bitmap.
        Start.await(() -> dialog.getWidth() > 0, 5000);
        placeholdersAndWords(dialog, "id_layoutnamelist_delete");

        FloatViewHandler.getInstance().show(game);
        View icon = game.findViewById(id("id_layout_floatviewhandler_iv"));
        Start.await(() -> icon.getWidth() > 0, 5000);
        word(icon, "菜单");
        // A down and an up at the same point 50 ms apart act as a tap, which opens the float menu
        // popup.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        View menu = popup().getContentView();
        Start.await(() -> menu.getWidth() > 0, 5000);
        String[][] items = {{"zhanghao", "账号"}, {"kefu", "客服"}, {"tuijian", "推荐"}, {"bangzhu", "帮助"}};
        for (String[] item : items) {
            word(menu.findViewById(id("id_online_layout_view_floatmenu_" + item[0])), item[1]);
        }
    }

    /** A login view's page icons and buttons, and the delete button of its history row. */
    private void placeholdersAndWords(View screen, String delete) throws Exception {
        // The four page-one icons must have images, though no words are drawn on them.
        for (String icon : new String[] {"quick_iv", "phone_iv", "wx_lliv", "more_iv"}) {
            assertNotNull(icon, ((ImageView) screen.findViewById(id("id_loginSelect_page1_" + icon))).getDrawable());
        }
        // Every page from 1 to 6 has a back button labelled with the same word.
        for (int page = 1; page <= 6; page++) {
            word(screen.findViewById(id("id_loginselect_page" + page + "_iv_back")), "返回");
        }
        View eyeOpen = screen.findViewById(id("id_loginselect_page3_iv_eye_open"));
        View eyeClose = screen.findViewById(id("id_loginselect_page3_iv_eye_close"));
        // The "hide" eye starts GONE because the password starts hidden.
        assertEquals("the password starts hidden", View.GONE, eyeClose.getVisibility());
        // The corner colour is kept to check that the other eye draws a different image.
        int shown = word(eyeOpen, "显示");
        // Tapping swaps the eyes: the open one goes GONE and the closed one is laid out.
        eyeOpen.performClick();
        Start.await(() -> eyeClose.getWidth() > 0, 5000);
        assertEquals(View.GONE, eyeOpen.getVisibility());
        assertNotEquals(shown, word(eyeClose, "隐藏"));
        assertNotNull(((ImageView) screen.findViewById(id("id_loginselect_page7_iv_changeaccount_indicator"))).getDrawable());
        word(screen.findViewById(id("id_loginselect_page4_iv_reset")), "清除");
        word(screen.findViewById(id("id_loginselect_page5_iv_reset")), "清除");
        // Tapping the account switcher opens the history popup listing the saved entry.
        screen.findViewById(id("id_loginselect_page7_ll_changeaccount")).performClick();
        PopupWindow history = popup();
        ListView rows = history.getContentView().findViewById(id("id_layoutlistviewpop_lv"));
        Start.await(() -> rows.getChildCount() > 0, 5000);
        word(rows.getChildAt(0).findViewById(id(delete)), "删除");
        history.dismiss();
    }

    /** The popup window shown last, waiting for it. */
    private static PopupWindow popup() throws Exception {
        // Waits for a popup that is also showing, since the last popup may already have been
        // dismissed.
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 5000);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Checks that the button shows an image with its word drawn over it in white; returns the image's corner colour. */
    private static int word(View button, String word) {
        assertNotNull(word, ((ImageView) button).getDrawable());
        assertEquals(word, String.valueOf(button.getContentDescription()));
        // Draws the button into a bitmap of its own size, so it must have been laid out with a
        // size above 0.
        Bitmap shot = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(shot));
        boolean white = false;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                int c = shot.getPixel(x, y);
                // A pixel counts as white when its lowest channel of blue, green and red is above
                // 0xc0 (alpha is ignored); for example 0xFFFFFFFF gives 255 and counts, while
                // 0xFF808080 gives 128 and does not.
                white |= Math.min(c & 0xff, Math.min(c >> 8 & 0xff, c >> 16 & 0xff)) > 0xc0;
            }
        }
        assertTrue(word + " is not drawn", white);
        // The top-left pixel stands for the image under the word, so callers can tell two images
        // apart.
        return shot.getPixel(0, 0);
    }

    /** What WeChat hands the callback activity after SendAuth: the OpenSDK's own message extras. */
    private Intent weChatAnswer(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks a successful authorisation.
        resp.errCode = 0;
        resp.code = code;
        return weChatIntent(game, resp);
    }

    /** The intent WeChat sends the app's callback activity with its answer resp. */
    static Intent weChatIntent(Activity from, BaseResp resp) {
        Bundle extras = new Bundle();
        // The response writes its own fields into the extras, as WeChat's reply would carry them.
        resp.toBundle(extras);
        Intent intent = new Intent(from, com.jalmerex.lhty.wxapi.WXEntryActivity.class);
        intent.putExtras(extras);
        // The content, SDK version and sender package below go both into the extras and into the
        // checksum, so the OpenSDK's check on the received intent matches.
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
        // The command type tells the OpenSDK which kind of response to build from the extras.
        intent.putExtra("_wxapi_command_type", resp.getType());
        return intent;
    }

    private void openLoginSelect() throws Exception {
        // Page style 1 opens the selector unless a saved account logs in by itself.
        game.login(1);
        Start.await(() -> {
            follow();
            return top instanceof LoginSelectActivity;
        }, 10000);
        assertTrue(top instanceof LoginSelectActivity);
    }

    /**
     * The login is the game's: saved as the callback gave it, and the selector moved its task behind
     * the game's, which stops it as Android does.
     */
    private void assertKept(JSONObject result) throws Exception {
        assertEquals(result.getString("token"), AppInfoUtil.getToken(game));
        assertEquals(result.getString("userid"), AppInfoUtil.getUserId(game));
        // On success the selector moves its task back; it is then paused and stopped, as Android
        // would do once it is hidden.
        assertTrue(shadowOf(selector.get()).isTaskMovedToBack());
        selector.pause().stop();
    }

    /** The failure messages the selector hands on, while they still go on to the game. */
    private List<String> recordFailures() throws Exception {
        // The selector's current callback sits in a private static field, read by reflection so
        // that it can be wrapped.
        Field field = LoginSelectActivity.class.getDeclaredField("sdkResultCallBack");
        field.setAccessible(true);
        // get(null) reads the static field; this local game is the game's callback and hides the
        // activity field of the same name.
        final SdkResultCallBack game = (SdkResultCallBack) field.get(null);
        final List<String> messages = new ArrayList<>();
        // Every result is still passed on to the game's callback, so Unity sees failures as
        // before.
        LoginSelectActivity.setSdkResultCallBack(new SdkResultCallBack() {
            @Override
            public void onSuccess(Bundle param) {
                game.onSuccess(param);
            }

            @Override
            public void onFailture(int errcode, String errmsg) {
                messages.add(errmsg);
                game.onFailture(errcode, errmsg);
            }
        });
        return messages;
    }

    private void follow() throws Exception {
        Intent next;
        // Takes every started intent in turn until none are left, so a chain of launches is all
        // followed.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component name a target class that cannot be set up, so they are
            // skipped.
            if (next.getComponent() == null) {
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            // top always ends as the activity started last.
            top = controller.get();
            if (top instanceof UnityProjectActivity) game = (UnityProjectActivity) top;
            if (top instanceof LoginSelectActivity) selector = controller;
        }
    }

    private int id(String name) {
        // Returns 0 when the top activity's package has no id with this name.
        return top.getResources().getIdentifier(name, "id", top.getPackageName());
    }

    private View view(String name) {
        return top.findViewById(id(name));
    }

    private void click(String name) throws Exception {
        view(name).performClick();
        // Gives the asynchronous work a click starts up to a second to finish before the next
        // step.
        Start.settle(1000);
    }

    private void type(String name, String text) {
        ((EditText) view(name)).setText(text);
    }

    /** The last login callback sent to Unity since the one taken before, waiting for it. */
    private JSONObject lastLogin() throws Exception {
        // Waits up to 15 s, then fails with a clear message if no callback has come.
        Start.await(() -> loginSince(seen) >= 0, 15000);
        int i = loginSince(seen);
        if (i < 0) {
            throw new AssertionError("no login callback sent to Unity");
        }
        // The next call only looks at callbacks sent after this one.
        seen = i + 1;
        // Element 2 of a sent message is its JSON body; element 1 is the Unity method name.
        return new JSONObject(UnityPlayer.getSentMessages().get(i)[2]);
    }

    private static int loginSince(int from) {
        List<String[]> sent = UnityPlayer.getSentMessages();
        // Searches from the end, so the newest callback at or after from is returned; with 10
        // messages, from 7 and callbacks at 8 and 9, it returns 9, and seen then skips 8.
        for (int i = sent.size() - 1; i >= from; i--) {
            if (sent.get(i)[1].equals("HMSDK_LHTY2Unity_LoginCallback")) {
                return i;
            }
        }
        return -1;
    }

    private boolean reported(String prefix) {
        // Reads the reports while holding the server's monitor.
        synchronized (server) {
            return server.reports.toString().contains(prefix);
        }
    }

    /** A test's own account on the stand-in, as RegisterActivity would make it. */
    private static JSONObject register(String username, String password) throws Exception {
        // Posts a form to the local server's register endpoint on the test port.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Start.port() + "/api/register").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("appid=1&username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the scanner read the whole body as one token; the account is
            // in its data object.
            return new JSONObject(s.useDelimiter("\\A").next()).getJSONObject("data");
        }
    }
}
