package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Part;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistub.ApiServer.a;
import static apistub.ApiServer.data;
import static apistub.ApiServer.o;
import static apistub.ApiServer.ok;

/**
 * Part of the stand-in API server for local runs and tests: the home feed ("sidewalk"), places and
 * categories, stories and highlights, landings, online config and the device pings.
 */
final class FeedApi {

    private static final int REVIEWS_PER_PAGE = 5;
    private static final long STORY_LIFETIME = 24 * 3600;

    private FeedApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v3/mainpage/show", r -> sidewalk(st, r));
        s.route("GET", "api/v2/neighbourhood/statistics/userCount", r -> userCount(st, r));
        s.route("POST", "api/v2/neighbourhood/find", r -> {
            Store.Hood h = hoodAt(st, r.geo(), r.user);
            Store.City c = h == null ? null : st.city(h.cityId);
            return data(o("neighbourhood", h == null ? null : o("id", h.id, "name", h.name),
                    "city", c == null ? null : o("id", c.id, "name", c.name)));
        });
        s.route("GET", "api/v3/mainpage/city/list", r -> {
            JsonArray popular = new JsonArray(), other = new JsonArray();
            for (Store.City c : st.cities) (c.popular ? popular : other).add(o("id", c.id, "title", c.name));
            return o("data", o("popular", popular, "other", other));
        });
        s.route("GET", "api/v3/mainpage/neighbourhood/list", r -> {
            int cityId = r.qi("cityId", 0);
            JsonArray popular = new JsonArray(), other = new JsonArray();
            for (Store.Hood h : st.hoods) {
                if (h.cityId == cityId) (h.popular ? popular : other).add(o("id", h.id, "title", h.name));
            }
            return o("data", o("popular", popular, "other", other));
        });
        s.route("GET", "api/v2/customCategory", r -> data(o("items", categoryItems(st))));
        s.route("GET", "api/v2/home/categories", r -> data(a(o("items", categoryItems(st)))));
        s.route("GET", "api/v2/customCategory/{categoryId}/guilds", r -> {
            Store.Category c = st.category(r.pi("categoryId"));
            if (c == null) throw new ApiError(404, "This category was not found.");
            JsonArray out = new JsonArray();
            for (int id : c.guildIds) {
                Store.Guild g = st.guild(id);
                if (g != null) out.add(o("id", g.id, "title", g.title));
            }
            return data(out);
        });
        s.route("GET", "api/v2/customCategory/landing/{id}", r -> categoryLanding(st, r.pi("id")));
        s.route("GET", "api/v2/home", r -> home(st));
        s.route("GET", "api/v2/seo/landing/show/{landingUuid}", r -> landing(st, r.pi("landingUuid")));
        s.route("GET", "api/v2/client/settings", r -> o("data", st.config, "meta", o("code", 200)));

