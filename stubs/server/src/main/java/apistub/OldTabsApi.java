package apistub;

import apistub.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: the older version's root tabs. The
 * main page showcase (the city a tab screen shows and its links) and the coin market, whose items
 * are the businesses' discounts at the coins each asks: a slider of all of them and a bundle per
 * category; a business's events with the users' attendance answers, in channels by category. Old screens read these answers
 * at the top level (no "data" envelope).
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
                    "_links", o("market", st.base + "api/v2/market?city=" + cityId,
                            "init", "checkin".equals(page) ? st.base + "api/v1.4/checkin/available" : ""));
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
        s.route("GET", "api/v2/eventchannel/list", r -> {
            int cityId = r.qi("city", 0);
            JsonArray items = new JsonArray();
            for (Store.Category c : st.categories) {
                if (!eventsOf(st, c, cityId).isEmpty()) {
                    items.add(o("title", c.title, "_links",
                            o("self", st.base + "api/v2/eventchannel/" + c.id + "/events?city=" + cityId)));
                }
            }
            return o("items", items);
        });
        s.route("GET", "api/v2/eventchannel/{categoryId}/events", r -> {
            Store.Category c = st.category(r.pi("categoryId"));
            if (c == null) throw new ApiError(404, "This channel was not found.");
            JsonArray items = new JsonArray();
            for (Store.Event e : eventsOf(st, c, r.qi("city", 0))) {
                items.add(o("title", e.title, "imageUrl", e.imageUrl, "start", e.start, "end", e.end,
                        "owner", businessOf(st, e).title, "_links", o("self", st.base + "api/v2/event/" + e.id)));
            }
            return o("items", items);
        });
        s.route("GET", "api/v2/event/{id}", r -> event(st, eventOf(st, r.pi("id")), r.user));
        s.route("POST", "api/v2/event/{id}/attend/{answer}", r -> {
            Store.Event e = eventOf(st, r.pi("id"));
            String answer = r.p("answer");
            if (!answer.equals("yes") && !answer.equals("no")) throw new ApiError(404, "Not found.");
            e.attends.put(r.me().id, answer);
            return o("yes", attending(e));
        });
    }

    private static Store.Event eventOf(Store st, int id) {
        for (Store.Event e : st.events) if (e.id == id) return e;
        throw new ApiError(404, "This event was not found.");
    }

    private static Store.Business businessOf(Store st, Store.Event e) {
        for (Store.Business b : st.businesses) if (b.id == e.businessId) return b;
        throw new ApiError(404, "This event was not found.");
    }

    /** The events of a city's businesses in a category (every city for 0). */
    private static List<Store.Event> eventsOf(Store st, Store.Category c, int cityId) {
        List<Store.Event> found = new ArrayList<>();
        for (Store.Event e : st.events) {
            Store.Business b = businessOf(st, e);
            boolean inCategory = false;
            for (int g : b.guildIds) inCategory |= c.guildIds.contains(g);
            if (inCategory && (cityId <= 0 || b.cityId == cityId)) found.add(e);
        }
        return found;
    }

    private static int attending(Store.Event e) {
        int yes = 0;
        for (String a : e.attends.values()) if (a.equals("yes")) yes++;
        return yes;
    }

    /** An event as the old event screen reads it: its business as owner, the viewer's answer. */
    private static JsonObject event(Store st, Store.Event e, Store.User viewer) {
        Store.Business b = businessOf(st, e);
        JsonObject guilds = new JsonObject();
        for (int g : b.guildIds) if (st.guild(g) != null) guilds.addProperty(String.valueOf(g), st.guild(g).title);
        String self = st.base + "api/v2/event/" + e.id;
        return o("id", String.valueOf(e.id), "title", e.title, "description", e.description, "imageUrl", e.imageUrl,
                "start", e.start, "end", e.end, "participantCount", attending(e),
                "state", e.end < System.currentTimeMillis() ? "after" : "before",
                "mapUrl", st.base + "media/map/" + b.uuid + ".png",
                "owner", o("title", b.title, "logoUrl", b.logo, "address", b.address, "lat", b.lat, "lng", b.lng, "guilds", guilds),
                "user", o("attends", viewer == null ? null : e.attends.get(viewer.id)),
                "_links", o("self", self, "owner", st.base + "api/v2/business/" + b.uuid,
                        "thumbsUp", self + "/attend/yes", "thumbsDown", self + "/attend/no"));
    }

    private static JsonObject marketEntry(Store st, Store.Business b) {
        return o("title", b.discount.title, "cost", b.discount.cost, "imageUrl", b.logo,
                "_links", o("self", st.base + "api/v2/market/item/" + b.discount.id));
    }
}
