package apistub;

import apistub.ApiServer.ApiError;
import com.google.gson.JsonArray;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: what the older version's business page
 * sections call. The events section's "all events" link lists every event of one business, the
 * finished ones with state "after". Old screens read this answer at the top level (no "data" envelope).
 */
final class OldSectionsApi {

    private OldSectionsApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v2/business/{uuid}/events", r -> {
            Store.Business b = st.business(r.p("uuid"));
            if (b == null) throw new ApiError(404, "This business was not found.");
            JsonArray items = new JsonArray();
            for (Store.Event e : st.events) {
                if (e.businessId != b.id) continue;
                items.add(o("title", e.title, "imageUrl", e.imageUrl, "start", e.start, "end", e.end,
                        "state", e.end < System.currentTimeMillis() ? "after" : "before",
                        "_links", o("self", st.base + "api/v2/event/" + e.id)));
            }
            return o("items", items);
        });
    }
}
