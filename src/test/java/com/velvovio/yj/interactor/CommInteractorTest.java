/*
 * Checks CommInteractor's form POST against a local HTTP server that records the request body and
 * always replies with the same JSON. The server answers 404 for paths ending in missing.html and
 * 200 otherwise. post() sends a request to that server, then pumps the main looper until one of
 * the two callbacks fills `result`. The @After step stops the server and clears the static token,
 * so no test leaks state into the next.
 */
package com.velvovio.yj.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.YJApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommInteractorTest {
    private HttpServer server;
    private String received;
    /**
     * Slot 0 holds "tag:data" from onSuccess and slot 1 the message from onException. Both stay
     * null if no callback arrives.
     */
    private final String[] result = new String[2];

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which post() reads back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            received = body.toString("UTF-8");
            byte[] reply = "{\"status\":1,\"msg\":\"ok\"}".getBytes("UTF-8");
            // The 404 reply still carries the JSON body, so the test shows that the status code
            // alone turns the call into the error message.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("missing.html") ? 404 : 200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // TOKEN is static, so it is cleared here to keep one test's token out of the next test's
        // requests.
        YJApplication.TOKEN = null;
    }

    private void post(String path, Map<String, String> params) throws Exception {
        new CommInteractor(new BaseLoadedListener<Object>() {
            @Override
            public void onSuccess(String tag, Object data) {
                // Fails the callback if it is delivered off the main thread; only then is the
                // success result recorded.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result[0] = tag + ":" + data;
            }

            @Override
            public void onException(String msg) {
                result[1] = msg;
            }
        }).post("tag", "http://127.0.0.1:" + server.getAddress().getPort() + path, params);
        // Polls for about 2 s at most (100 rounds of 20 ms), running main-looper tasks each round
        // so that a posted callback can fire. On timeout both slots stay null and the asserts
        // fail.
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void postsTheFormWithTheSavedTokenAndSkipsNullValues() throws Exception {
        YJApplication.TOKEN = "t0k";
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", "13800000000");
        // A null value must be left out of the form entirely, not sent as an empty field.
        params.put("position", null);
        post("/account/login.html", params);
        assertEquals("tag:{\"status\":1,\"msg\":\"ok\"}", result[0]);
        assertTrue(received, received.contains("username=13800000000"));
        assertTrue(received, received.contains("token=t0k"));
        assertTrue(received, !received.contains("position"));
    }

    @Test
    public void aFailedReplyIsTheNetworkError() throws Exception {
        post("/missing.html", new HashMap<String, String>());
        assertEquals("网络异常，请稍后再试", result[1]);
    }
}
