/*
 * Checks that one VolleyListener object can serve as both the response and the error listener of a
 * StringRequest. A local JDK HttpServer first answers with a fixed body and is then stopped, so
 * the next request fails to connect. send queues each request on a real Volley queue and polls,
 * idling the main looper so that Volley's results are delivered.
 */
package com.example.yym.bulaomei.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class VolleyListenerTest {

    /**
     * Records whichever callback fires; both fields stay null until one does, and send waits on
     * exactly that.
     */
    private static class Recorder implements VolleyListener {
        String response;
        VolleyError error;

        @Override
        public void onResponse(String response) {
            this.response = response;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            this.error = error;
        }
    }

    @Test
    public void oneListenerHearsTheBodyAndTheError() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "goods list".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        try {
            Recorder served = send(queue, url);
            assertEquals("goods list", served.response);

            // Stopping the server before the second request makes the connection fail, and Volley
            // reports that as NoConnectionError.
            server.stop(0);
            Recorder refused = send(queue, url + "gone");
            assertTrue(refused.error instanceof NoConnectionError);
        } finally {
            // Runs even when an assertion fails, so the queue's worker threads and the server do
            // not outlive the test.
            queue.stop();
            server.stop(0);
        }
    }

    private Recorder send(RequestQueue queue, String url) throws InterruptedException {
        Recorder listener = new Recorder();
        queue.add(new StringRequest(url, listener, listener));
        // Waits at most 1000 × 10 ms, about ten seconds; a request that never finishes leaves both
        // fields null and fails the assertion.
        for (int i = 0; i < 1000 && listener.response == null && listener.error == null; i++) {
            Thread.sleep(10);
            // Volley hands its callbacks to the main looper, and Robolectric runs that looper only
            // when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return listener;
    }
}
