/*
 * AsyncHttpHelper.post sends RequestParams as a URL-encoded form and reports to a Handler. Success
 * arrives as what 1 with the body, and a failure as what -1 with no body. A JDK HttpServer on a
 * free loopback port echoes the request body back, so the test sees the exact encoded form, and a
 * second path answers 500. post() waits on the main looper for exactly one message.
 */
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The form post that every SDK request goes through, against a server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpHelperTest {
    private HttpServer server;
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The handler copies the message, because the original is recycled once handleMessage
            // returns.
            messages.add(Message.obtain(msg));
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which post() reads back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            byte[] answer = body.toByteArray();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            // A length of -1 sends the 500 with no body at all.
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
        // Polls up to 100 times 50 ms, idling the main looper so the helper's posted message is
        // delivered.
        for (int i = 0; i < 100 && messages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one message proves the helper reports once per request.
        assertEquals(1, messages.size());
        return messages.get(0);
    }

    @Test
    public void postsFormFieldsInOrderUrlEncodedAndHandsTheBodyOn() throws Exception {
        RequestParams params = new RequestParams();
        params.put("username", "玩家 1");
        params.put("appid", 1001);
        // The null value is dropped from the form, as the expected body shows.
        params.put("skipped", null);
        params.put("sign", "a&b=c");
        Message message = post("/echo", params);
        assertEquals(1, message.what);
        // Fields keep insertion order; UTF-8 text is percent-encoded, a space becomes +, and & and
        // = inside a value are escaped.
        assertEquals("username=%E7%8E%A9%E5%AE%B6+1&appid=1001&sign=a%26b%3Dc", message.obj);
    }

    @Test
    public void serverErrorIsAFailureWithoutBody() throws Exception {
        Message message = post("/broken", new RequestParams());
        assertEquals(-1, message.what);
        assertEquals(null, message.obj);
    }
}
