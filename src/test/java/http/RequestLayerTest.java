/*
 * Starts a local HttpServer on a free port with an echo endpoint and a 404 endpoint, then drives
 * NetRequest through it. Each test builds a request and passes it a ResponseCallback that records
 * its single result. The test then polls until that result appears while idling the main looper.
 * The echo reply and the captured response headers let each test compare what the client sent and
 * handed over with what the server saw and sent.
 */
package http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valdeno.top.utils.ResponseCallback;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    // The two response headers mode 0 reads, named by the code's own decoder.
    private static final String FIRST = ResponseCallback.decodeXorHex("6a7c716a617b6a29297d7965");
    private static final String SECOND = ResponseCallback.decodeXorHex("6a7c716a617b6a2931797b79636c");

    private HttpServer server;
    /**
     * This list is filled only by the callbacks; await expects exactly one entry per test.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * This field is volatile because it is written on the server's handler thread and read on the
     * test thread.
     */
    private volatile String[] sent;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/text", exchange -> {
            // The reply is "method query header body é". Missing parts print as "null" and an
            // empty body leaves two spaces, for example "GET q=a%20b yes  é".
            String reply = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("X-Test") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + " \u00e9";
            // The body is encoded in ISO-8859-1, so é is a single byte; it reads back correctly
            // only if the client decodes with the declared charset.
            byte[] body = reply.getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=ISO-8859-1");
            exchange.sendResponseHeaders(200, body.length);
            // These values are read after sendResponseHeaders, so they are the values the response
            // actually carries.
            sent = new String[] {exchange.getResponseHeaders().getFirst(FIRST), exchange.getResponseHeaders().getFirst(SECOND)};
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private ResponseCallback callback(int mode) {
        return new ResponseCallback(mode) {
            @Override
            public void onSuccess(int code, Object data) {
                results.add(data);
            }

            @Override
            public void onError() {
                results.add("error");
            }
        };
    }

    private Object await() throws InterruptedException {
        // The loop waits at most about 5 seconds (500 × 10 ms), idling the paused main looper each
        // turn so anything posted to it runs.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Requiring exactly one result also catches a request that reports both success and error.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void getSendsHeadersAndParamsAndReadsTheBodyInItsCharset() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("q", "a b");
        NetRequest request = new NetRequest(url("/text"), params, null);
        request.addHeader("X-Test", "yes");
        request.build().enqueue(callback(1));
        // The space in the parameter must arrive as %20, and the header must be forwarded.
        assertEquals("GET q=a%20b yes  \u00e9", await());
    }

    @Test
    public void postSendsParamsAsAForm() throws Exception {
        NetRequest request = network.HttpClient.newRequest();
        request.url = url("/text");
        request.addParam("k", "v");
        request.build().execute(callback(1));
        // The expected reply shows a POST with no query and no X-Test header, and the parameter
        // sent as the form body k=v.
        assertEquals("POST null null k=v \u00e9", await());
    }

    @Test
    public void modeZeroHandsOverTheTwoHeaders() throws Exception {
        new NetRequest(url("/text"), null, null).build().enqueue(callback(0));
        // In mode 0 the data is an array of the two header values instead of the body.
        String[] headers = (String[]) await();
        assertNotNull(headers[0]);
        assertNotNull(headers[1]);
        assertArrayEquals(sent, headers);
    }

    @Test
    public void anHttpErrorReachesTheFailureHook() throws Exception {
        new NetRequest(url("/missing"), null, null).build().enqueue(callback(1));
        assertEquals("error", await());
    }

    @Test
    public void aRefusedConnectionReachesTheFailureHook() throws Exception {
        // The URL is taken while the server still reports its port; after stopping, that port
        // refuses the connection.
        String refused = url("/text");
        server.stop(0);
        new NetRequest(refused, null, null).build().enqueue(callback(1));
        assertEquals("error", await());
    }

    @Test
    public void aBadUrlFailsWhenBuilt() {
        NetRequest request = new NetRequest();
        request.url = "";
        // An empty URL makes build itself throw, before any callback is involved.
        assertThrows(IllegalArgumentException.class, request::build);
    }
}
