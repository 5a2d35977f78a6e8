/*
 * Stand-in for the app's own content and rewards API (the paths of AwsApi, under /api/). Every
 * call needs a known API key (header x-functions-key, listed in data/api/api-keys.json); user
 * calls need "Authorization: Basic <token>" from account/authenticate. A tenant's records are the
 * JSON arrays in data/api/<tenant>/<collection>.json (no file: none), each record carrying its
 * "id" and its "type" (a ModelEnum name); a top-level value "now", "now+N" or "now-N" is served
 * as the epoch second that many seconds from the time of the call, so that the schedule has past,
 * live and coming events whenever it is read. Answers are {"data": record or [records], "included":
 * [records]}; errors are 400/401/404 with {"errors": [{"code"}]} and the rewards errors the app
 * knows (InsufficientPointsException, 429 DuplicatePrizeRedemptionException).
 *   GET  {tenant}/{collection}                  all records (school, events, teams, arenas, ...)
 *   GET  {tenant}/{games|acts|teams|places|promotions|players}/{id}
 *                                               one record; a game brings its statistics, a team
 *                                               its events, players and coaches
 *   GET  {tenant}/search?q=                     searchable records whose name or title has q
 *   GET  {tenant}/rewards/{point-sources|inventory}, {tenant}/rewards/leaderboard (user calls;
 *                                               the leaderboard ranks the tenant's members)
 *   POST account/authenticate                   {email, ...} -> {"token"}; one member per email
 *   GET  account/confirm?email=                 confirms the email, as the link in the service's
 *                                               mail does (no API key); until then the member's
 *                                               calls answer 403 EmailNotConfirmed
 *   GET|PUT account/profile, GET account/transactions, POST account/checkins,
 *   POST account/redemptions                    the signed-in member's profile and points
 *   POST feedback                               stores a feedback (subject and comments needed)
 *   GET  feedback                               the feedback stored so far
 * Members, points and feedback live as long as the server.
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Routes every request inside one synchronized handle, so the member, token, history, feedback and
 * confirmation collections are only touched under this handler's lock. The email confirmation path
 * is matched before the API key check. After that come authentication, feedback, account calls
 * and, last, tenant reads from disk. The key list and tenant files are reread on every call, so
 * edits show without a restart, and "now" fields are rewritten on each read. Point totals are not
 * stored: profile and balance sum the member's transactions each time. Gson parse errors, and
 * casts that throw IllegalStateException, answer 400 MalformedRequest.
 */
final class ContentApiHandler implements HttpHandler {

    /** How long a prize can't be redeemed again by the same member. */
    static final long REDEEM_AGAIN_AFTER_SECONDS = 24 * 60 * 60;
    private static final String[] SEARCHABLE = {"events", "teams", "places", "players", "coaches", "detail-guides"};
    private static final Map<String, String> BY_ID = new HashMap<>();

    static {
        BY_ID.put("games", "events");
        BY_ID.put("acts", "events");
        BY_ID.put("teams", "teams");
        BY_ID.put("places", "places");
        BY_ID.put("promotions", "promotions");
        BY_ID.put("players", "players");
    }

    /** Collections that answer the records of several files: the fan guide's cards are its whole guide. */
    private static final Map<String, String[]> COMBINED = Map.of(
            "fan-guide-cards", new String[]{"guide-tree-nodes", "container-guides", "detail-guides"});

