/*
 * Stand-in for the AXS account services that the ticketing SDK calls, under /axs/, over
 * data/axs/ (users.json, orders.json, supportedLocales.json, web/):
 * - web/auth/generic: the sign-in page, a plain form (email, password) checked against the users;
 *   a right pair redirects (302) to the page's callbackUrl with the user's token in the fragment
 *   (#access_token=..&refresh_token=..&token_type=bearer&expires_in=3600), a wrong one answers the
 *   form again with its message. web/auth/client/account?access_token= is the user's account page,
 *   web/about-*.html the terms and privacy pages.
 * - oauth/v2/token (grant_type=refresh_token): a new access token for the user of the refresh token.
 * - common/supportedLocales.json: the terms and privacy pages of each country.
 * - user/users/forgot_password (POST {email}): an empty or malformed address is answered
 *   invalid_email with its message; any other is taken (the mail is not sent).
 * - graph/v2.9/me?access_token=: the Facebook Graph call of the SDK's Facebook sign-in, the user's
 *   Facebook id by the Facebook token that users.json gives the user.
 * - with the user's Bearer token: user/users/0/preferences (GET: the user's name and email);
 *   user/users/{userId}/barcodes/{orderNumber}/status (POST status Forwarded: the seat is marked
 *   sent and a copy of the order with that seat, Received, goes to the recipient when the
 *   recipient is one of the users; Revoked: the copy is taken back and the seat is Available);
 *   orders/v2/users/0/order/history answers the token's user's orders as a JSON array, those whose
 *   events start after eventEndDate (yyyy-MM-dd), soonest first, a page of `rows` at a time
 *   (`page` from 1). Tickets are left out unless includeTickets=true.
 * Orders and issued tokens are kept while the server runs. A missing or unknown Bearer token: 401;
 * unknown paths: 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class AxsHandler implements HttpHandler {

    static final String PATH = "/axs/";

    /** Access tokens issued by refreshing, with their user's id. */
    private static final Map<String, String> ISSUED = new HashMap<>();
    private static JsonArray orders;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        String method = exchange.getRequestMethod();
        Map<String, String> query = StandInServer.query(exchange);
        if (path.equals("web/auth/generic")) {
            signIn(exchange, method.equals("POST") ? form(StandInServer.readBody(exchange)) : null);
            return;
        }
        if (path.equals("web/auth/client/account")) {
            JsonObject user = userByToken(query.get("access_token"));
            StandInServer.send(exchange, user == null ? 401 : 200, "text/html; charset=utf-8", page(user == null
                    ? "<p>Please sign in again.</p>" : "<h1>" + user.get("firstName").getAsString() + " " + user.get("lastName").getAsString()
                    + "</h1><p>" + user.get("email").getAsString() + "</p>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("web/about-") || path.equals("common/supportedLocales.json")) {
            StandInServer.serveFile(exchange, new File(StandInServer.dataDir(), "axs"), PATH + (path.startsWith("common/") ? "common/" : ""));
            return;
        }
        if (path.equals("oauth/v2/token")) {
            refresh(exchange, query);
            return;
        }
        if (path.equals("user/users/forgot_password") && method.equals("POST")) {
            String email = JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject().get("email").getAsString();
            StandInServer.sendJson(exchange, 200, email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                    ? "{\"invalid_email\":false}" : "{\"invalid_email\":true,\"error_description\":\"Please enter a valid email address.\"}");
            return;
        }
        if (path.equals("graph/v2.9/me")) {
            JsonObject user = find("facebook_token", query.get("access_token"));
            StandInServer.sendJson(exchange, user == null ? 400 : 200, user == null
                    ? "{\"error\":{\"message\":\"Invalid OAuth access token.\",\"type\":\"OAuthException\",\"code\":190}}"
                    : "{\"id\":\"" + user.get("facebook_id").getAsString() + "\"}");
            return;
        }
        JsonObject user = user(exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            StandInServer.sendJson(exchange, 401, "{\"error\":\"invalid_token\",\"error_description\":\"The access token is not valid.\"}");
            return;
        }
        if (path.equals("user/users/0/preferences") && method.equals("GET")) {
            JsonObject preferences = new JsonObject();
            preferences.add("id", user.get("userId"));
            for (String key : new String[]{"firstName", "lastName", "email"}) {
                preferences.add(key, user.get(key));
            }
            StandInServer.sendJson(exchange, 200, preferences.toString());
            return;
        }
        if (path.matches("user/users/[^/]+/barcodes/[^/]+/status") && method.equals("POST")) {
            String[] parts = path.split("/");
            barcodeStatus(exchange, user, parts[2], parts[4].replace('+', ' '), JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject());
            return;
        }
        if (!path.equals("orders/v2/users/0/order/history") || !method.equals("GET")) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        String after = query.getOrDefault("eventEndDate", "");
        int rows = Integer.parseInt(query.getOrDefault("rows", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        List<JsonObject> found = new ArrayList<>();
        JsonArray all;
        synchronized (AxsHandler.class) {
            all = orders().deepCopy();
        }
        for (JsonElement element : all) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("userId").getAsString().equals(user.get("userId").getAsString()) && start(order).compareTo(after) > 0) {
                if (!"true".equals(query.get("includeTickets"))) {
                    for (JsonElement product : order.getAsJsonArray("products")) {
                        product.getAsJsonObject().add("seats", new JsonArray());
                    }
                }
                found.add(order);
            }
        }
        found.sort(Comparator.comparing(AxsHandler::start));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(found.size(), page * rows); i++) {
            answer.add(found.get(i));
        }
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private static String start(JsonObject order) {
        return order.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("event").get(0).getAsJsonObject()
                .get("eventDateTimeUTC").getAsString();
    }

    /** The user whose access token the Bearer header carries, or null. */
    private static JsonObject user(String authorization) throws IOException {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return userByToken(authorization.substring(7));
    }

    private static JsonObject userByToken(String token) throws IOException {
        synchronized (ISSUED) {
            return token != null && ISSUED.containsKey(token) ? find("userId", ISSUED.get(token)) : find("access_token", token);
        }
    }

    /** The user whose value of the key is the one given, or null. */
    private static JsonObject find(String key, String value) throws IOException {
        for (JsonElement element : data("users.json")) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The sign-in form, or, for a posted form, the redirect to the page's callback with the token. */
    private static void signIn(HttpExchange exchange, Map<String, String> posted) throws IOException {
        String message = "";
        if (posted != null) {
            JsonObject user = find("email", posted.getOrDefault("email", ""));
            if (user != null && user.get("password").getAsString().equals(posted.get("password"))) {
                exchange.getResponseHeaders().set("Location", StandInServer.query(exchange).get("callbackUrl")
                        + "#access_token=" + user.get("access_token").getAsString() + "&refresh_token=" + user.get("refresh_token").getAsString()
                        + "&token_type=bearer&expires_in=3600");
                StandInServer.send(exchange, 302, "text/html", new byte[0]);
                return;
            }
            message = "<p class=\"error\">The email address or password is not right.</p>";
        }
        String form = "<h1>Sign in</h1>" + message + "<form method=\"post\" action=\"" + PATH + "web/auth/generic?" + exchange.getRequestURI().getRawQuery()
                + "\"><input type=\"email\" name=\"email\" placeholder=\"Email\"><input type=\"password\" name=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Sign in</button></form>";
        StandInServer.send(exchange, 200, "text/html; charset=utf-8", page(form).getBytes(StandardCharsets.UTF_8));
    }

    private static void refresh(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject user = find("refresh_token", query.get("refresh_token"));
        if (!"refresh_token".equals(query.get("grant_type")) || user == null) {
            StandInServer.sendJson(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"The refresh token is not valid.\"}");
            return;
        }
        String token;
        synchronized (ISSUED) {
            token = user.get("access_token").getAsString() + "-" + (ISSUED.size() + 1);
            ISSUED.put(token, user.get("userId").getAsString());
        }
        StandInServer.sendJson(exchange, 200, "{\"access_token\":\"" + token + "\",\"refresh_token\":\"" + query.get("refresh_token")
                + "\",\"expires_in\":7200,\"token_type\":\"bearer\",\"scope\":\"user\"}");
    }

    /** Sends one seat of the user's order to a recipient (Forwarded), or takes it back (Revoked). */
    private static void barcodeStatus(HttpExchange exchange, JsonObject user, String userId, String orderNumber, JsonObject body) throws IOException {
        String owner = user.get("userId").getAsString();
        JsonObject seat = null;
        JsonObject order = null;
        synchronized (AxsHandler.class) {
            for (JsonElement element : orders()) {
                JsonObject candidate = element.getAsJsonObject();
                if (owner.equals(userId) && candidate.get("userId").getAsString().equals(owner) && candidate.get("orderNumber").getAsString().equals(orderNumber)
                        && !candidate.has("receivedFrom")) {
                    for (JsonElement s : candidate.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("seats")) {
                        if (s.getAsJsonObject().get("itemNumber").getAsInt() == body.get("itemNumber").getAsInt()) {
                            seat = s.getAsJsonObject();
                            order = candidate;
                        }
                    }
                }
            }
            String status = body.get("status").getAsString();
            String current = seat == null ? "" : seat.getAsJsonObject("barcode").get("status").getAsString();
            if (seat == null || !(status.equals("Forwarded") && current.equals("Available") || status.equals("Revoked") && current.equals("Forwarded"))) {
                StandInServer.sendJson(exchange, seat == null ? 404 : 409, "{\"success\":false,\"error\":\"" + (seat == null ? "not_found" : "invalid_status")
                        + "\",\"error_description\":\"This ticket can't be " + status.toLowerCase() + ".\"}");
                return;
            }
            JsonObject barcode = seat.getAsJsonObject("barcode");
            JsonObject self = new JsonObject();
            for (String key : new String[]{"email", "firstName", "lastName"}) {
                self.add(key, user.get(key));
            }
            if (status.equals("Forwarded")) {
                JsonObject recipient = find("email", body.getAsJsonObject("receivingCustomer").get("email").getAsString());
                barcode.addProperty("status", "Forwarded");
                barcode.addProperty("statusId", 2);
                barcode.add("customer", body.getAsJsonObject("receivingCustomer"));
                if (recipient != null) {
                    JsonObject copy = order.deepCopy();
                    JsonObject received = seat.deepCopy();
                    received.getAsJsonObject("barcode").addProperty("status", "Received");
                    received.getAsJsonObject("barcode").addProperty("statusId", 3);
                    received.getAsJsonObject("barcode").addProperty("originalCustomerName", user.get("firstName").getAsString() + " " + user.get("lastName").getAsString());
                    received.getAsJsonObject("barcode").add("customer", self);
                    JsonArray seats = new JsonArray();
                    seats.add(received);
                    copy.getAsJsonArray("products").get(0).getAsJsonObject().add("seats", seats);
                    copy.addProperty("userId", recipient.get("userId").getAsString());
                    copy.addProperty("receivedFrom", owner);
                    orders().add(copy);
                }
            } else {
                for (Iterator<JsonElement> it = orders().iterator(); it.hasNext(); ) {
                    JsonObject candidate = it.next().getAsJsonObject();
                    if (owner.equals(candidate.has("receivedFrom") ? candidate.get("receivedFrom").getAsString() : null)
                            && candidate.get("orderNumber").getAsString().equals(orderNumber)
                            && candidate.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("seats").get(0).getAsJsonObject()
                            .get("itemNumber").getAsInt() == seat.get("itemNumber").getAsInt()) {
                        it.remove();
                    }
                }
                barcode.addProperty("status", "Available");
                barcode.addProperty("statusId", 1);
                barcode.add("customer", self);
            }
        }
        StandInServer.sendJson(exchange, 200, "{\"success\":true}");
    }

    private static synchronized JsonArray orders() throws IOException {
        if (orders == null) {
            orders = data("orders.json");
        }
        return orders;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String page(String content) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Account</title></head><body>"
                + content + "</body></html>";
    }

    private static JsonArray data(String name) throws IOException {
        File file = new File(StandInServer.dataDir(), "axs/" + name);
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }
}
