package apistub;

import apistub.ApiServer.ApiError;

import static apistub.ApiServer.ok;

/**
 * Part of the stand-in API server for local runs and tests: the older version's start screens
 * (password recovery with the code that api/v1.1/user/forgot-password hands out).
 */
final class OldStartApi {

    private OldStartApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("POST", "api/v1.1/user/reset-password", r -> {
            String key = r.field("mobileOrEmail");
            Store.User u = key == null ? null : (key.contains("@") ? AccountApi.byEmail(st, key) : st.userByMobile(key.trim()));
            if (u == null) throw ApiError.field("mobileOrEmail", "No account uses this e-mail or mobile number.");
            String expected = st.codes.get("reset:" + u.id), code = r.field("code");
            if (expected == null || !expected.equals(code == null ? "" : code.trim())) throw ApiError.field("code", "The code is not correct.");
            String pass = r.field("password");
            if (pass == null || pass.length() < 6) throw ApiError.field("password", "The new password needs at least 6 characters.");
            st.codes.remove("reset:" + u.id);
            u.password = pass;
            return ok();
        });
    }
}