        // stories
        s.route("GET", "api/v2/story/filterByFeatures", r -> stories(st, r));
        s.route("GET", "api/v2/story/{businessUuid}", r -> businessStories(st, r));
        s.route("POST", "api/v2/story/seen/{storyId}", r -> {
            Store.Story story = storyOrThrow(st, r.p("storyId"));
            if (r.user != null) story.seenBy.add(r.user.id);
            return ok();
        });
        s.route("POST", "api/v2/story", r -> sendStory(st, r));
        s.route("POST", "api/v2/story/report", r -> {
            storyOrThrow(st, str(r.json(), "id")).reports.add(r.me().id);
            return ok();
        });
        s.route("POST", "api/v2/story/delete", r -> {
            Store.Story story = storyOrThrow(st, str(r.json(), "id"));
            owned(st, r, story.uuid);
            st.stories.remove(story);
            for (Store.Highlight h : st.highlights) h.storyIds.remove(story.id);
            return ok();
        });
        s.route("POST", "api/v2/story/highlight", r -> {
            JsonObject body = r.json();
            String uuid = str(body, "business_id");
            owned(st, r, uuid);
            Store.Story story = storyOrThrow(st, str(body, "story_id"));
            String name = str(body, "highlight_name");
            if (name == null || name.trim().isEmpty()) throw ApiError.field("highlight_name", "Give the highlight a name.");
            Store.Highlight h = new Store.Highlight();
            h.id = "h" + st.newId();
            h.uuid = uuid;
            h.title = name.trim();
            h.storyIds.add(story.id);
            st.highlights.add(h);
            return ok();
        });
        s.route("POST", "api/v2/story/highlight/update", r -> {
            JsonObject body = r.json();
            Store.Highlight h = highlightOrThrow(st, r, body);
            String name = str(body, "highlight_name");
            if (name == null || name.trim().isEmpty()) throw ApiError.field("highlight_name", "Give the highlight a name.");
            h.title = name.trim();
            return ok();
        });
        s.route("POST", "api/v2/story/highlight/delete", r -> {
            st.highlights.remove(highlightOrThrow(st, r, r.json()));
            return ok();
        });
        s.route("POST", "api/v2/story/highlight/items/store", r -> {
            JsonObject body = r.json();
            Store.Highlight h = highlightOrThrow(st, r, body);
            Store.Story story = storyOrThrow(st, str(body, "story_id"));
            if (!h.storyIds.contains(story.id)) h.storyIds.add(story.id);
            return ok();
        });
        s.route("POST", "api/v2/story/highlight/items/delete", r -> {
            JsonObject body = r.json();
            Store.Highlight h = highlightOrThrow(st, r, body);
            h.storyIds.remove(str(body, "story_id"));
            if (h.storyIds.isEmpty()) st.highlights.remove(h);
            return ok();
        });

        // device reports
        s.route("POST", "api/v1.4/ping", r -> {
            if (r.user != null && r.geo() != null) {
                r.user.lastLocation = r.geo();
                Store.Hood h = st.nearestHood(r.user.lastLocation[0], r.user.lastLocation[1]);
                if (h != null) r.user.hoodId = h.id;
            }
            return ok();
        });
        s.route("POST", "api/v3/messaging/providers/firebase/updatetoken", r -> {
            String token = r.field("token");
            if (token == null || token.isEmpty()) throw ApiError.field("token", "The token is missing.");
            if (r.user != null) {
                r.user.firebaseToken = token;
                st.pushTokens.put(r.user.id, token);
            }
            return ok();
        });
        s.route("POST", "api/v1.4/pushstatus", r -> {
            JsonObject status = r.json().deepCopy();
            status.addProperty("receivedAt", Store.now());
            if (r.user != null) status.addProperty("userId", r.user.id);
            st.pushStatuses.add(status);
            return ok();
        });
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---------------------------------------------------------------- places

    /** The neighbourhood at a Geo-Position, else the user's last one, else the first seeded one. */
    static Store.Hood hoodAt(Store st, double[] geo, Store.User user) {
        if (geo != null) return st.nearestHood(geo[0], geo[1]);
        if (user != null && user.hoodId > 0 && st.hood(user.hoodId) != null) return st.hood(user.hoodId);
        return st.hoods.isEmpty() ? null : st.hoods.get(0);
    }

    private static JsonObject userCount(Store st, Req r) {
        Store.Hood h = hoodAt(st, r.geo(), r.user);
        int count = 0;
        if (h != null) {
            for (Store.User u : st.users) {
                Store.Hood at = u.lastLocation != null ? st.nearestHood(u.lastLocation[0], u.lastLocation[1]) : st.hood(u.hoodId);
                if (at != null && at.id == h.id) count++;
            }
        }
        return data(o("count", count, "neighbourhood", h == null ? null : o("id", h.id, "name", h.name)));
    }

    static JsonArray categoryItems(Store st) {
        JsonArray items = new JsonArray();
        for (Store.Category c : st.categories) {
            items.add(o("id", c.id, "title", c.title, "color", c.color, "icon", c.icon, "description", c.description,
                    "destination", Views.destCategory(c),
                    "searchDestination", Views.destSearch(st, c.title, "", c.guildIds),
                    "hasMainPage", c.hasMainPage));
        }
        return items;
    }

