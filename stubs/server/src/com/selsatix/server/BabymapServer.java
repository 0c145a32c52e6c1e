package com.selsatix.server;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which cannot be had: the endpoints the app calls, with their
 * rules, over the JDK's HttpServer on a loopback port. Retrofit's API is served at "/", Volley's at
 * "/rocker/". Start it with {@link #start(int, String)}, or alone:
 * {@code java com.selsatix.server.BabymapServer [port] [seed file]}.
 */
public class BabymapServer {

    public static final String SEED = "stubs/server/seed.json";

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Answered as an ErrorModel body with the HTTP status. */
    static class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, String message) {
            this(status, status, message);
        }

        /** Code 1000 tells the app that what the screen shows is gone, and the screen closes. */
        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }
    }

    /** One request: its parameters from the path, the query, a form, a JSON body or multipart text parts. */
    static class Call {
        final Store store;
        final String base;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> lists = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        JsonObject body;
        String token;

        Call(Store store, String base) {
            this.store = store;
            this.base = base;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        String need(String name) {
            String value = param(name);
            if (value == null) throw new ApiError(400, "缺少参数 " + name);
            return value;
        }

        int intParam(String name, int fallback) {
            String value = param(name);
            return value == null ? fallback : (int) Double.parseDouble(value);
        }

        long longParam(String name) {
            return Long.parseLong(need(name));
        }

        double doubleParam(String name) {
            String value = param(name);
            return value == null ? 0 : Double.parseDouble(value);
        }

        /** The account of the X-Auth-Token, or 401. */
        Store.Account account() {
            Store.Account account = viewer();
            if (account == null) throw new ApiError(401, "请先登录");
            return account;
        }

        /** The account of the X-Auth-Token, or null where none is needed. */
        Store.Account viewer() {
            return token == null ? null : store.account(store.tokens.get(token));
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    public BabymapServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "babymap-server");
            thread.setDaemon(true);
            return thread;
        }));
        AccountApi.register(this);
        PinApi.register(this);
        ShopApi.register(this);
    }

    /** Loads the seed and starts serving on 127.0.0.1 at the port (0 takes a free one). */
    public static BabymapServer start(int port, String seedPath) throws IOException {
        BabymapServer server = new BabymapServer(port, Store.load(seedPath));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BabymapServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099, args.length > 1 ? args[1] : SEED);
        System.out.println("babymap server at " + server.url() + " (set -Dbabymap.server=" + server.url() + ")");
    }

    /** The base URL, as the setting babymap.server takes it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler for a path with {name} segments, relative to "/" or "/rocker/". */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            Call call = new Call(store, url());
            Handler handler = route(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), call);
            readParams(exchange, call);
            synchronized (store) {
                result = handler.handle(call);
            }
        } catch (ApiError e) {
            status = e.status;
            result = error(e.code, e.getMessage());
        } catch (NumberFormatException e) {
            status = 400;
            result = error(400, "参数错误");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = error(500, "服务器异常");
        }
        byte[] bytes;
        if (result instanceof byte[]) {
            bytes = (byte[]) result;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else if (result instanceof String) {
            bytes = ((String) result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        } else {
            bytes = GSON.toJson(result == null ? new JsonObject() : result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        // The app's local pages (file:// origins) call the API too.
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        return error;
    }

    private Handler route(String method, String rawPath, Call call) {
        String[] parts = rawPath.substring(1).split("/");
        for (Route route : routes) {
            if (!route.method.equals(method) || route.parts.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            int i = 0;
            for (; i < parts.length; i++) {
                if (route.parts[i].startsWith("{")) {
                    found.put(route.parts[i].substring(1, route.parts[i].length() - 1), decode(parts[i]));
                } else if (!route.parts[i].equals(parts[i])) {
                    break;
                }
            }
            if (i == parts.length) {
                call.params.putAll(found);
                return route.handler;
            }
        }
        throw new ApiError(404, "页面丢失了");
    }

    private static void readParams(HttpExchange exchange, Call call) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        call.token = token == null || token.isEmpty() ? null : token;
        readForm(exchange.getRequestURI().getRawQuery(), call);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        if (type.startsWith("application/json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                call.body = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) call.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), call);
        }
    }

    /** Form or query pairs; a name given more than once (a list) keeps all its values too. */
    private static void readForm(String form, Call call) {
        if (form == null) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String name = decode(pair.substring(0, eq));
            call.params.put(name, decode(pair.substring(eq + 1)));
            call.lists.computeIfAbsent(name, k -> new ArrayList<>()).add(decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Text parts become parameters; parts with a file name are kept as files. */
    private static void readMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int name = headers.indexOf("name=\"");
            if (name < 0) continue;
            if (headers.contains("filename=")) {
                call.files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
                call.params.put(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
