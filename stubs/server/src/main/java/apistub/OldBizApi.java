package apistub;

import apistub.ApiServer.ApiError;
import com.google.gson.JsonObject;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: what the older version's business
 * screens call that the current app does not, in the old answer shape {"status", "message",
 * "data"}. The gallery edits a picture's description and removes a picture or video of a page.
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
