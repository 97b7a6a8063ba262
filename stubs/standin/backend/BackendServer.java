/*
 * Backend stand-in: a small HTTP server on 127.0.0.1 that plays the app's servers, which can't be
 * had here. It serves the REST backend (the 71 endpoints of app.maintenance.api.ApiService, every
 * answer wrapped as BaseZzxBean {success, items, error, errorDescription}; see BackendApi), the
 * OAuth2 token endpoint /oauth/token (password and refresh_token grants), file upload
 * api/fs/upload (files are kept and served back under /files/), and the weather call /weather/v1/.
 * Its state is seeded from seed.json (on the class path beside this class) and changed by the
 * requests. The deposit starts unpaid; margin payments go through a billing stand-in (Billing)
 * that answers unpaid unless a test calls setPaymentsSucceed(true).
 *
 * Start: new BackendServer().start(0) (a free port), then point the app at baseUrl() with the
 * system property app.server; or from the command line: main(new String[]{"8080"}).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Billing billing = new Billing();
    private final BackendApi api;
    private final Object lock = new Object();
    /** access token -> {phone, expiry ms}; refresh token -> phone. */
    private final Map<String, String[]> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** path under /files/ -> {content type, bytes}. */
    private final Map<String, Object[]> files = new HashMap<>();
    /** path (without leading slash) -> headers of the last request to it. */
    private final Map<String, Map<String, String>> lastHeaders = new HashMap<>();
    private final Map<String, String> lastQueries = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("standin/backend/seed.json is not on the class path");
            api = new BackendApi(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), billing);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns this server. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:39127 (the value for the system property app.server). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend stand-in] listening on " + s.baseUrl() + " (run the app with -Dapp.server=" + s.baseUrl() + ")");
        System.out.println("[backend stand-in] account " + s.accountPhone() + " / password " + s.accountPassword());
    }

    // ---- read access for tests ----

    /** Only tests call this: makes the billing stand-in answer paid (true) or unpaid (false, the default). */
    public void setPaymentsSucceed(boolean succeed) {
        billing.setSucceed(succeed);
    }

    public List<Billing.Charge> charges() {
        return billing.charges();
    }

    /** The last SMS code sent to phone that is not used up yet, or null. */
    public String lastSmsCode(String phone) {
        synchronized (lock) {
            String[] sent = api.smsCodes.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    public String accountPhone() {
        return read("account", "mobile");
    }

    public String accountPassword() {
        return read("account", "password");
    }

    /** Personal info and balances (earnestMoney, needEarnestMoney, unwithdrawnBalance, withdrawnBalance, ...). */
    public JsonObject account() {
        synchronized (lock) {
            return api.account().deepCopy();
        }
    }

    public boolean depositPaid() {
        synchronized (lock) {
            return api.depositPaid();
        }
    }

    public List<JsonObject> orders() {
        return copies("orders");
    }

    public JsonObject order(String orderId) {
        return copy("orders", "orderId", orderId);
    }

    public List<JsonObject> bikes() {
        return copies("bikes");
    }

    public JsonObject bike(String sysCode) {
        return copy("bikes", "sysCode", sysCode);
    }

    /** Commands sent to a bike, oldest first: "lock", "unlock", "beep", "openBucket". */
    public List<String> bikeCommands(String sysCode) {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (JsonObject c : api.commands) if (sysCode.equals(BackendApi.s(c, "sysCode"))) out.add(BackendApi.s(c, "command"));
            return out;
        }
    }

    /** Any seeded or added collection: batteries, batteryTransfers, moneyLogs, withdrawLogs, payments, feedbacks, trips, ... */
    public List<JsonObject> list(String name) {
        return copies(name);
    }

    /** Headers (names in any case) of the last request to path (e.g. "api/repairer/detail"), or null. */
    public Map<String, String> lastHeaders(String path) {
        synchronized (lock) {
            return lastHeaders.get(path.replaceAll("^/+", "").replaceAll("/+$", ""));
        }
    }

    /** The raw query string of the last request to path, or null when it had none. */
    public String lastQuery(String path) {
        synchronized (lock) {
            return lastQueries.get(path.replaceAll("^/+", "").replaceAll("/+$", ""));
        }
    }

    /** The bytes of an uploaded file, by the url that the upload answered; null when unknown. */
    public byte[] uploadedFile(String url) {
        synchronized (lock) {
            int i = url.indexOf("/files/");
            Object[] f = i < 0 ? null : files.get(url.substring(i + "/files/".length()));
            return f == null ? null : (byte[]) f[1];
        }
    }

    /** The back office's audit of a dealt order (status 30): approve pays it into the balance (40), else 50. */
    public void settleOrder(String orderId, boolean approve) {
        synchronized (lock) {
            api.settle(orderId, approve, approve ? null : "审核未通过");
        }
    }

    private String read(String object, String key) {
        synchronized (lock) {
            return BackendApi.s(api.db.getAsJsonObject(object), key);
        }
    }

    private List<JsonObject> copies(String name) {
        synchronized (lock) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : api.list(name)) out.add(o.deepCopy());
            return out;
        }
    }

    private JsonObject copy(String name, String key, String value) {
        synchronized (lock) {
            JsonObject o = api.find(name, key, value);
            return o == null ? null : o.deepCopy();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            synchronized (lock) {
                lastHeaders.put(path, headers);
                lastQueries.put(path, ex.getRequestURI().getRawQuery());
            }
            if (path.equals("oauth/token")) {
                token(ex, method, query, body, contentType);
            } else if (path.equals("weather/v1")) {
                weather(ex, query);
            } else if (path.startsWith("files/") && method.equals("GET")) {
                Object[] f;
                synchronized (lock) {
                    f = files.get(path.substring("files/".length()));
                }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) f[0], (byte[]) f[1]);
            } else if (!path.equals("api/sms/bound_modile_verifycode") && !authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
                json(ex, 401, error("unauthorized", "登录已失效，请重新登录"));
            } else if (path.equals("api/fs/upload") && method.equals("POST")) {
                upload(ex, body, contentType);
            } else {
                // Form fields in the body are read as the query's parameters are.
                if (contentType.startsWith("application/x-www-form-urlencoded")) query.putAll(form(new String(body, StandardCharsets.UTF_8)));
                api(ex, method, path, query, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, error("server_error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String path, Map<String, String> query, byte[] body) throws IOException {
        BackendApi.Route route = api.routes.get(method + " " + path);
        if (route == null) {
            boolean other = api.routes.containsKey(("GET".equals(method) ? "POST " : "GET ") + path);
            json(ex, other ? 405 : 404, error(other ? "method_not_allowed" : "not_found", method + " /" + path));
            return;
        }
        BackendApi.Req r = new BackendApi.Req();
        r.method = method;
        r.path = path;
        r.query = query;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
        JsonObject answer = new JsonObject();
        synchronized (lock) {
            try {
                Object items = route.handle(r);
                answer.addProperty("success", true);
                answer.add("items", items instanceof JsonElement ? ((JsonElement) items).deepCopy() : GSON.toJsonTree(items));
                answer.add("error", JsonNull.INSTANCE);
                answer.add("errorDescription", JsonNull.INSTANCE);
            } catch (BackendApi.ApiError e) {
                answer.addProperty("success", false);
                answer.add("items", JsonNull.INSTANCE);
                answer.addProperty("error", e.code);
                answer.addProperty("errorDescription", e.getMessage());
            }
        }
        json(ex, 200, answer);
    }

    private boolean authorized(String header) {
        if (header == null) return false;
        String[] parts = header.trim().split("\\s+", 2);
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("bearer")) return false;
        synchronized (lock) {
            String[] t = tokens.get(parts[1]);
            return t != null && Long.parseLong(t[1]) > System.currentTimeMillis();
        }
    }

    /** OAuth2 token endpoint: form fields (body, query or an "OAuth k=v" header) and client credentials (fields or Basic). */
    private void token(HttpExchange ex, String method, Map<String, String> query, byte[] body, String contentType) throws IOException {
        if (!method.equals("POST")) {
            json(ex, 405, error("invalid_request", "POST only"));
            return;
        }
        Map<String, String> p = new HashMap<>(query);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "OAuth ", 0, 6)) {
            for (String kv : auth.substring(6).split(",")) {
                String[] a = kv.trim().split("=", 2);
                if (a.length == 2) p.put(a[0].trim(), URLDecoder.decode(a[1].trim().replaceAll("^\"|\"$", ""), StandardCharsets.UTF_8));
            }
        } else if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String[] a = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            p.put("client_id", URLDecoder.decode(a[0], StandardCharsets.UTF_8));
            if (a.length == 2) p.put("client_secret", URLDecoder.decode(a[1], StandardCharsets.UTF_8));
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) p.put(e.getKey(), e.getValue().getAsString());
        } else if (!text.isEmpty()) {
            p.putAll(form(text));
        }
        JsonObject client = api.db.getAsJsonObject("client");
        if (!BackendApi.s(client, "clientId").equals(p.get("client_id")) || !BackendApi.s(client, "clientSecret").equals(p.get("client_secret"))) {
            // When the client authenticated through the Authorization header, the OAuth 2.0 spec
            // requires a WWW-Authenticate header on this 401. None is sent here.
            json(ex, 401, oauthError("invalid_client", "客户端认证失败"));
            return;
        }
        String phone;
        synchronized (lock) {
            String grant = String.valueOf(p.get("grant_type"));
            if (grant.equals("password")) {
                phone = p.get("username");
                String password = p.get("password");
                boolean known = phone != null && phone.equals(api.account().get("mobile").getAsString());
                if (!known || password == null || !(password.equals(BackendApi.s(api.account(), "password")) || api.takeSms(phone, password))) {
                    json(ex, 400, oauthError("invalid_grant", "手机号、验证码或密码错误"));
                    return;
                }
            } else if (grant.equals("refresh_token")) {
                phone = refreshTokens.remove(String.valueOf(p.get("refresh_token")));
                if (phone == null) {
                    json(ex, 400, oauthError("invalid_grant", "refresh_token 无效"));
                    return;
                }
            } else {
                json(ex, 400, oauthError("unsupported_grant_type", grant));
                return;
            }
        }
        long seconds = (long) api.cfg("tokenSeconds", 7200);
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        synchronized (lock) {
            tokens.put(access, new String[]{phone, String.valueOf(System.currentTimeMillis() + seconds * 1000)});
            refreshTokens.put(refresh, phone);
        }
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", seconds);
        t.addProperty("refresh_token", refresh);
        t.addProperty("scope", "all");
        json(ex, 200, t);
    }

    private void upload(HttpExchange ex, byte[] body, String contentType) throws IOException {
        int b = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/") || b < 0) {
            json(ex, 200, failure("请以 multipart/form-data 上传"));
            return;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String fileType = null, fileName = null, fileContentType = "application/octet-stream";
        byte[] file = null;
        for (byte[] part : split(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
            int end = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (end < 0) continue;
            String headers = new String(part, 0, end, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(part, end + 4, Math.max(end + 4, part.length - 2));
            String name = attribute(headers, "name"), filename = attribute(headers, "filename");
            if (filename != null || "file".equals(name)) {
                file = content;
                fileName = filename == null ? "file" : filename;
                for (String h : headers.split("\r\n")) {
                    if (h.toLowerCase().startsWith("content-type:")) fileContentType = h.substring(13).trim();
                }
            } else if ("fileType".equals(name)) {
                String v = new String(content, StandardCharsets.UTF_8).trim();
                fileType = v.startsWith("\"") ? JsonParser.parseString(v).getAsString() : v;
            }
        }
        if (file == null || file.length == 0) {
            json(ex, 200, failure("没有收到文件"));
            return;
        }
        String key;
        synchronized (lock) {
            key = UUID.randomUUID().toString().substring(0, 8) + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(key, new Object[]{fileContentType, file});
        }
        JsonObject items = new JsonObject();
        items.addProperty("url", baseUrl() + "/files/" + key);
        items.addProperty("fileType", fileType);
        items.addProperty("size", file.length);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("items", items);
        answer.add("error", JsonNull.INSTANCE);
        answer.add("errorDescription", JsonNull.INSTANCE);
        json(ex, 200, answer);
    }

    /** Baidu-style weather answer for district_id from the seeded weather table. */
    private void weather(HttpExchange ex, Map<String, String> query) throws IOException {
        JsonObject w = new JsonObject();
        JsonObject table = api.db.getAsJsonObject("weather");
        String district = query.get("district_id");
        if (query.get("ak") == null || query.get("ak").isEmpty()) {
            w.addProperty("status", 101);
            w.addProperty("message", "AK参数不存在");
        } else if (district == null || table == null || !table.has(district)) {
            w.addProperty("status", 1);
            w.addProperty("message", "district_id 无效");
        } else {
            JsonObject d = table.getAsJsonObject(district);
            JsonObject location = new JsonObject();
            location.addProperty("id", district);
            location.addProperty("name", BackendApi.s(d, "name"));
            location.addProperty("city", BackendApi.s(d, "city"));
            JsonObject now = d.deepCopy();
            now.remove("name");
            now.remove("city");
            JsonObject result = new JsonObject();
            result.add("location", location);
            result.add("now", now);
            w.addProperty("status", 0);
            w.add("result", result);
            w.addProperty("message", "success");
        }
        json(ex, 200, w);
    }

    private static JsonObject error(String code, String description) {
        JsonObject e = failure(description);
        e.addProperty("error", code);
        return e;
    }

    private static JsonObject failure(String description) {
        JsonObject e = new JsonObject();
        e.addProperty("success", false);
        e.add("items", JsonNull.INSTANCE);
        e.addProperty("error", BackendApi.FAILED);
        e.addProperty("errorDescription", description);
        return e;
    }

    private static JsonObject oauthError(String code, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("error", code);
        e.addProperty("error_description", description);
        return e;
    }

    private static void json(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            String[] a = kv.split("=", 2);
            m.put(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The parts between boundary lines, each without its leading CRLF. */
    private static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int i = indexOf(body, boundary, 0);
        while (i >= 0) {
            int start = i + boundary.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            ByteArrayOutputStream part = new ByteArrayOutputStream();
            int from = start + 2; // skip CRLF after the boundary line
            part.write(body, from, Math.max(0, next - from));
            parts.add(part.toByteArray());
            i = next;
        }
        return parts;
    }
}
