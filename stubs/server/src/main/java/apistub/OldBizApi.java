package apistub;

import apistub.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: what the older version's business
 * screens call that the current app does not, in the old answer shape {"status", "message",
 * "data"}. The gallery edits a picture's description and removes a picture or video of a page.
 * The pictures screen lists the pictures users added to a page, page by page ({"items", "_links"}).
 */
final class OldBizApi {

    private OldBizApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("PUT", "api/v1.4/page/media/{id}", r -> {
            Store.User me = r.me();
            Found f = media(st, r.pi("id"));
            if (f.business.ownerId != me.id) throw new ApiError(403, "Only the owner of this page can edit its pictures.");
            String description = r.field("description");
            f.media.description = description == null ? "" : description;
            return o("status", true, "message", "The description was saved.", "data", image(f.media));
        });
        s.route("DELETE", "api/v1.4/page/media/{id}", r -> {
            Store.User me = r.me();
            Found f = media(st, r.pi("id"));
            if (f.business.ownerId != me.id) throw new ApiError(403, "Only the owner of this page can remove its pictures.");
            f.business.media.remove(f.media);
            return o("status", true, "message", "The item was removed.");
        });
        s.route("GET", "api/v1.4/page/{uuid}/media", r -> {
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            int page = Math.max(1, r.qi("page", 1));
            List<Store.Media> byUsers = new ArrayList<>();
            for (Store.Media m : b.media) if (m.uploaderId != b.ownerId) byUsers.add(m);
            JsonArray items = new JsonArray();
            for (Store.Media m : SocialApi.page(byUsers, page, 20)) {
                JsonObject item = image(m);
                item.addProperty("title", "");
                boolean mayDelete = r.user != null && (m.uploaderId == r.user.id || b.ownerId == r.user.id);
                item.add("_links", mayDelete ? o("delete", st.base + "api/v1.4/page/media/" + m.id + "/delete") : o());
                items.add(item);
            }
            return o("items", items, "_links", o("next", st.base + "api/v1.4/page/" + b.uuid + "/media?page=" + (page + 1)));
        });
    }

    private static final class Found {
        Store.Business business;
        Store.Media media;
    }

    private static Found media(Store st, int id) {
        for (Store.Business b : st.businesses) {
            for (Store.Media m : b.media) {
                if (m.id != id) continue;
                Found f = new Found();
                f.business = b;
                f.media = m;
                return f;
            }
        }
        throw new ApiError(404, "This picture was not found.");
    }

    /** A picture as the old media answers give it: id, description and its sizes under "files". */
    static JsonObject image(Store.Media m) {
        return o("id", String.valueOf(m.id), "description", m.description,
                "files", o("FullSize", m.url, "Large", m.url, "Medium", m.url, "Small", m.url));
    }
}
