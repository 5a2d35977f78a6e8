/*
 * Loads exp.json and door.html once when constructed, failing with IllegalStateException if either
 * can't be read, then answers each exchange by path and method from that fixed data. The nonce map
 * is the only state that changes: nonce() stores a random UUID under the lowercased "email|fan id"
 * key, and door() checks a token against that same key, so a fan must fetch a nonce before asking
 * for a page with X-EXP-SSO-TOKEN. Only the latest nonce per fan counts, and door() does not
 * remove it once used. The expected token is the lowercase hex HMAC-SHA256, keyed by
 * ssoSigningKey, of the client nonce, the nonce and the fan key joined in that order, so headers
 * that differ only in case still match.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the experience SDK's server (com.zenritor.android), from its data in
 * {@code stubs/data/exp}: {@code exp.json} (API keys, the SSO signing key, the doors, the events with
 * their product windows and the products each fan used) and {@code door.html} (the page of a door).
 * <ul>
 * <li>POST /exp/v1/event/allInfo | userInfo | productInfo: the events asked for, for the fan in the
 * body; 401 without a known X-EXP-API-KEY, 400 for a body without eventIds, 404 for an event it
 * doesn't hold under the ticket system asked.</li>
 * <li>GET /exp/login/nonce: a fresh nonce for the fan named by X-EXP-EMAIL and
 * X-EXP-EXTERNAL-FAN-ID (400 without them).</li>
 * <li>GET /{door}[/...]: the door's page (404 for other paths). The SDK keeps only the scheme, host
 * and port of its base URL for doors, so they are served from the root. A page asked for with
 * X-EXP-SSO-TOKEN is shown only when the token signs the fan with a nonce issued to them (401 else).</li>
 * </ul>
 */
public final class ExperienceHandler implements HttpHandler {

    private static final String API = "/exp/v1/event/";
    private static final String NONCE = "/exp/login/nonce";

    private final JsonObject data;
    private final String doorPage;
    /** The last nonce issued to each fan, by "email|account id". */
    private final Map<String, String> nonces = new ConcurrentHashMap<>();

    public ExperienceHandler() {
        File dir = new File(StandInServer.dataDir(), "exp");
        try {
            data = JsonParser.parseString(read(new File(dir, "exp.json"))).getAsJsonObject();
            doorPage = read(new File(dir, "door.html"));
        } catch (IOException e) {
            throw new IllegalStateException("experience data not found in " + dir, e);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.startsWith(API) && method.equals("POST")) {
            eventInfo(exchange, path.substring(API.length()));
        } else if (path.equals(NONCE) && method.equals("GET")) {
            nonce(exchange);
        } else if (method.equals("GET")) {
            door(exchange, path);
        } else {
            StandInServer.sendJson(exchange, 405, "{\"error\":\"method not allowed\"}");
        }
    }

    private void eventInfo(HttpExchange exchange, String route) throws IOException {
        boolean withUser = route.equals("allInfo") || route.equals("userInfo");
        boolean withProducts = route.equals("allInfo") || route.equals("productInfo");
        if (!withUser && !withProducts) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"no such route\"}");
            return;
        }
        String apiKey = exchange.getRequestHeaders().getFirst("X-EXP-API-KEY");
        if (apiKey == null || !data.getAsJsonArray("apiKeys").contains(new JsonPrimitive(apiKey))) {
            StandInServer.sendJson(exchange, 401, "{\"error\":\"unknown API key\"}");
            return;
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            body = new JsonObject();
        }
        if (!body.has("eventIds") || !body.get("eventIds").isJsonArray()) {
            StandInServer.sendJson(exchange, 400, "{\"error\":\"eventIds missing\"}");
            return;
        }
        int ticketSystem = body.has("ticketSystemId") ? body.get("ticketSystemId").getAsInt() : -1;
        String fan = body.has("accountId") ? body.get("accountId").getAsString()
                : body.has("email") ? body.get("email").getAsString() : null;

        JsonObject events = data.getAsJsonObject("events");
        JsonArray answer = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("eventIds")) {
            JsonObject event = events.getAsJsonObject(id.getAsString());
            if (event == null || event.get("ticketSystemId").getAsInt() != ticketSystem) {
                StandInServer.sendJson(exchange, 404, "{\"error\":\"unknown event " + id.getAsString() + "\"}");
                return;
            }
            JsonObject info = new JsonObject();
            info.addProperty("eventId", id.getAsString());
            info.addProperty("gameId", event.get("gameId").getAsString());
            if (withUser) {
                JsonObject userInfo = new JsonObject();
                JsonObject used = event.getAsJsonObject("productsUsed");
                userInfo.add("productsUsed", fan != null && used.has(fan) ? used.get(fan) : new JsonArray());
                info.add("userInfo", userInfo);
            }
            if (withProducts) {
                info.add("productInfo", event.get("productInfo"));
            }
            answer.add(info);
        }
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private void nonce(HttpExchange exchange) throws IOException {
        String email = exchange.getRequestHeaders().getFirst("X-EXP-EMAIL");
        String fanId = exchange.getRequestHeaders().getFirst("X-EXP-EXTERNAL-FAN-ID");
        if (email == null || fanId == null) {
            StandInServer.sendJson(exchange, 400, "{\"error\":\"X-EXP-EMAIL and X-EXP-EXTERNAL-FAN-ID needed\"}");
            return;
        }
        String nonce = UUID.randomUUID().toString();
        nonces.put(fanKey(email, fanId), nonce);
        JsonObject answer = new JsonObject();
        answer.addProperty("nonce", nonce);
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private static String fanKey(String email, String fanId) {
        return email.toLowerCase(Locale.ROOT) + "|" + fanId.toLowerCase(Locale.ROOT);
    }

    private void door(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.substring(1).split("/", 2);
        JsonElement title = data.getAsJsonObject("doors").get(parts[0]);
        if (title == null) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        String email = exchange.getRequestHeaders().getFirst("X-EXP-EMAIL");
        String fan = email == null ? "Not signed in" : "Fan: " + email;
        String token = exchange.getRequestHeaders().getFirst("X-EXP-SSO-TOKEN");
        if (token != null) {
            String fanId = exchange.getRequestHeaders().getFirst("X-EXP-EXTERNAL-FAN-ID");
            String cnonce = exchange.getRequestHeaders().getFirst("X-EXP-CNONCE");
            String nonce = email == null || fanId == null ? null : nonces.get(fanKey(email, fanId));
            if (nonce == null || cnonce == null
                    || !token.equals(hmacSha256(cnonce + nonce + fanKey(email, fanId)))) {
                StandInServer.send(exchange, 401, "text/plain; charset=utf-8",
                        "sign-in refused".getBytes(StandardCharsets.UTF_8));
                return;
            }
            fan = "Signed in: " + email;
        }
        String page = doorPage.replace("{{title}}", escape(title.getAsString()))
                .replace("{{detail}}", escape(parts.length > 1 ? parts[1] : ""))
                .replace("{{fan}}", escape(fan));
        StandInServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private String hmacSha256(String input) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.get("ssoSigningKey").getAsString().getBytes(StandardCharsets.UTF_8),
                    "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(input.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
