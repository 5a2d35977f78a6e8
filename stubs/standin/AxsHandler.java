/*
 * Stand-in for the AXS account REST that the ticketing SDK calls with the signed-in user's OAuth
 * token, under /axs/: GET orders/v2/users/0/order/history answers the token's user's orders
 * (data/axs/orders.json, the user from data/axs/users.json by access token) as a JSON array, those
 * whose events start after eventEndDate (yyyy-MM-dd), soonest first, a page of `rows` at a time
 * (`page` from 1). Tickets are left out unless includeTickets=true. A missing or unknown Bearer
 * token: 401; unknown paths: 404.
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AxsHandler implements HttpHandler {

    static final String PATH = "/axs/";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject user = user(exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            StandInServer.sendJson(exchange, 401, "{\"error\":\"invalid_token\",\"error_description\":\"The access token is not valid.\"}");
            return;
        }
        if (!path.equals("orders/v2/users/0/order/history") || !exchange.getRequestMethod().equals("GET")) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        Map<String, String> query = StandInServer.query(exchange);
        String after = query.getOrDefault("eventEndDate", "");
        int rows = Integer.parseInt(query.getOrDefault("rows", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data("orders.json")) {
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
        for (JsonElement element : data("users.json")) {
            if (element.getAsJsonObject().get("access_token").getAsString().equals(authorization.substring(7))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray data(String name) throws IOException {
        File file = new File(StandInServer.dataDir(), "axs/" + name);
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }
}
