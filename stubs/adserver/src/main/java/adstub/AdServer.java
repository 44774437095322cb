package adstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the ad server and SDK back end that com.pelnebex.sdk calls (https://core.adserver.example
 * and https://api.sdk-backend.example, both under /v1/app/ and /v1/app/test/): device registration, ad fetch
 * and inventory, impression/click reports and invalidation, answered in the shapes the SDK reads.
 *
 * The SDK only calls fixed https URLs, so the stand-in is reached through settings of the run: port() is an
 * HTTP proxy on 127.0.0.1 that tunnels CONNECTs to those two hosts to the stand-in's own HTTPS server (other
 * hosts pass through), whose certificate, made with the JDK's keytool for both host names, trustStore() adds
 * to the JDK's trusted certificates. A run sets
 * https.proxyHost=127.0.0.1, https.proxyPort=port(), javax.net.ssl.trustStore=trustStore() and
 * javax.net.ssl.trustStorePassword=TRUST_STORE_PASSWORD (see useFromThisJvm()).
 */
public class AdServer {
    public static final String TRUST_STORE_PASSWORD = "adstub";

    private static final Pattern REPORT = Pattern.compile("/v1/app/(?:test/)?ad/(soc/)?([^/]+)/([^/]+)");
    private static final Pattern INVALIDATE = Pattern.compile("/v1/app/(?:test/)?ad/invalidate/([^/]+)/(-?\\d+)");

    private static Tls tls;

    private final Map<String, Ad> ads = new HashMap<>();
    private final List<String> devices = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private Tunnel tunnel;

    /** One ad handed out, by its request token. */
    private static class Ad {
        final int type;
        final String impression = UUID.randomUUID().toString();
        final String click = UUID.randomUUID().toString();
        int impressions;
        int clicks;
        boolean invalidated;

        Ad(int type) {
            this.type = type;
        }
    }

    public static void main(String[] args) throws Exception {
        AdServer server = new AdServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("adstub: proxy 127.0.0.1:" + server.port() + ", trust store " + trustStore()
                + " (password " + TRUST_STORE_PASSWORD + ")");
        Thread.currentThread().join();
    }

    /**
     * Sets this JVM's run settings (proxy and trust store) so that the SDK's requests reach this server;
     * stop() puts the previous values back.
     */
    public void useFromThisJvm() throws Exception {
        tunnel.useFromThisJvm(trustStore());
    }

    public synchronized void start(int port) throws Exception {
        tunnel = new Tunnel(tls(), this::handle, port, "core.adserver.example", "api.sdk-backend.example");
    }

    public int port() {
        return tunnel.port();
    }

    public synchronized void stop() {
        tunnel.stop();
    }

    /** A trust store (the JDK's default type): the JDK's trusted certificates and this server's. */
    public static String trustStore() throws Exception {
        return tls().trustStore;
    }

    /** What the SDK did, in order: "device", "ad <type>", "impression <type>", "click <type>", "invalidate <type>". */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    // ---- the back end ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> fields = form(ex);
        JsonObject body;
        synchronized (this) {
            body = answer(ex.getRequestMethod(), path, fields);
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String method, String path, Map<String, String> fields) {
        Matcher m;
        if (method.equals("POST") && path.matches("/v1/app/(test/)?device")) {
            return register(fields);
        } else if (method.equals("POST") && path.matches("/v1/app/(test/)?ad")) {
            return serveAd(fields);
        } else if (method.equals("PATCH") && (m = INVALIDATE.matcher(path)).matches()) {
            Ad ad = ads.get(m.group(1));
            if (ad == null || ad.impressions > 0 || ad.invalidated)
                return code(404);
            ad.invalidated = true;
            log.add("invalidate " + ad.type);
            return code(200);
        } else if (method.equals("PATCH") && (m = REPORT.matcher(path)).matches()) {
            Ad ad = ads.get(m.group(2));
            if (ad == null || ad.invalidated)
                return code(404);
            if (m.group(3).equals(ad.impression)) {
                ad.impressions++;
                log.add("impression " + ad.type);
            } else if (m.group(3).equals(ad.click)) {
                ad.clicks++;
                log.add("click " + ad.type);
            } else {
                return code(404);
            }
            return code(200);
        }
        return code(404);
    }

    /** A device registers with its uuid; the answer holds the SDK config. */
    private JsonObject register(Map<String, String> fields) {
        String uid = fields.get("uid");
        if (uid == null || fields.get("pkg") == null)
            return code(400);
        if (!devices.contains(uid))
            devices.add(uid);
        log.add("device");
        JsonObject config = new JsonObject();
        config.addProperty("rwt", 3);
        // interstitials (type 2) are prefetched and kept 20 minutes
        JsonArray cipat = new JsonArray();
        JsonObject interstitial = new JsonObject();
        interstitial.addProperty("ciat", 2);
        interstitial.addProperty("ciatv", 1);
        interstitial.addProperty("ciatma", 1200);
        cipat.add(interstitial);
        config.add("cipat", cipat);
        JsonObject result = new JsonObject();
        result.add("config", config);
        JsonObject res = code(200);
        res.add("result", result);
        return res;
    }

    /** One ad of the asked type ("t": 1 banner, 2 interstitial, 3 expandable banner) for a publisher ("pi"). */
    private JsonObject serveAd(Map<String, String> fields) {
        String type = fields.get("t");
        if (fields.get("pi") == null || type == null || !type.matches("[123]"))
            return code(204);
        String rt = UUID.randomUUID().toString();
        Ad ad = new Ad(Integer.parseInt(type));
        ads.put(rt, ad);
        log.add("ad " + ad.type);
        String unit = fields.containsKey("aui") ? fields.get("aui") : "default";
        JsonObject result = new JsonObject();
        result.addProperty("rt", rt);
        result.addProperty("html", "<html><body style=\"margin:0\"><a href=\"https://advertiser.example/?unit=" + unit
                + "\">Ad " + (ad.type == 2 ? "interstitial" : "banner") + " for " + unit + "</a></body></html>");
        result.addProperty("imp", ad.impression);
        result.addProperty("clk", ad.click);
        result.addProperty("soc", 0);
        result.addProperty("fs", ad.type == 2 ? 1 : 0);
        result.addProperty("cn", 1);
        result.addProperty("ssb", 0);
        JsonObject res = code(200);
        res.add("result", result);
        return res;
    }

    private static JsonObject code(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- TLS: key pair and certificate made once with keytool ----

    private static synchronized Tls tls() throws Exception {
        if (tls == null)
            tls = new Tls("core.adserver.example", "api.sdk-backend.example");
        return tls;
    }
}
