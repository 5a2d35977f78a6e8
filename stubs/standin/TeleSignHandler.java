/*
 * Stand-in for the TeleSign phone-verification service that the ticketing SDK's TeleSignManager
 * calls, under /telesign/: POST v1/verify/sms or v1/verify/call with the form fields phone_number
 * (10 to 15 digits) and verify_code (digits) delivers the code to that phone by text or voice call,
 * here into the phone's inbox on this server, which delivered(phone) reads as the phone's owner
 * would. Answers {"reference_id", "status": {"code": 290, "description"}}; a bad number or code is
 * answered 400 with {"status": {"code": 11000, "description"}}; other paths 404.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TeleSignHandler implements HttpHandler {

    static final String PATH = "/telesign/";

    /** the last message each phone received */
    private static final Map<String, String> INBOX = new ConcurrentHashMap<>();

    /** The last verification message delivered to the phone, or null. */
    public static String delivered(String phoneNumber) {
        return INBOX.get(phoneNumber);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        if (!exchange.getRequestMethod().equals("POST") || !(path.equals("v1/verify/sms") || path.equals("v1/verify/call"))) {
            StandInServer.sendJson(exchange, 404, "{\"status\":{\"code\":10000,\"description\":\"not found\"}}");
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : StandInServer.readBody(exchange).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String phone = form.getOrDefault("phone_number", "");
        String code = form.getOrDefault("verify_code", "");
        if (!phone.matches("\\d{10,15}") || !code.matches("\\d{3,10}")) {
            StandInServer.sendJson(exchange, 400, "{\"status\":{\"code\":11000,\"description\":\"Invalid phone number or code\"}}");
            return;
        }
        INBOX.put(phone, (path.endsWith("sms") ? "Your verification code is " : "(voice) Your verification code is ") + code);
        StandInServer.sendJson(exchange, 200, "{\"reference_id\":\"" + UUID.randomUUID() + "\",\"status\":{\"code\":290,\"description\":\"Message in progress\"}}");
    }
}
