/*
 * Each request goes through handle: it is logged, checked against the failOn and holdOn prefixes,
 * then either served as a resource file for /media/ and /img/ or passed, with query and POST form
 * fields merged, to route under the class lock. route picks the answer by exact path, then by
 * prefix for /jiexi/json and /share/. hits, reset and start are synchronized on the same class
 * lock, so catalogue edits such as hit counts do not interleave with them.
 */
package com.movie.vod.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's HTTP back ends (test code, not part of the app): the VOD API (api.vodsite.example,
 * vod.example, www.vod-api.example, www.vod-service.example), the feedback service, the update file, YouTube watch
 * pages, the JSON parse ("jiexi") endpoint, cover images and small media. It answers by path only, on a free port
 * of 127.0.0.1, from catalogue.json beside it; "{server}" in the catalogue becomes its own base URL.
 * Posted comments, danmu and feedback and the hit counts live in memory until {@link #reset()}.
 * {@link #failOn(String)} makes it answer 500 for tests of error paths.
 */
public final class ApiServer {
    private static HttpServer server;
    private static String base;
    private static JSONObject cat;
    private static volatile String failPrefix;
    private static volatile String holdPrefix;
    private static final List<JSONObject> COMMENTS = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> DANMU = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> FEEDBACK = new CopyOnWriteArrayList<>();
    private static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    private ApiServer() {
    }

    /** Starts the server once (later calls return the same URL); returns its base URL, e.g. http://127.0.0.1:40123 */
    public static synchronized String start() throws IOException {
        if (server == null) {
            reset();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ApiServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "ApiServer");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Reloads the catalogue, forgets posted comments, danmu, feedback and the request log, stops failing. */
    public static synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            cat = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        COMMENTS.clear();
        cat.getJSONArray("comments").forEach(c -> COMMENTS.add((JSONObject) c));
        DANMU.clear();
        FEEDBACK.clear();
        REQUESTS.clear();
        failPrefix = null;
        holdPrefix = null;
    }

    /** Every request whose path starts with {@code pathPrefix} ("/" = all) gets HTTP 500; null turns it off. */
    public static void failOn(String pathPrefix) {
        failPrefix = pathPrefix;
    }

    /** Every request whose path starts with {@code pathPrefix} waits (unanswered) until this is set to null. */
    public static void holdOn(String pathPrefix) {
        holdPrefix = pathPrefix;
    }

    /** Form fields of each POST to /feedback, in order. */
    public static List<Map<String, String>> feedback() {
        return FEEDBACK;
    }

    /** All comments (catalogue ones first, then posted ones): comment_rid, comment_mid, comment_name, comment_content, comment_time, user_portrait. */
    public static List<JSONObject> comments() {
        return COMMENTS;
    }

    /** Form fields of each POST to v1.danmu (content, vod_id, at_time). */
    public static List<Map<String, String>> danmu() {
        return DANMU;
    }

    /** "METHOD /path?raw-query" of every request, in order. */
    public static List<String> requests() {
        return REQUESTS;
    }

    /** Current vod_hits of a title, -1 if unknown. */
    public static synchronized int hits(int vodId) {
        JSONObject t = title(vodId);
        return t == null ? -1 : t.getIntValue("vod_hits");
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            REQUESTS.add(ex.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            String prefix = failPrefix;
            if (prefix != null && path.startsWith(prefix)) {
                send(ex, 500, "application/json", "{\"code\":500,\"msg\":\"stub failure\"}");
                return;
            }
            // A held request is already in the request log; it polls every 10 ms, and an interrupt
            // ends it with no response sent.
            while (holdPrefix != null && path.startsWith(holdPrefix)) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (path.startsWith("/media/") || path.startsWith("/img/")) {
                sendFile(ex, path.substring(1));
                return;
            }
            Map<String, String> q = form(rawQuery);
            if ("POST".equals(ex.getRequestMethod())) {
                // Body fields are added after query fields, so a name present in both takes the
                // body's value.
                q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            Object answer;
            synchronized (ApiServer.class) {
                answer = route(ex, path, rawQuery, q);
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "not found");
            } else if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) answer).replace("{server}", base));
            } else {
                String json = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
                send(ex, 200, "application/json; charset=utf-8", json.replace("{server}", base));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** JSON answers are JSONObjects, pages are Strings, null = 404. */
    private static Object route(HttpExchange ex, String path, String rawQuery, Map<String, String> q) {
        switch (path) {
            case "/api.php/v1.Auth/Third":
                ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=stub" + System.nanoTime() + "; path=/");
                ex.getResponseHeaders().add("Set-Cookie", "user_id=1; path=/");
                return ok(cat.getJSONObject("user"));
            case "/api.php/v1.user/detail":
                return ok(cat.getJSONObject("user"));
            case "/api.php/v1.main/startup":
                return ok(cat.getJSONObject("startup"));
            case "/api.php/v1.newvod/config":
                return ok(cat.getJSONObject("config"));
            case "/api.php/v1.newvod/types":
                return ok(list(cat.getJSONArray("types").stream().map(t -> type((JSONObject) t, false)).collect(Collectors.toList())));
            case "/api.php/v1.newvod/type": {
                JSONObject t = find(cat.getJSONArray("types"), "type_id", q.get("type_id"));
                return ok(t == null ? null : type(t, true));
            }
            case "/api.php/v1.newvod": // film filter: type (category or child id, 0 = all), area, year, by = hits|score|time
                return ok(list(page(sorted(titles(v -> ofType(v, q.get("type"))
                        && matches(v, "vod_area", q.get("area")) && matches(v, "vod_year", q.get("year"))),
                        "score".equals(q.get("by")) ? "vod_score" : "time".equals(q.get("by")) ? "vod_time" : "vod_hits"), q)));
            case "/api.php/v1.newvod/rank":
                return ok(new JSONObject().fluentPut("type", cat.getJSONArray("rank_types")));
            case "/api.php/v1.vod/vodphb": { // order_by = "vod_hits[_month|_week|_day] desc"
                // For "vod_hits_week asc" the titles are sorted by vod_hits_week highest first and
                // then reversed; without a second word the order stays descending.
                String[] order = q.getOrDefault("order_by", "vod_hits desc").trim().split("\\s+");
                List<JSONObject> list = sorted(titles(v -> ofType(v, q.get("type"))), order[0]);
                if (order.length > 1 && order[1].equalsIgnoreCase("asc")) {
                    Collections.reverse(list);
                }
                return ok(list(page(list, q)));
            }
            case "/api.php/v1.vod": { // search by name
                String wd = q.getOrDefault("wd", "").toLowerCase();
                return ok(list(page(sorted(titles(v -> v.getString("vod_name").toLowerCase().contains(wd)), "vod_hits"), q)));
            }
            case "/api.php/v1.newvod/detail": {
                JSONObject t = title(parseInt(q.get("vod_id")));
                // Unknown ids answer code 0 with HTTP 200, not a 404.
                return t == null ? new JSONObject().fluentPut("code", 0).fluentPut("msg", "not found") : ok(vod(t));
            }
            case "/api.php/v1.newvod/hits": {
                JSONObject t = title(parseInt(q.get("vod_id")));
                if (t == null) {
                    return new JSONObject().fluentPut("code", 0).fluentPut("msg", "not found");
                }
                for (String k : new String[]{"vod_hits", "vod_hits_month", "vod_hits_week", "vod_hits_day"}) {
                    // This changes the loaded catalogue in place, so counts grow until reset
                    // reloads it.
                    t.put(k, t.getIntValue(k) + 1);
                }
                return ok(new JSONObject().fluentPut("vod_hits", t.getIntValue("vod_hits")));
            }
            case "/api.php/v1.newvod/comment":
                return ok(new JSONObject().fluentPut("comment_num", comments(parseInt(q.get("vod_id"))).size()));
            case "/api.php/v1.newvod/tj": { // same type, or sharing an actor
                List<String> actors = Arrays.asList(q.getOrDefault("actor", "").split(","));
                // With a type parameter only type_id is compared; otherwise a title qualifies when
                // any non-empty actor in its comma list is among the requested ones.
                Predicate<JSONObject> p = q.containsKey("type") ? v -> v.getString("type_id").equals(q.get("type"))
                        : v -> Arrays.stream(v.getString("vod_actor").split(",")).anyMatch(a -> !a.isEmpty() && actors.contains(a));
                return ok(list(page(sorted(titles(p), "vod_hits"), q)));
            }
            case "/api.php/v1.comment":
                if ("POST".equals(ex.getRequestMethod())) {
                    if (q.getOrDefault("comment_content", "").trim().isEmpty()) {
                        return new JSONObject().fluentPut("code", 0).fluentPut("msg", "评论内容不能为空");
                    }
                    COMMENTS.add(new JSONObject(new LinkedHashMap<>()).fluentPut("comment_rid", parseInt(q.get("comment_rid")))
                            .fluentPut("comment_mid", q.get("comment_mid")).fluentPut("comment_name", "游客")
                            .fluentPut("comment_content", q.get("comment_content"))
                            .fluentPut("comment_time", System.currentTimeMillis() / 1000).fluentPut("user_portrait", ""));
                    return ok(new JSONObject().fluentPut("score", "0"));
                }
                return ok(list(page(comments(parseInt(q.get("rid"))), q)));
            case "/api.php/v1.danmu":
                if ("POST".equals(ex.getRequestMethod())) {
                    DANMU.add(q);
                    return ok(null);
                }
                return ok(DANMU.stream().filter(d -> Objects.equals(d.get("vod_id"), q.get("vod_id"))).collect(Collectors.toList()));
            case "/feedback":
                FEEDBACK.add(q);
                return new JSONObject().fluentPut("code", 0).fluentPut("msg", "success");
            case "/api/movies/version.json": // the update file behind MainActivity's encrypted URL
                return cat.getJSONObject("update");
            case "/watch":
                return watchPage(q.get("v"));
            default:
                if (path.startsWith("/jiexi/json")) { // JieXiWebView's JSON parse: url=<episode page>
                    // The page address is everything after the first "url=" in the raw query, so
                    // any later parameters become part of the decoded address.
                    int i = rawQuery == null ? -1 : rawQuery.indexOf("url=");
                    String page = i < 0 ? "" : decode(rawQuery.substring(i + 4));
                    return page.contains("/share/")
                            ? new JSONObject().fluentPut("code", 200).fluentPut("url", base + "/media/sample.m3u8?src=" + page.substring(page.lastIndexOf('/') + 1))
                            : new JSONObject().fluentPut("code", 404).fluentPut("url", "");
                }
                if (path.startsWith("/share/")) { // an episode page that needs parsing
                    return "<!DOCTYPE html><html><body><video src=\"{server}/media/sample.mp4\" autoplay></video></body></html>";
                }
                return null;
        }
    }

    private static JSONObject ok(Object data) {
        return new JSONObject(new LinkedHashMap<>()).fluentPut("code", 1).fluentPut("msg", "ok").fluentPut("data", data);
    }

    private static JSONObject list(List<?> list) {
        return new JSONObject().fluentPut("list", list);
    }

    /** A type as the app reads it: type_extend.types = every category with its children, plus this type's areas and years. */
    private static JSONObject type(JSONObject t, boolean withClasses) {
        JSONArray all = new JSONArray();
        for (Object o : cat.getJSONArray("types")) {
            JSONObject c = (JSONObject) o;
            all.add(new JSONObject().fluentPut("id", c.get("type_id")).fluentPut("title", c.get("type_name"))
                    .fluentPut("child", c.getJSONObject("type_extend").get("child")));
        }
        JSONObject ext = t.getJSONObject("type_extend");
        JSONObject r = new JSONObject(new LinkedHashMap<>()).fluentPut("type_id", t.get("type_id")).fluentPut("type_name", t.get("type_name"))
                .fluentPut("type_extend", new JSONObject().fluentPut("types", all).fluentPut("area", ext.get("area")).fluentPut("year", ext.get("year")));
        if (withClasses) { // home page of the type: banner, hot grid, newest row
            String id = t.getString("type_id");
            List<JSONObject> hot = sorted(titles(v -> v.getString("type_id").equals(id)), "vod_hits");
            r.put("classes", Arrays.asList(
                    new JSONObject().fluentPut("name", "推荐").fluentPut("type", 1).fluentPut("banner", true).fluentPut("vods", hot.subList(0, Math.min(3, hot.size()))),
                    new JSONObject().fluentPut("name", "热播" + t.getString("type_name")).fluentPut("type", 1).fluentPut("banner", false).fluentPut("vods", hot),
                    new JSONObject().fluentPut("name", "最新上线").fluentPut("type", 2).fluentPut("banner", false).fluentPut("vods", sorted(hot, "vod_time"))));
        }
        return r;
    }

    /** A title as the app reads it: catalogue fields plus type {type_id, type_name} and comment_num. */
    private static JSONObject vod(JSONObject t) {
        JSONObject type = find(cat.getJSONArray("types"), "type_id", t.getString("type_id"));
        return new JSONObject(new LinkedHashMap<>(t))
                .fluentPut("type", new JSONObject().fluentPut("type_id", type.get("type_id")).fluentPut("type_name", type.get("type_name")))
                .fluentPut("comment_num", comments(t.getIntValue("vod_id")).size());
    }

    private static List<JSONObject> titles(Predicate<JSONObject> p) {
        return cat.getJSONArray("titles").stream().map(o -> (JSONObject) o).filter(p).map(ApiServer::vod).collect(Collectors.toList());
    }

    private static JSONObject title(int vodId) {
        return find(cat.getJSONArray("titles"), "vod_id", String.valueOf(vodId));
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        return array.stream().map(o -> (JSONObject) o).filter(o -> o.getString(key).equals(value)).findFirst().orElse(null);
    }

    /** type = a category id (matches type_id) or a child id (matches child_id); empty or 0 = all */
    private static boolean ofType(JSONObject v, String type) {
        return type == null || type.isEmpty() || type.equals("0") || type.equals(v.getString("type_id")) || type.equals(v.getString("child_id"));
    }

    private static boolean matches(JSONObject v, String key, String value) {
        return value == null || value.isEmpty() || value.equals(v.getString(key));
    }

    /** Highest first. */
    private static List<JSONObject> sorted(List<JSONObject> list, String key) {
        List<JSONObject> r = new ArrayList<>(list);
        r.sort(Comparator.comparingDouble((JSONObject v) -> v.getDoubleValue(key)).reversed());
        return r;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> q) {
        int limit = Math.max(1, parseInt(q.getOrDefault("limit", "10")));
        // limit 10 and page 3 give items 20 to 29, and a page past the end gives an empty list;
        // missing values default to limit 10 and page 1, while non-numbers parse as -1 and, like
        // 0, are raised to 1.
        int from = (Math.max(1, parseInt(q.getOrDefault("page", "1"))) - 1) * limit;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + limit));
    }

    /** Newest first. */
    private static List<JSONObject> comments(int vodId) {
        List<JSONObject> r = COMMENTS.stream().filter(c -> c.getIntValue("comment_rid") == vodId).collect(Collectors.toList());
        r.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("comment_time")).reversed());
        return r;
    }

    /** A YouTube watch page carrying ytInitialData with the owner of the video (the title's yt_owner). */
    private static String watchPage(String videoId) {
        for (Object o : cat.getJSONArray("titles")) {
            JSONObject t = (JSONObject) o;
            // Only titles with vod_utb 1 are searched, and an episode matches when it splits on
            // '$' into exactly a name and this video id.
            for (String ep : t.getIntValue("vod_utb") == 1 ? t.getString("vod_play_url").split("#") : new String[0]) {
                String[] nameAndId = ep.split("\\$");
                if (nameAndId.length == 2 && nameAndId[1].equals(videoId)) {
                    String data = "{\"contents\":{\"twoColumnWatchNextResults\":{\"results\":{\"results\":{\"contents\":["
                            + "{\"videoPrimaryInfoRenderer\":{\"title\":{\"runs\":[{\"text\":" + JSON.toJSONString(t.getString("vod_name") + " " + nameAndId[0]) + "}]}}},"
                            + "{\"videoSecondaryInfoRenderer\":{\"owner\":{\"videoOwnerRenderer\":" + t.getJSONObject("yt_owner").toJSONString() + "}}}]}}}}}";
                    return "<!DOCTYPE html><html><head><title>" + t.getString("vod_name") + " - YouTube</title></head><body>"
                            + "<script nonce=\"stub\">var ytInitialData = " + data + ";</script></body></html>";
                }
            }
        }
        return null;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> r = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                r.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        return r;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private static void sendFile(HttpExchange ex, String name) throws IOException {
        InputStream in = name.contains("..") ? null : ApiServer.class.getResourceAsStream(name);
        if (in == null) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        byte[] bytes;
        try (InputStream s = in) {
            bytes = s.readAllBytes();
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".ts") ? "video/mp2t" : "image/png";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange that no body follows, which is how an empty body is
        // sent.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
