package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Part;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apistub.ApiServer.a;
import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: what the older version's product
 * screens call — a page owner adds, changes and removes the page's products (a picture, a name,
 * a description, a fixed price or a range, a unit and an expiration date); the page's display
 * answer lists them.
 */
final class OldProductsApi {

    private OldProductsApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("POST", "api/v1.4/page/{uuid}/products", r -> {
            Store.Business b = owned(st, r);
            Store.Product p = new Store.Product();
            List<Part> images = r.files("image");
            if (images.isEmpty()) return failed("image", "Choose a picture of the product.");
            Object failed = fill(p, r);
            if (failed != null) return failed;
            p.id = st.newId();
            p.image = BusinessApi.keepUpload(st, images.get(0), "product");
            st.products.computeIfAbsent(b.uuid, k -> new ArrayList<>()).add(p);
            return o("status", true, "message", "The product was added.", "data", product(p));
        });
        s.route("POST", "api/v1.4/page/{uuid}/products/{id}", r -> {
            Store.Product p = productOrThrow(st, owned(st, r), r.pi("id"));
            Object failed = fill(p, r);
            if (failed != null) return failed;
            List<Part> images = r.files("image");
            if (!images.isEmpty()) p.image = BusinessApi.keepUpload(st, images.get(0), "product");
            return o("status", true, "message", "The product was saved.", "data", product(p));
        });
        s.route("DELETE", "api/v1.4/page/{uuid}/products/{id}", r -> {
            Store.Business b = owned(st, r);
            st.products.get(b.uuid).remove(productOrThrow(st, b, r.pi("id")));
            return o("status", true, "message", "The product was removed.");
        });
    }

    /** The page's products as its display answer carries them. */
    static JsonArray products(Store st, Store.Business b) {
        JsonArray out = new JsonArray();
        for (Store.Product p : st.products.getOrDefault(b.uuid, new ArrayList<>())) out.add(product(p));
        return out;
    }

    private static JsonObject product(Store.Product p) {
        return o("id", p.id, "title", p.title, "description", p.description, "quantity", p.quantity,
                "price_type", p.priceType, "price", p.price, "price_start", p.priceStart, "price_end", p.priceEnd,
                "expired_at", p.expiredAt, "images", a(o("id", p.id, "files", Views.sizes(p.image))));
    }

    private static Store.Business owned(Store st, Req r) {
        Store.User me = r.me();
        Store.Business b = st.businessOrThrow(r.p("uuid"));
        if (b.ownerId != me.id) throw new ApiError(403, "Only the page's owner can change its products.");
        return b;
    }

    private static Store.Product productOrThrow(Store st, Store.Business b, int id) {
        for (Store.Product p : st.products.getOrDefault(b.uuid, new ArrayList<>())) if (p.id == id) return p;
        throw new ApiError(404, "This product was not found.");
    }

    /** Takes the fields sent (a field not sent keeps its value); a product needs a name and a description. */
    private static Object fill(Store.Product p, Req r) {
        String title = r.field("title") != null ? BusinessApi.nz(r.field("title")) : p.title;
        String description = r.field("description") != null ? BusinessApi.nz(r.field("description")) : p.description;
        if (title.isEmpty()) return failed("title", "Enter the product's name.");
        if (description.isEmpty()) return failed("description", "Enter the product's description.");
        p.title = title;
        p.description = description;
        if (r.field("quantity") != null) p.quantity = BusinessApi.nz(r.field("quantity"));
        if (r.field("price_type") != null) p.priceType = BusinessApi.nz(r.field("price_type"));
        if (r.field("price") != null) p.price = BusinessApi.nz(r.field("price"));
        if (r.field("price_start") != null) p.priceStart = BusinessApi.nz(r.field("price_start"));
        if (r.field("price_end") != null) p.priceEnd = BusinessApi.nz(r.field("price_end"));
        if (r.field("expired_at") != null) p.expiredAt = BusinessApi.nz(r.field("expired_at"));
        return null;
    }

    /** The older answer for a rejected form: each field with its messages. */
    private static Object failed(String field, String message) {
        return o("status", false, "message", o(field, a(message)));
    }
}
