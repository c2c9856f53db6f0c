/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on
 * loopback that answers the endpoints the app calls, from its own small data. Every answer has
 * the server's envelope {code, msg, data}; code 200 means success.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
    private static final Map<String, String[]> USERS = new ConcurrentHashMap<>();
    /** App tokens of the users who signed in by mobile, by mobile. */
    private static final Map<String, String> MOBILE_TOKENS = new ConcurrentHashMap<>();
    /** The SMS code sent last to each mobile. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        USERS.put("tk-42", new String[]{"42", "m42", "小周"});
        USERS.put("tk-0", new String[]{"0", "m0", "游客"});
    }

    interface Handler {
        JsonObject handle(Map<String, String> query, Headers headers);
    }

    interface PageHandler {
        String handle(Map<String, String> query);
    }

    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
        route("/member/GdCloud/getInfo", this::gdyInfo);
        route("/member/GdCloud/channelInfo", this::channelInfo);
        route("/tenma01wd_weidian/Appuser/syncUser", this::syncUser);
        route("/tenma01youzan/Appuser/login", this::youzanLogin);
        route("/member/login/getConfig", this::loginConfig);
        route("/member/login/sendValidateCode", this::sendValidateCode);
        route("/member/login/doLogin", this::doLogin);
        page("/member/agreement/page", this::agreementPage);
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

    private void page(String path, PageHandler handler) {
        server.createContext(path, exchange -> answer(exchange, "text/html", handler.handle(query(exchange))));
    }

    /** The SMS code sent last to a mobile, or null; in place of reading the SMS. */
    public static String smsCode(String mobile) {
        return CODES.get(mobile);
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

    private JsonObject loginConfig(Map<String, String> query, Headers headers) {
        JsonObject data = new JsonObject();
        data.addProperty("appVerify", false);
        data.addProperty("wxAppId", "wx5e1f2a3b4c5d6e7f");
        data.addProperty("qqAppId", "1105678901");
        data.addProperty("wbAppId", "3912345678");
        return envelope(200, "success", data);
    }

    /** Makes a code for the mobile and prints it, in place of sending an SMS. */
    private JsonObject sendValidateCode(Map<String, String> query, Headers headers) {
        String mobile = query.getOrDefault("mobile", "");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return envelope(400, "手机号格式不正确", null);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return envelope(200, "验证码已发送", null);
    }

    /** Signs in by mobile and SMS code: the member (made at the first login) and its app token. */
    private JsonObject doLogin(Map<String, String> query, Headers headers) {
        String mobile = query.getOrDefault("mobile", "");
        String code = query.getOrDefault("code", "");
        if (code.isEmpty() || !code.equals(CODES.get(mobile))) {
            return envelope(400, "验证码错误", null);
        }
        CODES.remove(mobile);
        String token = MOBILE_TOKENS.computeIfAbsent(mobile, m -> {
            String id = String.valueOf(100 + MOBILE_TOKENS.size());
            USERS.put("tk-" + id, new String[]{id, "m" + id, "用户" + m.substring(7)});
            return "tk-" + id;
        });
        String[] user = USERS.get(token);
        JsonObject member = new JsonObject();
        member.addProperty("member_id", Integer.parseInt(user[0]));
        member.addProperty("member_code", user[1]);
        member.addProperty("member_nickname", user[2]);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("member", member);
        return envelope(200, "登录成功", data);
    }

    /** The user agreement (type b) or the privacy policy (type 1). */
    private String agreementPage(Map<String, String> query) {
        String title = "1".equals(query.get("type")) ? "隐私政策" : "用户协议";
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>使用本应用即表示您同意本" + title + "的全部内容。</p></body></html>";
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

    /** The query's parameters, and the fields of a JSON request body. */
    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                query.put(field.getKey(), field.getValue().getAsString());
            }
        }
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
        answer(exchange, "application/json", body.toString());
    }

    private static void answer(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
