/*
 * Serves a JSON HTTP API on the loopback interface from an in-memory Store, dispatching each
 * request through method/path-template routes that the API classes add in the constructor before
 * the server starts. handle trims slashes and answers media/ paths with uploaded bytes or a
 * generated checkerboard PNG. For other paths it answers 426 when the app-version header's
 * trailing number is below the store's minimum, then runs the first route whose pattern and method
 * both match while holding the store's lock, so no two handlers run at once; a path that matches
 * only under another method gives 405, and one that matches no route gives 404. Req parses the
 * query, a url-encoded or multipart body and the bearer token once per request. Handlers return a
 * JsonElement, sent as 200, or a Resp, and throw ApiError for error answers; any other exception
 * becomes a 500 whose "errors" text includes the exception. Login codes sit in a static map shared
 * by every server in the JVM.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A stand-in for the app's REST API server, for local runs and tests. It is not the real service:
 * an in-memory store seeded from apistub/seed.json, served by the JDK HTTP server on 127.0.0.1,
 * answering the endpoints the app calls (DunroApiService and the URLs built from API) and doing
 * their work on the store: what is posted is kept and shows in later answers. It also stands in
 * for the sign-in service's token/authorize URLs and serves small generated PNGs under /media/.
 * The app calls those at https://auth.service.example/; {@link #useFromThisJvm} makes them reach this server.
 *
 * Login: POST api/v3/auth/smsauth/requestcode keeps a 5-digit code per mobile (printed to stdout,
 * readable through {@link #lastCodeFor}); login/register with that code answer with the tokens in
 * the "Authorization" and "refreshToken" headers; later calls carry "Authorization: Bearer token".
 */
public final class ApiServer {

