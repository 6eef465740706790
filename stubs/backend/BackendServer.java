/*
 * Stand-in for the app's backend, which can't be had here: a small working HTTP server on this machine
 * (the JDK's com.sun.net.httpserver). It answers the app's API as the app's code expects it: routes from the
 * host root (case and one trailing slash aside), GET query and POST form parameters, the {code, msg, data}
 * envelope (1 success, 1000 no one logged in, 1001 the session was ended by a login elsewhere, 0 refused),
 * always HTTP 200, one session cookie. Its state lives in memory, loaded at start from stubs/backend/data.json;
 * every answer is computed from that state and the request. It also takes the image uploads that the Qiniu
 * SDK sends (multipart POST to its root), keeping each file and answering its key and hash, and serves each
 * kept file (GET /key), the data file's "files" (key: base64) among them; a business setting that names one of
 * those by its path ("/key") is answered as its full address.
 *
 * Start: new BackendServer("stubs/backend/data.json").start(0) (port chosen at start), or its main().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.welsarel.zhejiangjiuyu.util.AesCrypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    /** One API route: computes the answer from the state and the request. */
    public interface Route {
        Object answer(Call call);
    }

    /** An answer with its own code and message; a plain return value is data with code 1. */
    public static class Reply {
        final int code;
        final String msg;
        final Object data;

        public Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** An answer sent as it is, outside the envelope (the WeChat Pay server's XML). */
    public static class Raw {
        final String type;
        final String body;

        public Raw(String type, String body) {
            this.type = type;
            this.body = body;
        }
    }

    /** What a route sees of one request. */
    public class Call {
        public final Map<String, String> params;
        final String sessionId;
        final String uuid;
        String newSessionId;

        Call(Map<String, String> params, String sessionId, String uuid) {
            this.params = params;
            this.sessionId = sessionId;
            this.uuid = uuid;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        /** The logged-in account, or null. */
        public JsonObject user() {
            Session session = sessionId == null ? null : sessions.get(sessionId);
            return session == null || session.ended ? null : account(session.uid);
        }

        /** Starts a session for the account; a session of the same account from another device ends (1001). */
        public void login(JsonObject account) {
            long uid = account.get("uid").getAsLong();
            for (Session other : sessions.values()) {
                if (other.uid == uid && !other.ended && !other.uuid.equals(uuid)) {
                    other.ended = true;
                }
            }
            Session session = new Session(uid, uuid);
            newSessionId = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            sessions.put(newSessionId, session);
        }

        public void logout() {
            if (sessionId != null) {
                sessions.remove(sessionId);
            }
        }
    }

    static class Session {
        final long uid;
        final String uuid;
        boolean ended;

        Session(long uid, String uuid) {
            this.uid = uid;
            this.uuid = uuid;
        }
    }

    static final String COOKIE = "sid";
    static final int OK = 1, REFUSED = 0, LOGIN_ERROR = 1000, SINGLE_LOGIN = 1001;
    /** The AES key and IV pairs that the app's screens encrypt the stoken and passwords with. */
    static final String[][] AES_PAIRS = {
            {"<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"}, {"YOUR_AES_KEY", "YOUR_AES_IV"},
            {"YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE"}, {"AES_KEY_16_BYTES", "AES_IV_16_BYTES_"},
            {"AES_KEY_16_BYTES", "AES_IV__16_BYTES"}, {"AES_KEY_16_CHARS", "AES_IV_16_CHARS_"},
            {"AES_KEY_16_CHARS", "AES_IV__16_CHARS"}, {"PLACEHOLDER_KEY1", "PLACEHOLDER_IV_1"},
            {"PLACEHOLDER_IV_1", "PLACEHOLDER_KEY1"}, {"PLACEHOLDER_KEY0", "PLACEHOLDER_IV00"},
            {"REPLACE_AES_KEY_", "REPLACE_AES_IV__"}, {"REPLACE_WITH_KEY", "REPLACE_WITH_IV_"},
            {"AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"}, {"YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_"}};
    static final long TIME_VALID_MS = 10 * 60 * 1000;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Long> issuedTimes = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The paths asked for that no route answers, in order (the app calls an endpoint this server lacks). */
    public final List<String> unknownPaths = new CopyOnWriteArrayList<>();
    final JsonObject state;
    HttpServer http;

    public BackendServer(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            state = new JsonParser().parse(reader).getAsJsonObject();
        }
        if (state.has("files")) {
            for (Map.Entry<String, JsonElement> file : state.getAsJsonObject("files").entrySet()) {
                uploads.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
            }
        }
        AuthRoutes.register(this);
        ApplyRoutes.register(this);
        HomeRoutes.register(this);
        MainRoutes.register(this);
        MatterRoutes.register(this);
        StockRoutes.register(this);
        AddressRoutes.register(this);
        MiscRoutes.register(this);
        TeamRoutes.register(this);
        MoneyRoutes.register(this);
        DeliverRoutes.register(this);
        GoodsRoutes.register(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 1 ? args[1] : "stubs/backend/data.json");
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + server.origin());
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        JsonObject business = state.getAsJsonObject("business");
        for (Map.Entry<String, JsonElement> e : business.entrySet()) {
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (value.startsWith("/") && uploads.containsKey(value.substring(1))) {
                business.addProperty(e.getKey(), origin() + value);
            }
        }
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds a route; the path is matched without case and without a trailing slash. */
    public void route(String path, Route route) {
        routes.put(normalize(path), route);
    }

    /** Routes that need a logged-in caller answer 1000 (or 1001 when a login elsewhere ended the session). */
    public void userRoute(String path, Route route) {
        route(path, call -> {
            Session session = call.sessionId == null ? null : sessions.get(call.sessionId);
            if (session == null) {
                return new Reply(LOGIN_ERROR, "请先登录", null);
            }
            if (session.ended) {
                return new Reply(SINGLE_LOGIN, "您的账号已在其他设备登录", null);
            }
            return route.answer(call);
        });
    }

    static String normalize(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** The SMS code last "sent" to a mobile number (printed in the log too). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public JsonObject state() {
        return state;
    }

    // ---- state helpers ----

    public JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    public JsonObject account(long uid) {
        for (JsonElement e : list("accounts")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject accountByName(String username) {
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (username.equals(a.get("username").getAsString()) || username.equals(a.get("mobile").getAsString())) {
                return a;
            }
        }
        return null;
    }

    /** Issues a verify time, which the app sends back AES-encrypted as its stoken. */
    String issueTime() {
        String time = String.valueOf(System.currentTimeMillis() / 1000) + random.nextInt(1000);
        issuedTimes.put(time, System.currentTimeMillis() + TIME_VALID_MS);
        return time;
    }

    /** True when the stoken decrypts to a time this server issued and that has not expired. */
    boolean stokenValid(String stoken) {
        String time = decrypt(stoken);
        Long until = time == null ? null : issuedTimes.get(time);
        return until != null && until > System.currentTimeMillis();
    }

    /** Decrypts a value that a screen encrypted with one of the app's key pairs; null if none fits. */
    public static String decrypt(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        for (String[] pair : AES_PAIRS) {
            try {
                String plain = AesCrypto.decryptFromHex(hex, pair[0], pair[1]);
                if (plain != null && !plain.isEmpty() && plain.chars().noneMatch(c -> c < 32 || c == 0xFFFD)) {
                    return plain;
                }
            } catch (RuntimeException ignored) {
                // not this pair
            }
        }
        return null;
    }

    String sendSms(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Checks and uses up the SMS code sent to the mobile. */
    boolean checkSms(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    // ---- HTTP ----

    void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String path = normalize(exchange.getRequestURI().getPath());
            if ("POST".equals(exchange.getRequestMethod()) && path.equals("/")
                    && contentType != null && contentType.startsWith("multipart/form-data")) {
                respond(exchange, upload(contentType, body), null);
                return;
            }
            String key = exchange.getRequestURI().getPath().substring(1);
            byte[] file = uploads.get(key);
            if ("GET".equals(exchange.getRequestMethod()) && file != null) {
                String type = java.net.URLConnection.guessContentTypeFromName(key);
                exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (contentType.startsWith("text/xml")) {
                // WeChat Pay's requests: one element per field
                java.util.regex.Matcher field = java.util.regex.Pattern.compile("<(\\w+)>([^<]*)</\\1>")
                        .matcher(new String(body, StandardCharsets.UTF_8));
                while (field.find()) {
                    params.put(field.group(1), field.group(2));
                }
            }
            Call call = new Call(params, cookie(exchange.getRequestHeaders().getFirst("Cookie")),
                    uuid(exchange.getRequestHeaders().getFirst("User-Agent")));
            Route route = routes.get(path);
            Object answer;
            if (route == null) {
                unknownPaths.add(path);
                answer = new Reply(REFUSED, "接口不存在: " + path, null);
            } else {
                synchronized (state) {
                    answer = route.answer(call);
                }
            }
            if (answer instanceof Raw) {
                byte[] out = ((Raw) answer).body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", ((Raw) answer).type);
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            Reply reply = answer instanceof Reply ? (Reply) answer : new Reply(OK, "操作成功", answer);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("msg", reply.msg);
            envelope.add("data", reply.data == null ? JsonNull.INSTANCE : gson.toJsonTree(reply.data));
            respond(exchange, gson.toJson(envelope), call.newSessionId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(exchange, "{\"code\":0,\"msg\":\"服务器错误\",\"data\":null}", null);
        }
    }

    void respond(HttpExchange exchange, String json, String newSession) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (newSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + newSession + "; Path=/; HttpOnly");
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The session id from a Cookie header, read leniently (the app appends ";version=13"). */
    static String cookie(String header) {
        if (header == null) {
            return null;
        }
        for (String part : header.split("[;,]")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) {
                return p.substring(COOKIE.length() + 1);
            }
        }
        return null;
    }

    /** The device UUID from the app's User-Agent ("... UUID/<urlencoded> "). */
    static String uuid(String userAgent) {
        if (userAgent == null) {
            return "";
        }
        int i = userAgent.indexOf("UUID/");
        return i < 0 ? "" : decode(userAgent.substring(i + 5).trim().split(" ")[0]);
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A Qiniu form upload: multipart fields token, key and file; keeps the file, answers {key, hash}. */
    String upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String key = null;
        byte[] file = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            if (head.contains("name=\"key\"")) {
                key = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (head.contains("name=\"file\"")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (file == null) {
            return "{\"error\":\"file is missing\"}";
        }
        String hash = sha1(file);
        if (key == null || key.isEmpty()) {
            key = hash;
        }
        uploads.put(key, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        return gson.toJson(answer);
    }

    /** The bytes of an uploaded file, by its key. */
    public byte[] uploaded(String key) {
        return uploads.get(key);
    }

    static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
