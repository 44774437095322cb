package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apistub.ApiServer.a;
import static apistub.ApiServer.data;
import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: search over the stored businesses
 * (text, guilds, keywords, toggles, area and distance, ordering and pages), title and area
 * suggestions, near-me lists and the older page search.
 */
final class SearchApi {

    private static final int PAGE_SIZE = 10;
    private static final String[][] TOGGLES = {
            {"isOpenNow", "Open now"}, {"has_discount", "Has a discount"}, {"has_menu", "Has a menu"}, {"reservable", "Takes reservations"}};
    private static final String[][] ORDERS = {
            {"most_related", "Most related"}, {"distance", "Nearest"}, {"most_popular", "Most popular"},
            {"score_distance", "Best and nearest"}, {"score_distance_rate", "Best rated nearby"}};

    private SearchApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v2/search/business/presearch", r -> {
            double[] from = origin(st, r, null);
            List<Store.Business> list = new ArrayList<>(st.businesses);
            list.sort(Comparator.comparingDouble((Store.Business b) -> Store.distanceKm(from[0], from[1], b.lat, b.lng)));
            list = new ArrayList<>(list.subList(0, Math.min(8, list.size())));
            list.sort(Comparator.comparingDouble((Store.Business b) -> st.rateAverage(b.uuid)).reversed());
            JsonArray out = new JsonArray();
            for (Store.Business b : list.subList(0, Math.min(5, list.size()))) out.add(Views.searchBusiness(st, b));
            return data(o("title", "Popular around you", "businesses", out,
                    "destination", Views.destSearch(st, "Popular around you", "", Collections.emptyList())));
        });
        s.route("POST", "api/v2/search/business", r -> search(st, r));
        s.route("POST", "api/v2/search/business/suggester", r -> suggest(st, r));
        s.route("GET", "api/v2/area/suggestion", r -> {
            String q = Store.lower(r.q("query")).trim();
            JsonArray out = new JsonArray();
            for (Store.Hood h : st.hoods) {
                Store.City c = st.city(h.cityId);
                String address = h.name + ", " + (c == null ? "" : c.name);
                if (q.isEmpty() || Store.lower(address).contains(q)) out.add(o("formatted_address", address, "id", h.id));
            }
            for (Store.City c : st.cities) {
                if (q.isEmpty() || Store.lower(c.name).contains(q)) out.add(o("formatted_address", c.name, "id", 100000 + c.id));
            }
            return data(o("suggestions", out));
        });
        s.route("GET", "api/v2/nearMe", r -> nearMe(st, r, 0));
        s.route("GET", "api/v2/nearMe/guild/{guildId}", r -> {
            int guildId = r.pi("guildId");
            if (st.guild(guildId) == null) throw new ApiError(404, "This guild was not found.");
            return nearMe(st, r, guildId);
        });
        s.route("POST", "api/v1.5/page/search", r -> oldSearch(st, r));
        s.route("POST", "api/v1.1/page/search", r -> similarSearch(st, r, false));
        s.route("POST", "api/v1.4/page/search", r -> similarSearch(st, r, true));
    }

    /** Where distances are measured from: a given point, the Geo-Position, the user's last place or the first city. */
    static double[] origin(Store st, Req r, double[] given) {
        if (given != null) return given;
        double[] geo = r.geo();
        if (geo != null) return geo;
        if (r.user != null && r.user.lastLocation != null) return r.user.lastLocation;
        Store.Hood h = FeedApi.hoodAt(st, null, r.user);
        return h != null ? new double[]{h.lat, h.lng} : new double[]{st.cities.get(0).lat, st.cities.get(0).lng};
    }

    /** How well a business answers the words of a query; 0 means it does not. */
    static int textScore(Store st, Store.Business b, String query) {
        String q = Store.lower(query).trim();
        if (q.isEmpty()) return 1;
        StringBuilder text = new StringBuilder(Store.lower(b.title)).append(' ').append(Store.lower(b.description))
                .append(' ').append(Store.lower(b.address)).append(' ').append(Store.lower(b.slogan));
        for (String g : Views.guildTitles(st, b)) text.append(' ').append(Store.lower(g));
        for (int id : b.keywordIds) {
            Store.Keyword k = st.keyword(id);
            if (k != null) text.append(' ').append(Store.lower(k.label));
        }
        Store.Hood h = st.hood(b.hoodId);
        if (h != null) text.append(' ').append(Store.lower(h.name));
        int score = 0;
        for (String word : q.split("\\s+")) {
            if (!text.toString().contains(word)) return 0;
            score += Store.lower(b.title).contains(word) ? 3 : 1;
        }
        return score;
    }

    private static boolean toggleMatches(Store.Business b, String type) {
        switch (type) {
            case "isOpenNow":
                return Store.isOpen(b);
            case "has_discount":
                if (b.discount != null) return true;
                for (Store.MenuCategory mc : b.menu) for (Store.MenuItem m : mc.items) if (m.percentage > 0) return true;
                return false;
            case "has_menu":
                return !b.menu.isEmpty();
            case "reservable":
                return b.reservable;
            default:
                return true;
        }
    }

    private static JsonObject search(Store st, Req r) {
        JsonObject req = r.json();
        String query = FeedApi.str(req, "searchQuery");
        int page = Math.max(1, req.has("regularPage") ? req.get("regularPage").getAsInt() : 1);
        String businessType = FeedApi.str(req, "businessType");
        JsonObject area = req.has("areaFilter") && req.get("areaFilter").isJsonObject() ? req.getAsJsonObject("areaFilter") : new JsonObject();
        JsonObject filters = req.has("filters") && req.get("filters").isJsonObject() ? req.getAsJsonObject("filters") : new JsonObject();

        Set<Integer> selectedGuilds = new LinkedHashSet<>();
        for (JsonElement e : arr(filters, "categories")) {
            JsonObject c = e.getAsJsonObject();
            boolean selected = !c.has("isSelected") || c.get("isSelected").isJsonNull() || c.get("isSelected").getAsBoolean();
            if (selected && c.has("guild") && c.get("guild").isJsonObject() && c.getAsJsonObject("guild").has("id")) {
                selectedGuilds.add(c.getAsJsonObject("guild").get("id").getAsInt());
            }
        }
        Set<String> selectedToggles = new LinkedHashSet<>();
        for (JsonElement e : arr(filters, "toggles")) {
            JsonObject t = e.getAsJsonObject();
            boolean selected = !t.has("isSelected") || t.get("isSelected").isJsonNull() || t.get("isSelected").getAsBoolean();
            if (selected && t.has("type")) selectedToggles.add(t.get("type").getAsString());
        }
        List<String> keywords = new ArrayList<>();
        for (JsonElement e : arr(req, "keywords")) keywords.add(Store.lower(e.getAsString()));

        double[] center = null;
        Double radiusKm = null;
        if (area.has("circular") && area.get("circular").isJsonObject()) {
            JsonObject circ = area.getAsJsonObject("circular");
            if (circ.has("center") && circ.get("center").isJsonObject()) {
                JsonObject c = circ.getAsJsonObject("center");
                if (c.has("lat") && c.has("lon")) center = new double[]{c.get("lat").getAsDouble(), c.get("lon").getAsDouble()};
            }
            if (circ.has("radius") && !circ.get("radius").isJsonNull()) radiusKm = circ.get("radius").getAsDouble() / 1000.0;
        }
        double[] origin = origin(st, r, center);
        double[][] box = null;
        if (area.has("rectangularArea") && area.get("rectangularArea").isJsonObject()) {
            JsonObject rect = area.getAsJsonObject("rectangularArea");
            JsonObject br = rect.getAsJsonObject("bottomRight"), tl = rect.getAsJsonObject("topLeft");
            if (br != null && tl != null && br.has("lat") && tl.has("lat")) {
                box = new double[][]{{br.get("lat").getAsDouble(), br.get("lon").getAsDouble()}, {tl.get("lat").getAsDouble(), tl.get("lon").getAsDouble()}};
            }
        }
        String areaString = Store.lower(FeedApi.str(area, "areaString")).trim();
        boolean nearMe = area.has("isNearMe") && !area.get("isNearMe").isJsonNull() && area.get("isNearMe").getAsBoolean();

        // Businesses that answer the query and the area; guild filters are applied after the guild counts.
        List<Store.Business> matching = new ArrayList<>();
        Map<Store.Business, Integer> scores = new LinkedHashMap<>();
        for (Store.Business b : st.businesses) {
            int score = textScore(st, b, query);
            if (score == 0) continue;
            boolean kwOk = true;
            for (String kw : keywords) {
                boolean has = false;
                for (int id : b.keywordIds) {
                    Store.Keyword k = st.keyword(id);
                    has |= k != null && Store.lower(k.label).equals(kw);
                }
                kwOk &= has || textScore(st, b, kw) > 0;
            }
            if (!kwOk) continue;
            if (radiusKm != null && Store.distanceKm(origin[0], origin[1], b.lat, b.lng) > radiusKm) continue;
            if (box != null) {
                double minLat = Math.min(box[0][0], box[1][0]), maxLat = Math.max(box[0][0], box[1][0]);
                double minLng = Math.min(box[0][1], box[1][1]), maxLng = Math.max(box[0][1], box[1][1]);
                if (b.lat < minLat || b.lat > maxLat || b.lng < minLng || b.lng > maxLng) continue;
            }
            if (!areaString.isEmpty() && !inArea(st, b, areaString)) continue;
            if (nearMe && radiusKm == null && box == null && areaString.isEmpty()
                    && Store.distanceKm(origin[0], origin[1], b.lat, b.lng) > 50) continue;
            boolean togglesOk = true;
            for (String t : selectedToggles) togglesOk &= toggleMatches(b, t);
            if (!togglesOk) continue;
            matching.add(b);
            scores.put(b, score);
        }
        Map<Integer, Integer> guildCounts = new LinkedHashMap<>();
        for (Store.Business b : matching) for (int g : b.guildIds) guildCounts.merge(g, 1, Integer::sum);
        for (int g : selectedGuilds) guildCounts.putIfAbsent(g, 0);
        List<Store.Business> result = new ArrayList<>();
        for (Store.Business b : matching) {
            boolean guildOk = selectedGuilds.isEmpty();
            for (int g : b.guildIds) guildOk |= selectedGuilds.contains(g);
            if (guildOk) result.add(b);
        }

        String order = FeedApi.str(req, "order");
        if (order == null || order.isEmpty()) order = query == null || query.trim().isEmpty() ? "distance" : "most_related";
        sort(st, result, order, origin, scores);

        List<Store.Business> special = new ArrayList<>(), regular = new ArrayList<>();
        for (Store.Business b : result) (b.special ? special : regular).add(b);
        JsonArray specialOut = new JsonArray(), regularOut = new JsonArray();
        if (!"regular".equals(businessType)) for (Store.Business b : special.subList(0, Math.min(3, special.size()))) specialOut.add(Views.searchBusiness(st, b));
        for (Store.Business b : SocialApi.page(regular, page, PAGE_SIZE)) regularOut.add(Views.searchBusiness(st, b));

        JsonArray toggles = new JsonArray(), categories = new JsonArray();
        for (String[] t : TOGGLES) toggles.add(o("type", t[0], "title", t[1], "icon", st.base + "media/toggle/" + t[0] + ".png", "isSelected", selectedToggles.contains(t[0])));
        for (Map.Entry<Integer, Integer> e : guildCounts.entrySet()) {
            Store.Guild g = st.guild(e.getKey());
            if (g != null) categories.add(o("guild", o("id", g.id, "title", g.title), "count", e.getValue(), "isSelected", selectedGuilds.contains(g.id)));
        }
        return o("data", o("regularBusinesses", regularOut, "specialBusinesses", specialOut,
                "filters", o("toggles", toggles, "categories", categories),
                "areaFilter", area, "order", order), "meta", o("code", 200));
    }

    private static boolean inArea(Store st, Store.Business b, String areaString) {
        Store.Hood h = st.hood(b.hoodId);
        Store.City c = st.city(b.cityId);
        String hood = h == null ? "" : Store.lower(h.name), city = c == null ? "" : Store.lower(c.name);
        for (String part : areaString.split(",")) {
            String p = part.trim();
            if (p.isEmpty()) continue;
            if (!hood.equals(p) && !city.equals(p) && !Store.lower(b.address).contains(p)) return false;
        }
        return true;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static void sort(Store st, List<Store.Business> list, String order, double[] from, Map<Store.Business, Integer> scores) {
        Comparator<Store.Business> byDistance = Comparator.comparingDouble(b -> Store.distanceKm(from[0], from[1], b.lat, b.lng));
        Comparator<Store.Business> byRate = Comparator.comparingDouble(b -> -(st.rateAverage(b.uuid) * Math.log(2 + st.rateCount(b.uuid))));
        switch (order) {
            case "distance":
                list.sort(byDistance);
                break;
            case "most_popular":
                list.sort(Comparator.comparingInt((Store.Business b) -> -(st.commentsOf(b.uuid).size() + st.checkInCount(b.uuid) + b.views)));
                break;
            case "score_distance":
            case "score_distance_rate":
                list.sort(Comparator.comparingDouble(b -> Store.distanceKm(from[0], from[1], b.lat, b.lng) / (1 + st.rateAverage(b.uuid))));
                break;
            default:
                list.sort(Comparator.comparingInt((Store.Business b) -> -scores.getOrDefault(b, 0)).thenComparing(byRate));
        }
    }

    private static JsonObject suggest(Store st, Req r) {
        JsonObject body = r.json();
        String q = FeedApi.str(body, "query");
        if (q == null) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    q = e.getValue().getAsString();
                    break;
                }
            }
        }
        String query = q == null ? "" : q.trim();
        String lq = Store.lower(query);
        JsonArray guildItems = new JsonArray(), businessItems = new JsonArray(), inGuildItems = new JsonArray(), orderItems = new JsonArray();
        for (Store.Guild g : st.guilds) {
            if (lq.isEmpty() || Store.lower(g.title).contains(lq)) {
                guildItems.add(o("icon", g.icon, "title", g.title, "destination", Views.destGuild(st, g),
                        "isEnabled", true, "isSelected", false, "labels", a(o("label", g.title))));
            }
        }
        if (!lq.isEmpty()) {
            List<Store.Business> found = new ArrayList<>();
            for (Store.Business b : st.businesses) if (textScore(st, b, query) > 0) found.add(b);
            found.sort(Comparator.comparingInt((Store.Business b) -> -textScore(st, b, query)));
            for (Store.Business b : found.subList(0, Math.min(6, found.size()))) {
                Store.Hood h = st.hood(b.hoodId);
                businessItems.add(o("icon", b.logo, "title", b.title, "destination", Views.destPage(b),
                        "isEnabled", true, "isSelected", false,
                        "labels", a(o("label", b.title + " ", "isBold", true),
                                o("label", h == null ? b.address : h.name, "hexColorCode", "#757575", "isBold", false))));
            }
            // "the query in a guild": labels[0] the query, labels[1] the guild (the app puts its own words around them)
            Set<Integer> guildIds = new LinkedHashSet<>();
            for (Store.Business b : found) guildIds.addAll(b.guildIds);
            for (int id : guildIds) {
                Store.Guild g = st.guild(id);
                if (g != null) inGuildItems.add(o("icon", g.icon, "title", g.title, "destination", Views.destSearch(st, query, query, Collections.singletonList(id)),
                        "isEnabled", true, "isSelected", false, "labels", a(o("label", query), o("label", g.title))));
            }
        }
        for (String[] ord : ORDERS) {
            JsonObject dest = Views.destSearch(st, query.isEmpty() ? ord[1] : query, query, Collections.emptyList());
            dest.getAsJsonObject("params").add("orders", o("title", "Order", "items", a(o("value", ord[0], "isEnabled", true, "isSelected", true, "title", ord[1]))));
            orderItems.add(o("icon", st.base + "media/order/" + ord[0] + ".png", "title", ord[1], "destination", dest,
                    "isEnabled", true, "isSelected", false, "labels", a(o("label", query), o("label", ord[1]))));
        }
        JsonArray suggests = new JsonArray();
        if (guildItems.size() > 0) suggests.add(o("type", "guild", "layout", "horizontal", "title", "Guilds", "items", guildItems));
        if (businessItems.size() > 0) suggests.add(o("type", "businesses", "layout", "vertical", "title", "Places", "items", businessItems));
        if (inGuildItems.size() > 0) suggests.add(o("type", "business", "layout", "vertical", "title", "In guilds", "items", inGuildItems));
        suggests.add(o("type", "order", "layout", "horizontal", "title", "Sort by", "items", orderItems));
        return data(o("suggests", suggests));
    }

    private static JsonObject nearMe(Store st, Req r, int guildId) {
        int page = Math.max(1, r.qi("page", 1));
        double[] from = origin(st, r, null);
        List<Store.Business> list = new ArrayList<>();
        for (Store.Business b : st.businesses) if (guildId == 0 || b.guildIds.contains(guildId)) list.add(b);
        list.sort(Comparator.comparingDouble(b -> Store.distanceKm(from[0], from[1], b.lat, b.lng)));
        JsonArray out = new JsonArray();
        for (Store.Business b : SocialApi.page(list, page, PAGE_SIZE)) {
            JsonObject item = Views.searchBusiness(st, b);
            item.addProperty("distance", Math.round(Store.distanceKm(from[0], from[1], b.lat, b.lng) * 1000) / 1000.0);
            out.add(item);
        }
        return data(o("perPage", PAGE_SIZE, "currentPage", page, "totalCount", list.size(), "businesses", out));
    }

    /** The older page search (business picker): q, area, guild / f_guild, order_by, current_location. */
    private static JsonObject oldSearch(Store st, Req r) {
        JsonObject p = r.json();
        int page = Math.max(1, r.qi("page", p.has("page") ? p.get("page").getAsInt() : 1));
        String q = FeedApi.str(p, "q"), keyword = FeedApi.str(p, "keyword"), area = Store.lower(FeedApi.str(p, "area")).trim();
        String orderBy = FeedApi.str(p, "order_by");
        Set<Integer> guildIds = new LinkedHashSet<>();
        for (String key : new String[]{"guild", "f_guild"}) {
            String v = FeedApi.str(p, key);
            if (v != null) for (String id : v.split(",")) if (AccountApi.toInt(id) > 0) guildIds.add(AccountApi.toInt(id));
        }
        double[] from = origin(st, r, ApiServer.parseLatLng(FeedApi.str(p, "current_location")));
        boolean claimable = "true".equals(FeedApi.str(p, "claimable"));
        List<Store.Business> base = new ArrayList<>();
        for (Store.Business b : st.businesses) {
            if (textScore(st, b, q) == 0 || (keyword != null && textScore(st, b, keyword) == 0)) continue;
            if (!area.isEmpty() && !inArea(st, b, area)) continue;
            if (claimable && b.ownerId > 0) continue;
            base.add(b);
        }
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Store.Business b : base) for (int g : b.guildIds) counts.merge(g, 1, Integer::sum);
        List<Store.Business> list = new ArrayList<>();
        for (Store.Business b : base) {
            boolean ok = guildIds.isEmpty();
            for (int g : b.guildIds) ok |= guildIds.contains(g);
            if (ok) list.add(b);
        }
        Map<Store.Business, Integer> scores = new LinkedHashMap<>();
        for (Store.Business b : list) scores.put(b, textScore(st, b, q));
        sort(st, list, "distance".equals(orderBy) || "intelligence_score".equals(orderBy) ? "distance"
                : "rate".equals(orderBy) ? "score_distance_rate" : "most_related", from, scores);
        JsonArray items = new JsonArray(), special = new JsonArray();
        for (Store.Business b : SocialApi.page(list, page, PAGE_SIZE)) items.add(oldItem(st, b, from));
        if (page == 1) for (Store.Business b : list) if (b.special && special.size() < 3) special.add(oldItem(st, b, from));
        JsonArray sorts = new JsonArray(), guilds = new JsonArray();
        sorts.add(o("title", "Nearest", "locationRequired", true, "isActive", "distance".equals(orderBy), "param", o("order_by", "distance")));
        sorts.add(o("title", "Best rated", "locationRequired", false, "isActive", "rate".equals(orderBy), "param", o("order_by", "rate")));
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            Store.Guild g = st.guild(e.getKey());
            if (g != null) guilds.add(o("key", String.valueOf(g.id), "doc_count", e.getValue(), "title", g.title, "isActive", guildIds.contains(g.id)));
        }
        return o("specialData", o("title", "Featured", "items", special),
                "generalData", o("items", items, "total", list.size(), "_links", o("next", st.base + "api/v1.5/page/search?page=" + (page + 1))),
                "filters", o("sort", sorts, "guilds", guilds));
    }

    /** The register wizard's similar places (model.SearchResult) and around me (OldSearchResult): the older page search as
     *  data[], filters (the wizard's: its guilds[]; around me's: the whole object), current_page, last_page. */
    private static JsonObject similarSearch(Store st, Req r, boolean filtersObject) {
        JsonObject old = oldSearch(st, r), general = old.getAsJsonObject("generalData"), p = r.json();
        int page = Math.max(1, r.qi("page", p.has("page") ? p.get("page").getAsInt() : 1)), total = general.get("total").getAsInt();
        return o("data", general.get("items"), "filters", filtersObject ? old.get("filters") : old.getAsJsonObject("filters").get("guilds"),
                "current_page", page, "last_page", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE));
    }

    private static JsonObject oldItem(Store st, Store.Business b, double[] from) {
        JsonArray guilds = new JsonArray();
        for (String t : Views.guildTitles(st, b)) guilds.add(o("title", t));
        return o("uuid", b.uuid, "title", b.title, "address", b.address, "logo", o("Small", b.logo, "FullSize", b.logo),
                "lat", b.lat, "lng", b.lng, "rates", Views.rate(st, b), "guilds", guilds,
                "commentsCount", st.commentsOf(b.uuid).size(), "checkinCount", st.checkInCount(b.uuid),
                "distance", Math.round(Store.distanceKm(from[0], from[1], b.lat, b.lng) * 1000) / 1000.0,
                "phone", b.tels.isEmpty() ? null : b.tels.get(0), "slogan", b.slogan,
                "_links", o("self", st.base + "api/v2/business/" + b.uuid + "/display"));
    }
}
