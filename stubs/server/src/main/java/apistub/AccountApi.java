package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Part;
import apistub.ApiServer.Req;
import apistub.ApiServer.Resp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static apistub.ApiServer.data;
import static apistub.ApiServer.o;
import static apistub.ApiServer.ok;

/**
 * Part of the stand-in API server for local runs and tests: sign-in by SMS code or e-mail, tokens
 * (including the sign-in service's OAuth token and SSO authorize URLs), the signed-in user's
 * account, profile edits, password and settings.
 */
final class AccountApi {

    private static final Pattern MOBILE = Pattern.compile("0\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PAGE_NAME = Pattern.compile("[A-Za-z0-9_.]{3,30}");

    private AccountApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v3/auth/smsauth/ismobilereigstered", r -> {
            String mobile = mobile(r.q("mobile"));
            return data(o("isRegistered", st.userByMobile(mobile) != null));
        });
        s.route("POST", "api/v3/auth/smsauth/requestcode", r -> {
            String mobile = mobile(r.field("mobile"));
            String code = String.valueOf(10000 + st.random.nextInt(90000));
            st.codes.put(mobile, code);
            ApiServer.codeSent(mobile, code);
            return ok();
        });
        s.route("POST", "api/v3/auth/smsauth/login", r -> {
            String mobile = mobile(r.field("mobile"));
            Store.User u = st.userByMobile(mobile);
            if (u == null) throw new ApiError(404, "No account uses this mobile number. Register first.");
            checkCode(st, mobile, r.field("code"));
            return signedIn(st, u);
        });
        s.route("POST", "api/v3/auth/smsauth/register", r -> {
            String mobile = mobile(r.field("mobile"));
            checkCode(st, mobile, r.field("code"));
            Store.User u = st.userByMobile(mobile);
            if (u == null) {
                u = newUser(st);
                u.mobile = mobile;
                u.mobileVerified = true;
                st.users.add(u);
            }
            return signedIn(st, u);
        });
        s.route("POST", "api/v3/auth/smsauth/verifymobile", r -> {
            Store.User me = r.me();
            String mobile = mobile(r.field("mobile"));
            Store.User other = st.userByMobile(mobile);
            if (other != null && other != me) throw new ApiError(409, "This mobile number belongs to another account.");
            checkCode(st, mobile, r.field("code"));
            me.mobile = mobile;
            me.mobileVerified = true;
            return ok();
        });
        s.route("POST", "api/v2/auth/login-by-email", r -> {
            Store.User u = byEmail(st, r.field("username"));
            if (u == null || u.password.isEmpty() || !u.password.equals(r.field("password"))) {
                throw new ApiError(422, "The e-mail or the password is wrong.");
            }
            return signedIn(st, u);
        });
        s.route("POST", "api/v1.1/user/forgot-password", r -> {
            String key = r.field("mobileOrEmail");
            Store.User u = key == null ? null : (key.contains("@") ? byEmail(st, key) : st.userByMobile(key.trim()));
            if (u == null) throw new ApiError(422, "No account uses this e-mail or mobile number.");
            System.out.println("[apistub] password reset link sent to " + key);
            String code = String.valueOf(10000 + st.random.nextInt(90000));
            st.codes.put("reset:" + u.id, code);
            ApiServer.codeSent(key.trim(), code);
            return ok();
        });
        s.route("POST", "api/v2/auth/refresh", r -> {
            Integer userId = st.refreshTokens.get(String.valueOf(FeedApi.str(r.json(), "refreshToken")));
            if (userId == null) throw new ApiError(403, "The session has expired. Sign in again.");
            String access = st.newToken();
            st.accessTokens.put(access, userId);
            return new Resp(200, o("status", true)).header("Authorization", "Bearer " + access);
        });
        // Stand-ins for the sign-in service (OAuth token and SSO authorize).
        s.route("POST", "oauth/token", r -> oauthToken(st, r));
        s.route("GET", "sso/dauth/authorize", r -> {
            r.me();
            if (r.q("DESTINATIONID") == null) throw new ApiError(400, "DESTINATIONID is missing.");
            String code = st.newToken();
            st.codes.put("dauth:" + r.q("DESTINATIONID"), code);
            return o("auth_code", code);
        });
        s.route("GET", "api/v1.1/user/logout", r -> {
            Store.User me = r.me();
            st.accessTokens.remove(r.token());
            st.pushTokens.remove(me.id);
            return ok();
        });

        // the signed-in user
        s.route("GET", "api/v1.3/user/profile", r -> Views.account(st, r.me()));
        s.route("GET", "api/v1.3/user/edit", r -> editForm(st, r.me()));
        s.route("POST", "api/v1.3/user/update", r -> update(st, r));
        s.route("DELETE", "api/v1.1/profile/avatar", r -> {
            r.me().avatar = "";
            return ok();
        });
        s.route("POST", "api/v1.1/user/change-password", r -> {
            Store.User me = r.me();
            JsonObject body = r.json();
            String old = FeedApi.str(body, "old_pass"), pass = FeedApi.str(body, "pass");
            if (!me.password.isEmpty() && !me.password.equals(old)) throw new ApiError(422, "The current password is wrong.");
            if (pass == null || pass.length() < 6) throw new ApiError(422, "The new password needs at least 6 characters.");
            if (!pass.equals(FeedApi.str(body, "pass_confirmation"))) throw new ApiError(422, "The two passwords differ.");
            me.password = pass;
            return ok();
        });
        s.route("GET", "api/v2/userSetting/info", r -> {
            Store.User me = r.me();
            JsonArray main = new JsonArray(), optional = new JsonArray();
            for (Store.Setting set : st.settings) {
                (set.main ? main : optional).add(o("key", set.key, "title", set.title, "description", set.description,
                        "value", st.setting(me, set.key)));
            }
            return data(o("mainSetting", main, "optionalSetting", optional));
        });
        s.route("POST", "api/v1.4/setting", r -> {
            Store.User me = r.me();
            JsonElement settings = r.json().get("settings");
            if (settings == null || !settings.isJsonObject()) throw ApiError.field("settings", "No settings were sent.");
            for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("value") : e.getValue();
                if (v == null || v.isJsonNull()) continue;
                boolean value = v.getAsBoolean();
                me.settings.put(e.getKey(), value);
                if ("isPrivateAccount".equals(e.getKey())) setPrivate(st, me, value);
            }
            return ok();
        });
        s.route("GET", "api/v1.3/user/businesses", r -> {
            Store.User me = r.me();
            int page = Math.max(1, r.qi("page", 1));
            List<Store.Business> owned = new ArrayList<>();
            for (Store.Business b : st.businesses) if (b.ownerId == me.id) owned.add(b);
            JsonArray items = new JsonArray();
            for (Store.Business b : SocialApi.page(owned, page, 10)) {
                List<String> guilds = Views.guildTitles(st, b);
                items.add(o("uuid", b.uuid, "title", b.title, "logoUrl", o("Small", b.logo, "FullSize", b.logo),
                        "guild", guilds.isEmpty() ? "" : guilds.get(0), "lat", b.lat, "lng", b.lng,
                        "rate", Views.rate(st, b),
                        "_links", o("self", st.base + "api/v2/business/" + b.uuid + "/display")));
            }
            return o("items", items, "_links", o("next", st.base + "api/v1.3/user/businesses?page=" + (page + 1)));
        });
    }

    static void setPrivate(Store st, Store.User me, boolean value) {
        me.isPrivate = value;
        if (!value) {
            // A public account accepts the requests that were waiting.
            for (int[] req : new ArrayList<>(st.requests)) {
                if (req[1] == me.id) {
                    Store.remove(st.requests, req[0], me.id);
                    Store.add(st.follows, req[0], me.id);
                }
            }
        }
    }

    private static String mobile(String value) {
        String m = value == null ? "" : value.trim();
        if (!MOBILE.matcher(m).matches()) throw ApiError.field("mobile", "Enter an 11-digit mobile number starting with 0.");
        return m;
    }

    private static void checkCode(Store st, String mobile, String code) {
        String expected = st.codes.get(mobile);
        if (expected == null) throw new ApiError(422, "Ask for a code first.");
        if (!expected.equals(code == null ? "" : code.trim())) throw new ApiError(422, "The code is not correct.");
        st.codes.remove(mobile);
    }

    static Store.User byEmail(Store st, String email) {
        if (email == null) return null;
        for (Store.User u : st.users) if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    static Store.User newUser(Store st) {
        Store.User u = new Store.User();
        u.id = st.newId();
        u.createdAt = Store.now();
        u.cityId = st.cities.get(0).id;
        u.provinceId = st.cities.get(0).provinceId;
        return u;
    }

    /** Tokens in the headers the app's login mapper reads: "Authorization" and "refreshToken". */
    private static Resp signedIn(Store st, Store.User u) {
        String access = st.newToken(), refresh = st.newToken();
        st.accessTokens.put(access, u.id);
        st.refreshTokens.put(refresh, u.id);
        return new Resp(200, o("status", true, "data", o("userId", u.id)))
                .header("Authorization", "Bearer " + access)
                .header("refreshToken", refresh);
    }

    private static Object oauthToken(Store st, Req r) {
        JsonObject body = r.json();
        String grant = r.field("grant_type");
        Integer userId = null;
        if ("password".equals(grant)) {
            Store.User u = byEmail(st, r.field("username"));
            if (u != null && !u.password.isEmpty() && u.password.equals(r.field("password"))) userId = u.id;
            if (userId == null) return new Resp(401, o("error", "invalid_grant", "error_description", "The e-mail or the password is wrong."));
        } else if ("refresh_token".equals(grant)) {
            userId = st.refreshTokens.get(String.valueOf(r.field("refresh_token")));
            if (userId == null) return new Resp(403, o("error", "invalid_grant", "error_description", "The refresh token has expired."));
        } else {
            return new Resp(400, o("error", "unsupported_grant_type", "grant", body.toString()));
        }
        String access = st.newToken(), refresh = st.newToken();
        st.accessTokens.put(access, userId);
        st.refreshTokens.put(refresh, userId);
        // A client reads expires_in as the access token's lifetime in seconds, but nothing here
        // drops the token after 3600 seconds; it stays in accessTokens until logout removes it.
        return o("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "expires_in", 3600);
    }

    private static JsonObject editForm(Store st, Store.User me) {
        JsonArray provinces = new JsonArray(), categories = new JsonArray();
        for (Store.Province p : st.provinces) {
            JsonArray cities = new JsonArray();
            for (Store.City c : st.cities) if (c.provinceId == p.id) cities.add(o("id", c.id, "title", c.name));
            provinces.add(o("id", p.id, "title", p.title, "cities", cities));
        }
        for (Store.Category c : st.categories) categories.add(o("id", c.id, "title", c.title));
        return o("user", Views.account(st, me), "provinces", provinces, "categories", categories);
    }

    private static Object update(Store st, Req r) {
        Store.User me = r.me();
        String first = trim(r.field("firstName")), last = trim(r.field("lastName")), email = trim(r.field("email"));
        String pageName = trim(r.field("pageName")), gender = trim(r.field("gender"));
        if (first.isEmpty()) throw ApiError.field("firstName", "Enter your first name.");
        if (last.isEmpty()) throw ApiError.field("lastName", "Enter your last name.");
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) throw ApiError.field("email", "This e-mail address is not valid.");
        for (Store.User u : st.users) {
            if (u == me) continue;
            if (!email.isEmpty() && u.email.equalsIgnoreCase(email)) throw ApiError.field("email", "Another account uses this e-mail address.");
            if (!pageName.isEmpty() && u.pageName.equalsIgnoreCase(pageName)) throw ApiError.field("pageName", "This page name is taken.");
        }
        if (!pageName.isEmpty() && !PAGE_NAME.matcher(pageName).matches()) {
            throw ApiError.field("pageName", "Use 3 to 30 letters, digits, dots or underscores.");
        }
        if (!gender.isEmpty() && !gender.equals("male") && !gender.equals("female")) throw ApiError.field("gender", "Choose male or female.");
        int city = toInt(r.field("city")), province = toInt(r.field("province"));
        if (city > 0 && st.city(city) == null) throw ApiError.field("city", "This city is not on the list.");
        me.firstName = first;
        me.lastName = last;
        me.email = email;
        me.bio = trim(r.field("bio"));
        me.gender = gender;
        me.pageName = pageName;
        me.birthday = trim(r.field("birthday"));
        if (city > 0) {
            me.cityId = city;
            me.provinceId = province > 0 ? province : st.city(city).provinceId;
        }
        me.favoriteCategories = favoriteCategories(r);
        List<Part> avatar = r.files("avatar");
        if (!avatar.isEmpty()) me.avatar = BusinessApi.keepUpload(st, avatar.get(0), "avatar");
        return o("status", true, "user", Views.account(st, me), "data", o("user", Views.account(st, me)));
    }

    private static List<Integer> favoriteCategories(Req r) {
        List<Integer> ids = new ArrayList<>();
        for (Part p : r.parts) {
            if (!"favoriteCategories[]".equals(p.name)) continue;
            String text = p.text().trim();
            if (text.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) ids.add(e.getAsInt());
            } else if (!text.isEmpty()) {
                ids.add(toInt(text));
            }
        }
        return ids;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    static int toInt(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
