/*
 * Pay server (stubs/, billing: a plain stand-in) at pay.example:8609. It answers each path that
 * PayUtil posts to from what the request holds, and keeps each request for a reader. Being a
 * billing stand-in it answers unpaid: every order's status is unpaid (payStatus "0"), nothing is
 * paid to fix or refund, and no receipt verifies.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PayServer {
    public static final int PORT = 8609;

    /** One request as the server saw it. */
    public static class Received {
        public final String path;
        public final String query;
        public final Headers headers;
        public final JsonObject body;

        Received(String path, String query, Headers headers, JsonObject body) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    private final AtomicInteger orderCount = new AtomicInteger();
    private HttpsServer server;
    public final List<Received> requests = new CopyOnWriteArrayList<>();

    public PayServer start() throws Exception {
        server = StandInHttps.start(PORT, this::handle);
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String text = new String(StandInHttps.body(exchange), StandardCharsets.UTF_8);
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        Received request = new Received(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(),
                exchange.getRequestHeaders(), body);
        requests.add(request);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0000");
        answer.put("msg", "success");
        switch (request.path) {
            case "/PayServer/pay/v2/newOrder.do":
                if (!"apiVer=2.2".equals(request.query) || !body.has("prodId")) {
                    answer.put("code", "1001");
                    answer.put("msg", "bad order request");
                } else {
                    answer.put("orderNo", "SO" + System.currentTimeMillis() + "-" + orderCount.incrementAndGet());
                }
                break;
            case "/PayServer/pay/qryOrderStatus.do":
                List<Map<String, String>> orders = new ArrayList<>();
                for (String orderNo : body.get("orderNos").getAsString().split(",")) {
                    orders.add(Map.of("orderNo", orderNo, "payStatus", "0"));
                }
                answer.put("orders", orders);
                break;
            case "/PayServer/pay/qryFixOrder.do":
            case "/PayServer/refund/orderList":
                answer.put("orders", List.of());
                break;
            case "/PayServer/payAuth/OrderToVerify":
                answer.put("code", "1002");
                answer.put("msg", "receipt not verified");
                break;
            case "/PayServer/refund/finish":
                answer.put("code", "1003");
                answer.put("msg", "no refund for order " + request.headers.getFirst("orderNo"));
                break;
            case "/PayServer/pay/upPayResultNew.do":
            case "/PayServer/pay/upSendResultNew.do":
            case "/PayServer/pay/upResendResult.do":
                break;
            default:
                StandInHttps.answer(exchange, 404, "{\"code\":\"404\",\"msg\":\"not found\"}");
                return;
        }
        StandInHttps.answer(exchange, 200, new Gson().toJson(answer));
    }
}
