/*
 * Stand-in for the app's REST backend (the hosts behind ConstantCode/RetrofitHelper's base URL),
 * which can't be had. A small HTTP server on 127.0.0.1 (com.sun.net.httpserver + Gson) answering
 * the paths of net/Api.java with the {code, message, data} shape BaseResponse reads (code 1 success,
 * -405 session expired, -420 no password set, -404 unknown path). State lives in memory, loaded from
 * the JSON files under stubs/server/data; every answer is computed from that state and the request.
 * Files under data/files (the update's apk, the seeded video) are served at files/NAME too.
 * Runs by itself (main: port [dataDir]) or in-process for tests (new StubServer().start(0)).
 * Routes live in area classes (AREAS) with a static register(StubServer).
 */
package com.calvalia.tuitui.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class StubServer {

    /** Area route classes; absent ones are skipped. Adding an area = one line here. */
    static final String[] AREAS = {
            "com.calvalia.tuitui.server.StartRoutes",
            "com.calvalia.tuitui.server.MainRoutes",
            "com.calvalia.tuitui.server.MsgRoutes",
            "com.calvalia.tuitui.server.VerbalRoutes",
            "com.calvalia.tuitui.server.MyRoutes",
            "com.calvalia.tuitui.server.WorkRoutes",
            "com.calvalia.tuitui.server.DynRoutes",
            "com.calvalia.tuitui.server.VerbalRoutes",
    };

    public static final Gson GSON = new Gson();

    /** One handler per request; returns the answer's data (any object, JsonElement or null). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer an error code and message. */
    public static class Reply extends RuntimeException {
        public final int code;

        public Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler's answer sent as it is (an HTML page), not wrapped in {code, message, data}. */
    public static class Page {
        public final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** One multipart part carrying a file. */
    public static class Part {
        public String name, fileName, contentType;
        public byte[] bytes;
    }

    /** What a handler sees of a request. */
    public static class Req {
        public String method, path, token;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Multipart text fields. */
        public final Map<String, String> form = new LinkedHashMap<>();
        /** Multipart file parts, in request order. */
        public final List<Part> files = new ArrayList<>();
        /** Parsed JSON body (object or array), null without one. */
        public JsonElement body;
        /** The account of the rjx-session token (null on public routes without a known token). */
        public JsonObject user;

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public JsonArray array() {
            return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** A value by name from the path variables, query, form fields or JSON body; "" if none. */
        public String str(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            return StubServer.str(json(), name);
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static class Route {
        String method;
        String[] parts;
        boolean open;
        Handler handler;
    }

    private final File dataDir;
    private final Map<String, JsonObject> data = new LinkedHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Part> stored = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000000);
    private final Random random = new Random();
    private HttpServer http;

    public StubServer() {
        this(new File(System.getProperty("stub.data", "stubs/server/data")));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public synchronized StubServer start(int port) throws IOException {
        load();
        for (String area : AREAS) {
            try {
                Class.forName(area).getMethod("register", StubServer.class).invoke(null, this);
            } catch (ClassNotFoundException absent) {
                // area not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
        open("GET", "files/{id}", null);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = args.length > 1 ? new StubServer(new File(args[1])) : new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- registry

    /** A route that needs a known rjx-session token. Path as in Api.java, with {name} variables. */
    public void route(String method, String path, Handler h) {
        add(method, path, h, false);
    }

    /** A route answered without a session (login, codes, version check, ...). */
    public void open(String method, String path, Handler h) {
        add(method, path, h, true);
    }

    private void add(String method, String path, Handler h, boolean open) {
        Route r = new Route();
        r.method = method;
        r.parts = trim(path).split("/");
        r.open = open;
        r.handler = h;
        routes.add(r);
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    // ---------------------------------------------------------------- state

    private void load() throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no data dir " + dataDir.getAbsolutePath());
        for (File f : files) {
            try (Reader in = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                data.put(f.getName().replace(".json", ""), new JsonParser().parse(in).getAsJsonObject());
            }
        }
    }

    /** The root object of data/NAME.json (mutable state; an empty object if there is no such file). */
    public synchronized JsonObject data(String name) {
        JsonObject o = data.get(name);
        if (o == null) data.put(name, o = new JsonObject());
        return o;
    }

    /** All accounts (core.json "accounts"). */
    public JsonArray accounts() {
        JsonObject core = data("core");
        if (!core.has("accounts")) core.add("accounts", new JsonArray());
        return core.getAsJsonArray("accounts");
    }

    public JsonObject account(String key, String value) {
        for (JsonElement e : accounts()) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Issues a new session token for the account. */
    public synchronized String login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** Makes a fresh 6-digit SMS code for the phone, keeps it and prints it. */
    public synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone and not yet used (for in-process tests), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Checks and uses up the phone's code; answers -1 when it does not match. */
    public synchronized void useCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Reply(-1, "验证码错误");
        }
        codes.remove(phone);
    }

    /** A fresh id for new records (data files keep their ids below 1000000). */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Stores a file and returns its id; it is served at fileUrl(id). */
    public synchronized String store(Part p) {
        String name = p.fileName == null ? "" : p.fileName;
        String id = nextId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        stored.put(id, p);
        return id;
    }

    public String fileUrl(String id) {
        return baseUrl() + "files/" + id;
    }

    public synchronized Part file(String id) {
        return stored.get(id);
    }

    /** A member as text: "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = trim(ex.getRequestURI().getPath());
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path;
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = readAll(ex.getRequestBody());
            String type = "";
            List<String> types = ex.getRequestHeaders().get("Content-Type");
            for (String t : types == null ? new ArrayList<String>() : types) {
                if (t.contains("multipart/")) type = t;
            }
            if (!type.isEmpty()) {
                parseMultipart(raw, type, r);
            } else if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) r.body = new JsonParser().parse(text);
            }
            r.token = ex.getRequestHeaders().getFirst("rjx-session");
            Route route = find(r);
            if (route == null) {
                System.out.println("[stub-server] no route: " + r.method + " " + path);
                send(ex, 404, answer(-404, "接口不存在: " + path, null), "application/json; charset=utf-8");
                return;
            }
            if (route.handler == null) {
                serveFile(ex, r.vars.get("id"));
                return;
            }
            JsonObject out;
            Object result = null;
            synchronized (this) {
                r.user = r.token == null ? null : tokens.get(r.token);
                if (r.user == null && !route.open) {
                    out = answer(-405, "登录已过期", null);
                } else {
                    try {
                        result = route.handler.handle(r);
                        out = result instanceof Page ? null : answer(1, "成功", result);
                    } catch (Reply e) {
                        out = answer(e.code, e.getMessage(), null);
                    }
                }
            }
            if (out == null) {
                byte[] html = ((Page) result).html.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, html.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(html);
                }
                return;
            }
            send(ex, 200, out, "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, answer(-500, String.valueOf(e), null), "application/json; charset=utf-8");
        }
    }

    private Route find(Req r) {
        String[] parts = r.path.split("/");
        for (Route route : routes) {
            if (!route.method.equalsIgnoreCase(r.method) || route.parts.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), decode(parts[i]));
                else ok = p.equals(parts[i]);
            }
            if (ok) {
                r.vars.putAll(vars);
                return route;
            }
        }
        return null;
    }

    private static JsonObject answer(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? null : GSON.toJsonTree(data));
        return o;
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        Part p = file(id);
        File seeded = new File(dataDir, "files/" + id);
        if (p == null && seeded.isFile()) {
            p = new Part();
            p.bytes = Files.readAllBytes(seeded.toPath());
        }
        if (p == null) {
            send(ex, 404, answer(-404, "文件不存在", null), "application/json; charset=utf-8");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(id);
        if (type == null) type = p.contentType != null ? p.contentType : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, p.bytes.length == 0 ? -1 : p.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(p.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject body, String type) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static void parseMultipart(byte[] raw, String type, Req r) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(raw, headEnd + 4, content, 0, content.length);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName == null) {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Part p = new Part();
                p.name = name;
                p.fileName = fileName;
                p.bytes = content;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) p.contentType = line.substring(13).trim();
                }
                r.files.add(p);
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
