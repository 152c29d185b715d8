/*
 * Stand-in for the app's backend (the Retrofit service net.VelritraService): an HTTP server on
 * 127.0.0.1 that keeps its state in memory and answers from what it was given or sent before.
 * Replies have the backend's shape: {"code":"200","msg":...,"data":...}; a refusal carries another
 * code and a message. Point the app at it with the system property velritra.host set to
 * baseUrl(). Endpoints are routes keyed by path; route() adds one.
 *
 * Core routes: dictionaries (app/dict/getDict, app/dict/getMultipleDict, app/dict/channel), the
 * home config (smart/app/config/get), the app version (app/version/getVersion), the privacy
 * protocol version and texts (app/version/protocol, app/version/updProtocol, app/protocol), regions
 * (app/region), the SMS code login (app/getCode, then app/login with that code), the app secret
 * (app/getSecret) and the bound car's status (app/centralControl/carStatus; with no car bound it
 * answers code 100 "没有发现车辆").
 */
package stubs.velritra;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VelritraBackendStandIn implements AutoCloseable {

    /**
     * One request: path without the leading slash, query parameters, headers and the JSON body
     * (an empty object when there is none).
     */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final JsonObject body;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, JsonObject body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    public interface Route {
        /**
         * @return the whole reply object
         */
        Object handle(Request request);
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    private final Map<String, List<Map<String, String>>> dicts = new ConcurrentHashMap<>();
    private final Map<String, Object> config = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> versions = new ConcurrentHashMap<>();
    private final Map<String, String> protocols = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> regions = new ConcurrentHashMap<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private volatile int protocolVersion;
    private volatile String protocolContent = "";
    private volatile Integer agreedProtocolVersion;
    private volatile Map<String, Object> carStatus;
    private final String secret;

    /**
     * Listens on 127.0.0.1; a port of 0 takes a free one.
     */
    public VelritraBackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        byte[] secretBytes = new byte[16];
        random.nextBytes(secretBytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : secretBytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        secret = hex.toString();
        server.createContext("/", this::serve);
        addCoreRoutes();
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * "METHOD path" of each request, in order
     */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    // ---- state a test or run sets up ----

    public void putDictItem(String dictName, String label, String value) {
        Map<String, String> item = new LinkedHashMap<>();
        List<Map<String, String>> items = dicts.computeIfAbsent(dictName, k -> Collections.synchronizedList(new ArrayList<>()));
        item.put("id", dictName + "_" + (items.size() + 1));
        item.put("label", label);
        item.put("value", value);
        items.add(item);
    }

    public void putConfig(String key, Object value) {
        config.put(key, value);
    }

    public void setVersion(String platform, String versionCode, String versionName, String content, String downloadUrl) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionCode", versionCode);
        version.put("versionName", versionName);
        version.put("content", content);
        version.put("downloadUrl", downloadUrl);
        versions.put(platform, version);
    }

    public void setProtocol(int version, String content) {
        protocolVersion = version;
        protocolContent = content;
    }

    public void putProtocolText(String title, String text) {
        protocols.put(title, text);
    }

    public void putRegion(String parentId, String id, String name) {
        Map<String, String> region = new LinkedHashMap<>();
        region.put("id", id);
        region.put("name", name);
        regions.computeIfAbsent(parentId, k -> Collections.synchronizedList(new ArrayList<>())).add(region);
    }

    /**
     * The code last sent to this phone, as the SMS would carry it; null when none was sent
     */
    public String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /**
     * The status of the bound car as the app reads it; null means no car is bound
     */
    public void setCarStatus(Map<String, Object> status) {
        carStatus = status == null ? null : new LinkedHashMap<>(status);
    }

    public String secret() {
        return secret;
    }

    public Integer agreedProtocolVersion() {
        return agreedProtocolVersion;
    }

    // ---- replies ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "200");
        reply.put("msg", "操作成功");
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> okNoData(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "200");
        reply.put("msg", msg);
        return reply;
    }

    public static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private void addCoreRoutes() {
        route("app/dict/getDict", r -> {
            List<Map<String, String>> items = dicts.get(String.valueOf(r.param("dictName")));
            return ok(items == null ? new ArrayList<>() : items);
        });
        route("app/dict/getMultipleDict", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            JsonElement names = r.body.get("dictNameList");
            if (names != null && names.isJsonArray()) {
                for (JsonElement name : names.getAsJsonArray()) {
                    List<Map<String, String>> items = dicts.get(name.getAsString());
                    data.put(name.getAsString(), items == null ? new ArrayList<>() : items);
                }
            }
            return ok(data);
        });
        route("app/dict/channel", r -> {
            List<Map<String, String>> channels = new ArrayList<>();
            List<Map<String, String>> items = dicts.get("channel");
            if (items != null) {
                synchronized (items) {
                    for (Map<String, String> item : items) {
                        Map<String, String> channel = new LinkedHashMap<>();
                        channel.put("id", item.get("value"));
                        channel.put("name", item.get("label"));
                        channels.add(channel);
                    }
                }
            }
            return ok(channels);
        });
        route("smart/app/config/get", r -> ok(new LinkedHashMap<>(config)));
        route("app/version/getVersion", r -> {
            Map<String, Object> version = versions.get(String.valueOf(r.param("platform")));
            return version == null ? fail("100", "版本信息不存在") : ok(version);
        });
        route("app/version/protocol", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("protocolVersion", protocolVersion);
            data.put("protocolContent", protocolContent);
            return ok(data);
        });
        route("app/version/updProtocol", r -> {
            String version = r.param("protocolVersion");
            if (version == null) {
                return fail("100", "协议版本不能为空");
            }
            agreedProtocolVersion = Integer.valueOf(version);
            return okNoData("操作成功");
        });
        route("app/protocol", r -> {
            String text = protocols.get(String.valueOf(r.param("title")));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", text == null ? "100" : "200");
            reply.put("data", text);
            return reply;
        });
        route("app/region", r -> {
            List<Map<String, String>> items = regions.get(String.valueOf(r.param("pid")));
            return ok(items == null ? new ArrayList<>() : items);
        });
        route("app/getSecret", r -> ok(secret));
        route("app/centralControl/carStatus", r -> {
            Map<String, Object> status = carStatus;
            return status == null ? fail("100", "没有发现车辆") : ok(status);
        });
        route("app/getCode", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("100", "手机号格式错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            sentCodes.put(phone, code);
            return okNoData("验证码已发送");
        });
        route("app/login", r -> {
            String phone = r.param("phone");
            String smsCode = r.param("smsCode");
            String sent = phone == null ? null : sentCodes.get(phone);
            if (sent == null) {
                return fail("100", "请先获取验证码");
            }
            if (!sent.equals(smsCode)) {
                return fail("100", "验证码错误");
            }
            sentCodes.remove(phone);
            boolean known = users.containsKey(phone);
            String uid = users.computeIfAbsent(phone, p -> String.valueOf(100000 + users.size() + 1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", uid);
            data.put("phoneBanded", true);
            data.put("userName", phone);
            data.put("infoPerfected", known);
            return ok(data);
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            received.add(exchange.getRequestMethod() + " " + path);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            String text = readAll(exchange.getRequestBody());
            JsonObject body = new JsonObject();
            if (!text.isEmpty()) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, gson.toJson(fail("404", "not found: " + path)));
                return;
            }
            send(exchange, 200, gson.toJson(route.handle(new Request(exchange.getRequestMethod(), path, query, headers, body))));
        } catch (RuntimeException e) {
            send(exchange, 500, gson.toJson(fail("500", String.valueOf(e))));
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
