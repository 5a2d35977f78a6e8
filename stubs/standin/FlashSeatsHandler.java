/*
 * Stand-in for the FlashSeats REST service ("Veritix", *.svc) that the ticketing SDK's managers
 * call, under /flashseats/api/, and for the FlashSeats web's forgot-password form
 * (/flashseats/web/ForgotPassword.aspx: a known email address is answered {}, an unknown one 404).
 * Every REST call must carry the client's Basic Authorization header. It starts from the records in
 * data/flashseats/ and keeps its changes while the server runs.
 * POST Login.svc/ checks EmailAddress and Password against the members and opens a session (a new
 * Token); Login.svc/Create adds a member (a valid email not in use, a password of 8 or more
 * characters, both names) and opens a session. The member's calls then send MemberId, MobileId and
 * Token as headers, which must match an open session. GET Countries.svc/ and States.svc/ (with the
 * site skin, ss) answer countries.json and states.json.
 * The member's tickets (tickets.json) are grouped by event: POST Members.svc/GroupedTickets answers
 * them; POST Transfers.svc/ moves available, transferable tickets to the member with the recipient's
 * email (held by the transfer when there is none), a transfer action per ticket, and GET Transfers.svc/?mi=&tas= lists the transfers
 * sent (tas 4) or received (tas 3); POST Transfers.svc/{id}/RecallTransfer brings them back as long
 * as the recipient still holds them all untouched (has not listed or passed them on). POST
 * Members.svc/OfferListings answers the member's listings (listings.json);
 * GET trades.svc/SellerFeeCalculations and Trades.svc/BuyerFeeCalculations compute the fees
 * (a 10% connection fee per ticket, 7% tax on it; the seller receives the price less them, the buyer
 * pays the price and them); OfferListings.svc/CreateOfferListing lists sellable tickets of the member
 * (split 4 any number, 1 all together, 2 even numbers) and UpdateOfferListing retracts one.
 * GET SiteSkins.svc/{ss}/EventConfigs answers the events of the tickets with their listings' counts
 * and prices, EventConfigs.svc/{event}/OfferListings and EventConfigs.svc/OfferListings?ol= the
 * listings, EventConfigs.svc/{event}/venueseatingmaps the URL of the seat map image
 * (files/flashseats/seatmap.png). POST Members.svc/CreditCards keeps a card for the member (a number
 * passing the Luhn check, an expiry not past, a state of the country) and
 * Members.svc/PaymentSettlementMethods lists them; POST Trades.svc/ buys tickets of a listing: a
 * quantity its split allows, one of the buyer's cards, the total that the buyer's fees give; the
 * tickets move to the buyer. POST Members.svc/Delete closes the session. Errors come as FlashSeats
 * does: HTTP 200 with ErrorCode and ErrorMessages (401 for a session that is not open); unknown
 * paths 404.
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
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FlashSeatsHandler implements HttpHandler {

    static final String PATH = "/flashseats/api/";
    static final String WEB_PATH = "/flashseats/web/";

    /** open sessions: token to member id */
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** the records as they stand, loaded from the data files at the first call */
    private JsonArray members, groups, transfers, listings;
    private long nextId = 700000;

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        if (members == null) {
            members = data("members.json");
            groups = data("tickets.json");
            transfers = data("transfers.json");
            listings = data("listings.json");
        }
        if (exchange.getRequestURI().getPath().startsWith(WEB_PATH)) {
            forgotPassword(exchange);
            return;
        }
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
        if (path.equals("Login.svc/Create") && method.equals("POST")) {
            StandInServer.sendJson(exchange, 200, create(readBody(exchange)).toString());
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
        if (method.equals("GET") && (path.startsWith("SiteSkins.svc/") || path.startsWith("EventConfigs.svc/"))) {
            market(exchange, path);
            return;
        }
        Long memberId = session(exchange);
        if (memberId == null) {
            StandInServer.sendJson(exchange, 200, error(401, "Your session has ended. Please log in again.").toString());
            return;
        }
        JsonObject answer = error(0, null);
        Map<String, String> query = StandInServer.query(exchange);
        if (path.equals("Members.svc/GroupedTickets") && method.equals("POST")) {
            answer.add("GroupedTickets", ofMember(readBody(exchange), groups, memberId));
        } else if (path.equals("Transfers.svc/") && method.equals("GET")) {
            if (!String.valueOf(memberId).equals(query.get("mi"))) {
                answer = error(403, "Not your transfers");
            } else {
                answer.add("Transfers", transfersOf(memberId, query.get("tas")));
            }
        } else if (path.equals("Transfers.svc/") && method.equals("POST")) {
            answer = transfer(memberId, readBody(exchange));
        } else if (path.startsWith("Transfers.svc/") && path.endsWith("/RecallTransfer") && method.equals("POST")) {
            answer = recall(memberId, path.substring("Transfers.svc/".length(), path.length() - "/RecallTransfer".length()));
        } else if (path.equals("Members.svc/OfferListings") && method.equals("POST")) {
            answer.add("OfferListings", ofMember(readBody(exchange), listings, memberId));
        } else if (path.equals("trades.svc/SellerFeeCalculations") && method.equals("GET")) {
            answer = sellerFees(memberId, query);
        } else if (path.equals("OfferListings.svc/CreateOfferListing") && method.equals("POST")) {
            answer = list(memberId, readBody(exchange));
        } else if (path.equals("OfferListings.svc/UpdateOfferListing") && method.equals("POST")) {
            answer = retract(memberId, readBody(exchange));
        } else if (path.equals("Members.svc/PaymentSettlementMethods") && method.equals("POST")) {
            answer.add("SettlementMethods", settlementMethods(member(memberId)));
        } else if (path.equals("Members.svc/CreditCards") && method.equals("POST")) {
            answer = addCard(member(memberId), readBody(exchange));
        } else if (path.equals("Trades.svc/BuyerFeeCalculations") && method.equals("GET")) {
            answer = buyerFees(memberId, query);
        } else if (path.equals("Trades.svc/") && method.equals("POST")) {
            answer = buy(memberId, readBody(exchange));
        } else if (path.equals("Members.svc/Delete") && method.equals("POST")) {
            sessions.remove(exchange.getRequestHeaders().getFirst("Token"));
        } else {
            StandInServer.sendJson(exchange, 404, error(404, "not found").toString());
            return;
        }
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject body = readBody(exchange);
        for (JsonElement element : members) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("EmailAddress").getAsString().equalsIgnoreCase(body.get("EmailAddress").getAsString())
                    && member.get("Password").getAsString().equals(body.get("Password").getAsString())) {
                StandInServer.sendJson(exchange, 200, open(member).toString());
                return;
            }
        }
        StandInServer.sendJson(exchange, 200, error(1, "The email address or password is incorrect.").toString());
    }

    /** Opens a session for the member (closing the member's others) and answers as a login does. */
    private JsonObject open(JsonObject member) {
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
        return answer;
    }

    private JsonObject create(JsonObject body) {
        String email = text(body, "EmailAddress");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(2, "Please enter a valid email address.");
        }
        if (memberByEmail(email) != null) {
            return error(3, "An account already uses this email address.");
        }
        if (text(body, "Password").length() < 8 || !text(body, "Password").equals(text(body, "ConfirmPassword"))) {
            return error(4, "The password must have at least 8 characters.");
        }
        if (text(body, "FirstName").isEmpty() || text(body, "LastName").isEmpty()) {
            return error(5, "Please enter your first and last name.");
        }
        JsonObject member = new JsonObject();
        member.addProperty("MemberId", ++nextId);
        member.addProperty("EmailAddress", email);
        member.addProperty("Password", text(body, "Password"));
        member.addProperty("FirstName", text(body, "FirstName"));
        member.addProperty("LastName", text(body, "LastName"));
        member.addProperty("MobileIdentificationNumber", 8800000 + nextId);
        members.add(member);
        return open(member);
    }

    private void forgotPassword(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : StandInServer.readBody(exchange).split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, Math.max(eq, 0)), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (memberByEmail(form.getOrDefault("ctl00$ctl02$txEmailAddr", "")) == null) {
            StandInServer.send(exchange, 404, "text/plain; charset=utf-8",
                    "No account uses this email address.".getBytes(StandardCharsets.UTF_8));
        } else {
            StandInServer.sendJson(exchange, 200, "{}");
        }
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

    private JsonObject member(long memberId) {
        for (JsonElement element : members) {
            if (element.getAsJsonObject().get("MemberId").getAsLong() == memberId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject memberByEmail(String email) {
        for (JsonElement element : members) {
            if (element.getAsJsonObject().get("EmailAddress").getAsString().equalsIgnoreCase(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The transfers the member sent (TicketState 4) or received (3), with the tickets in that state. */
    private JsonArray transfersOf(long memberId, String ticketState) {
        JsonArray found = new JsonArray();
        String email = member(memberId).get("EmailAddress").getAsString();
        for (JsonElement element : transfers) {
            JsonObject transfer = element.getAsJsonObject().deepCopy();
            boolean sent = transfer.get("MemberId").getAsLong() == memberId;
            boolean received = transfer.get("ToEmailAddress").getAsString().equalsIgnoreCase(email);
            if ("4".equals(ticketState) ? sent : "3".equals(ticketState) && received) {
                for (JsonElement ticket : transfer.getAsJsonArray("Tickets")) {
                    ticket.getAsJsonObject().addProperty("TicketState", sent ? 9 : 1);
                }
                found.add(transfer);
            }
        }
        return found;
    }

    private JsonObject transfer(long memberId, JsonObject body) {
        String email = text(body, "ToEmailAddress");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || text(body, "ToFirstName").isEmpty()) {
            return error(2, "Please enter the recipient's name and a valid email address.");
        }
        JsonObject recipient = memberByEmail(email);
        if (recipient != null && recipient.get("MemberId").getAsLong() == memberId) {
            return error(6, "You can't transfer tickets to yourself.");
        }
        List<Long> ids = new ArrayList<>();
        for (String id : text(body, "TicketIds").split(",")) {
            ids.add(Long.parseLong(id.trim()));
        }
        JsonObject group = holding(memberId, ids, 1, "CanTransfer");
        if (group == null) {
            return error(7, "These tickets can't be transferred.");
        }
        JsonArray tickets = take(memberId, ids);
        for (JsonElement ticket : tickets) {
            JsonObject transfer = new JsonObject();
            transfer.addProperty("TransferActionId", ++nextId);
            transfer.addProperty("MemberId", memberId);
            for (String key : new String[]{"ToEmailAddress", "ToFirstName", "ToLastName", "ToMessage"}) {
                transfer.addProperty(key, text(body, key));
            }
            transfer.add("Event", group.get("Event"));
            transfer.add("Tickets", new JsonArray());
            transfer.getAsJsonArray("Tickets").add(ticket.deepCopy());
            transfers.add(transfer);
        }
        if (recipient != null) {
            give(recipient.get("MemberId").getAsLong(), group.get("Event").getAsJsonObject(), tickets);
        }
        return error(0, null);
    }

    private JsonObject recall(long memberId, String transferId) {
        for (JsonElement element : transfers) {
            JsonObject transfer = element.getAsJsonObject();
            if (String.valueOf(transfer.get("TransferActionId").getAsLong()).equals(transferId)
                    && transfer.get("MemberId").getAsLong() == memberId) {
                List<Long> ids = new ArrayList<>();
                for (JsonElement ticket : transfer.getAsJsonArray("Tickets")) {
                    ids.add(ticket.getAsJsonObject().get("TicketId").getAsLong());
                }
                JsonObject recipient = memberByEmail(transfer.get("ToEmailAddress").getAsString());
                if (recipient != null) {
                    long recipientId = recipient.get("MemberId").getAsLong();
                    if (holding(recipientId, ids, 1, null) == null) {
                        return error(8, "The recipient has accepted this transfer; it can no longer be recalled.");
                    }
                    take(recipientId, ids);
                }
                give(memberId, transfer.get("Event").getAsJsonObject(), transfer.getAsJsonArray("Tickets"));
                transfers.remove(element);
                return error(0, null);
            }
        }
        return error(404, "No such transfer.");
    }

    /** The group of the member's event that holds all the tickets, each in the state (and with the flag), or null. */
    private JsonObject holding(long memberId, List<Long> ids, int state, String flag) {
        JsonObject found = null;
        for (long id : ids) {
            JsonObject group = groupOf(memberId, id);
            JsonObject ticket = group == null ? null : ticket(group, id);
            if (ticket == null || ticket.get("TicketState").getAsInt() != state
                    || (flag != null && !ticket.get(flag).getAsBoolean())
                    || (found != null && found != group)) {
                return null;
            }
            found = group;
        }
        return found;
    }

    private JsonObject groupOf(long memberId, long ticketId) {
        for (JsonElement element : groups) {
            JsonObject group = element.getAsJsonObject();
            if (group.get("MemberId").getAsLong() == memberId && ticket(group, ticketId) != null) {
                return group;
            }
        }
        return null;
    }

    private static JsonObject ticket(JsonObject group, long ticketId) {
        for (JsonElement ticket : group.getAsJsonArray("Tickets")) {
            if (ticket.getAsJsonObject().get("TicketId").getAsLong() == ticketId) {
                return ticket.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes the tickets out of the member's groups (dropping a group left empty). */
    private JsonArray take(long memberId, List<Long> ids) {
        JsonArray taken = new JsonArray();
        for (long id : ids) {
            JsonObject group = groupOf(memberId, id);
            JsonObject ticket = ticket(group, id);
            group.getAsJsonArray("Tickets").remove(ticket);
            if (group.getAsJsonArray("Tickets").size() == 0) {
                groups.remove(group);
            }
            taken.add(ticket);
        }
        return taken;
    }

    /** Adds the tickets, available, to the member's group of the event. */
    private void give(long memberId, JsonObject event, JsonArray tickets) {
        JsonObject into = null;
        for (JsonElement element : groups) {
            JsonObject group = element.getAsJsonObject();
            if (group.get("MemberId").getAsLong() == memberId
                    && group.getAsJsonObject("Event").get("EventConfigId").equals(event.get("EventConfigId"))) {
                into = group;
            }
        }
        if (into == null) {
            into = new JsonObject();
            into.addProperty("MemberId", memberId);
            into.addProperty("OfferListingId", 0);
            into.addProperty("TransferActionId", 0);
            into.add("Event", event);
            into.add("Tickets", new JsonArray());
            groups.add(into);
        }
        for (JsonElement element : tickets) {
            JsonObject ticket = element.getAsJsonObject().deepCopy();
            ticket.addProperty("MemberId", memberId);
            ticket.addProperty("TicketState", 1);
            into.getAsJsonArray("Tickets").add(ticket);
        }
    }

    /** Fees of a sale of the tickets at the price each: the seller is paid the total, the buyer pays it. */
    private static JsonObject fees(double price, int quantity, boolean buyer) {
        double purchase = price * quantity;
        double fee = Math.round(price * 0.10 * 100) / 100.0 * quantity;
        double tax = Math.round(fee * 0.07 * 100) / 100.0;
        JsonObject answer = error(0, null);
        answer.addProperty("PurchasePrice", purchase);
        answer.addProperty("ConnectionFee", String.format(Locale.US, "%.2f", fee));
        answer.addProperty("SalesTaxOnFee", tax);
        answer.addProperty("AdmissionTax", 0);
        answer.addProperty("TotalPrice", Math.round((buyer ? purchase + fee + tax : purchase - fee - tax) * 100) / 100.0);
        answer.addProperty("FeeWaived", false);
        return answer;
    }

    private JsonObject sellerFees(long memberId, Map<String, String> query) {
        List<Long> ids = new ArrayList<>();
        for (String id : query.getOrDefault("tics", "").split(",")) {
            ids.add(id.isEmpty() ? 0 : Long.parseLong(id));
        }
        double price = Double.parseDouble(query.getOrDefault("ppt", "0"));
        if (price <= 0) {
            return error(9, "Please enter a price per ticket.");
        }
        if (holding(memberId, ids, 1, "CanSell") == null && holding(memberId, ids, 2, "CanSell") == null) {
            return error(10, "These tickets can't be sold.");
        }
        return fees(price, ids.size(), false);
    }

    private JsonObject list(long memberId, JsonObject body) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("TicketIds")) {
            ids.add(id.getAsLong());
        }
        JsonObject group = holding(memberId, ids, 1, "CanSell");
        double price = body.get("AskingPrice").getAsDouble();
        int split = body.get("SplitFormat").getAsInt();
        if (group == null) {
            return error(10, "These tickets can't be sold.");
        }
        if (price <= 0 || !(split == 4 || split == 1 || split == 2) || (split == 2 && ids.size() % 2 != 0)) {
            return error(11, price <= 0 ? "Please enter a price per ticket." : "Please choose how the tickets may be split.");
        }
        JsonObject listing = new JsonObject();
        listing.addProperty("OfferListingId", ++nextId);
        listing.addProperty("MemberId", memberId);
        listing.addProperty("AskPrice", price);
        listing.addProperty("SellerNotes", text(body, "ListingNotes"));
        listing.addProperty("SplitFormat", split);
        listing.addProperty("ExpireFormat", body.get("OfferExpiryFormat").getAsInt());
        listing.addProperty("ExpireDateTime", "/Date(" + (System.currentTimeMillis() + 7 * 86400000L) + ")/");
        listing.add("Event", group.get("Event"));
        listing.add("Tickets", new JsonArray());
        for (long id : ids) {
            JsonObject ticket = ticket(group, id);
            ticket.addProperty("TicketState", 2);
            listing.getAsJsonArray("Tickets").add(ticket.deepCopy());
        }
        count(listing);
        listings.add(listing);
        JsonObject answer = error(0, null);
        JsonArray created = new JsonArray();
        created.add(listing);
        answer.add("OfferListings", created);
        return answer;
    }

    /** Sets the listing's quantity, section, row and the quantities its split lets a buyer take. */
    private static void count(JsonObject listing) {
        JsonArray tickets = listing.getAsJsonArray("Tickets");
        int split = listing.get("SplitFormat").getAsInt();
        listing.addProperty("QuantityAvailable", tickets.size());
        listing.add("SectionName", tickets.size() == 0 ? null : tickets.get(0).getAsJsonObject().get("Section"));
        listing.add("RowName", tickets.size() == 0 ? null : tickets.get(0).getAsJsonObject().get("Row"));
        JsonArray quantities = new JsonArray();
        for (int n = 1; n <= tickets.size(); n++) {
            if (split == 4 || (split == 1 && n == tickets.size()) || (split == 2 && n % 2 == 0)) {
                quantities.add(n);
            }
        }
        listing.add("PurchasableQuantityList", quantities);
    }

    private JsonObject listing(long listingId) {
        for (JsonElement element : listings) {
            if (element.getAsJsonObject().get("OfferListingId").getAsLong() == listingId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject retract(long memberId, JsonObject body) {
        JsonObject listing = listing(body.get("OfferListingId").getAsLong());
        if (listing == null || listing.get("MemberId").getAsLong() != memberId || !"retract".equals(text(body, "Action"))) {
            return error(404, "No such listing.");
        }
        for (JsonElement element : listing.getAsJsonArray("Tickets")) {
            long id = element.getAsJsonObject().get("TicketId").getAsLong();
            ticket(groupOf(memberId, id), id).addProperty("TicketState", 1);
        }
        listings.remove(listing);
        JsonObject answer = error(0, null);
        answer.add("OfferListings", new JsonArray());
        return answer;
    }

    /** The public market: the events, an event's listings, a listing, an event's seat map. */
    private void market(HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        String[] parts = path.split("/");
        JsonObject answer = error(0, null);
        if (parts.length == 3 && parts[0].equals("SiteSkins.svc") && parts[2].equals("EventConfigs")) {
            Map<String, JsonObject> events = new LinkedHashMap<>();
            for (JsonElement element : groups) {
                JsonObject event = element.getAsJsonObject().getAsJsonObject("Event").deepCopy();
                events.putIfAbsent(event.get("EventConfigId").getAsString(), event);
            }
            for (JsonObject event : events.values()) {
                int count = 0;
                int tickets = 0;
                double min = 0;
                double max = 0;
                for (JsonElement element : listings) {
                    JsonObject listing = element.getAsJsonObject();
                    if (listing.getAsJsonObject("Event").get("EventConfigId").equals(event.get("EventConfigId"))) {
                        double price = listing.get("AskPrice").getAsDouble();
                        min = count == 0 ? price : Math.min(min, price);
                        max = Math.max(max, price);
                        tickets += listing.get("QuantityAvailable").getAsInt();
                        count++;
                    }
                }
                event.addProperty("AvailableListings", count);
                event.addProperty("AvailableTickets", tickets);
                event.addProperty("MinimumAskPrice", min);
                event.addProperty("MaximumAskPrice", max);
            }
            JsonArray list = new JsonArray();
            events.values().forEach(list::add);
            answer.add("EventConfigs", list);
        } else if (parts.length == 3 && parts[2].equals("venueseatingmaps")) {
            StandInServer.sendJson(exchange, 200, new JsonPrimitive(StandInServer.start().url("files/flashseats/seatmap.png")).toString());
            return;
        } else if (parts[parts.length - 1].equals("OfferListings")) {
            JsonArray found = new JsonArray();
            for (JsonElement element : listings) {
                JsonObject listing = element.getAsJsonObject();
                if (parts.length == 3 ? listing.getAsJsonObject("Event").get("EventConfigId").getAsString().equals(parts[1])
                        : String.valueOf(listing.get("OfferListingId").getAsLong()).equals(query.get("ol"))) {
                    found.add(listing);
                }
            }
            answer.add("OfferListings", found);
        } else {
            answer = error(404, "not found");
        }
        StandInServer.sendJson(exchange, 200, answer.toString());
    }

    private static JsonArray settlementMethods(JsonObject member) {
        JsonArray methods = new JsonArray();
        if (member.has("CreditCards")) {
            for (JsonElement element : member.getAsJsonArray("CreditCards")) {
                JsonObject card = element.getAsJsonObject();
                JsonObject method = new JsonObject();
                method.add("SettlementMethodId", card.get("SettlementMethodId"));
                method.addProperty("SettlementMethodType", 1);
                String number = card.get("CreditCardNumber").getAsString();
                method.addProperty("DisplayName", number.substring(number.length() - 4));
                method.addProperty("IsCreditCardExpired", false);
                method.addProperty("AccountBalance", 0);
                methods.add(method);
            }
        }
        return methods;
    }

    private JsonObject addCard(JsonObject member, JsonObject body) throws IOException {
        String number = text(body, "CreditCardNumber");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        if (!number.matches("\\d{13,19}") || sum % 10 != 0) {
            return error(12, "The card number is not valid.");
        }
        Calendar now = Calendar.getInstance();
        int year = body.get("ExpirationYear").getAsInt();
        int month = body.get("ExpirationMonth").getAsInt();
        if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            return error(13, "The card has expired.");
        }
        boolean stateOfCountry = false;
        for (JsonElement state : data("states.json")) {
            stateOfCountry |= state.getAsJsonObject().get("StateId").getAsLong() == body.get("StateId").getAsLong()
                    && state.getAsJsonObject().get("CountryId").getAsLong() == body.get("CountryId").getAsLong();
        }
        if (!stateOfCountry || text(body, "FullName").isEmpty() || text(body, "BillingAddress1").isEmpty()) {
            return error(14, "Please enter the card holder's name and billing address.");
        }
        if (!member.has("CreditCards")) {
            member.add("CreditCards", new JsonArray());
        }
        JsonObject card = new JsonObject();
        card.addProperty("SettlementMethodId", ++nextId);
        card.addProperty("CreditCardNumber", number);
        member.getAsJsonArray("CreditCards").add(card);
        return error(0, null);
    }

    private JsonObject buyerFees(long memberId, Map<String, String> query) {
        JsonObject listing = listing(Long.parseLong(query.getOrDefault("ol", "0")));
        if (listing == null) {
            return error(404, "No such listing.");
        }
        int quantity = Integer.parseInt(query.getOrDefault("qtb", "0"));
        if (!listing.getAsJsonArray("PurchasableQuantityList").contains(new JsonPrimitive(quantity))) {
            return error(15, "This listing can't be split into " + quantity + " tickets.");
        }
        return fees(listing.get("AskPrice").getAsDouble(), quantity, true);
    }

    private JsonObject buy(long memberId, JsonObject body) {
        JsonObject listing = listing(body.get("OfferListingId").getAsLong());
        if (listing == null || listing.get("MemberId").getAsLong() == memberId) {
            return error(404, "This listing is no longer available.");
        }
        int quantity = body.get("Quantity").getAsInt();
        if (!listing.getAsJsonArray("PurchasableQuantityList").contains(new JsonPrimitive(quantity))) {
            return error(15, "This listing can't be split into " + quantity + " tickets.");
        }
        boolean method = false;
        for (JsonElement element : settlementMethods(member(memberId))) {
            method |= element.getAsJsonObject().get("SettlementMethodId").getAsLong() == body.get("SettlementMethodId").getAsLong();
        }
        if (!method) {
            return error(16, "Please choose a payment method.");
        }
        double total = fees(listing.get("AskPrice").getAsDouble(), quantity, true).get("TotalPrice").getAsDouble();
        if (Math.abs(total - body.get("TotalPriceIncludingFeesAndTaxes").getAsDouble()) > 0.005) {
            return error(17, "The price has changed. Please review your order.");
        }
        long sellerId = listing.get("MemberId").getAsLong();
        List<Long> ids = new ArrayList<>();
        JsonArray tickets = listing.getAsJsonArray("Tickets");
        while (ids.size() < quantity) {
            ids.add(tickets.remove(0).getAsJsonObject().get("TicketId").getAsLong());
        }
        give(memberId, listing.get("Event").getAsJsonObject(), take(sellerId, ids));
        if (tickets.size() == 0) {
            listings.remove(listing);
        } else {
            count(listing);
        }
        return error(0, null);
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(StandInServer.readBody(exchange)).getAsJsonObject();
    }

    /** The records that belong to the member. */
    private static JsonArray ofMember(JsonObject body, JsonArray records, long memberId) {
        JsonArray found = new JsonArray();
        if (body != null && (!body.has("MemberId") || body.get("MemberId").getAsLong() != memberId)) {
            return found;
        }
        for (JsonElement element : records) {
            if (element.getAsJsonObject().get("MemberId").getAsLong() == memberId) {
                found.add(element);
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