    static boolean inCategory(Store.Business b, Store.Category c) {
        if (c == null) return true;
        for (int g : b.guildIds) if (c.guildIds.contains(g)) return true;
        return false;
    }

    // ---------------------------------------------------------------- sidewalk

    private static JsonObject sidewalk(Store st, Req r) {
        int page = Math.max(1, r.qi("page", 1));
        int categoryId = r.qi("categoryId", 0), cityId = r.qi("cityId", 0), hoodId = r.qi("neighbourhoodId", 0);
        Double lat = r.qd("lat"), lng = r.qd("lng");
        Store.Hood current = lat != null && lng != null ? st.nearestHood(lat, lng) : null;
        Store.Hood hood = null;
        Store.City city = null;
        if (hoodId > 0) {
            hood = st.hood(hoodId);
            if (hood == null) throw new ApiError(404, "This neighbourhood was not found.");
        } else if (cityId > 0) {
            city = st.city(cityId);
            if (city == null) throw new ApiError(404, "This city was not found.");
        } else if (current != null) {
            hood = current;
        } else if (r.user != null && st.hood(r.user.hoodId) != null) {
            hood = st.hood(r.user.hoodId);
        }
        if (hood != null) city = st.city(hood.cityId);
        if (city == null) city = st.cities.get(0);
        Store.Category category = categoryId > 0 ? st.category(categoryId) : null;
        if (categoryId > 0 && category == null) throw new ApiError(404, "This category was not found.");

        List<Store.Business> area = new ArrayList<>();
        for (Store.Business b : st.businesses) {
            if (b.cityId == city.id && (hood == null || b.hoodId == hood.id) && inCategory(b, category)) area.add(b);
        }
        List<Store.Comment> reviews = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            Store.Business b = st.business(c.uuid);
            if (b != null && area.contains(b) && !blockedEitherWay(st, r.user, c.userId)) reviews.add(c);
        }
        reviews.sort(Comparator.comparingLong((Store.Comment c) -> c.createdAt).reversed());
        String place = hood != null ? hood.name : city.name;

