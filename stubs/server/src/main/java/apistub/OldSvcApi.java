package apistub;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in API server for local runs and tests: the older version's background calls.
 * The installer report (MainIntentService) is kept with the time it came and its user.
 */
final class OldSvcApi {

    private OldSvcApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("POST", "api/v1.4/installer", r -> {
            JsonObject report = r.json().deepCopy();
            report.addProperty("receivedAt", Store.now());
            if (r.user != null) report.addProperty("userId", r.user.id);
            st.installReports.add(report);
            return ApiServer.ok();
        });
    }
}
