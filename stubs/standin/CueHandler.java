package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the live experience's CUE servers, under /cue/:
 * <ul>
 * <li>GET data/{api key}: the CUE data JSON of that key, held in stubs/data/cue/{api key}.json
 * (unknown key 404);</li>
 * <li>POST trivia/score {serviceId, score, deviceId, dateModified}: records a device's score of a
 * game (a device's later score replaces its earlier one);</li>
 * <li>POST trivia/leaderboard {serviceId, deviceId}: {rank, of}, the device's place among the
 * scores of that game, highest first (404 while the device has sent none);</li>
 * <li>POST trivia/user {name, email, phone, deviceId, serviceId}: stores a player's details.</li>
 * </ul>
 * What is recorded lasts as long as the process. A body that misses a field gets 400, another
 * method 405.
 */
final class CueHandler implements HttpHandler {
    static final String PATH = "/cue/";

    /** Scores by game (service id), then by device id. */
    private final Map<Integer, Map<String, Integer>> scores = new ConcurrentHashMap<>();
    private final List<JsonObject> userDetails = new ArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        boolean get = "GET".equals(exchange.getRequestMethod());
        if (path.startsWith("data/") && get) {
            sendData(exchange, path.substring("data/".length()));
        } else if (path.startsWith("trivia/") && "POST".equals(exchange.getRequestMethod())) {
            JsonObject body;
            try {
                body = JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject();
            } catch (JsonSyntaxException | IllegalStateException e) {
                StandInServer.sendJson(exchange, 400, "{\"error\":\"not a JSON object\"}");
                return;
            }
            switch (path) {
                case "trivia/score":
                    if (has(exchange, body, "serviceId", "deviceId", "score")) {
                        scores.computeIfAbsent(body.get("serviceId").getAsInt(), id -> new ConcurrentHashMap<>())
                                .put(body.get("deviceId").getAsString(), body.get("score").getAsInt());
                        StandInServer.sendJson(exchange, 201, "{}");
                    }
                    break;
                case "trivia/leaderboard":
                    if (has(exchange, body, "serviceId", "deviceId")) {
                        sendRank(exchange, body.get("serviceId").getAsInt(), body.get("deviceId").getAsString());
                    }
                    break;
                case "trivia/user":
                    if (has(exchange, body, "name", "email", "phone", "deviceId", "serviceId")) {
                        synchronized (userDetails) {
                            userDetails.add(body);
                        }
                        StandInServer.sendJson(exchange, 201, "{}");
                    }
                    break;
                default:
                    StandInServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            }
        } else {
            StandInServer.sendJson(exchange, 405, "{\"error\":\"method not allowed\"}");
        }
    }

    private static void sendData(HttpExchange exchange, String apiKey) throws IOException {
        File data = new File(new File(StandInServer.dataDir(), "cue"), apiKey + ".json");
        if (!apiKey.matches("[A-Za-z0-9_-]+") || !data.isFile()) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"unknown api key\"}");
            return;
        }
        StandInServer.sendJson(exchange, 200, new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
    }

    private void sendRank(HttpExchange exchange, int serviceId, String deviceId) throws IOException {
        Map<String, Integer> game = scores.get(serviceId);
        Integer own = game == null ? null : game.get(deviceId);
        if (own == null) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"no score of this device\"}");
            return;
        }
        int rank = 1;
        for (int score : game.values()) {
            if (score > own) {
                rank++;
            }
        }
        StandInServer.sendJson(exchange, 200, "{\"rank\":" + rank + ",\"of\":" + game.size() + "}");
    }

    /** Whether the body holds each field; answers 400 naming the first that it misses. */
    private static boolean has(HttpExchange exchange, JsonObject body, String... fields) throws IOException {
        for (String field : fields) {
            if (!body.has(field) || body.get(field).isJsonNull()) {
                StandInServer.sendJson(exchange, 400, "{\"error\":\"missing " + field + "\"}");
                return false;
            }
        }
        return true;
    }
}
