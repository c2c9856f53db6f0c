/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on
 * loopback that answers the endpoints the app calls, from its own small data. Every answer has
 * the server's envelope {code, msg, data}; code 200 means success.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    private static final String GDY_PREFIX = "https://web.guangdianyun.tv";

    /** Live channels by the id the app sends as uin: name, owner and share fields. */
    private static final Map<String, String[]> CHANNELS = new HashMap<>();

    static {
        // id -> name, officialName, officialLogo, shareTitle, shareSubTitle, shareImg
        CHANNELS.put("/live/1001", new String[]{"城市早新闻", "城市台", GDY_PREFIX + "/logo/1001.png", "", "", ""});
        CHANNELS.put("2002", new String[]{"体育直播间", "体育台", GDY_PREFIX + "/logo/2002.png",
                "今晚的比赛", "全场直播", GDY_PREFIX + "/share/2002.png"});
    }

    /** Signed-in users by their app token: member_id, member_code, member_nickname. */
    private static final Map<String, String[]> USERS = new HashMap<>();

    static {
        USERS.put("tk-42", new String[]{"42", "m42", "小周"});
        USERS.put("tk-0", new String[]{"0", "m0", "游客"});
    }

    interface Handler {
        JsonObject handle(Map<String, String> query, Headers headers);
    }

    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
        route("/member/GdCloud/getInfo", this::gdyInfo);
        route("/member/GdCloud/channelInfo", this::channelInfo);
        route("/tenma01wd_weidian/Appuser/syncUser", this::syncUser);
        route("/tenma01youzan/Appuser/login", this::youzanLogin);
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(server);
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String path, Handler handler) {
        server.createContext(path, exchange -> answer(exchange, handler.handle(query(exchange), exchange.getRequestHeaders())));
    }

    /** A GDY token for the user whose app token the request carries. */
    private JsonObject gdyInfo(Map<String, String> query, Headers headers) {
        String tmToken = query.getOrDefault("tmToken", "");
        if (tmToken.isEmpty()) {
            return envelope(401, "请先登录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("GDY_URL_PREFIX", GDY_PREFIX);
        data.addProperty("GDY_REFERER", GDY_PREFIX);
        data.addProperty("WECHAT_PREFIX", "weixin://wap/pay");
        data.addProperty("WECHAT_CHECK_PREFIX", "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb");
        data.addProperty("GDY_H5_PAY_PREFIX", GDY_PREFIX + "/pay/wxh5pay");
        data.addProperty("token", "gdy-" + UUID.nameUUIDFromBytes(tmToken.getBytes(StandardCharsets.UTF_8)));
        return envelope(200, "success", data);
    }

    private JsonObject channelInfo(Map<String, String> query, Headers headers) {
        String[] channel = CHANNELS.get(query.getOrDefault("uin", ""));
        if (channel == null) {
            return envelope(404, "频道不存在", null);
        }
        JsonObject data = new JsonObject();
        String[] names = {"name", "officialName", "officialLogo", "shareTitle", "shareSubTitle", "shareImg"};
        for (int i = 0; i < names.length; i++) {
            data.addProperty(names[i], channel[i]);
        }
        return envelope(200, "success", data);
    }

    /** Syncs the user of the request's token (header "token") to the Weidian mall. */
    private JsonObject syncUser(Map<String, String> query, Headers headers) {
        String token = headers.getFirst("token");
        String[] user = token == null ? null : USERS.get(token);
        if (user == null) {
            return envelope(401, "用户不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("member_id", Integer.parseInt(user[0]));
        data.addProperty("member_code", user[1]);
        data.addProperty("member_nickname", user[2]);
        return envelope(200, "success", data);
    }

    /**
     * The Youzan shop session of the user whose app token comes as "Authorization", under
     * "result"; no result for no token or an unknown one.
     */
    private JsonObject youzanLogin(Map<String, String> query, Headers headers) {
        String token = headers.getFirst("Authorization");
        String[] user = token == null ? null : USERS.get(token);
        if (user == null) {
            return envelope(401, "用户未登录", null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("cookie_key", "yz_session");
        result.addProperty("cookie_value", UUID.nameUUIDFromBytes(("youzan-" + user[1]).getBytes(StandardCharsets.UTF_8)).toString());
        result.addProperty("yz_open_id", "yz" + user[0]);
        JsonObject body = envelope(200, "success", null);
        body.add("result", result);
        return body;
    }

    private static JsonObject envelope(int code, String msg, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
