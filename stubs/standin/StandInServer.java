package standin;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the outside servers that the app and its SDKs call, which can't be had here: one small
 * HTTP server on 127.0.0.1 (port from the system property {@code standin.port}, default 18080, the
 * port that the app's settings name), holding its data in files under {@code stubs/data} (system
 * property {@code standin.data}). Each server it stands in for answers under a path of its own.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 18080;

    private static StandInServer running;

    private final HttpServer server;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/files/", exchange -> serveFile(exchange, new File(dataDir(), "files"), "/files/"));
        server.createContext("/", new ExperienceHandler());
        server.createContext(CueHandler.PATH, new CueHandler());
        server.createContext("/ticketing/", new TicketingHandler());
        server.createContext("/api/", new ContentApiHandler());
        FlashSeatsHandler flashSeats = new FlashSeatsHandler();
        server.createContext(FlashSeatsHandler.PATH, flashSeats);
        server.createContext(FlashSeatsHandler.WEB_PATH, flashSeats);
        server.createContext(TeleSignHandler.PATH, new TeleSignHandler());
        server.createContext(AxsHandler.PATH, new AxsHandler());
        server.createContext(FirestoreHandler.PATH, new FirestoreHandler());
        server.createContext(PresenceHandler.PATH, new PresenceHandler());
    }

    /** Starts the server once per process, on the port that the settings name. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer(Integer.getInteger("standin.port", DEFAULT_PORT));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not start", e);
            }
            running.server.start();
        }
        return running;
    }

    /** Answers a path with the given handler, ahead of the server whose path holds it. */
    public HttpContext handle(String path, HttpHandler handler) {
        return server.createContext(path, handler);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    public static File dataDir() {
        return new File(System.getProperty("standin.data", "stubs/data"));
    }

    public static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves the files below {@code root}; 404 for what isn't there. */
    public static void serveFile(HttpExchange exchange, File root, String prefix) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        File file = new File(root, path).getCanonicalFile();
        if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
            sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    public static void main(String[] args) {
        System.out.println("stand-in server on " + start().url(""));
    }
}
