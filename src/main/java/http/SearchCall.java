/*
 * Turns a NetRequest into a checked URL when the call is built, then runs the exchange on a shared
 * pool of worker threads and reports to the callback on the main thread. For a GET, params are
 * merged into the URL's query. For a POST, they become a form-encoded body. A 2xx response goes to
 * the callback's convert on the worker thread, and its result goes to onSuccess on the main
 * looper. Any other status, or an IOException or RuntimeException along the way, goes to onError
 * there instead.
 */
package http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import converter.ResponseConverter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A built request: runs on a worker thread and hands the result to the callback on the main thread. */
public class SearchCall {
    /**
     * One pool serves every call. A cached pool makes threads on demand and reuses idle ones.
     * Daemon threads do not keep the process alive while a request is pending.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "http");
        thread.setDaemon(true);
        return thread;
    });

    private final URL url;
    private final NetRequest request;

    SearchCall(NetRequest request) {
        this.request = request;
        String target = request.url;
        HashMap<String, String> params = request.params == null ? new HashMap<>() : request.params;
        if (!request.post && target != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(target).buildUpon();
            Uri given = Uri.parse(target);
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A parameter the caller already put in the URL is not sent twice.
                if (given.getQueryParameter(param.getKey()) == null) {
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
            target = builder.build().toString();
        }
        // A null target also ends here, so every bad target reaches the caller as
        // IllegalArgumentException before any thread is used.
        try {
            url = new URL(target);
        } catch (MalformedURLException | NullPointerException e) {
            throw new IllegalArgumentException("Invalid URL: " + target, e);
        }
        // The prefix check accepts both http and https and rejects schemes such as ftp or file.
        if (!url.getProtocol().startsWith("http")) {
            throw new IllegalArgumentException("Not an HTTP URL: " + target);
        }
    }

    public void enqueue(ResponseConverter callback) {
        // Results are posted through a handler on the main looper, so onSuccess and onError run on
        // the main thread even though all network work happens on a pool thread.
        Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                // Connecting may take 15 seconds and each read may wait 30 seconds; going past
                // either limit raises an IOException that ends in onError.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (request.headers != null) {
                    for (Map.Entry<String, String> header : request.headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (request.post) {
                    Uri.Builder form = new Uri.Builder();
                    if (request.params != null) {
                        for (Map.Entry<String, String> param : request.params.entrySet()) {
                            form.appendQueryParameter(param.getKey(), param.getValue());
                        }
                    }
                    // The body is the params as an encoded key=value&key=value query string, sent
                    // as UTF-8 bytes.
                    byte[] body = String.valueOf(form.build().getEncodedQuery()).getBytes(StandardCharsets.UTF_8);
                    // The method and output mode must be set before getOutputStream, and the body
                    // must be written before getResponseCode reads the reply.
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                // Only 200 to 299 counts as success. A 404 goes to onError without calling
                // convert, while a 204 still reaches convert.
                if (code < 200 || code >= 300) {
                    main.post(callback::onError);
                    return;
                }
                // convert runs on the worker thread and must finish reading the body here, because
                // the connection is disconnected in the finally block right after.
                Object data = callback.convert(new SourceReader(connection));
                main.post(() -> callback.onSuccess(code, data));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                main.post(callback::onError);
            } finally {
                // This runs on every path, including the early return for a non-2xx status.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * Takes the same asynchronous path as enqueue, so it returns before the response arrives.
     */
    public void execute(ResponseConverter callback) {
        enqueue(callback);
    }
}
