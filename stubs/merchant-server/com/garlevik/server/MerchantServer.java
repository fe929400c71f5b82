/*
 * Stand-in for the merchant back-end (not the real service): a small in-memory server that does
 * the back-end's work for the app's requests, written from the app's callers. It answers POSTs
 * under /index.php/merchant/<Controller/action> with the JSON the app parses: code (200 =
 * success), info, and the payload keys. Start it on its own with
 *   mvn -B test-compile exec:exec@merchant-server -Dmerchant.port=8080
 * Tests start it in-process on port 0.
 */
package com.garlevik.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MerchantServer {
    public static final String PREFIX = "/index.php/merchant/";

    /** One endpoint: the request's form fields in, the reply out (JSONObject, or text/html String). */
    public interface Handler {
        Object handle(Map<String, String> form);
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Files served back by GET under their path (uploads, QR codes). */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    public final Accounts accounts;
    public final Shops shops;
    public final Wallet wallet;
    public final Cards cards;
    public final Coupons coupons;
    public final Orders orders;
    public final Roles roles;
    public final Start start;
    public final Push push;

    public MerchantServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        accounts = new Accounts(this);
        shops = new Shops(this);
        wallet = new Wallet(this);
        cards = new Cards(this);
        coupons = new Coupons(this);
        orders = new Orders(this);
        roles = new Roles(this);
        start = new Start(this);
        push = new Push();
    }

    public static MerchantServer start(int port) throws IOException {
        MerchantServer server = new MerchantServer(port);
        server.http.start();
        server.push.start();
        log("listening on " + server.url() + ", socket " + server.push.url());
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        push.stop();
    }

    /** http://127.0.0.1:port, the root the app's URLs are built on. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** path: Controller/action under PREFIX, or a path from the root that starts with "/". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves bytes at path (e.g. "/uploads/1.jpg") from now on. */
    public void publish(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    static void log(String line) {
        System.out.println("[merchant-server] " + line);
    }

    /** {code, info}: the plain reply. */
    public static JSONObject reply(int code, String info) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("info", info);
        return json;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Handler handler = routes.get(path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path);
        if (handler == null && files.containsKey(path)) {
            byte[] bytes = files.get(path);
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
            return;
        }
        if (handler == null) {
            log("404 " + path);
            send(ex, 404, "text/plain", "no such path: " + path);
            return;
        }
        Map<String, String> form = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(readAll(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), form);
        } else {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
        }
        Object out;
        try {
            out = handler.handle(form);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = reply(500, "服务器错误");
        }
        Map<String, String> shown = new HashMap<>(form); // a file field by its size, not its bytes
        form.keySet().stream().filter(k -> form.containsKey(k + ".filename")).forEach(k -> shown.put(k, form.get(k).length() + " bytes"));
        log(path + " " + shown + " -> " + out);
        if (out instanceof byte[]) {
            send(ex, 200, "application/octet-stream", (byte[]) out);
        } else if (out instanceof String) {
            send(ex, 200, "text/html; charset=utf-8", (String) out);
        } else {
            send(ex, 200, "application/json; charset=utf-8", String.valueOf(out));
        }
    }

    private static void parse(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            put(form, URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A "name[]" field may repeat (storeid[], authority[], yytimeday[]...): its values are kept in order, as a JSON array text, read back with all(). */
    private static void put(Map<String, String> form, String key, String value) {
        if (key.endsWith("[]")) {
            JSONArray values = form.containsKey(key)
                    ? JSON.parseArray(form.get(key)) : new JSONArray();
            values.add(value);
            form.put(key, values.toJSONString());
        } else {
            form.put(key, value);
        }
    }

    /** Every value sent under a "name[]" key, in order; [] when none. */
    public static List<String> all(Map<String, String> form, String key) {
        return form.containsKey(key) ? JSON.parseArray(form.get(key), String.class) : new ArrayList<>();
    }

    /**
     * multipart/form-data: text parts become fields; a file part's bytes are kept as an
     * ISO-8859-1 string under its name (getBytes(ISO_8859_1) gives them back), its file name under
     * name + ".filename".
     */
    private static void multipart(byte[] body, String boundary, Map<String, String> form) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                form.put(name.group(1), content);
                form.put(name.group(1) + ".filename", file.group(1));
            } else {
                put(form, name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("merchant.port", 8080));
    }
}
