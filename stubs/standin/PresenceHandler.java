/*
 * Stand-in for the ticket seller's member services behind the ticket-presence SDK (sign-in, the
 * member's tickets, resale listings, transfers), under /presence/, over data/presence/presence.json.
 * POST login {backend, email, password} checks the member of that backend (HOST or ARCHTICS) and
 * opens a session: {token, memberId, email, name}, or 401 {error}. The member's calls carry
 * "Authorization: Bearer <token>": GET tickets (the member's tickets, with their listing and
 * transfer), PUT listings/<id> {price} (a new price above 0, kept while the server runs) and DELETE
 * listings/<id>, GET transfers?ticketIds=a,b (host) or transfers/<id> (team), each with its state
 * (ACCEPTED, EXPIRED once its expiry has passed, else PENDING) and times in epoch milliseconds;
 * GET accounts the member's related accounts, POST accounts/<memberId> signs in to one of them (a new
 * session). A data time "now+N"/"now-N" is that many seconds from
 * the server's start.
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class PresenceHandler implements HttpHandler {

    static final String PATH = "/presence/";

    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private JsonObject data;

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        if (data == null) {
            File file = new File(StandInServer.dataDir(), "presence/presence.json");
            data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        String method = exchange.getRequestMethod();
        if (path.equals("login") && method.equals("POST")) {
            JsonObject body = JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject();
            for (JsonElement element : data.getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject();
                if (member.get("backend").equals(body.get("backend")) && member.get("email").equals(body.get("email"))
                        && member.get("password").equals(body.get("password"))) {
                    sendMember(exchange, member);
                    return;
                }
            }
            StandInServer.sendJson(exchange, 401, "{\"error\":\"The email or password is not right.\"}");
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject member = auth == null ? null : sessions.get(auth.substring(auth.indexOf(' ') + 1));
        if (member == null) {
            StandInServer.sendJson(exchange, 401, "{\"error\":\"Sign in first.\"}");
            return;
        }
        String memberId = member.get("memberId").getAsString();
        JsonArray answer = new JsonArray();
        if (path.equals("tickets")) {
            for (JsonElement ticket : data.getAsJsonArray("tickets")) {
                if (ticket.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                    answer.add(ticket);
                }
            }
        } else if (path.startsWith("listings/")) {
            JsonObject ticket = listed(memberId, path.substring("listings/".length()));
            JsonObject listing = ticket == null ? null : ticket.getAsJsonObject("listing");
            if (listing == null) {
                StandInServer.sendJson(exchange, 404, "{\"error\":\"No such listing.\"}");
                return;
            }
            if (method.equals("DELETE")) {
                ticket.remove("listing");
            } else {
                double price = JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject().get("price").getAsDouble();
                if (price <= 0) {
                    StandInServer.sendJson(exchange, 400, "{\"error\":\"Enter a price above 0.\"}");
                    return;
                }
                listing.addProperty("price", price);
            }
            answer.add(listing);
        } else if (path.startsWith("transfers")) {
            String id = path.startsWith("transfers/") ? path.substring("transfers/".length()) : null;
            List<String> ticketIds = Arrays.asList(StandInServer.query(exchange).getOrDefault("ticketIds", "").split(","));
            for (JsonElement element : data.getAsJsonArray("transfers")) {
                JsonObject transfer = element.getAsJsonObject().deepCopy();
                boolean asked = id != null && transfer.get("id").getAsString().equals(id);
                for (JsonElement ticketId : transfer.getAsJsonArray("ticketIds")) {
                    asked |= id == null && ticketIds.contains(ticketId.getAsString());
                }
                if (asked && transfer.get("memberId").getAsString().equals(memberId)) {
                    long expires = time(transfer, "expires");
                    transfer.addProperty("sent", time(transfer, "sent"));
                    transfer.addProperty("expires", expires);
                    transfer.addProperty("state", !transfer.get("accepted").isJsonNull() ? "ACCEPTED"
                            : expires < System.currentTimeMillis() ? "EXPIRED" : "PENDING");
                    answer.add(transfer);
                }
            }
            if (id != null && answer.size() == 0) {
                StandInServer.sendJson(exchange, 404, "{\"error\":\"Transfer " + id + " not found.\"}");
                return;
            }
        } else if (path.startsWith("accounts/") && method.equals("POST")) {
            for (JsonElement element : data.getAsJsonArray("members")) {
                JsonObject other = element.getAsJsonObject();
                if (other.get("memberId").getAsString().equals(path.substring("accounts/".length()))
                        && member.has("relatedAccounts") && member.getAsJsonArray("relatedAccounts").contains(other.get("memberId"))) {
                    sendMember(exchange, other);
                    return;
                }
            }
            StandInServer.sendJson(exchange, 404, "{\"error\":\"No such related account.\"}");
            return;
        } else if (path.equals("accounts")) {
            JsonArray related = member.getAsJsonArray("relatedAccounts");
            for (JsonElement element : data.getAsJsonArray("members")) {
                JsonObject other = element.getAsJsonObject();
                if (related != null && related.contains(other.get("memberId"))) {
                    JsonObject account = new JsonObject();
                    account.add("mName", other.get("name"));
                    account.add("mMemberId", other.get("memberId"));
                    account.addProperty("mIsCurrent", other == member);
                    account.addProperty("mIsDefault", other.get("memberId").equals(related.get(0)));
                    answer.add(account);
                }
            }
        } else {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private void sendMember(HttpExchange exchange, JsonObject member) throws IOException {
        String token = UUID.randomUUID().toString();
        sessions.put(token, member);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        for (String key : new String[] {"memberId", "email", "name"}) {
            answer.add(key, member.get(key));
        }
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private JsonObject listed(String memberId, String listingId) {
        for (JsonElement element : data.getAsJsonArray("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            JsonObject listing = ticket.getAsJsonObject("listing");
            if (listing != null && ticket.get("memberId").getAsString().equals(memberId) && listing.get("id").getAsString().equals(listingId)) {
                return ticket;
            }
        }
        return null;
    }

    /** A data time "now+N" / "now-N" (seconds), first read from the server's start, then kept in ms. */
    private static long time(JsonObject record, String key) {
        String value = record.get(key).getAsString();
        return value.startsWith("now") ? START + Long.parseLong(value.substring(3)) * 1000 : Long.parseLong(value);
    }

    private static final long START = System.currentTimeMillis();
}
