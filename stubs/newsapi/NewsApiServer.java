// Stand-in for the app's news API server (the /mobile/... paths of net/APIService): answers them on
// 127.0.0.1 with data computed from the app's samples in util/MockUtil and from platforms.json,
// keeping each device's follows and collections in memory.
package newsapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansarel.fzsc.fzsc.util.MockUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsApiServer {

    private static final int PER_PAGE = 4;

    private final HttpServer server;
    private final JsonObject menu = data(MockUtil.menuJson);
    private final JsonObject index = data(MockUtil.indexJson);
    private final JsonObject ad = data(MockUtil.adJson);
    /** Platforms by id, in file order. */
    private final Map<String, JsonObject> platforms = new LinkedHashMap<>();
    /** Per device: followed platform ids in follow order, collected article ids in collect order. */
    private final Map<String, Set<String>> focus = new HashMap<>();
    private final Map<String, Set<String>> collect = new HashMap<>();

    private NewsApiServer(int port) throws IOException {
        InputStream in = NewsApiServer.class.getResourceAsStream("/newsapi/platforms.json");
        for (JsonElement p : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
            platforms.put(p.getAsJsonObject().get("id").getAsString(), p.getAsJsonObject());
        }
        in.close();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port). */
    public static NewsApiServer start(int port) {
        try {
            return new NewsApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for -Dfzsc.api.base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        NewsApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("News API stand-in at " + s.baseUrl());
        System.out.println("Run the app with -Dfzsc.api.base=" + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            p.putAll(form(new String(body.toByteArray(), StandardCharsets.UTF_8)));
        }
        byte[] out = answer(ex.getRequestURI().getPath(), p).toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject answer(String path, Map<String, String> p) {
        String device = p.get("device_id");
        switch (path) {
            case "/mobile/menuList":
                return ok(menu);
            case "/mobile/startAdv":
                return ok(ad);
            case "/mobile/articleList": {
                String cat = p.get("cat_id"), keyword = p.get("keyword");
                List<JsonElement> rows = new ArrayList<>();
                for (JsonElement a : articles()) {
                    JsonObject o = a.getAsJsonObject();
                    if ((empty(cat) || cat.equals(o.get("catid").getAsString()))
                            && (empty(keyword) || o.get("title").getAsString().contains(keyword))) {
                        rows.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("banner", index.get("banner"));
                data.add("hot", index.get("hot"));
                data.add("article", page(rows, p.get("page")));
                return ok(data);
            }
            case "/mobile/platform": {
                Set<String> followed = ids(focus, device);
                JsonArray list = new JsonArray();
                for (JsonObject pf : platforms.values()) {
                    JsonObject row = pf.deepCopy();
                    row.remove("article");
                    row.addProperty("focus_status", followed.contains(pf.get("id").getAsString()) ? 1 : 0);
                    list.add(row);
                }
                return ok(list);
            }
            case "/mobile/focus": {
                String id = p.get("media_id");
                if (empty(device)) return error(1, "缺少设备号");
                if (id == null || !platforms.containsKey(id)) return error(1, "平台不存在");
                Set<String> followed = ids(focus, device);
                if (!followed.remove(id)) followed.add(id);
                JsonObject data = new JsonObject();
                data.addProperty("focus_status", followed.contains(id) ? 1 : 0);
                return ok(data);
            }
            case "/mobile/focusList": {
                List<JsonElement> rows = new ArrayList<>();
                for (String id : ids(focus, device)) {
                    JsonObject pf = platforms.get(id), a = pf.getAsJsonObject("article"), row = new JsonObject();
                    row.addProperty("sort", rows.size() + 1);
                    row.add("link_url", pf.get("link_url"));
                    row.add("platform_name", pf.get("name"));
                    row.add("platform_logo", pf.get("logo"));
                    row.add("platform_id", pf.get("id"));
                    row.addProperty("focus_status", 1);
                    row.add("article_title", a.get("title"));
                    row.add("article_cover", a.get("cover"));
                    row.add("article_date", a.get("date"));
                    row.add("article_desc", a.get("desc"));
                    row.add("article_id", a.get("id"));
                    rows.add(row);
                }
                return ok(page(rows, p.get("page")));
            }
            case "/mobile/collect": {
                if (empty(device)) return error(1, "缺少设备号");
                if (article(p.get("article_id")) == null) return error(1, "文章不存在");
                ids(collect, device).add(p.get("article_id"));
                return ok(new JsonObject());
            }
            case "/mobile/collectList": {
                List<JsonElement> rows = new ArrayList<>();
                for (String id : ids(collect, device)) {
                    JsonObject row = article(id).deepCopy();
                    row.add("article_id", row.get("id"));
                    rows.add(row);
                }
                return ok(page(rows, p.get("page")));
            }
            default:
                return error(404, "接口不存在");
        }
    }

    private JsonArray articles() {
        return index.getAsJsonObject("article").getAsJsonArray("data");
    }

    private JsonObject article(String id) {
        for (JsonElement a : articles()) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        return null;
    }

    /** The device's id set, kept in insertion order. */
    private static Set<String> ids(Map<String, Set<String>> byDevice, String device) {
        return byDevice.computeIfAbsent(device, k -> new LinkedHashSet<>());
    }

    /** One page of rows in the ListVo shape, per_page 4; page defaults to 1. */
    private static JsonObject page(List<JsonElement> rows, String pageParam) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException ignored) {
        }
        int total = rows.size(), from = Math.min((page - 1) * PER_PAGE, total), to = Math.min(from + PER_PAGE, total);
        JsonArray data = new JsonArray();
        for (JsonElement row : rows.subList(from, to)) data.add(row);
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (total + PER_PAGE - 1) / PER_PAGE));
        o.addProperty("total", total);
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("from", from < to ? from + 1 : null);
        o.addProperty("to", from < to ? to : null);
        o.add("data", data);
        return o;
    }

    private static JsonObject data(String sample) {
        return new JsonParser().parse(sample).getAsJsonObject().getAsJsonObject("data");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = error(0, "获取成功");
        o.add("data", data);
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** URL-decoded fields of a query string or form body. */
    private static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }
}
