package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import static apistub.ApiServer.a;
import static apistub.ApiServer.data;
import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: the older version's page registration
 * (RegisterActivity): a captcha (an image of a code this server keeps), whether one is needed (a page
 * was registered here in the last half hour), and the three register forms, each of which adds a page;
 * and the React Native sections' bundles.
 */
final class OldRegisterApi {

    private static final String BASE = "api/v1.1/page/register/";
    private static final long CAPTCHA_AFTER_MS = 30 * 60 * 1000L;

    private OldRegisterApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", BASE + "captcha", r -> {
            String code = String.valueOf(10000 + new Random().nextInt(90000));
            st.codes.put("register:captcha", code);
            BufferedImage image = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 160, 60);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 32));
            g.drawString(code, 20, 42);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            ApiServer.Resp resp = new ApiServer.Resp(200, (com.google.gson.JsonElement) null);
            resp.bytes = out.toByteArray();
            resp.contentType = "image/png";
            return resp;
        });
        // The React Native sections' bundles (RnClaimActivity): the real ones are JavaScript this stand-in
        // does not have; it answers with an empty bundle named after the section (the app has no engine to run one).
        s.route("GET", "api/v2/rn/bundle/{section}", r -> {
            ApiServer.Resp resp = new ApiServer.Resp(200, (com.google.gson.JsonElement) null);
            resp.bytes = ("// " + r.p("section") + " section: no bundle on this stand-in server\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            resp.contentType = "application/javascript";
            return resp;
        });
        s.route("GET", BASE + "captcha/required", r -> o("status", true, "data", o("required", captchaRequired(st))));
        for (String type : new String[]{"self", "other", "public"}) {
            s.route("POST", BASE + type, r -> {
                if (captchaRequired(st)) {
                    String expected = st.codes.remove("register:captcha"), code = r.field("captcha");
                    if (expected == null || !expected.equals(code == null ? "" : code.trim())) return failure("captcha", "The code in the picture is not correct.");
                }
                String title = text(r.field("title")), address = text(r.field("address")), tel = text(r.field("tel_1")), mobile = text(r.field("mobile"));
                if (title.isEmpty()) return failure("title", "Enter the name of the place.");
                if (address.isEmpty()) return failure("address", "Enter the address.");
                if (type.equals("self") && (tel.isEmpty() || mobile.isEmpty())) return failure("mobile", "Enter a telephone and a mobile number.");
                if (type.equals("other") && tel.isEmpty()) return failure("tel_1", "Enter a telephone number.");
                Store.Business b = new Store.Business();
                b.id = st.newId();
                b.uuid = UUID.randomUUID().toString();
                b.title = title;
                b.address = address;
                b.mobile = mobile;
                if (!tel.isEmpty()) b.tels.add(tel);
                b.lat = Double.parseDouble(r.field("lat"));
                b.lng = Double.parseDouble(r.field("lng"));
                String guilds = r.field("guild");
                if (guilds != null) {
                    JsonArray ids = JsonParser.parseString(guilds).getAsJsonArray();
                    for (int i = 0; i < ids.size(); i++) b.guildIds.add(AccountApi.toInt(ids.get(i).getAsString()));
                }
                if (type.equals("self") && r.user != null) b.ownerId = r.user.id;
                b.createdAt = Store.now();
                st.businesses.add(b);
                st.codes.put("register:last", String.valueOf(System.currentTimeMillis()));
                return o("status", true, "data", o("uuid", b.uuid));
            });
        }
    }

    private static boolean captchaRequired(Store st) {
        String last = st.codes.get("register:last");
        return last != null && System.currentTimeMillis() - Long.parseLong(last) < CAPTCHA_AFTER_MS;
    }

    /** The older answer of a refused form: {"status": false, "message": {field: [text]}}. */
    private static Object failure(String field, String message) {
        return o("status", false, "message", o(field, a(message)));
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }
}
