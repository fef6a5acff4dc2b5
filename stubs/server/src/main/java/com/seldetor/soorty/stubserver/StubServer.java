/*
 * Sends every request through handle. Paths under /api/ look up a Route by path, with one trailing
 * slash dropped, and reply 405 when the method does not match. While holding the Shop lock, a
 * route runs its call only if it needs no token, or if the Access-Token header equals the token of
 * the user named by user_id; otherwise the reply is 401. JSON replies have each {base} replaced by
 * the base URL, and placeholder images are cached by name after they are first drawn.
 */
package com.seldetor.soorty.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

/**
 * Stub server: a small working replacement of the Soorty app's REST server, for tests and local runs
 * (JDK com.sun.net.httpserver + Gson). It serves the calls of REST.ApiInterface under api/ (replies
 * {"status","message","data"}), placeholder PNGs at images/NAME.png, and the pages the stand-ins use: drive
 * (HTML with download links), dropbox (JSON file list) and terms (HTML). Seed data: stubs/server/seed.json
 * (system property soorty.seed; classpath /seed.json as fallback). State is per user and in memory (see Shop).
 * Start: {@code StubServer.start(0)} in tests (free port), or main with the port in args[0] or soorty.port.
 */
public final class StubServer {

    /** A REST call: takes the signed-in user (null for calls without a token) and the parameters. */
    private interface Call {
        JsonObject run(Shop.User user, Map<String, String> params);
    }

    private static final class Route {
        final String method;
        final boolean token;
        final Call call;

        Route(String method, boolean token, Call call) {
            this.method = method;
            this.token = token;
            this.call = call;
        }
    }

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;
    private final String baseUrl;
    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();

