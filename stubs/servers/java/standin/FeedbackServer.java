/*
 * Feedback server (stubs/, small working replacement) at feedback-host.example:8611. It keeps
 * each submitted form and each uploaded game log, and answers {"code":"0000"} when it kept one.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedbackServer {
    public static final int PORT = 8611;

    private HttpsServer server;
    /** Each kept submission, its form fields in order. */
    public final List<Map<String, String>> submissions = new CopyOnWriteArrayList<>();
    /** Each kept log, by its name on the server (gameLog/<id>.zip). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public FeedbackServer start() throws Exception {
        server = StandInHttps.start(PORT, this::handle);
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInHttps.answer(exchange, 405, "{\"code\":\"405\",\"msg\":\"method not allowed\"}");
        } else if (path.equals("/FeedbackServer/feedback/submit")) {
            Map<String, String> fields = StandInHttps.form(new String(StandInHttps.body(exchange), StandardCharsets.UTF_8));
            if (fields.isEmpty()) {
                StandInHttps.answer(exchange, 200, "{\"code\":\"1001\",\"msg\":\"empty feedback\"}");
            } else {
                submissions.add(fields);
                StandInHttps.answer(exchange, 200, "{\"code\":\"0000\",\"msg\":\"success\"}");
            }
        } else if (path.equals("/FeedbackServer/feedback/uploadLog")) {
            String query = exchange.getRequestURI().getRawQuery();
            String name = query == null ? "" : StandInHttps.form(query).getOrDefault("file", "");
            if (!name.startsWith("gameLog/") || !name.endsWith(".zip")) {
                StandInHttps.answer(exchange, 400, "{\"code\":\"400\",\"msg\":\"bad file name\"}");
            } else {
                files.put(name, StandInHttps.body(exchange));
                StandInHttps.answer(exchange, 200, "{\"code\":\"0000\",\"msg\":\"success\"}");
            }
        } else {
            StandInHttps.answer(exchange, 404, "{\"code\":\"404\",\"msg\":\"not found\"}");
        }
    }
}
