// Stand-in for the app's own server (user, sign-in, feedback, goods, orders, street-view lookup),
// served on this machine at the address of the "stnewworld.server" setting. Every answer is
// {"code": "200" on success or another code, "msg": text, "data": ...}, built from what the request
// carries. Sign-in is a plain stand-in (any code or password is accepted); nobody is VIP and no order is paid.
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class LocalServer {

    private static final Gson GSON = new Gson();
    private static final long MONTH_SECONDS = 30L * 24 * 3600;

    private static HttpServer server;
    private static String baseUrl;

    /** Guests and users by session token. */
    private static final Map<String, Map<String, Object>> users = new HashMap<>();
    private static final Map<String, Map<String, Object>> orders = new HashMap<>();
    private static final List<Map<String, String>> feedback = new ArrayList<>();
    private static int lastUserId;
    private static int lastOrderId;

    /** Starts the server once (later calls only return the address) and returns its base URL. */
    public static synchronized String start() throws IOException, InterruptedException {
        if (server != null) {
            return baseUrl;
        }
        baseUrl = System.getProperty("stnewworld.server", "http://127.0.0.1:18080/");
        int port = URI.create(baseUrl).getPort();
        final HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", port == -1 ? 18080 : port), 0);
        created.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "local-server");
            thread.setDaemon(true);
            return thread;
        }));
        created.createContext("/", LocalServer::answer);
        // The dispatcher thread takes the daemon state of the thread that starts it.
        Thread starter = new Thread(created::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        server = created;
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("local server at " + start());
        Thread.currentThread().join();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Object body;
        String type = "application/json";
        synchronized (LocalServer.class) {
            switch (path) {
                case "/api/tourist/register":
                    body = ok(loginData(guest(null)));
                    break;
                case "/api/userinfo":
                    body = isEmpty(query.get("token")) ? fail("401", "not signed in") : ok(guest(query.get("token")));
                    break;
                case "/api/sms/send":
                    body = isEmpty(query.get("phone")) ? fail("400", "phone missing") : ok(null);
                    break;
                case "/api/login":
                case "/api/code/login":
                    body = isEmpty(query.get("phone")) ? fail("400", "phone missing") : ok(loginData(signIn(query.get("phone"))));
                    break;
                case "/api/bind/user":
                    if (!isEmpty(query.get("invite_code"))) {
                        body = invite(query.get("token"), query.get("invite_code"));
                    } else {
                        body = isEmpty(query.get("phone")) ? fail("400", "phone missing") : ok(loginData(bind(query.get("token"), query.get("phone"))));
                    }
                    break;
                case "/api/ad":
                    Map<String, Object> ads = new LinkedHashMap<>();
                    ads.put("middle", new ArrayList<>());
                    body = ok(ads);
                    break;
                case "/api/suggest":
                    body = isEmpty(query.get("content")) ? fail("400", "content missing") : ok(addFeedback(query));
                    break;
                case "/api/goods":
                    body = ok(goods());
                    break;
                case "/api/purchasePay":
                    body = purchase(query.get("goods_id"), query.get("pay_type"));
                    break;
                case "/api/order":
                    Map<String, Object> order = orders.get(query.get("order_id"));
                    body = order == null ? fail("404", "no such order") : ok(order);
                    break;
                case "/api/check_scenic":
                    body = street(query.get("lat"), query.get("lng"));
                    break;
                case "/pano/view.html":
                    type = "text/html; charset=utf-8";
                    body = "<html><body>Street view stand-in at " + escape(query.get("lat")) + ", " + escape(query.get("lng")) + "</body></html>";
                    break;
                case "/web/pay.html":
                    Map<String, Object> paid = orders.get(query.get("order_id"));
                    type = "text/html; charset=utf-8";
                    body = "<html><body>Payment stand-in: order " + (paid == null ? "unknown" : escape((String) paid.get("order_sn")) + " is not paid") + "</body></html>";
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found");
                    return;
            }
        }
        send(exchange, 200, type, body instanceof String ? (String) body : GSON.toJson(body));
    }

    /** The user of this token, made a guest when the token is new (null: a new token). */
    private static Map<String, Object> guest(String token) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        Map<String, Object> user = users.get(token);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("id", String.valueOf(++lastUserId));
            user.put("uuid", UUID.randomUUID().toString());
            user.put("mobile", "");
            user.put("openid", "");
            user.put("is_vip", 0);
            user.put("vip_expire_time", "");
            user.put("is_login", "0");
            user.put("level", 0);
            user.put("headimgurl", "");
            user.put("code", UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
            user.put("user_nickname", "guest" + lastUserId);
            user.put("token", token);
            user.put("expir_time", System.currentTimeMillis() / 1000 + MONTH_SECONDS);
            users.put(token, user);
        }
        return user;
    }

    /** The user with this phone number, made on first sign-in. */
    private static Map<String, Object> signIn(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("mobile"))) {
                return user;
            }
        }
        return bind(null, phone);
    }

    /** Gives the token's user (or a new one) this phone number: it is then signed in. */
    private static Map<String, Object> bind(String token, String phone) {
        Map<String, Object> user = guest(isEmpty(token) ? null : token);
        user.put("mobile", phone);
        user.put("is_login", "1");
        user.put("user_nickname", phone);
        return user;
    }

    /** Records who invited the token's user, when the code is another user's invite code. */
    private static Map<String, Object> invite(String token, String code) {
        if (isEmpty(token)) {
            return fail("401", "not signed in");
        }
        Map<String, Object> user = guest(token);
        for (Map<String, Object> inviter : users.values()) {
            if (inviter != user && code.equalsIgnoreCase((String) inviter.get("code"))) {
                user.put("invited_by", inviter.get("id"));
                return ok(null);
            }
        }
        return fail("404", "no such invite code");
    }

    private static Map<String, Object> loginData(Map<String, Object> user) {
        Map<String, Object> tokenInfo = new LinkedHashMap<>();
        tokenInfo.put("token", user.get("token"));
        tokenInfo.put("expir_time", user.get("expir_time"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tokeninfo", tokenInfo);
        data.put("userinfo", user);
        return data;
    }

    private static Map<String, String> addFeedback(Map<String, String> query) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("id", String.valueOf(feedback.size() + 1));
        entry.put("phone", query.get("phone"));
        entry.put("content", query.get("content"));
        entry.put("type", query.get("type"));
        feedback.add(entry);
        return entry;
    }

    private static List<Map<String, String>> goods() {
        List<Map<String, String>> list = new ArrayList<>();
        String[][] rows = {{"1", "月度会员", "19.90"}, {"2", "年度会员", "68.00"}, {"3", "永久会员", "98.00"}};
        for (String[] row : rows) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", row[0]);
            item.put("name", row[1]);
            item.put("price", row[2]);
            list.add(item);
        }
        return list;
    }

    /** Makes an unpaid order for the goods and answers with it and the address of its payment page. */
    private static Map<String, Object> purchase(String goodsId, String payType) {
        for (Map<String, String> item : goods()) {
            if (item.get("id").equals(goodsId)) {
                String id = String.valueOf(++lastOrderId);
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("id", id);
                order.put("order_sn", "SN" + System.currentTimeMillis() + id);
                order.put("order_price", item.get("price"));
                order.put("order_status", 0);
                orders.put(id, order);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("order", order);
                data.put("url", baseUrl + "web/pay.html?order_id=" + id + "&pay_type=" + URLEncoder.encode(String.valueOf(payType), StandardCharsets.UTF_8));
                return ok(data);
            }
        }
        return fail("404", "no such goods");
    }

    /** The street-view page for the coordinates asked. */
    private static Map<String, Object> street(String lat, String lng) {
        try {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("http_url", baseUrl + "pano/view.html?lat=" + latitude + "&lng=" + longitude);
            return ok(data);
        } catch (NullPointerException | NumberFormatException e) {
            return fail("404", "no street view here");
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "200");
        body.put("msg", "ok");
        body.put("data", data);
        return body;
    }

    private static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
