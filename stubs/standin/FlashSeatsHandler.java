/*
 * Stand-in for the FlashSeats REST service ("Veritix", *.svc) that the ticketing SDK's UserManager
 * calls, under /flashseats/api/. Every call must carry the client's Basic Authorization header.
 * POST Login.svc/ checks EmailAddress and Password against data/flashseats/members.json and opens
 * a session (a new Token); the member's calls then send MemberId, MobileId and Token as headers,
 * which must match an open session. GET Countries.svc/ and States.svc/ (with the site skin, ss)
 * answer data/flashseats/countries.json and states.json. POST Members.svc/GroupedTickets answers the member's tickets
 * grouped by event (data/flashseats/tickets.json), GET Transfers.svc/?mi=&tas= the member's
 * transfers in that ticket state (transfers.json), POST Members.svc/OfferListings the member's
 * listings (listings.json), POST Members.svc/Delete closes the session. Errors come as FlashSeats
 * does: HTTP 200 with ErrorCode and ErrorMessages (401 for a session that is not open); unknown
 * paths 404.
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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FlashSeatsHandler implements HttpHandler {

    static final String PATH = "/flashseats/api/";

    /** open sessions: token to member id */
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        String method = exchange.getRequestMethod();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            StandInServer.sendJson(exchange, 401, error(401, "Authorization required").toString());
            return;
        }
        if (path.equals("Login.svc/") && method.equals("POST")) {
            login(exchange);
            return;
        }
        if ((path.equals("Countries.svc/") || path.equals("States.svc/")) && method.equals("GET")) {
            boolean countries = path.startsWith("Countries");
            JsonObject answer = StandInServer.query(exchange).containsKey("ss") ? error(0, null) : error(400, "Site skin required");
            if (answer.get("ErrorCode").getAsInt() == 0) {
                answer.add(countries ? "Countries" : "States", data(countries ? "countries.json" : "states.json"));
            }
            StandInServer.sendJson(exchange, 200, answer.toString());
            return;
        }
        Long memberId = session(exchange);
        if (memberId == null) {
            StandInServer.sendJson(exchange, 200, error(401, "Your session has ended. Please log in again.").toString());
            return;
        }
        JsonObject answer = error(0, null);
        if (path.equals("Members.svc/GroupedTickets") && method.equals("POST")) {
            answer.add("GroupedTickets", ofMember(readBody(exchange), "tickets.json", memberId, null));
        } else if (path.equals("Transfers.svc/") && method.equals("GET")) {
            Map<String, String> query = StandInServer.query(exchange);
            if (!String.valueOf(memberId).equals(query.get("mi"))) {
                answer = error(403, "Not your transfers");
            } else {
                answer.add("Transfers", ofMember(null, "transfers.json", memberId, query.get("tas")));
            }
        } else if (path.equals("Members.svc/OfferListings") && method.equals("POST")) {
            answer.add("OfferListings", ofMember(readBody(exchange), "listings.json", memberId, null));
        } else if (path.equals("Members.svc/Delete") && method.equals("POST")) {
            sessions.remove(exchange.getRequestHeaders().getFirst("Token"));
        } else {
            StandInServer.sendJson(exchange, 404, error(404, "not found").toString());
            return;
        }
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject();
        for (JsonElement element : data("members.json")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("EmailAddress").getAsString().equalsIgnoreCase(body.get("EmailAddress").getAsString())
                    && member.get("Password").getAsString().equals(body.get("Password").getAsString())) {
                String token = UUID.randomUUID().toString();
                long memberId = member.get("MemberId").getAsLong();
                sessions.values().removeIf(open -> open == memberId);
                sessions.put(token, memberId);
                JsonObject answer = error(0, null);
                answer.addProperty("Token", token);
                answer.add("FirstName", member.get("FirstName"));
                answer.add("LastName", member.get("LastName"));
                answer.add("MemberId", member.get("MemberId"));
                answer.add("MobileIdentificationNumber", member.get("MobileIdentificationNumber"));
                StandInServer.sendJson(exchange, 200, answer.toString());
                return;
            }
        }
        StandInServer.sendJson(exchange, 200, error(1, "The email address or password is incorrect.").toString());
    }

    /** The member of the session that the headers name, or null when they name none. */
    private Long session(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("Token");
        Long memberId = token == null ? null : sessions.get(token);
        if (memberId == null || !String.valueOf(memberId).equals(exchange.getRequestHeaders().getFirst("MemberId"))) {
            return null;
        }
        return memberId;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject();
    }

    /** The records of the file that belong to the member (and are in the ticket state, if given). */
    private static JsonArray ofMember(JsonObject body, String file, long memberId, String ticketState) throws IOException {
        JsonArray found = new JsonArray();
        if (body != null && (!body.has("MemberId") || body.get("MemberId").getAsLong() != memberId)) {
            return found;
        }
        for (JsonElement element : data(file)) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("MemberId").getAsLong() == memberId
                    && (ticketState == null || ticketState.equals(record.get("TicketState").getAsString()))) {
                found.add(record);
            }
        }
        return found;
    }

    private static JsonArray data(String name) throws IOException {
        File file = new File(StandInServer.dataDir(), "flashseats/" + name);
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** The fields every FlashSeats answer has; ErrorCode 0 with no messages is success. */
    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ErrorCode", code);
        JsonArray messages = new JsonArray();
        if (message != null) {
            messages.add(message);
        }
        answer.add("ErrorMessages", messages);
        answer.addProperty("StatusCode", code == 0 ? 200 : code);
        answer.addProperty("StatusDescription", code == 0 ? "OK" : message);
        return answer;
    }
}