    private StubServer(int port, JsonObject seed) throws IOException {
        shop = new Shop(seed);
        final Shop s = shop;
        route("POST", "user/login", false, (u, p) -> s.login(p));
        route("POST", "user/change-password", false, (u, p) -> s.changePassword(p));
        route("GET", "faq", false, (u, p) -> s.faq());
        route("GET", "intro", false, (u, p) -> s.intro());
        route("GET", "categories", true, (u, p) -> s.categories(u));
        route("GET", "products", true, (u, p) -> s.products(p));
        route("GET", "product/details", true, (u, p) -> s.productDetails(p));
        route("GET", "themes", true, (u, p) -> s.themes(p));
        route("POST", "cart/add", true, s::addToCart);
        route("GET", "cart", true, (u, p) -> s.cart(u));
        route("POST", "cart/update", true, s::updateCart);
        route("POST", "cart/remove", true, s::removeCart);
        route("GET", "coupons", true, (u, p) -> s.coupons());
        route("POST", "coupon/redeem", true, s::redeem);
        route("POST", "address/add", true, s::addAddress);
        route("POST", "address/update", true, s::updateAddress);
        route("POST", "address/default", true, s::defaultAddress);
        route("GET", "address/list", true, (u, p) -> s.addresses(u));
        route("POST", "order/place", true, s::placeOrder);
        route("GET", "orders", true, (u, p) -> s.orders(u));
        route("GET", "notifications/order", true, (u, p) -> s.notifications(u, "order"));
        route("GET", "notifications/other", true, (u, p) -> s.notifications(u, "other"));
        route("POST", "notifications/seen", true, (u, p) -> s.seen(u));
        route("POST", "notification/status", true, s::notificationStatus);
        route("POST", "contact-us", true, s::contactUs);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "soorty-stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on the port (0 = a free port) with the seed data of {@link #loadSeed()}. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, loadSeed());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://localhost:PORT/", the value for the app's soorty.api.url setting. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The access token that sign-in hands out for this user id (null for an unknown id); handy for tests. */
    public String tokenOf(String userId) {
        synchronized (shop) {
            Shop.User u = shop.user(userId);
            return u == null ? null : u.token;
        }
    }

    /** Copies of the enquiries this user sent through contact-us (empty for an unknown id); handy for tests. */
    public List<JsonObject> enquiries(String userId) {
        synchronized (shop) {
            Shop.User u = shop.user(userId);
            List<JsonObject> list = new ArrayList<JsonObject>();
            if (u != null) for (JsonObject e : u.enquiries) list.add(e.deepCopy());
            return list;
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs the server until the process is stopped; the port is args[0], else soorty.port, else 8080. */
    public static void main(String[] args) throws InterruptedException {
        String arg = args.length > 0 ? args[0].trim() : "";
        int port = arg.isEmpty() ? Integer.getInteger("soorty.port", 8080) : Integer.parseInt(arg);
        final StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Soorty stub server running at " + server.baseUrl() + " (Ctrl+C stops it)");
        new java.util.concurrent.CountDownLatch(1).await();
    }

    /** Reads the seed from the file named by soorty.seed (default stubs/server/seed.json), else classpath /seed.json. */
    public static JsonObject loadSeed() throws IOException {
        File file = new File(System.getProperty("soorty.seed", "stubs/server/seed.json"));
        InputStream in = file.isFile() ? new FileInputStream(file) : StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("Seed data not found: " + file.getAbsolutePath() + " (nor /seed.json on the classpath)");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void route(String method, String path, boolean token, Call call) {
        routes.put(path, new Route(method, token, call));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/images/")) {
                image(ex, path.substring(8));
            } else if (path.equals("/drive") || path.equals("/drive/")) {
                send(ex, 200, "text/html; charset=utf-8", drivePage());
            } else if (path.equals("/dropbox") || path.equals("/dropbox/")) {
                send(ex, 200, "application/json; charset=utf-8", dropboxList());
            } else if (path.equals("/terms") || path.equals("/terms/")) {
                send(ex, 200, "text/html; charset=utf-8", termsPage());
            } else {
                json(ex, 404, Shop.fail("Not found"));
            }
        } catch (Exception e) {
            try {
                json(ex, 500, Shop.fail("Server error: " + e));
            } catch (IOException ignored) {
                // the reply had already started
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Route route = routes.get(path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
        if (route == null) {
            json(ex, 404, Shop.fail("Not found"));
            return;
        }
        if (!route.method.equalsIgnoreCase(ex.getRequestMethod())) {
            json(ex, 405, Shop.fail("Method not allowed"));
            return;
        }
        Map<String, String> params = params(ex);
        JsonObject reply = null;
        synchronized (shop) {
            Shop.User user = route.token ? shop.user(params.get("user_id")) : null;
            String token = ex.getRequestHeaders().getFirst("Access-Token");
            if (!route.token || (user != null && token != null && token.equals(user.token))) reply = route.call.run(user, params);
        }
        if (reply != null) {
            json(ex, 200, reply);
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("status", "false");
            r.addProperty("message", "Unauthorized");
            json(ex, 401, r);
        }
    }

    /** Query string and form body (application/x-www-form-urlencoded), URL-decoded; body values win. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            parseForm(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        String text = GSON.toJson(body).replace("{base}", baseUrl);
        send(ex, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
        }
    }

    // ---- images and pages ----

    private void image(HttpExchange ex, String file) throws IOException {
        if (!file.matches("[A-Za-z0-9_.-]+\\.png")) {
            json(ex, 404, Shop.fail("Not found"));
            return;
        }
        String name = file.substring(0, file.length() - 4);
        byte[] png = images.get(name);
        if (png == null) {
            png = placeholderPng(name);
            images.put(name, png);
        }
        send(ex, 200, "image/png", png);
    }

    /** A 200x200 PNG in one solid colour that depends only on the name. */
    static byte[] placeholderPng(String name) throws IOException {
        float hue = (name.hashCode() & 0x7fffffff) % 360 / 360f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private byte[] drivePage() {
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Google Drive</title></head>\n"
                + "<body><h1>My Drive</h1>\n<p>Tap a photo to download it.</p>\n<ul>\n");
        for (JsonElement e : Shop.arr(shop.seed(), "drive_files")) {
            String name = e.getAsString() + ".png";
            b.append("<li><a href=\"").append(baseUrl).append("images/").append(name).append("\" download=\"").append(name)
                    .append("\">").append(name).append("</a></li>\n");
        }
        return b.append("</ul></body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] dropboxList() {
        JsonArray files = new JsonArray();
        for (JsonElement e : Shop.arr(shop.seed(), "dropbox_files")) {
            String name = e.getAsString();
            int dot = name.lastIndexOf('.');
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            f.addProperty("link", baseUrl + "images/" + (dot < 0 ? name : name.substring(0, dot)) + ".png");
            files.add(f);
        }
        return GSON.toJson(Shop.ok("", files)).getBytes(StandardCharsets.UTF_8);
    }

    private byte[] termsPage() {
        JsonObject terms = shop.seed().has("terms") ? shop.seed().getAsJsonObject("terms") : new JsonObject();
        String title = escape(Shop.str(terms, "title"));
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head>\n<body><h1>").append(title).append("</h1>\n");
        for (JsonElement e : Shop.arr(terms, "paragraphs")) b.append("<p>").append(escape(e.getAsString())).append("</p>\n");
        return b.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
