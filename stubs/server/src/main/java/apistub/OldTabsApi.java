package apistub;

import apistub.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: the older version's root tabs. The
 * main page showcase (the city a tab screen shows and its links) and the coin market, whose items
 * are the businesses' discounts at the coins each asks: a slider of all of them and a bundle per
 * category. Old screens read these answers at the top level (no "data" envelope).
 */
final class OldTabsApi {

    private OldTabsApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v2/showcase/init", r -> {
            String page = r.q("page");
            if (page == null || page.isEmpty()) throw new ApiError(400, "The page is missing.");
            int cityId = r.user != null && r.user.cityId > 0 ? r.user.cityId : st.cities.get(0).id;
            return o("pageId", page + "-" + cityId, "cityId", String.valueOf(cityId),
                    "_links", o("market", st.base + "api/v2/market?city=" + cityId));
        });
        s.route("GET", "api/v2/market", r -> {
            int cityId = r.qi("city", 0);
            JsonArray slider = new JsonArray();
            JsonArray items = new JsonArray();
            items.add(o("_type", "slider", "items", slider));
            for (Store.Category c : st.categories) {
                JsonArray bundle = new JsonArray();
                for (Store.Business b : st.businesses) {
                    if (b.discount == null || (cityId > 0 && b.cityId != cityId)) continue;
                    boolean inCategory = false;
                    for (int g : b.guildIds) inCategory |= c.guildIds.contains(g);
                    if (inCategory) bundle.add(marketEntry(st, b));
                }
                if (bundle.size() > 0) items.add(o("_type", "bundle", "title", c.title, "items", bundle));
            }
            for (Store.Business b : st.businesses) {
                if (b.discount != null && (cityId <= 0 || b.cityId == cityId)) slider.add(marketEntry(st, b));
            }
            return o("items", items);
        });
        s.route("GET", "api/v2/market/item/{id}", r -> {
            int id = r.pi("id");
            for (Store.Business b : st.businesses) {
                if (b.discount != null && b.discount.id == id) {
                    return o("title", b.discount.title, "description", b.title + ": " + b.discount.text,
                            "cost", b.discount.cost, "imageUrl", b.logo, "type", "business",
                            "_links", o("self", st.base + "api/v2/market/item/" + id));
                }
            }
            throw new ApiError(404, "This item was not found.");
        });
    }

    private static JsonObject marketEntry(Store st, Store.Business b) {
        return o("title", b.discount.title, "cost", b.discount.cost, "imageUrl", b.logo,
                "_links", o("self", st.base + "api/v2/market/item/" + b.discount.id));
    }
}
