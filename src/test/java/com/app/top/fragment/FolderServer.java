package com.app.top.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;

/**
 * A LanZou-like folder on 127.0.0.1: GET gives the folder page, POST the file list. Every marker is
 * built by the loader's own decoder from the hex the loader itself uses. The page's own GET carries a
 * header whose hidden name is "" at run time and so never gets through: tests hand the page over.
 */
final class FolderServer {
    final HttpServer server;
    final AtomicInteger posts = new AtomicInteger();
    final String page;

    /** hex: block left/right, page variable left/right, page value suffix/right; list: the reply. */
    FolderServer(UnaryOperator<String> d, String[] hex, Map<String, List<Map<String, String>>> list) throws Exception {
        page = d.apply(hex[0]) + d.apply(hex[2]) + "pgs" + d.apply(hex[3]) + d.apply(hex[1])
                + "var pgs" + d.apply(hex[4]) + "1" + d.apply(hex[5]);
        byte[] pageBytes = page.getBytes(StandardCharsets.UTF_8);
        byte[] listBytes = new Gson().toJson(list).getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean post = exchange.getRequestMethod().equals("POST");
            if (post) {
                posts.incrementAndGet();
            }
            byte[] body = post ? listBytes : pageBytes;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** The folder's URL: the loader keeps what lies between its two URL markers and posts there. */
    String url(UnaryOperator<String> d, String schemeHex, String hostEndHex) {
        return d.apply(schemeHex) + "://127.0.0.1:" + server.getAddress().getPort() + "/f" + d.apply(hostEndHex) + "x";
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
