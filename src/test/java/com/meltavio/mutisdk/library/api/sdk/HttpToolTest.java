/*
 * HttpTool.postPlainText sends a form map to a URL and hands the response body to an HttpCallback.
 * The test starts the loopback GameServer, posts appid=1 to the ingame endpoint under
 * ApiConfig.BASE_URL, and expects a JSON body whose state is 1.
 */
package com.meltavio.mutisdk.library.api.sdk;

import static org.junit.Assert.assertEquals;

import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.standin.GameServer;
import com.meltavio.standin.LoopbackServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/** HttpTool posts a form to the server stand-in and hands its answer to the callback. */
@RunWith(RobolectricTestRunner.class)
public class HttpToolTest {

    @Test
    public void postsTheMapAsAFormAndAnswersTheBody() throws Exception {
        GameServer server = LoopbackServer.start(RuntimeEnvironment.getApplication());
        try {
            // Capacity one is enough for the single answer; poll returns null if nothing arrives
            // within ten seconds, and the test then fails.
            final ArrayBlockingQueue<String> answers = new ArrayBlockingQueue<>(1);
            HashMap<String, String> form = new HashMap<>();
            form.put("appid", "1");
            HttpTool.postPlainText(ApiConfig.BASE_URL + "/api/ingame", form, new HttpCallback() {
                @Override
                public void onResponse(String response) {
                    answers.add(response);
                }
            });
            assertEquals(1, new JSONObject(answers.poll(10, TimeUnit.SECONDS)).getInt("state"));
        } finally {
            server.stop();
        }
    }
}
