/*
 * Stand-in for Cloud Firestore's stored documents, the server side of the Firestore stand-in
 * (stubs/com/google/firebase/firestore), under /files/firestore/:
 *   GET    {collection}.json   the collection's documents, data/files/firestore/{collection}.json
 *                              (no file and no change: 404), with the changes made here; a
 *                              top-level value "now", "now+N" or "now-N" is served as the epoch
 *                              second that many seconds from the server's start (from the call
 *                              would change the documents at each read, and each listener with them)
 *   POST   {collection}.json   a JSON object whose fields replace those of the document with the
 *                              same "id" (a new id adds a document): a test or a person changes a
 *                              live game's score this way, and the app's listeners see it
 *   DELETE {collection}.json   drops the collection's changes
 * Changes live as long as the server.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class FirestoreHandler implements HttpHandler {

    static final String PATH = "/files/firestore/";

    private final Map<String, Map<String, JsonObject>> changes = new HashMap<>();
    private final long started = System.currentTimeMillis() / 1000;

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        File file = new File(StandInServer.dataDir(), "files/firestore/" + name);
        if (!name.matches("[A-Za-z0-9_-]+\\.json")) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        String method = exchange.getRequestMethod();
        if (method.equals("DELETE")) {
            changes.remove(name);
            StandInServer.sendJson(exchange, 200, "{}");
            return;
        }
        Map<String, JsonObject> changed = changes.computeIfAbsent(name, key -> new LinkedHashMap<>());
        if (method.equals("POST")) {
            JsonObject change;
            try {
                change = JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject();
            } catch (RuntimeException e) {
                StandInServer.sendJson(exchange, 400, "{\"error\":\"a JSON object is needed\"}");
                return;
            }
            if (!change.has("id")) {
                StandInServer.sendJson(exchange, 400, "{\"error\":\"id is required\"}");
                return;
            }
            JsonObject fields = changed.computeIfAbsent(change.get("id").getAsString(), id -> new JsonObject());
            change.entrySet().forEach(field -> fields.add(field.getKey(), field.getValue()));
            StandInServer.sendJson(exchange, 200, "{}");
            return;
        }
        if (!file.isFile() && changed.isEmpty()) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        JsonArray documents = file.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()
                : new JsonArray();
        Map<String, JsonObject> added = new LinkedHashMap<>(changed);
        for (JsonElement element : documents) {
            JsonObject document = element.getAsJsonObject();
            JsonObject fields = document.has("id") ? added.remove(document.get("id").getAsString()) : null;
            if (fields != null) {
                fields.entrySet().forEach(field -> document.add(field.getKey(), field.getValue()));
            }
            for (Map.Entry<String, JsonElement> field : document.entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                if (value.matches("now([+-][0-9]+)?")) {
                    field.setValue(new JsonPrimitive(started + (value.length() > 3 ? Long.parseLong(value.substring(3).replace("+", "")) : 0)));
                }
            }
        }
        added.values().forEach(documents::add);
        StandInServer.sendJson(exchange, 200, documents.toString());
    }
}
