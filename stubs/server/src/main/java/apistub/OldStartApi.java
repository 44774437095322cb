package apistub;

import apistub.ApiServer.ApiError;

import static apistub.ApiServer.ok;

/**
 * Part of the stand-in API server for local runs and tests: the older version's start screens
 * (password recovery with the code that api/v1.1/user/forgot-password hands out, e-mail sign-up).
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
        // e-mail sign-up: the e-mail must be free, the password at least 8 characters (as the app checks)
        s.route("GET", "api/v1.3/user/check-email", r -> {
            String email = r.q("email");
            if (email == null || !email.contains("@")) throw ApiError.field("email", "This e-mail address is not valid.");
            if (AccountApi.byEmail(st, email) != null) throw ApiError.field("email", "This e-mail is already registered.");
            return ok();
        });
        s.route("POST", "api/v1.3/user/register", r -> {
            String email = r.field("email"), pass = r.field("password");
            if (email == null || !email.contains("@")) throw ApiError.field("email", "This e-mail address is not valid.");
            if (AccountApi.byEmail(st, email) != null) throw ApiError.field("email", "This e-mail is already registered.");
            if (pass == null || pass.length() < 8) throw ApiError.field("password", "The password needs at least 8 characters.");
            Store.User u = AccountApi.newUser(st);
            u.email = email.trim();
            u.password = pass;
            u.firstName = r.field("firstName") == null ? "" : r.field("firstName").trim();
            u.lastName = r.field("lastName") == null ? "" : r.field("lastName").trim();
            u.gender = r.field("gender") == null ? "" : r.field("gender");
            st.users.add(u);
            return ok();
        });
    }
}