        JsonArray items = new JsonArray();
        int from = (page - 1) * REVIEWS_PER_PAGE;
        List<Store.Comment> pageReviews = reviews.subList(Math.min(from, reviews.size()), Math.min(from + REVIEWS_PER_PAGE, reviews.size()));
        if (page == 1) {
            List<Store.Business> special = new ArrayList<>();
            for (Store.Business b : area) if (b.special) special.add(b);
            addBusinesses(st, items, "specialBusinesses", "Featured in " + place, special);
            addGuilds(st, items, area, category);
            for (int i = 0; i < Math.min(2, pageReviews.size()); i++) addReview(st, items, pageReviews.get(i), r.user);
            List<Store.Business> trending = new ArrayList<>(area);
            trending.sort(Comparator.comparingInt((Store.Business b) -> st.commentsOf(b.uuid).size() + st.checkInCount(b.uuid)).reversed());
            addBusinesses(st, items, "trendingBusinesses", "Trending in " + place, trending.subList(0, Math.min(6, trending.size())));
            for (int i = 2; i < pageReviews.size(); i++) addReview(st, items, pageReviews.get(i), r.user);
            addTopUsers(st, items, reviews, place);
            addNeighbourhoods(st, items, city);
            List<Store.Business> fresh = new ArrayList<>(area);
            fresh.sort(Comparator.comparingLong((Store.Business b) -> b.createdAt).reversed());
            addBusinesses(st, items, "newBusinesses", "New in " + place, fresh.subList(0, Math.min(4, fresh.size())));
            addDiscounts(st, items, area);
            addBlogPosts(st, items);
            if (!st.businessOwnerImage.isEmpty()) {
                items.add(o("id", "owner", "type", "businessOwner", "title", "Own a business here?",
                        "image", st.businessOwnerImage, "link", st.businessOwnerLink));
            }
        } else {
            for (Store.Comment c : pageReviews) addReview(st, items, c, r.user);
        }
        JsonObject location = o("neighbourhood", hood == null ? null : o("id", hood.id, "name", hood.name),
                "city", o("id", city.id, "name", city.name),
                "lat", hood == null ? city.lat : hood.lat, "lng", hood == null ? city.lng : hood.lng);
        Store.City currentCity = current == null ? null : st.city(current.cityId);
        JsonObject meta = o("code", 200,
                "capabilities", o("can_add_sidewalk_post", r.user != null, "max_file_upload_size", 5 * 1024 * 1024, "canDelete", false),
                "location", location,
                "currentLocation", current == null ? null : o("neighbourhood", o("id", current.id, "name", current.name),
                        "city", currentCity == null ? null : o("id", currentCity.id, "name", currentCity.name),
                        "lat", lat, "lng", lng),
                "hasLocationChanged", current != null && hood != null && current.id != hood.id,
                "mainPageType", hood != null ? "neighbourhood" : "city");
        JsonObject data = o("id", "feed-" + city.id + "-" + (hood == null ? 0 : hood.id) + "-" + categoryId + "-" + page,
                "categoryTitle", category == null ? "" : category.title,
                "categoryId", category == null ? null : category.id,
                "items", items,
                "pagination", o("perPage", REVIEWS_PER_PAGE));
        return o("meta", meta, "data", data);
    }

    private static boolean blockedEitherWay(Store st, Store.User viewer, int other) {
        return viewer != null && (Store.has(st.blocks, viewer.id, other) || Store.has(st.blocks, other, viewer.id));
    }

    private static void addBusinesses(Store st, JsonArray items, String type, String title, List<Store.Business> list) {
        if (list.isEmpty()) return;
        JsonArray out = new JsonArray();
        for (Store.Business b : list) out.add(Views.sidewalkBusiness(st, b));
        items.add(o("id", type, "type", type, "title", title, "businesses", out));
    }

    private static void addReview(Store st, JsonArray items, Store.Comment c, Store.User viewer) {
        Store.Business b = st.business(c.uuid);
        Store.User u = st.user(c.userId);
        c.views++;
        items.add(o("id", "review-" + c.id, "type", "review",
                "title", (u == null ? "Someone" : u.name()) + " reviewed " + b.title,
                "business", Views.sidewalkBusiness(st, b), "review", Views.review(st, c, viewer)));
    }

    private static void addGuilds(Store st, JsonArray items, List<Store.Business> area, Store.Category category) {
        List<Integer> ids = new ArrayList<>();
        if (category != null) ids.addAll(category.guildIds);
        else for (Store.Business b : area) for (int g : b.guildIds) if (!ids.contains(g)) ids.add(g);
        JsonArray out = new JsonArray();
        for (int id : ids) {
            Store.Guild g = st.guild(id);
            if (g != null) out.add(o("id", g.id, "title", g.title, "icon", g.icon, "image", g.image, "destination", Views.destGuild(st, g)));
        }
        if (out.size() > 0) items.add(o("id", "guilds", "type", "guilds", "title", "What are you looking for?", "guilds", out));
    }

    private static void addTopUsers(Store st, JsonArray items, List<Store.Comment> reviews, String place) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Store.Comment c : reviews) counts.merge(c.userId, 1, Integer::sum);
        List<Integer> ids = new ArrayList<>(counts.keySet());
        ids.sort((x, y) -> counts.get(y) - counts.get(x));
        JsonArray users = new JsonArray();
        for (int id : ids.subList(0, Math.min(8, ids.size()))) {
            Store.User u = st.user(id);
            if (u == null) continue;
            Store.Level level = st.levelFor(st.score(u));
            users.add(o("id", u.id, "name", u.name(), "avatar", Views.smallLarge(st.avatarOf(u)),
                    "level", o("color", level.color, "title", level.label)));
        }
        if (users.size() > 0) items.add(o("id", "topUsers", "type", "topUsers", "title", "Top reviewers in " + place, "users", users));
    }

    private static void addNeighbourhoods(Store st, JsonArray items, Store.City city) {
        JsonArray out = new JsonArray();
        for (Store.Hood h : st.hoods) {
            if (h.cityId == city.id && h.popular) out.add(o("id", h.id, "cityId", h.cityId, "title", h.name, "image", h.image));
        }
        if (out.size() > 0) items.add(o("id", "hoods", "type", "popularNeighbourhoods", "title", "Popular neighbourhoods of " + city.name, "neighbourhoods", out));
    }

    private static void addDiscounts(Store st, JsonArray items, List<Store.Business> area) {
        JsonArray out = new JsonArray();
        for (Store.Business b : area) {
            for (Store.MenuCategory mc : b.menu) {
                for (Store.MenuItem m : mc.items) {
                    if (m.percentage > 0) out.add(BusinessApi.menuItem(m, mc, b));
                }
            }
        }
        if (out.size() > 0) items.add(o("id", "discounts", "type", "discounts", "title", "Discounts nearby", "discounts", out));
    }

    private static void addBlogPosts(Store st, JsonArray items) {
        JsonArray out = new JsonArray();
        for (Store.BlogPost p : st.blogPosts) out.add(o("id", String.valueOf(p.id), "title", p.title, "image", p.image, "url", p.url));
        if (out.size() > 0) items.add(o("id", "blog", "type", "blogPosts", "title", "From the blog", "posts", out));
    }

    // ---------------------------------------------------------------- category landing, home, landing

    private static JsonObject categoryLanding(Store st, int id) {
        Store.Category c = st.category(id);
        if (c == null) throw new ApiError(404, "This category was not found.");
        JsonArray guildItems = new JsonArray(), slider = new JsonArray(), handpicked = new JsonArray();
        for (int gid : c.guildIds) {
            Store.Guild g = st.guild(gid);
            if (g == null) continue;
            JsonArray children = new JsonArray();
            for (Store.Keyword k : st.keywords) {
                if (k.guildIds.contains(g.id)) {
                    children.add(o("id", k.id, "title", k.label,
                            "destination", Views.destSearch(st, k.label, k.label, java.util.Collections.singletonList(g.id))));
                }
            }
            guildItems.add(o("id", g.id, "title", g.title, "iconUrl", g.icon, "destination", Views.destGuild(st, g), "children", children));
            slider.add(o("id", g.id, "imageUrl", g.image, "destination", Views.destGuild(st, g)));
        }
        List<Store.Business> top = new ArrayList<>();
        for (Store.Business b : st.businesses) if (inCategory(b, c)) top.add(b);
        top.sort(Comparator.comparingDouble((Store.Business b) -> st.rateAverage(b.uuid)).reversed());
        for (Store.Business b : top.subList(0, Math.min(5, top.size()))) {
            handpicked.add(o("id", b.id, "type", "business", "title", b.title, "description", b.slogan.isEmpty() ? b.address : b.slogan,
                    "imageUrl", b.media.isEmpty() ? b.logo : b.media.get(0).url,
                    "business", o("uuid", b.uuid), "destination", Views.destPage(b),
                    "_links", o("self", st.base + "api/v2/business/" + b.uuid + "/display")));
        }
        JsonArray out = new JsonArray();
        out.add(o("_type", "slider", "title", c.title, "items", slider));
        out.add(o("_type", "guilds", "title", "Guilds", "items", guildItems));
        out.add(o("_type", "banner", "id", c.id, "title", c.title, "imageUrl", c.banner, "destination", Views.destSearch(st, c.title, "", c.guildIds)));
        out.add(o("_type", "handpicked", "title", "Best rated", "items", handpicked));
        return o("meta", o("code", 200), "data", out);
    }

    private static JsonObject home(Store st) {
        JsonArray slides = new JsonArray(), cats = new JsonArray();
        for (Store.Landing l : st.landings) {
            slides.add(o("id", l.id, "type", "landing", "title", l.title, "imageUrl", st.base + "media/landing/" + l.id + ".png",
                    "destination", o("type", "landing", "title", l.title, "params", o("id", l.id, "title", l.title))));
        }
        for (Store.Category c : st.categories) {
            cats.add(o("id", c.id, "type", "category", "title", c.title, "icon", c.icon, "color", c.color, "destination", Views.destCategory(c)));
        }
        return o("meta", o("code", 200), "data", o("sections", a(
                o("id", "slider", "type", "SLIDER", "hasData", slides.size() > 0, "data", o("items", slides)),
                o("id", "category", "type", "CATEGORY", "hasData", true, "title", "Categories", "data", o("items", cats)))));
    }

    private static JsonObject landingInfo(Store st, Store.Landing l) {
        Store.City city = st.city(l.cityId);
        Store.Hood hood = st.hood(l.hoodId);
        return o("landing_id", l.id, "title", l.title, "city", city == null ? "" : city.name, "cityId", l.cityId,
                "neighbourhood", hood == null ? "" : hood.name, "neighbourhoodId", l.hoodId, "guid", l.guid,
                "description", l.description, "customCategoryId", l.categoryIds, "searchQuery", l.searchQuery);
    }

    private static JsonObject landing(Store st, int id) {
        Store.Landing l = null;
        for (Store.Landing x : st.landings) if (x.id == id) l = x;
        if (l == null) throw new ApiError(404, "This page was not found.");
        List<Store.Business> match = new ArrayList<>();
        for (Store.Business b : st.businesses) {
            if ((l.cityId == 0 || b.cityId == l.cityId) && (l.hoodId == 0 || b.hoodId == l.hoodId)) {
                boolean inAny = l.categoryIds.isEmpty();
                for (int cid : l.categoryIds) inAny |= inCategory(b, st.category(cid));
                if (inAny) match.add(b);
            }
        }
        JsonArray special = new JsonArray(), visited = new JsonArray(), seeAlso = new JsonArray();
        match.sort(Comparator.comparingInt((Store.Business b) -> b.views).reversed());
        for (Store.Business b : match) {
            JsonObject item = o("uuid", b.uuid, "title", b.title, "lat", b.lat, "lng", b.lng, "neighbourhood_id", b.hoodId,
                    "rate", st.rateAverage(b.uuid), "rate_count", st.rateCount(b.uuid), "address", b.address,
                    "comment_count", st.commentsOf(b.uuid).size(), "logo", o("Small", b.logo));
            (b.special ? special : visited).add(item);
        }
        for (int other : l.seeAlso) {
            for (Store.Landing x : st.landings) if (x.id == other) seeAlso.add(landingInfo(st, x));
        }
        return o("data", a(o("type", "landing_info", "items", landingInfo(st, l)),
                o("type", "special_businesses", "items", special),
                o("type", "most_visited_businesses", "items", visited),
                o("type", "see_also", "items", seeAlso)));
    }

    // ---------------------------------------------------------------- stories

    private static Store.Story storyOrThrow(Store st, String id) {
        Store.Story story = id == null ? null : st.story(id);
        if (story == null) throw new ApiError(404, "This story was not found.");
        return story;
    }

    /** 403 unless the signed-in user owns the business. */
    static Store.Business owned(Store st, Req r, String uuid) {
        Store.User me = r.me();
        Store.Business b = uuid == null ? null : st.business(uuid);
        if (b == null) throw new ApiError(404, "This place was not found.");
        if (b.ownerId != me.id) throw new ApiError(403, "Only the owner of this place can do that.");
        return b;
    }

    private static Store.Highlight highlightOrThrow(Store st, Req r, JsonObject body) {
        String uuid = str(body, "business_id");
        owned(st, r, uuid);
        Store.Highlight h = st.highlight(String.valueOf(str(body, "highlight_id")));
        if (h == null || !h.uuid.equals(uuid)) throw new ApiError(404, "This highlight was not found.");
        return h;
    }

    private static boolean live(Store.Story s) {
        return Store.now() - s.date < STORY_LIFETIME;
    }

    static JsonObject storyBusiness(Store st, Store.Business b, Store.User viewer) {
        return o("uuid", b.uuid, "title", b.title, "icon", Views.sizes(b.logo), "is_owner", viewer != null && b.ownerId == viewer.id);
    }

    private static JsonObject storyItem(Store st, Store.Story s, Store.Business b, Store.User viewer) {
        return o("id", s.id, "image", Views.sizes(s.image), "date", s.date, "duration", s.duration,
                "is_seen", viewer != null && s.seenBy.contains(viewer.id), "link", s.link,
                "business_info", storyBusiness(st, b, viewer));
    }

    /** A StoryResponse for one business: its live stories, starting at the first unseen one. */
    private static JsonObject storyGroup(Store st, Store.Business b, List<Store.Story> list, Store.User viewer) {
        JsonArray items = new JsonArray();
        int start = -1;
        for (int i = 0; i < list.size(); i++) {
            Store.Story s = list.get(i);
            items.add(storyItem(st, s, b, viewer));
            if (start < 0 && (viewer == null || !s.seenBy.contains(viewer.id))) start = i;
        }
        return o("start_index", Math.max(0, start), "cover", list.isEmpty() ? b.logo : list.get(0).image,
                "business", storyBusiness(st, b, viewer), "stories", items);
    }

    private static List<Store.Story> liveStoriesOf(Store st, String uuid) {
        List<Store.Story> out = new ArrayList<>();
        for (Store.Story s : st.stories) if (s.uuid.equals(uuid) && live(s)) out.add(s);
        out.sort(Comparator.comparingLong(s -> s.date));
        return out;
    }

    private static JsonObject stories(Store st, Req r) {
        int cityId = r.qi("cityId", 0), hoodId = r.qi("neighbourhoodId", 0), categoryId = r.qi("customCategoryId", 0);
        Store.Category category = categoryId > 0 ? st.category(categoryId) : null;
        List<JsonObject> unseen = new ArrayList<>(), seen = new ArrayList<>();
        for (Store.Business b : st.businesses) {
            if (cityId > 0 && b.cityId != cityId) continue;
            if (hoodId > 0 && b.hoodId != hoodId) continue;
            if (!inCategory(b, category)) continue;
            List<Store.Story> list = liveStoriesOf(st, b.uuid);
            if (list.isEmpty()) continue;
            boolean allSeen = r.user != null;
            if (allSeen) for (Store.Story s : list) allSeen &= s.seenBy.contains(r.user.id);
            (allSeen ? seen : unseen).add(storyGroup(st, b, list, r.user));
        }
        unseen.addAll(seen);
        return data(o("stories", unseen));
    }

    private static JsonObject businessStories(Store st, Req r) {
        Store.Business b = st.businessOrThrow(r.p("businessUuid"));
        List<Store.Story> list = liveStoriesOf(st, b.uuid);
        JsonArray highlights = new JsonArray();
        for (Store.Highlight h : st.highlights) {
            if (!h.uuid.equals(b.uuid)) continue;
            JsonArray items = new JsonArray();
            String cover = b.logo;
            for (String id : h.storyIds) {
                Store.Story s = st.story(id);
                if (s == null) continue;
                if (items.size() == 0) cover = s.image;
                items.add(storyItem(st, s, b, r.user));
            }
            highlights.add(o("id", h.id, "startIndex", 0, "cover", cover, "title", h.title,
                    "business", storyBusiness(st, b, r.user), "stories", items));
        }
        return data(o("story", list.isEmpty() ? null : storyGroup(st, b, list, r.user), "highlight", highlights));
    }

    private static Object sendStory(Store st, Req r) {
        Store.Business b = owned(st, r, r.field("business_id"));
        List<Part> files = r.files("image");
        if (files.isEmpty()) throw ApiError.field("image", "Choose a picture for the story.");
        Store.Story s = new Store.Story();
        s.id = "s" + st.newId();
        s.uuid = b.uuid;
        s.image = BusinessApi.keepUpload(st, files.get(0), "story");
        s.date = Store.now();
        s.duration = 5000;
        st.stories.add(s);
        return ok();
    }
}
