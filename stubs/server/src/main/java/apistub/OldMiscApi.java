package apistub;

import apistub.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: what the older version's check-in,
 * claim and notification center screens call. The check-in screen asks the "checkin" showcase (OldTabsApi) for its list,
 * pages through the places it lists (title matching "q") and checks in through each place's
 * "checkin" link. The notification center reads the same message center as the older profile
 * screens; a message of a type it has no row for is shown from its "fallback" (title, body,
 * status, createdAt, imageUrl, destinationData), which this adds to each message.
 */
final class OldMiscApi {

    private static final int PER_PAGE = 10;

    private OldMiscApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("POST", "api/v1.4/checkin/available", r -> {
            int page = Math.max(1, r.qi("page", 1));
            String q = r.field("q");
            List<Store.Business> found = new ArrayList<>();
            for (Store.Business b : st.businesses) {
                if (q == null || b.title.toLowerCase().contains(q.trim().toLowerCase())) found.add(b);
            }
            JsonArray items = new JsonArray();
            for (Store.Business b : SocialApi.page(found, page, PER_PAGE)) {
                items.add(o("uuid", b.uuid, "title", b.title, "address", b.address, "logoUrl", b.logo,
                        "lat", b.lat, "lng", b.lng, "checkinCount", st.checkInCount(b.uuid),
                        "_links", o("checkin", st.base + "api/v1.4/checkin/store?uuid=" + b.uuid)));
            }
            return o("items", items, "_links", o("next", st.base + "api/v1.4/checkin/available?page=" + (page + 1)));
        });
        // the older claim screen: the signed-in user becomes the owner of a business nobody owns yet;
        // the answer lists the businesses the user now owns
        s.route("GET", "api/v1.4/page/{uuid}/claim", r -> {
            Store.User me = r.me();
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            if (b.ownerId != 0 && b.ownerId != me.id) throw new ApiError(422, "This business already has an owner.");
            b.ownerId = me.id;
            JsonArray mine = new JsonArray();
            for (Store.Business owned : st.businesses) {
                if (owned.ownerId == me.id) mine.add(o("uuid", owned.uuid, "title", owned.title));
            }
            return mine;
        });
    }

    static JsonObject withFallback(JsonObject message) {
        JsonObject content = message.getAsJsonObject("content");
        message.add("fallback", o("title", content.get("title"), "body", content.get("description"),
                "status", "read", "createdAt", content.get("createdAt"),
                "imageUrl", content.has("imageUrl") ? content.get("imageUrl") : null,
                "destinationData", content.get("destination")));
        return message;
    }
}
