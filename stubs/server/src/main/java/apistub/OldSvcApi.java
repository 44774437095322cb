package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: the older version's background calls.
 * The installer report (MainIntentService) is kept with the time it came and its user; the
 * around-me menu (AroundMeMenu) lists the categories, each with the search string of its guilds.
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
        s.route("GET", "api/v1.4/aroundme/menu", r -> {
            JsonArray items = new JsonArray();
            for (Store.Category c : st.categories) {
                StringBuilder guilds = new StringBuilder();
                for (int g : c.guildIds) guilds.append(guilds.length() == 0 ? "" : ",").append(g);
                items.add(o("title", c.title, "imageUrl", c.icon, "search_string", "guild=" + guilds));
            }
            return o("status", true, "result", items);
        });
    }
}
