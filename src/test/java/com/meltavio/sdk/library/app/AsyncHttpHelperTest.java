package com.meltavio.sdk.library.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The form post that every SDK request goes through: a server error reaches the handler as a failure without body. */
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpHelperTest {
    private HttpServer server;
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(Message.obtain(msg));
        }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Message post(String path, RequestParams params) throws InterruptedException {
        AsyncHttpHelper.post("http://127.0.0.1:" + server.getAddress().getPort() + path, params, handler);
        for (int i = 0; i < 100 && messages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, messages.size());
        return messages.get(0);
    }

    @Test
    public void serverErrorIsAFailureWithoutBody() throws Exception {
        Message message = post("/broken", new RequestParams());
        assertEquals(-1, message.what);
        assertEquals(null, message.obj);
    }
}
