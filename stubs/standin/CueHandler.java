package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the live experience's CUE data server: GET /cue/data/{api key} answers the CUE data
 * JSON of that key, held in stubs/data/cue/{api key}.json; an unknown key gets 404, another method
 * 405.
 */
final class CueHandler implements HttpHandler {
    static final String PATH = "/cue/data/";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServer.sendJson(exchange, 405, "{\"error\":\"method not allowed\"}");
            return;
        }
        String apiKey = exchange.getRequestURI().getPath().substring(PATH.length());
        File data = new File(new File(StandInServer.dataDir(), "cue"), apiKey + ".json");
        if (!apiKey.matches("[A-Za-z0-9_-]+") || !data.isFile()) {
            StandInServer.sendJson(exchange, 404, "{\"error\":\"unknown api key\"}");
            return;
        }
        StandInServer.sendJson(exchange, 200, new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
    }
}