    /** Last code handed out for each mobile, by any server in this JVM. */
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final List<Route> routes = new ArrayList<>();
    private static adstub.Tls signInTls;
    private adstub.Tunnel signIn;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = Store.load(base);
        FeedApi.register(this);
        AccountApi.register(this);
        BusinessApi.register(this);
        SearchApi.register(this);
        SocialApi.register(this);
        ChatApi.register(this);
        ContributionApi.register(this);
        OldRegisterApi.register(this);
        OldSectionsApi.register(this);
        OldProductsApi.register(this);
        OldCommentsApi.register(this);
        OldMiscApi.register(this);
        OldTabsApi.register(this);
        OldSvcApi.register(this);
        OldMarketApi.register(this);
        OldBizApi.register(this);
        OldRateApi.register(this);
        OldProfileApi.register(this);
        OldStartApi.register(this);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "apistub");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For example "http://127.0.0.1:43210/", the value for the app's pHostName. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        if (signIn != null) signIn.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Makes this JVM's requests to the sign-in service (https://auth.service.example/...) reach this server, as
     * adstub.AdServer does for the ad hosts: an HTTP proxy tunnels them to an HTTPS listener with a keytool-made
     * certificate in a trust store; sets https.proxyHost/Port and javax.net.ssl.trustStore/Password, stop() restores them.
     */
    public synchronized void useFromThisJvm() throws Exception {
        if (signInTls == null) signInTls = new adstub.Tls("auth.service.example");
        signIn = new adstub.Tunnel(signInTls, this::handle, 0, "auth.service.example");
        signIn.useFromThisJvm(signInTls.trustStore);
    }

    /** The last login code sent to this mobile, or null. */
    public static String lastCodeFor(String mobile) {
        return LAST_CODES.get(mobile);
    }

    static void codeSent(String mobile, String code) {
        LAST_CODES.put(mobile, code);
        System.out.println("[apistub] login code for " + mobile + ": " + code);
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** template: a path without leading or trailing slash, with {name} segments. */
    void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void handle(HttpExchange ex) {
        try {
            String path = trimSlashes(ex.getRequestURI().getRawPath());
            if (path.startsWith("media/")) {
                serveMedia(ex, path);
                return;
            }
            Req r = new Req(ex, this);
            // "dunro-app-version: Android - <name> - <code>": an app older than the server serves must update.
            String version = r.header("dunro-app-version");
            if (store.minVersionCode > 0 && version != null
                    && Integer.parseInt(version.substring(version.lastIndexOf(' ') + 1)) < store.minVersionCode) {
                throw new ApiError(426, "This version of the app is no longer supported. Please update it.");
            }
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(ex.getRequestMethod())) continue;
                for (int i = 0; i < route.names.size(); i++) {
                    r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                Object result;
                synchronized (store) {
                    r.user = store.userForToken(r.token());
                    result = route.handler.handle(r);
                }
                send(ex, result instanceof Resp ? (Resp) result : new Resp(200, (JsonElement) result));
                return;
            }
            System.err.println("[apistub] no route for " + ex.getRequestMethod() + " /" + path);
            throw new ApiError(pathKnown ? 405 : 404, "No " + ex.getRequestMethod() + " route for /" + path);
        } catch (ApiError e) {
            send(ex, new Resp(e.status, e.body));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Resp(500, o("errors", "Server error: " + e)));
        }
    }

    private static String trimSlashes(String path) {
        int start = 0, end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return path.substring(start, end);
    }

    private void send(HttpExchange ex, Resp resp) {
        try {
            byte[] bytes = resp.bytes != null ? resp.bytes
                    : (resp.body == null ? new JsonObject() : resp.body).toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", resp.contentType);
            for (Map.Entry<String, String> h : resp.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.sendResponseHeaders(resp.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private void serveMedia(HttpExchange ex, String path) {
        Resp resp;
        synchronized (store) {
            Store.Upload upload = store.uploads.get(path);
            if (upload != null) {
                resp = new Resp(200, (JsonElement) null);
                resp.bytes = upload.data;
                resp.contentType = upload.contentType;
            } else {
                resp = new Resp(200, (JsonElement) null);
                resp.bytes = png(path);
                resp.contentType = "image/png";
            }
        }
        send(ex, resp);
    }

    /** A small PNG whose two colours follow from the path, so each seeded picture looks different. */
    static byte[] png(String seed) {
        int size = 96, h = seed.hashCode();
        int[] c1 = {80 + (h & 0x7f), 80 + ((h >> 7) & 0x7f), 80 + ((h >> 14) & 0x7f)};
        int[] c2 = {255 - c1[0] / 2, 255 - c1[1] / 2, 255 - c1[2] / 2};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int[] c = ((x / 24 + y / 24) % 2 == 0) ? c1 : c2;
                raw.write(c[0]);
                raw.write(c[1]);
                raw.write(c[2]);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---------------------------------------------------------------- request / response

    static final class Part {
        String name, filename, contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        final HttpExchange ex;
        final ApiServer server;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        final byte[] body;
        Store.User user;
        private JsonObject json;

        Req(HttpExchange ex, ApiServer server) throws IOException {
            this.ex = ex;
            this.server = server;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            body = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) parseMultipart(m.group(1));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, List<String>> form = new LinkedHashMap<>();
                parseForm(new String(body, StandardCharsets.UTF_8), form);
                for (Map.Entry<String, List<String>> e : form.entrySet()) {
                    for (String v : e.getValue()) {
                        Part p = new Part();
                        p.name = e.getKey();
                        p.data = v.getBytes(StandardCharsets.UTF_8);
                        parts.add(p);
                    }
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String token() {
            String auth = header("Authorization");
            if (auth == null) return null;
            auth = auth.trim();
            while (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
            return auth.isEmpty() ? null : auth;
        }

        /** The signed-in user; 401 without a valid token. */
        Store.User me() {
            if (user == null) throw new ApiError(401, "Please sign in first.");
            return user;
        }

        String p(String name) {
            return params.get(name);
        }

        int pi(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Not found.");
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        List<String> qAll(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        int qi(String name, int def) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Double qd(String name) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() ? null : Double.valueOf(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The JSON body as an object; an empty object when there is none. */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A text field from a multipart or url-encoded form, or from a JSON body. */
        String field(String name) {
            for (Part p : parts) if (name.equals(p.name) && p.filename == null) return p.text();
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }

        List<Part> files(String name) {
            List<Part> out = new ArrayList<>();
            for (Part p : parts) if (name.equals(p.name) && p.data.length > 0) out.add(p);
            return out;
        }

        /** "lat;lng" (or "lat,lng") from the Geo-Position header the app's interceptor adds. */
        double[] geo() {
            return parseLatLng(header("Geo-Position"));
        }

        private void parseMultipart(String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                        if (n.find()) part.name = n.group(1);
                        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                        if (f.find()) part.filename = f.group(1);
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                int dataEnd = next - 2; // CRLF before the delimiter
                int dataStart = headerEnd + 4;
                part.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                parts.add(part);
                pos = next;
            }
        }
    }

    static double[] parseLatLng(String value) {
        if (value == null) return null;
        String[] s = value.split("[;,]");
        if (s.length < 2) return null;
        try {
            return new double[]{Double.parseDouble(s[0].trim()), Double.parseDouble(s[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, List<String>> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static final class Resp {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";

        Resp(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /**
     * An error answer. The body carries "errors" as the app's NetworkErrorWrapper and
     * CompletableResponseMapper read it: a string, or {field: [messages]} for form checks.
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
            this.body = o("errors", message, "meta", o("code", status));
        }

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }

        static ApiError field(String field, String message) {
            return new ApiError(422, o("errors", o(field, a(message)), "meta", o("code", 422)));
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static final Gson GSON = new Gson();

    /** An object from name/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) obj.add((String) kv[i], j(kv[i + 1]));
        }
        return obj;
    }

    static JsonArray a(Object... items) {
        JsonArray arr = new JsonArray();
        for (Object item : items) if (item != null) arr.add(j(item));
        return arr;
    }

    static JsonArray list(Collection<?> items) {
        JsonArray arr = new JsonArray();
        for (Object item : items) if (item != null) arr.add(j(item));
        return arr;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return list((Collection<?>) v);
        return GSON.toJsonTree(v);
    }

    /** {"data": ..., "meta": {"code": 200}}, the envelope most endpoints answer with. */
    static JsonObject data(Object data) {
        return o("data", data, "meta", o("code", 200, "requestId", Long.toHexString(System.nanoTime())));
    }

    static Resp ok() {
        return new Resp(200, o("status", true, "meta", o("code", 200)));
    }
}
