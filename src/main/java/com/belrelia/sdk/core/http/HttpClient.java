/*
 * Runs each HTTP call off the main thread and brings its outcome back to it. execute hands the
 * work to a shared thread pool, where buildUrl makes the address, call sends the request and reads
 * the body, and parse turns the text into the asked-for class. Any failure on this path is folded
 * into a NetworkException. The one outcome is then posted to the main looper, which picks
 * onSuccess or onFailure. Instances share the pool but each keeps its own base URL.
 */
package com.belrelia.sdk.core.http;

import android.os.Handler;
import android.os.Looper;

import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.managers.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls one REST host: the request runs on a worker thread, the answer is parsed with Gson into
 * the class asked for (raw text for String) and handed to the callback on the main thread. An
 * answer outside 2xx, or no answer, reaches onFailure with its status (-1 without one).
 */
public class HttpClient {

    /**
     * One cached pool serves every client: idle threads are reused and new ones are made as calls
     * pile up, so concurrent calls do not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String baseUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Package-private, so code outside the package goes through HttpClientFactory.
     */
    HttpClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void get(String path, Map query, boolean json, Class responseClass, HttpClientCallback callback) {
        get(path, query, null, json, responseClass, callback);
    }

    public void get(String path, Map query, Map headers, boolean json, Class responseClass, HttpClientCallback callback) {
        execute("GET", path, query, headers, null, json, responseClass, callback);
    }

    /** With json, a body goes as application/json unless the headers name another type. */
    public void post(String path, Map query, Map headers, String body, boolean json, Class responseClass, HttpClientCallback callback) {
        execute("POST", path, query, headers, body, json, responseClass, callback);
    }

    private void execute(final String method, final String path, final Map query, final Map headers, final String body,
                         final boolean json, final Class responseClass, final HttpClientCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    // The result is either the parsed object or a NetworkException. Holding both
                    // in one Object lets a single post to the main thread decide the branch.
                    result = parse(call(method, buildUrl(path, query), headers, body, json), responseClass);
                } catch (NetworkException e) {
                    result = e;
                } catch (Exception e) {
                    // Any other failure, such as a bad URL, an I/O error or a Gson parse error,
                    // becomes a NetworkException with code -1. String.valueOf turns a null message
                    // into the text "null".
                    result = new NetworkException(String.valueOf(e.getMessage()), -1);
                }
                final Object answer = result;
                // Both callbacks run on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer instanceof NetworkException) {
                            callback.onFailure((NetworkException) answer);
                        } else {
                            callback.onSuccess(answer);
                        }
                    }
                });
            }
        });
    }

    String buildUrl(String path, Map query) throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(baseUrl).append(path);
        if (query != null && !query.isEmpty()) {
            // The query joins any query string already in the path: path "a?x=1" with {y: 2} gives
            // "a?x=1&y=2", while path "a" gives "a?y=2".
            char separator = path.contains("?") ? '&' : '?';
            for (Object entry : query.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Keys and values are form-encoded as UTF-8, so a space becomes "+", and a null
                // value is sent as the text "null".
                url.append(separator).append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                separator = '&';
            }
        }
        return url.toString();
    }

    private String call(String method, String url, Map headers, String body, boolean json) throws IOException, NetworkException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            // Connect and read each time out after 30 seconds; the timeout is an IOException, so
            // it reaches the callback with code -1.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (json) {
                connection.setRequestProperty("Accept", "application/json");
            }
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    // Headers with a null value are skipped, so callers can pass optional entries.
                    if (e.getValue() != null) {
                        connection.setRequestProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                }
            }
            if (body != null) {
                if (json && connection.getRequestProperty("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", "application/json");
                }
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and up keep their body in the error stream. getErrorStream may
            // return null, which reads as empty text.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status < 200 || status >= 300) {
                // Without a body, the status line's reason phrase is the message; a bodiless 404,
                // for example, might carry "Not Found".
                throw new NetworkException(text.isEmpty() ? connection.getResponseMessage() : text, status);
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    private static Object parse(String text, Class responseClass) {
        // For String the raw text is returned, unless it is a JSON string literal, which Gson then
        // unquotes: abc stays abc, while "abc" becomes abc.
        if (responseClass == String.class && !text.trim().startsWith("\"")) {
            return text;
        }
        return ResourceManager.getInstance().getGsonInstance().fromJson(text, responseClass);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read blocks until at least one byte arrives, so a result under 1 means end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8 whatever charset the response names.
        return out.toString("UTF-8");
    }
}
