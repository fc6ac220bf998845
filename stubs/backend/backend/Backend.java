// Stand-in for the shop's backend, ad server and image hosts: answers the app's requests over HTTPS on 127.0.0.1:443
// from data.json, and the image hosts' GETs with the files under images/<host>/. A request whose path starts with one
// of `failing` gets a 500, as from a server that fails.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static final String[] STATUSES = {"onpay", "201", "consign", "30", "delivery", "40", "done", "100"};
    private static final Pattern SESSION = Pattern.compile("JSESSIONID=([^;\\s]+)");
    private static MockWebServer server;
    public static JsonObject data;
    public static final List<String> failing = new CopyOnWriteArrayList<>();

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            reset();
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                store.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
            MockWebServer s = new MockWebServer();
            s.useHttps(ssl.getSocketFactory(), false);
            s.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String host = String.valueOf(request.getHeader(":authority") == null
                            ? request.getHeader("Host") : request.getHeader(":authority"));
                    if (host.startsWith("img.")) {
                        return image(host, request);
                    }
                    if (failing.stream().anyMatch(request.getPath()::startsWith)) {
                        requests.add(request.getMethod() + " " + request.getPath() + " failed");
                        return new MockResponse().setResponseCode(500);
                    }
                    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(answer(request, host).toString());
                }
            });
            s.start(InetAddress.getByName("127.0.0.1"), 443);
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reloads data.json (carts included), clears the request log and lets every path answer. */
    public static synchronized void reset() {
        failing.clear();
        InputStream in = Backend.class.getResourceAsStream("data.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        requests.clear();
    }

    /** The file at the request's path on that image host, or a 404 when it holds none. */
    private static MockResponse image(String host, RecordedRequest r) {
        requests.add(r.getMethod() + " " + host + r.getPath());
        InputStream in = r.getMethod().equals("GET") && !r.getPath().endsWith("/")
                ? Backend.class.getResourceAsStream("images/" + host + r.getPath()) : null;
        if (in == null) {
            return new MockResponse().setResponseCode(404);
        }
        try (InputStream file = in) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().readFrom(file));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized JsonObject answer(RecordedRequest r, String host) {
        String path = r.getPath();
        String body = r.getBody().readUtf8();
        requests.add(r.getMethod() + " " + path + (body.isEmpty() ? "" : " " + body));
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(decode(kv[0]), decode(kv[1]));
            }
        }
        if (host.startsWith("ad.")) {
            String[] seg = path.split("/");
            boolean get = r.getMethod().equals("GET");
            JsonObject ad = result(404, "没有该接口");
            if (get && seg.length == 3 && seg[1].equals("mget")) {
                JsonArray slides = select("adSlides", "adTypeId", Collections.singleton(decode(seg[2])), null, "adId", "img", "url");
                ad = slides.size() == 0 ? result(404, "没有该广告位") : ok(slides);
            } else if (get && seg.length == 5 && seg[1].equals("mproxy") && seg[4].equals("app:com.example.loveamall")) {
                boolean known = find(data.getAsJsonArray("adSlides"), "adId", decode(seg[2])) != null;
                ad = known ? result(200, "已记录") : result(404, "没有该广告");
            }
            JsonObject res = ad.getAsJsonObject("result");
            res.addProperty("status", Integer.parseInt(res.get("code").getAsString()));
            return ad;
        }
        Matcher m = SESSION.matcher(String.valueOf(r.getHeader("Cookie")));
        JsonObject user = m.find() ? data.getAsJsonObject("users").getAsJsonObject(m.group(1)) : null;
        String perpage = form.get("perpage");
        switch (r.getMethod() + " " + path) {
            case "POST /index/items300":
                return ok(select("items", "categoryId", Collections.singleton(form.get("categoryId")), perpage,
                        "id", "onlineTitle", "minPrice", "defaultImg", "promotionIcon", "norm"));
            case "POST /index/topnews":
                return ok(select("news", "id", null, perpage, "id", "title"));
            case "POST /index/adverts":
                return ok(select("adverts", "positionId", Collections.singleton(form.get("positionId")), perpage, "content", "url"));
            case "POST /index/recommenditems":
                return ok(select("items", "id", ids("recommendItems"), perpage,
                        "id", "onlineTitle", "minPrice", "defaultImg", "promotionIcon"));
            case "POST /index/recommendshops":
                return ok(select("companies", "companyId", ids("recommendShops"), perpage, "companyId", "logo"));
            case "POST /agricultural200/showitem":
                JsonObject item = find(data.getAsJsonArray("items"), "id", form.get("itemId"));
                return item == null ? result(404, "商品不存在") : ok(item);
            case "POST /shopping/showcarts":
            case "POST /shopping/addOrUpdateCarts":
            case "POST /client/countorders110":
                return user == null ? result(401, "请先登录") : userAnswer(path, user, form);
            default:
                return result(404, "没有该接口: " + path);
        }
    }

    private static JsonObject userAnswer(String path, JsonObject user, Map<String, String> form) {
        JsonArray cart = user.getAsJsonArray("cart");
        if (path.equals("/shopping/showcarts")) {
            JsonArray list = new JsonArray();
            for (JsonElement company : data.getAsJsonArray("companies")) {
                JsonObject box = new JsonObject();
                box.add("items", new JsonArray());
                for (JsonElement e : cart) {
                    JsonObject item = itemOfSku(e.getAsJsonObject().get("skuId").getAsString());
                    if (item.get("companyId").equals(company.getAsJsonObject().get("companyId"))) {
                        JsonObject line = pick(e, "skuId", "qty");
                        line.add("itemId", item.get("id"));
                        box.getAsJsonArray("items").add(line);
                    }
                }
                if (box.getAsJsonArray("items").size() > 0) {
                    JsonObject group = pick(company, "companyId", "companyName");
                    group.add("myCarts", new JsonArray());
                    group.getAsJsonArray("myCarts").add(box);
                    list.add(group);
                }
            }
            return ok(list);
        }
        if (path.equals("/shopping/addOrUpdateCarts")) {
            String[] key = String.valueOf(form.get("companyIdSkuId")).split("_");
            JsonObject item = key.length == 2 ? itemOfSku(key[1]) : null;
            if (item == null || !item.get("companyId").getAsString().equals(key[0])) {
                return result(404, "商品不存在");
            }
            String qty = String.valueOf(form.get("qty"));
            if (!qty.matches("0*[1-9]\\d{0,5}")) {
                return result(400, "购买数量不正确");
            }
            JsonObject line = find(cart, "skuId", key[1]);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("skuId", Integer.parseInt(key[1]));
                cart.add(line);
            }
            line.addProperty("qty", Integer.parseInt(qty));
            return result(200, "加入购物车成功");
        }
        JsonObject d = pick(user, "headImg", "points");
        for (int i = 0; i < STATUSES.length; i += 2) {
            int n = 0;
            for (JsonElement o : user.getAsJsonArray("orders")) {
                n += o.getAsJsonObject().get("status").getAsString().equals(STATUSES[i + 1]) ? 1 : 0;
            }
            d.addProperty(STATUSES[i], n);
        }
        d.addProperty("followitemcount", user.getAsJsonArray("followedItems").size());
        d.addProperty("followcompanycount", user.getAsJsonArray("followedShops").size());
        return ok(d);
    }

    private static JsonObject itemOfSku(String skuId) {
        for (JsonElement e : data.getAsJsonArray("items")) {
            if (find(e.getAsJsonObject().getAsJsonArray("itemSkus"), "id", skuId) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject pick(JsonElement from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (from.getAsJsonObject().has(key)) {
                o.add(key, from.getAsJsonObject().get(key).deepCopy());
            }
        }
        return o;
    }

    private static List<String> ids(String table) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    /** Rows of the table whose key is among values (all when null), at most perpage, with the given keys. */
    private static JsonArray select(String table, String key, Collection<String> values, String perpage, String... keys) {
        JsonArray out = new JsonArray();
        int max = perpage != null && perpage.matches("\\d{1,6}") ? Integer.parseInt(perpage) : Integer.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (out.size() < max && (values == null || values.contains(e.getAsJsonObject().get(key).getAsString()))) {
                out.add(pick(e, keys));
            }
        }
        return out;
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject o = result(200, "成功");
        o.add("data", d);
        return o;
    }

    private static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.add("result", new JsonObject());
        o.getAsJsonObject("result").addProperty("code", String.valueOf(code));
        o.getAsJsonObject("result").addProperty("message", message);
        return o;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