    private final Map<String, JsonObject> membersByEmail = new HashMap<>();
    private final Map<String, JsonObject> membersByToken = new HashMap<>();
    private final Map<String, List<JsonObject>> transactions = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final java.util.Set<String> confirmed = new java.util.HashSet<>();

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            if (path.equals("account/confirm")) {
                String email = StandInServer.query(exchange).getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
                if (!membersByEmail.containsKey(email)) {
                    error(exchange, 404, "UnknownEmail");
                    return;
                }
                confirmed.add(email);
                answer(exchange, 200, membersByEmail.get(email), null);
                return;
            }
            if (!knownKey(exchange.getRequestHeaders().getFirst("x-functions-key"))) {
                error(exchange, 401, "InvalidApiKey");
                return;
            }
            String method = exchange.getRequestMethod();
            if (path.equals("account/authenticate") && method.equals("POST")) {
                authenticate(exchange, body(exchange), exchange.getRequestHeaders().getFirst("appId"));
            } else if (path.equals("feedback") && method.equals("POST")) {
                JsonObject data = body(exchange);
                if (text(data, "subject").isEmpty() || text(data, "generalComments").trim().isEmpty()) {
                    error(exchange, 400, "MissingFeedback");
                    return;
                }
                feedback.add(data);
                answer(exchange, 201, new JsonArray(), null);
            } else if (path.equals("feedback")) {
                JsonArray kept = new JsonArray();
                feedback.forEach(kept::add);
                answer(exchange, 200, kept, null);
            } else if (path.startsWith("account/")) {
                JsonObject member = member(exchange);
                if (member == null) {
                    error(exchange, 401, "NotSignedIn");
                    return;
                }
                if (!confirmed.contains(text(member, "email"))) {
                    error(exchange, 403, "EmailNotConfirmed");
                    return;
                }
                account(exchange, path.substring("account/".length()), method, member);
            } else {
                tenant(exchange, path.split("/"));
            }
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            error(exchange, 400, "MalformedRequest");
        }
    }

    private void tenant(HttpExchange exchange, String[] parts) throws IOException {
        File tenant = new File(StandInServer.dataDir(), "api/" + parts[0]);
        if (parts.length < 2 || parts[0].contains("..") || !tenant.isDirectory()) {
            error(exchange, 404, "UnknownTenant");
            return;
        }
        String rest = String.join("/", java.util.Arrays.copyOfRange(parts, 1, parts.length));
        if (rest.startsWith("rewards/") && !rest.equals("rewards/configuration") && !rest.equals("rewards/opportunities")) {
            if (member(exchange) == null) {
                error(exchange, 401, "NotSignedIn");
                return;
            }
            if (rest.equals("rewards/leaderboard")) {
                answer(exchange, 200, leaderboard(parts[0]), null);
                return;
            }
        }
        if (rest.equals("search")) {
            String term = StandInServer.query(exchange).getOrDefault("q", "").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (String collection : SEARCHABLE) {
                for (JsonElement record : records(tenant, collection)) {
                    String name = text(record.getAsJsonObject(), "name") + " " + text(record.getAsJsonObject(), "title");
                    if (!term.isEmpty() && name.toLowerCase(Locale.ROOT).contains(term)) {
                        found.add(record);
                    }
                }
            }
            answer(exchange, 200, found, null);
        } else if (parts.length == 3 && BY_ID.containsKey(parts[1])) {
            byId(exchange, tenant, parts[1], parts[2]);
        } else {
            if (!rest.matches("[a-z/-]+")) {
                error(exchange, 404, "NotFound");
                return;
            }
            answer(exchange, 200, records(tenant, rest), null);
        }
    }

    private void byId(HttpExchange exchange, File tenant, String kind, String id) throws IOException {
        JsonObject found = null;
        for (JsonElement record : records(tenant, BY_ID.get(kind))) {
            JsonObject object = record.getAsJsonObject();
            boolean typeFits = !kind.equals("games") && !kind.equals("acts")
                    || text(object, "type").equals(kind.equals("games") ? "EVENT" : "ACT");
            if (id.equals(text(object, "id")) && typeFits) {
                found = object;
            }
        }
        if (found == null) {
            error(exchange, 404, "NotFound");
            return;
        }
        JsonArray included = new JsonArray();
        if (kind.equals("games")) {
            included.addAll(matching(records(tenant, "game-statistics"), "gameId", id));
        } else if (kind.equals("teams")) {
            for (String collection : new String[]{"events", "players", "coaches"}) {
                included.addAll(matching(records(tenant, collection), "teamId", id));
            }
        }
        answer(exchange, 200, found, included);
    }

    private void authenticate(HttpExchange exchange, JsonObject info, String tenant) throws IOException {
        String email = text(info, "email").trim().toLowerCase(Locale.ROOT);
        if (!email.contains("@")) {
            error(exchange, 400, "InvalidEmail");
            return;
        }
        JsonObject member = membersByEmail.get(email);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("id", UUID.randomUUID().toString());
            member.addProperty("type", "MOBILE_USER");
            member.addProperty("email", email);
            member.addProperty("schoolId", tenant);
            membersByEmail.put(email, member);
            transactions.put(member.get("id").getAsString(), new ArrayList<>());
        }
        String token = UUID.randomUUID().toString();
        membersByToken.put(token, member);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private void account(HttpExchange exchange, String call, String method, JsonObject member) throws IOException {
        List<JsonObject> history = transactions.get(member.get("id").getAsString());
        if (call.equals("profile") && method.equals("GET")) {
            answer(exchange, 200, profile(member, history), null);
        } else if (call.equals("profile") && method.equals("PUT")) {
            JsonObject attributes = body(exchange).getAsJsonObject("data").getAsJsonObject("attributes");
            for (String field : new String[]{"firstname", "lastname", "username", "profilePicture", "phoneNumber", "rewardsMemberships"}) {
                if (attributes.has(field)) {
                    member.add(field, attributes.get(field));
                }
            }
            answer(exchange, 200, profile(member, history), null);
        } else if (call.equals("transactions") && method.equals("GET")) {
            JsonArray all = new JsonArray();
            history.forEach(all::add);
            answer(exchange, 200, all, null);
        } else if (call.equals("checkins") && method.equals("POST")) {
            checkIn(exchange, body(exchange), member, history);
        } else if (call.equals("redemptions") && method.equals("POST")) {
            redeem(exchange, body(exchange), member, history);
        } else {
            error(exchange, 404, "NotFound");
        }
    }

    private void checkIn(HttpExchange exchange, JsonObject data, JsonObject member, List<JsonObject> history) throws IOException {
        String eventId = text(data, "locationId");
        File tenant = new File(StandInServer.dataDir(), "api/" + text(member, "schoolId"));
        JsonObject event = null;
        for (JsonElement record : records(tenant, "events")) {
            if (eventId.equals(text(record.getAsJsonObject(), "id"))) {
                event = record.getAsJsonObject();
            }
        }
        if (event == null) {
            error(exchange, 404, "UnknownEvent");
            return;
        }
        for (JsonObject done : history) {
            if (done.has("pointsSource") && eventId.equals(text(done.getAsJsonObject("pointsSource"), "id"))) {
                error(exchange, 400, "AlreadyCheckedIn");
                return;
            }
        }
        int points = event.has("rewardPoints") && !event.get("rewardPoints").isJsonNull() ? event.get("rewardPoints").getAsInt() : 0;
        for (JsonElement configuration : records(tenant, "rewards/configuration")) {
            String fallback = text(configuration.getAsJsonObject(), "defaultEventPoints");
            points = points > 0 || fallback.isEmpty() ? points : Integer.parseInt(fallback);
        }
        if (points <= 0) {
            error(exchange, 400, "EventNotRewardable");
            return;
        }
        JsonObject credit = transaction("REWARDS_CREDIT", member, points);
        JsonObject source = new JsonObject();
        source.addProperty("id", eventId);
        source.addProperty("type", text(data, "locationType"));
        source.addProperty("title", text(event, "name"));
        credit.add("pointsSource", source);
        history.add(credit);
        answer(exchange, 200, credit, null);
    }

    private void redeem(HttpExchange exchange, JsonObject info, JsonObject member, List<JsonObject> history) throws IOException {
        String prizeId = text(info.getAsJsonObject("data").getAsJsonObject("attributes").getAsJsonObject("redeemableSource"), "id");
        File tenant = new File(StandInServer.dataDir(), "api/" + text(member, "schoolId"));
        JsonObject prize = null;
        for (JsonElement record : records(tenant, "rewards/inventory")) {
            if (prizeId.equals(text(record.getAsJsonObject(), "id"))) {
                prize = record.getAsJsonObject();
            }
        }
        if (prize == null || !prize.has("redeemable") || !prize.get("redeemable").getAsBoolean()) {
            error(exchange, 404, "UnknownPrize");
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject done : history) {
            if (done.has("redeemableSource") && prizeId.equals(text(done.getAsJsonObject("redeemableSource"), "id"))
                    && now - done.get("epoch").getAsLong() < REDEEM_AGAIN_AFTER_SECONDS) {
                error(exchange, 429, "DuplicatePrizeRedemptionException");
                return;
            }
        }
        int points = prize.get("points").getAsInt();
        if (balance(history) < points) {
            JsonObject insufficient = new JsonObject();
            insufficient.addProperty("code", "InsufficientPointsException");
            StandInServer.sendJson(exchange, 400, insufficient.toString());
            return;
        }
        JsonObject debit = transaction("REWARDS_DEBIT", member, points);
        JsonObject source = new JsonObject();
        source.addProperty("id", prizeId);
        source.addProperty("type", "REWARDS_INVENTORY");
        source.addProperty("title", text(prize, "title"));
        debit.add("redeemableSource", source);
        history.add(debit);
        answer(exchange, 200, debit, null);
    }

    private JsonObject leaderboard(String tenant) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : membersByEmail.values()) {
            if (tenant.equals(text(member, "schoolId"))) {
                members.add(member);
            }
        }
        members.sort((a, b) -> Integer.compare(balance(transactions.get(text(b, "id"))), balance(transactions.get(text(a, "id")))));
        JsonArray users = new JsonArray();
        for (int i = 0; i < members.size(); i++) {
            JsonObject member = members.get(i);
            JsonObject user = new JsonObject();
            user.addProperty("points", balance(transactions.get(text(member, "id"))));
            String name = (text(member, "firstname") + " " + text(member, "lastname")).trim();
            if (name.isEmpty()) {
                name = text(member, "username").isEmpty() ? text(member, "email").replaceAll("@.*", "") : text(member, "username");
            }
            user.addProperty("name", name);
            user.addProperty("rank", i + 1);
            users.add(user);
        }
        JsonObject board = new JsonObject();
        board.addProperty("id", tenant + "-leaderboard");
        board.addProperty("type", "REWARDS_LEADERBOARD");
        board.add("users", users);
        return board;
    }

    private static JsonObject profile(JsonObject member, List<JsonObject> history) {
        JsonObject profile = member.deepCopy();
        int credit = 0;
        int debit = 0;
        for (JsonObject done : history) {
            if (text(done, "type").equals("REWARDS_CREDIT")) {
                credit += done.get("points").getAsInt();
            } else {
                debit += done.get("points").getAsInt();
            }
        }
        profile.addProperty("totalCreditPoints", credit);
        profile.addProperty("totalDebitPoints", debit);
        return profile;
    }

    private static int balance(List<JsonObject> history) {
        JsonObject totals = profile(new JsonObject(), history);
        return totals.get("totalCreditPoints").getAsInt() - totals.get("totalDebitPoints").getAsInt();
    }

    private static JsonObject transaction(String type, JsonObject member, int points) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", UUID.randomUUID().toString());
        transaction.addProperty("type", type);
        transaction.addProperty("schoolId", text(member, "schoolId"));
        transaction.addProperty("points", points);
        transaction.addProperty("epoch", System.currentTimeMillis() / 1000);
        transaction.addProperty("mobileUserId", text(member, "id"));
        return transaction;
    }

    private JsonObject member(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        return membersByToken.get(authorization.substring("Basic ".length()));
    }

    private static JsonArray matching(JsonArray records, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement record : records) {
            if (value.equals(text(record.getAsJsonObject(), field))) {
                found.add(record);
            }
        }
        return found;
    }

    private static JsonArray records(File tenant, String collection) throws IOException {
        JsonArray records = new JsonArray();
        for (String part : COMBINED.getOrDefault(collection, new String[]{collection})) {
            records.addAll(readArray(new File(tenant, part + ".json")));
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement record : records) {
            for (Map.Entry<String, JsonElement> field : record.getAsJsonObject().entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                if (value.matches("now([+-][0-9]+)?")) {
                    field.setValue(new com.google.gson.JsonPrimitive(now + (value.length() > 3 ? Long.parseLong(value.substring(3).replace("+", "")) : 0)));
                }
            }
        }
        return records;
    }

    private static JsonArray readArray(File file) throws IOException {
        if (!file.isFile()) {
            return new JsonArray();
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject();
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean knownKey(String key) throws IOException {
        for (JsonElement known : readArray(new File(StandInServer.dataDir(), "api/api-keys.json"))) {
            if (known.getAsString().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static void answer(HttpExchange exchange, int status, JsonElement data, JsonArray included) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        if (included != null) {
            answer.add("included", included);
        }
        StandInServer.sendJson(exchange, status, answer.toString());
    }

    private static void error(HttpExchange exchange, int status, String code) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        StandInServer.sendJson(exchange, status, answer.toString());
    }
}
