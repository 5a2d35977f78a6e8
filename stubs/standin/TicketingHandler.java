/*
 * Stand-in for the ticket seller's event search that TicketmasterService asks for a ticket link:
 * GET /ticketing/discovery/events?venueId=&date=yyyy-MM-dd&keyword=. It answers
 * {"events": [{id, name, venueId, date, url}]} with the events of data/ticketing/events.json at
 * that venue, on that day (without a day: from today on), whose name contains the keyword (any
 * case), soonest first. No venue: 400.
 */
package standin;

import com.google.gson.Gson;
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TicketingHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/ticketing/discovery/events")) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        Map<String, String> query = StandInServer.query(exchange);
        String venueId = query.get("venueId");
        if (venueId == null || venueId.isEmpty()) {
            StandInServer.sendJson(exchange, 400, "{\"error\":\"venueId is required\"}");
            return;
        }
        String date = query.get("date");
        String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        String today = LocalDate.now().toString();

        File file = new File(StandInServer.dataDir(), "ticketing/events.json");
        JsonArray events = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            String eventDate = event.get("date").getAsString();
            boolean onDay = date == null || date.isEmpty() ? eventDate.compareTo(today) >= 0 : eventDate.equals(date);
            if (venueId.equals(event.get("venueId").getAsString()) && onDay
                    && event.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(event);
            }
        }
        found.sort(Comparator.comparing(event -> event.get("date").getAsString()));
        JsonObject answer = new JsonObject();
        answer.add("events", new Gson().toJsonTree(found));
        StandInServer.sendJson(exchange, 200, answer.toString());
    }
}
