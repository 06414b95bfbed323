/*
 * Points the SDK at the loopback GameServer and checks register and login against it. The port
 * comes from the localurl entry in config/multiproperty.properties, so the server listens where
 * the SDK sends. Each post builds the same form the SDK uses, sends it through AsyncHttpHelper to
 * ApiConfig.baseUrl, and waits on the main looper for the handler's message. A registered account
 * logs in with the same userid, and a wrong password gets state 0 with no data.
 */
package com.meltavio.sdk.library.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.app.AsyncHttpHelper;
import com.meltavio.sdk.library.application.AppInitializer;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.standin.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** The setting points the SDK at the loopback server; an account registers, logs in, and a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LocalUrlLoginTest {
    private GameServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message is copied, because the original is recycled after handleMessage returns.
            messages.add(Message.obtain(msg));
        }
    };

    @Before
    public void startServer() throws Exception {
        Properties setting = new Properties();
        try (InputStream in = context.getAssets().open("config/multiproperty.properties")) {
            setting.load(in);
        }
        // Only the port of localurl is used; the server must listen there for the SDK's requests
        // to reach it.
        server = GameServer.start(URI.create(setting.getProperty("localurl")).getPort());
        // Init runs after the server is up, with the context whose settings the posts below read.
        AppInitializer.getInstance().init(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JSONObject post(String path, String username, String password) throws Exception {
        RequestParams params = new RequestParams();
        params.put("appid", AppInfoUtil.getAppId(context));
        params.put("username", username);
        params.put("password", password);
        params.put("deviceId", AppInfoUtil.getDeviceId(context));
        params.put("sversion", DeviceInfo.getChannelCode());
        // Cleared so each call reads only the answer to its own request.
        messages.clear();
        AsyncHttpHelper.post(ApiConfig.baseUrl + path, params, handler);
        for (int i = 0; i < 100 && messages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A what of 1 only means the HTTP exchange succeeded; whether the server accepted the
        // account is read from state in the JSON.
        assertEquals(1, messages.get(0).what);
        return new JSONObject((String) messages.get(0).obj);
    }

    @Test
    public void registeredAccountLogsInAndAWrongPasswordIsRefused() throws Exception {
        JSONObject registered = post("/api/register", "player01", "secret01");
        assertEquals(1, registered.getInt("state"));
        String userid = registered.getJSONObject("data").getString("userid");

        JSONObject login = post("/api/login", "player01", "secret01");
        assertEquals(1, login.getInt("state"));
        // Login must return the same userid that registration created.
        assertEquals(userid, login.getJSONObject("data").getString("userid"));

        JSONObject refused = post("/api/login", "player01", "secret02");
        assertEquals(0, refused.getInt("state"));
        // A refused login carries no data object.
        assertFalse(refused.has("data"));
    }
}
