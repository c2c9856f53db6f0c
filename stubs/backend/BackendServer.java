/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on
 * loopback that answers the endpoints the app calls, from its own small data. Every answer has
 * the server's envelope {code, msg, data}; code 200 means success.
 */
package backend;

import com.google.gson.JsonArray;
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
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
    /** Articles by id: title. */
    private static final Map<Integer, String> ARTICLES = new ConcurrentHashMap<>();
    /** Collected and viewed article ids by user token, newest first. */
    private static final Map<String, List<Integer>> COLLECTIONS = new ConcurrentHashMap<>();
    private static final Map<String, List<Integer>> HISTORY = new ConcurrentHashMap<>();
    /** Sign-in points by user token, and the day each signed in last. */
    private static final Map<String, Integer> POINTS = new ConcurrentHashMap<>();
    private static final Map<String, LocalDate> SIGNED_IN = new ConcurrentHashMap<>();
    /** The user centre's layout answer in place of its own, or null. */
    private static volatile String memberPageBody;
    /** The length of the audio served for each audio article. */
    private static final int AUDIO_SECONDS = 3;
    /** Subscription types: type_id, type_name, color. */
    private static final String[][] SUBSCRIBE_TYPES = {{"1", "政务", "#315EFC"}, {"2", "媒体", "#E63C3C"}, {"3", "生活", "#2AAE67"}};
    /** Subscriptions by id: name and type_id. */
    private static final Map<Integer, String[]> SUBSCRIPTIONS = new ConcurrentHashMap<>();
    /** The type of each article's subscription. */
    private static final Map<Integer, Integer> ARTICLE_TYPES = new ConcurrentHashMap<>();
    /** Followed subscription ids by user token. */
    private static final Map<String, List<Integer>> FOLLOWS = new ConcurrentHashMap<>();
    /** Audio albums and their audio articles: title, other_title, publish time ("yyyy-MM-ddTHH:mm", local). */
    private static final Map<Integer, String[]> NEWS = new ConcurrentHashMap<>();
    /** The album of each audio article, and the subscription of each album. */
    private static final Map<Integer, Integer> ALBUM_OF = new ConcurrentHashMap<>();
    private static final Map<Integer, Integer> SUBSCRIPTION_OF = new ConcurrentHashMap<>();
    /** Praises by article id: the tokens of the users who praise it. */
    private static final Map<Integer, Set<String>> PRAISES = new ConcurrentHashMap<>();
    /** "token:action:article" for each action that already earned points. */
    private static final Set<String> POINTED = ConcurrentHashMap.newKeySet();
    /** Comments by article id, newest first: nickname, content, location. */
    private static final Map<Integer, List<String[]>> COMMENTS = new ConcurrentHashMap<>();
    /** Comments and replies by id, in the order written. */
    private static final List<Comment> COMMENT_DETAILS = new CopyOnWriteArrayList<>();
    /** Paths whose next request fails, with an error envelope or as a down server. */
    private static final Set<String> FAIL_NEXT = ConcurrentHashMap.newKeySet();
    private static final Set<String> DOWN_NEXT = ConcurrentHashMap.newKeySet();

    static {
        ARTICLES.put(3001, "城市早新闻：地铁新线今日开通");
        ARTICLES.put(3002, "周末去哪儿：十个公园的秋色");
        ARTICLES.put(3003, "体育：本地球队晋级决赛");
        COLLECTIONS.put("tk-42", new CopyOnWriteArrayList<>(List.of(3002, 3001)));
        HISTORY.put("tk-42", new CopyOnWriteArrayList<>(List.of(3003)));
        String[] names = {"市政府发布", "交通广播", "城市晚报", "天气服务", "教育在线", "健康卫士", "文旅频道",
                "体育快讯", "消防宣传", "税务之窗", "美食地图", "社区通"};
        for (int i = 0; i < names.length; i++) {
            SUBSCRIPTIONS.put(501 + i, new String[]{names[i], String.valueOf(i % 3 + 1)});
        }
        FOLLOWS.put("tk-42", new CopyOnWriteArrayList<>(SUBSCRIPTIONS.keySet().stream().sorted().toList()));
        ARTICLE_TYPES.put(3001, 1);
        ARTICLE_TYPES.put(3002, 3);
        ARTICLE_TYPES.put(3003, 2);
        NEWS.put(4001, new String[]{"城市之声·每日播报", "每天早晚两档，十分钟听完城市里发生的事：交通、天气、民生和文化活动，"
                + "由城市广播的主持人为你播报。", "2026-12-10T07:00"});
        SUBSCRIPTION_OF.put(4001, 501);
        String[][] audios = {{"4101", "早间播报 12月10日", "2026-12-10T08:00"}, {"4102", "早间播报 12月11日", "2026-12-11T08:00"},
                {"4103", "晚间播报 12月11日", "2026-12-11T18:00"}, {"4104", "早间播报 12月12日", "2026-12-12T08:00"},
                {"4105", "晚间播报 12月12日", "2026-12-12T18:00"}};
        for (String[] audio : audios) {
            NEWS.put(Integer.parseInt(audio[0]), new String[]{audio[1], "", audio[2]});
            ALBUM_OF.put(Integer.parseInt(audio[0]), 4001);
        }
        NEWS.forEach((id, news) -> ARTICLES.put(id, news[0]));
        COMMENTS.put(4104, new CopyOnWriteArrayList<>(List.<String[]>of(new String[]{"听众甲", "每天早上都听，主持人声音很好听", "广东"})));
        comment(new Comment("c-1001", "4104", "0", "u-7", "听众甲", "每天早上都听，主持人声音很好听", seconds("2026-12-12T09:30"), "广东", true));
        comment(new Comment("c-2002", "4105", "0", "u-8", "听众乙", "晚间播报的音乐很舒服", seconds("2026-12-12T20:10"), "四川", false));
        for (int i = 1; i <= 23; i++) {
            comment(new Comment(String.format("r-%02d", i), "4104", "c-1001", "u-" + (100 + i), "听众" + (100 + i),
                    "第" + i + "条回复", seconds("2026-12-12T10:00") + i * 60L, "北京", false));
        }
    }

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

    /**
     * Apart from this server, all state lives in static fields, so every BackendServer started in
     * one process shares the same users, codes, collections, comments and points. stop() resets
     * none of them; only a new process starts from the seeded data.
     */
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
        raw("/member/center/getMemberPageOne", "application/json", query -> memberPageBody != null ? memberPageBody : memberPageOne().toString());
        route("/member/center/getAdvList", this::advList);
        route("/member/collect/list", (query, headers) -> articleList(COLLECTIONS, query, headers));
        route("/member/history/list", (query, headers) -> articleList(HISTORY, query, headers));
        route("/member/sign/signIn", this::signIn);
        route("/subscribe/follow/list", this::followedSubscriptions);
        route("/subscribe/type/list", this::subscribeTypes);
        route("/subscribe/all/list", (query, headers) -> list(subscriptions(id -> true)));
        route("/subscribe/article/list", this::subscribeArticles);
        route("/news/article/one", this::articleOne);
        route("/news/article/isSubscribe", this::articleIsSubscribe);
        route("/news/history/add", this::addHistory);
        route("/news/audio/list", this::audioList);
        route("/news/collect/add", (query, headers) -> collect(query, headers, true));
        route("/news/collect/cancel", (query, headers) -> collect(query, headers, false));
        route("/news/praise/add", (query, headers) -> praise(query, headers, true));
        route("/news/praise/cancel", (query, headers) -> praise(query, headers, false));
        route("/news/comment/list", this::commentList);
        route("/news/comment/add", this::addComment);
        route("/comment/detail", this::commentDetail);
        route("/comment/replies", this::commentReplies);
        route("/comment/reply", this::replyComment);
        route("/comment/like", this::likeComment);
        route("/integral/comment", this::commentIntegral);
        server.createContext("/media/doc/", exchange -> {
            byte[] pdf = pdf(exchange.getRequestURI().getPath().substring("/media/doc/".length()));
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        server.createContext("/media/audio/", exchange -> {
            byte[] wav = wav(AUDIO_SECONDS);
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, wav.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(wav);
            }
        });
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
        server.createContext(path, exchange -> {
            // The per-path flags are taken out with remove, so each failNext or downNext call
            // fails just one later request to that exact context path. When both are set, this
            // request gets the 502 page and the error envelope is left for the next request.
            if (DOWN_NEXT.remove(path)) {
                answer(exchange, 502, "text/html", "<html><body><h1>502 Bad Gateway</h1></body></html>");
            } else {
                answer(exchange, FAIL_NEXT.remove(path)
                        ? envelope(500, "服务器繁忙", null) : handler.handle(query(exchange), exchange.getRequestHeaders()));
            }
        });
    }

    /** Makes the next request to path fail with an error body. */
    public static void failNext(String path) {
        FAIL_NEXT.add(path);
    }

    /** Makes the next request to path fail as a server that is down does, with a gateway's error page. */
    public static void downNext(String path) {
        DOWN_NEXT.add(path);
    }

    private void page(String path, PageHandler handler) {
        raw(path, "text/html", handler);
    }

    private void raw(String path, String type, PageHandler handler) {
        server.createContext(path, exchange -> answer(exchange, type, handler.handle(query(exchange))));
    }

    /** The articles a user has collected, newest first; in place of looking at the server's data. */
    public static List<Integer> collections(String token) {
        return List.copyOf(COLLECTIONS.getOrDefault(token, List.of()));
    }

    /**
     * Makes the user centre's layout answer this body, null for its own: an empty "[]" as a server
     * with none configured answers, or a page that is not JSON.
     */
    public static void answerMemberPage(String body) {
        memberPageBody = body;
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
        // Members made at login live only in memory, so after a new process the same mobile gets a
        // fresh member and token. The id is 100 plus the count of mobiles signed in so far: the
        // first is tk-100, the second tk-101.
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

    /** The user centre's layout: a style 5 header, a banner and a menu; data.value is JSON text. */
    private static JsonObject memberPageOne() {
        JsonArray entries = new JsonArray();
        entries.add(entry("header", "style5", "我的", item("收藏", 1, ""), item("历史", 2, ""), item("设置", 8, ""),
                item("活动中心", 0, "https://www.example.com/activity")));
        entries.add(entry("banner", null, null));
        JsonObject hidden = item("内测功能", 0, "");
        hidden.addProperty("show", false);
        entries.add(entry("menu", "style1", "更多服务", item("浏览历史", 2, ""), item("系统设置", 8, ""), hidden));
        JsonObject data = new JsonObject();
        data.addProperty("id", 5);
        data.addProperty("page_name", "样式5");
        data.addProperty("value", entries.toString());
        data.addProperty("is_show", 1);
        return envelope(200, "成功", data);
    }

    private static JsonObject entry(String type, String style, String title, JsonObject... items) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("style_type", style);
        entry.addProperty("title", title);
        entry.addProperty("img_src", "//static.example.com/uc/" + type + ".png");
        JsonArray data = new JsonArray();
        for (JsonObject item : items) {
            data.add(item);
        }
        entry.add("data", data);
        return entry;
    }

    private static JsonObject item(String text, int innerPageId, String jumpUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("text", text);
        item.addProperty("img_src", "//static.example.com/uc/icon" + innerPageId + ".png");
        item.addProperty("jump_type", jumpUrl.isEmpty() ? 1 : 2);
        item.addProperty("inner_page_id", innerPageId);
        item.addProperty("jump_url", jumpUrl);
        item.add("params", new JsonArray());
        item.addProperty("show", true);
        return item;
    }

    /** Banners: form 0 opens url, form 1 opens android_info in the app's web container. */
    private JsonObject advList(Map<String, String> query, Headers headers) {
        JsonArray banners = new JsonArray();
        banners.add(banner("https://www.example.com/news/1", "", 0, 0, new JsonArray()));
        JsonArray params = new JsonArray();
        JsonObject param = new JsonObject();
        param.addProperty("key", "topic");
        param.addProperty("value", "autumn");
        params.add(param);
        banners.add(banner("", "https://h5.example.com/topic", 0, 1, params));
        banners.add(banner("https://www.example.com/vip", "", 1, 0, new JsonArray()));
        JsonObject body = envelope(200, "成功", null);
        body.add("data", banners);
        return body;
    }

    private static JsonObject banner(String url, String androidInfo, int isLoginSkip, int form, JsonArray params) {
        JsonObject banner = new JsonObject();
        banner.addProperty("image", "//static.example.com/banner/" + form + isLoginSkip + ".png");
        banner.addProperty("url", url);
        banner.addProperty("android_info", androidInfo);
        banner.addProperty("is_login_skip", isLoginSkip);
        banner.addProperty("form", form);
        banner.add("param", params);
        return banner;
    }

    /** A page (page from 1, size) of the request user's articles, as {list: [{id, title}]}. */
    private JsonObject articleList(Map<String, List<Integer>> lists, Map<String, String> query, Headers headers) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "20"));
        List<Integer> ids = lists.getOrDefault(token, List.of());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            JsonObject article = new JsonObject();
            article.addProperty("id", ids.get(i));
            article.addProperty("title", ARTICLES.get(ids.get(i)));
            list.add(article);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return envelope(200, "成功", data);
    }

    /** The day's sign-in: 5 points, once a day. */
    private JsonObject signIn(Map<String, String> query, Headers headers) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        if (LocalDate.now().equals(SIGNED_IN.put(token, LocalDate.now()))) {
            return envelope(400, "今天已经签到过了", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("point", 5);
        data.addProperty("total", POINTS.merge(token, 5, Integer::sum));
        return envelope(200, "签到成功", data);
    }

    private static JsonArray subscriptions(java.util.function.IntPredicate which) {
        JsonArray list = new JsonArray();
        SUBSCRIPTIONS.keySet().stream().sorted().filter(which::test).forEach(id -> {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("id", id);
            subscription.addProperty("name", SUBSCRIPTIONS.get(id)[0]);
            subscription.addProperty("logo", "//static.example.com/subscribe/" + id + ".png");
            subscription.addProperty("type_id", Integer.parseInt(SUBSCRIPTIONS.get(id)[1]));
            list.add(subscription);
        });
        return list;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return envelope(200, "成功", data);
    }

    /** A page (page from 1, size) of the request user's followed subscriptions. */
    private JsonObject followedSubscriptions(Map<String, String> query, Headers headers) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        List<Integer> follows = FOLLOWS.getOrDefault(token, List.of());
        List<Integer> shown = follows.subList(Math.min(follows.size(), (page - 1) * size), Math.min(follows.size(), page * size));
        return list(subscriptions(shown::contains));
    }

    private JsonObject subscribeTypes(Map<String, String> query, Headers headers) {
        JsonArray list = new JsonArray();
        for (String[] type : SUBSCRIBE_TYPES) {
            JsonObject item = new JsonObject();
            item.addProperty("type_id", Integer.parseInt(type[0]));
            item.addProperty("type_name", type[1]);
            item.addProperty("color", type[2]);
            item.addProperty("head_logo", "//static.example.com/subscribe/type" + type[0] + ".png");
            list.add(item);
        }
        return list(list);
    }

    /** The articles of a subscription type (subscribe_type_id; -1: all). */
    private JsonObject subscribeArticles(Map<String, String> query, Headers headers) {
        int typeId = Integer.parseInt(query.getOrDefault("subscribe_type_id", "-1"));
        JsonArray list = new JsonArray();
        ARTICLE_TYPES.keySet().stream().sorted().filter(id -> typeId == -1 || ARTICLE_TYPES.get(id) == typeId).forEach(id -> {
            JsonObject article = new JsonObject();
            article.addProperty("id", id);
            article.addProperty("title", ARTICLES.get(id));
            list.add(article);
        });
        return list(list);
    }

    private static long seconds(String localTime) {
        return java.time.LocalDateTime.parse(localTime).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** An album (topic_type 2) or an audio article, whose contentStr holds its audio's URL and length. */
    private JsonObject article(int id, String token) {
        String[] news = NEWS.get(id);
        JsonObject article = new JsonObject();
        article.addProperty("id", id);
        article.addProperty("title", news[0]);
        article.addProperty("other_title", news[1]);
        article.addProperty("topic_type", ALBUM_OF.containsKey(id) ? 1 : 2);
        article.addProperty("thumbnail", "//static.example.com/news/" + id + ".png");
        article.addProperty("share_url", "https://www.example.com/news/" + id);
        article.addProperty("publish_time", seconds(news[2]));
        article.addProperty("article_mode", 1);
        article.addProperty("like_num", COLLECTIONS.values().stream().filter(list -> list.contains(id)).count());
        article.addProperty("is_like", token != null && COLLECTIONS.getOrDefault(token, List.of()).contains(id));
        Set<String> praises = PRAISES.getOrDefault(id, Set.of());
        article.addProperty("praise_num", praises.size());
        article.addProperty("is_praise", token != null && praises.contains(token) ? 1 : 0);
        article.addProperty("comment_num", COMMENTS.getOrDefault(id, List.of()).size());
        if (ALBUM_OF.containsKey(id)) {
            JsonObject content = new JsonObject();
            content.addProperty("audio_url", baseUrl() + "media/audio/" + id + ".wav");
            content.addProperty("audio_time", AUDIO_SECONDS);
            article.addProperty("contentStr", content.toString());
        }
        return article;
    }

    private JsonObject articleOne(Map<String, String> query, Headers headers) {
        int id = Integer.parseInt(query.getOrDefault("id", "-1"));
        return NEWS.containsKey(id) ? envelope(200, "成功", article(id, headers.getFirst("token"))) : envelope(404, "文章不存在或已下线", null);
    }

    /** Whether the request user follows the subscription of the article (or of its album). */
    private JsonObject articleIsSubscribe(Map<String, String> query, Headers headers) {
        int id = Integer.parseInt(query.getOrDefault("article_id", "-1"));
        Integer subscription = SUBSCRIPTION_OF.get(ALBUM_OF.getOrDefault(id, id));
        String token = headers.getFirst("token");
        boolean follows = token != null && subscription != null && FOLLOWS.getOrDefault(token, List.of()).contains(subscription);
        JsonObject data = new JsonObject();
        data.addProperty("is_subscribe", follows ? 1 : 0);
        return envelope(200, "成功", data);
    }

    /** Puts the article first in the request user's history. */
    private JsonObject addHistory(Map<String, String> query, Headers headers) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        Integer id = Integer.valueOf(query.getOrDefault("article_id", "-1"));
        List<Integer> history = HISTORY.computeIfAbsent(token, t -> new CopyOnWriteArrayList<>());
        history.remove(id);
        history.add(0, id);
        return envelope(200, "成功", null);
    }

    /**
     * An album's audio of one day (publish_time, the day's local midnight in seconds; 0: the newest
     * day), newest first, with the album's time scope.
     */
    private JsonObject audioList(Map<String, String> query, Headers headers) {
        int albumId = Integer.parseInt(query.getOrDefault("article_id", "-1"));
        long day = Long.parseLong(query.getOrDefault("publish_time", "0"));
        List<Integer> audios = ALBUM_OF.keySet().stream().filter(id -> ALBUM_OF.get(id) == albumId)
                .sorted((a, b) -> NEWS.get(b)[2].compareTo(NEWS.get(a)[2])).toList();
        if (audios.isEmpty()) {
            return envelope(404, "专辑不存在", null);
        }
        java.util.function.LongUnaryOperator dayOf = time -> java.time.Instant.ofEpochSecond(time)
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        long shownDay = day == 0 ? dayOf.applyAsLong(seconds(NEWS.get(audios.get(0))[2])) : dayOf.applyAsLong(day);
        JsonArray list = new JsonArray();
        for (int id : audios) {
            if (dayOf.applyAsLong(seconds(NEWS.get(id)[2])) == shownDay) {
                list.add(article(id, headers.getFirst("token")));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("start_time", seconds(NEWS.get(audios.get(audios.size() - 1))[2]));
        data.addProperty("end_time", seconds(NEWS.get(audios.get(0))[2]));
        data.addProperty("publish_time", shownDay);
        data.add("list", list);
        return envelope(200, "成功", data);
    }

    /** Collects (or cancels the collect of) article_id for the request user; a first collect earns 2 points. */
    private JsonObject collect(Map<String, String> query, Headers headers, boolean add) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        Integer id = Integer.valueOf(query.getOrDefault("article_id", "-1"));
        List<Integer> collections = COLLECTIONS.computeIfAbsent(token, t -> new CopyOnWriteArrayList<>());
        collections.remove(id);
        JsonObject data = new JsonObject();
        if (add) {
            collections.add(0, id);
            data.addProperty("point", POINTED.add(token + ":collect:" + id) ? 2 : 0);
        }
        return envelope(200, add ? "收藏成功" : "取消收藏成功", data);
    }

    /**
     * Praises (or cancels the praise of) article_id for the request user; a first praise earns 1
     * point, a second one gets an error body, and an unknown user code 501.
     */
    private JsonObject praise(Map<String, String> query, Headers headers, boolean add) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(501, "用户信息过期", null);
        }
        int id = Integer.parseInt(query.getOrDefault("article_id", "-1"));
        Set<String> praises = PRAISES.computeIfAbsent(id, i -> ConcurrentHashMap.newKeySet());
        if (!add) {
            praises.remove(token);
            return envelope(200, "取消点赞成功", null);
        }
        if (!praises.add(token)) {
            return envelope(400, "您已经点过赞了", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("point", POINTED.add(token + ":praise:" + id) ? 1 : 0);
        return envelope(200, "点赞成功", data);
    }

    private JsonObject commentList(Map<String, String> query, Headers headers) {
        JsonArray list = new JsonArray();
        for (String[] comment : COMMENTS.getOrDefault(Integer.parseInt(query.getOrDefault("article_id", "-1")), List.of())) {
            JsonObject item = new JsonObject();
            item.addProperty("nickname", comment[0]);
            item.addProperty("content", comment[1]);
            item.addProperty("location", comment[2]);
            list.add(item);
        }
        return list(list);
    }

    /** Keeps a comment of the request user on article_id, newest first. */
    private JsonObject addComment(Map<String, String> query, Headers headers) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        String content = query.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return envelope(400, "评论内容不能为空", null);
        }
        int id = Integer.parseInt(query.getOrDefault("article_id", "-1"));
        COMMENTS.computeIfAbsent(id, i -> new CopyOnWriteArrayList<>()).add(0, new String[]{USERS.get(token)[2], content, "本地"});
        return envelope(200, "评论成功", null);
    }

    /** A comment, or a reply to the top comment topId, with the tokens of the users who like it. */
    private static class Comment {
        final String id, contentId, topId, userId, userName, content, attr;
        final long createTime;
        final boolean top;
        final Set<String> likes = ConcurrentHashMap.newKeySet();

        Comment(String id, String contentId, String topId, String userId, String userName, String content, long createTime,
                String attr, boolean top) {
            this.id = id;
            this.contentId = contentId;
            this.topId = topId;
            this.userId = userId;
            this.userName = userName;
            this.content = content;
            this.createTime = createTime;
            this.attr = attr;
            this.top = top;
        }

        JsonObject toJson(String token) {
            JsonObject json = new JsonObject();
            json.addProperty("commentId", id);
            json.addProperty("contentId", contentId);
            json.addProperty("topId", topId);
            json.addProperty("userId", userId);
            json.addProperty("userName", userName);
            json.addProperty("userHeaderImage", "//static.example.com/avatar/" + userId + ".png");
            json.addProperty("content", content);
            json.addProperty("createTime", createTime);
            json.addProperty("attr", attr);
            json.addProperty("isTop", top);
            json.addProperty("isLiked", token != null && likes.contains(token));
            json.addProperty("totalLike", String.valueOf(likes.size()));
            return json;
        }
    }

    private static void comment(Comment comment) {
        COMMENT_DETAILS.add(comment);
    }

    private static Comment findComment(String id) {
        return COMMENT_DETAILS.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** The contents of the replies kept under a comment, in the order written. */
    public static List<String> replies(String parentId) {
        return COMMENT_DETAILS.stream().filter(c -> c.topId.equals(parentId)).map(c -> c.content).toList();
    }

    /** A comment's detail; an unknown one is an answer without data. */
    private JsonObject commentDetail(Map<String, String> query, Headers headers) {
        Comment comment = findComment(query.getOrDefault("comment_id", ""));
        return comment == null ? envelope(200, "成功", null) : envelope(200, "成功", comment.toJson(headers.getFirst("token")));
    }

    /** A page (page from 1, size) of the replies to a comment, in the order written. */
    private JsonObject commentReplies(Map<String, String> query, Headers headers) {
        String id = query.getOrDefault("comment_id", "");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        List<Comment> replies = COMMENT_DETAILS.stream().filter(c -> c.topId.equals(id)).toList();
        JsonArray list = new JsonArray();
        replies.stream().skip((long) (page - 1) * size).limit(size).forEach(c -> list.add(c.toJson(headers.getFirst("token"))));
        return list(list);
    }

    /** Keeps the request user's reply under parent_id. */
    private JsonObject replyComment(Map<String, String> query, Headers headers) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        String content = query.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return envelope(400, "回复内容不能为空", null);
        }
        String[] user = USERS.get(token);
        comment(new Comment("r-" + UUID.randomUUID(), query.getOrDefault("content_id", ""), query.getOrDefault("parent_id", ""),
                "u-" + user[0], user[2], content, System.currentTimeMillis() / 1000, "本地", false));
        return envelope(200, "回复成功", null);
    }

    /** Toggles the request user's like of entity_id: the new state and count. */
    private JsonObject likeComment(Map<String, String> query, Headers headers) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        Comment comment = findComment(query.getOrDefault("entity_id", ""));
        if (comment == null) {
            return envelope(404, "评论不存在", null);
        }
        boolean liked = comment.likes.add(token) || !comment.likes.remove(token);
        JsonObject data = new JsonObject();
        data.addProperty("liked", liked);
        data.addProperty("total_like", comment.likes.size());
        return envelope(200, "成功", data);
    }

    /** The request user's points for a first comment on a content: 2. */
    private JsonObject commentIntegral(Map<String, String> query, Headers headers) {
        String token = userToken(headers);
        if (token == null) {
            return envelope(401, "请先登录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("point", POINTED.add(token + ":comment:" + query.getOrDefault("content_id", "")) ? 2 : 0);
        return envelope(200, "成功", data);
    }

    /** A one-page PDF file whose page shows the document's name. */
    private static byte[] pdf(String name) {
        String text = "BT /F1 18 Tf 72 720 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A WAV file of a quiet 440 Hz tone, 8 kHz mono 16-bit. */
    private static byte[] wav(int seconds) {
        int samples = 8000 * seconds;
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        buffer.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        buffer.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            buffer.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return buffer.array();
    }

    /** The user agreement (type b) or the privacy policy (type 1). */
    private String agreementPage(Map<String, String> query) {
        String title = "1".equals(query.get("type")) ? "隐私政策" : "用户协议";
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>使用本应用即表示您同意本" + title + "的全部内容。</p></body></html>";
    }

    /** The request's user token (header "token") when it names a known user, else null. */
    private static String userToken(Headers headers) {
        String token = headers.getFirst("token");
        return token != null && USERS.containsKey(token) ? token : null;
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
        answer(exchange, 200, type, body);
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
