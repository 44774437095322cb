package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Part;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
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
 * Part of the stand-in API server for local runs and tests: a business page and what hangs off it
 * (related and nearest places, menu, media, comments and replies, rates, favourites, check-ins,
 * reservations, discounts and edit suggestions).
 */
final class BusinessApi {

    private static final int COMMENTS_PER_PAGE = 10;

    private BusinessApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v2/business/{uuid}/display", r -> {
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            b.views++;
            return data(full(st, b, r.user));
        });
        s.route("GET", "api/v2/business/{uuid}/relatedBusinesses", r -> {
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            List<Store.Business> related = new ArrayList<>();
            for (Store.Business x : st.businesses) {
                if (x == b) continue;
                boolean sameCategory = false;
                for (Store.Category c : st.categories) sameCategory |= FeedApi.inCategory(b, c) && FeedApi.inCategory(x, c);
                if (sharesGuild(b, x) || (sameCategory && Store.distanceKm(b.lat, b.lng, x.lat, x.lng) < 10)) related.add(x);
            }
            // Same guild first, then the nearest.
            related.sort(Comparator.comparingInt((Store.Business x) -> sharesGuild(b, x) ? 0 : 1)
                    .thenComparingDouble(x -> Store.distanceKm(b.lat, b.lng, x.lat, x.lng)));
            JsonArray out = new JsonArray();
            for (Store.Business x : related.subList(0, Math.min(6, related.size()))) out.add(Views.nearBusiness(st, x, b.lat, b.lng));
            return data(out);
        });
        s.route("GET", "api/v2/business/public-transportation/{uuid}", r -> {
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            return data(o("nearest_parking_lots", nearestPlaces(st, b, "parking"), "nearest_stations", nearestPlaces(st, b, "station")));
        });
        s.route("GET", "api/v2/business/menu/{uuid}", r -> data(o("menu", menu(st.businessOrThrow(r.p("uuid"))))));
        s.route("GET", "api/v2/business/menu/menuitem/{id}", r -> {
            int id = r.pi("id");
            for (Store.Business b : st.businesses) {
                for (Store.MenuCategory mc : b.menu) {
                    for (Store.MenuItem m : mc.items) {
                        if (m.id == id) {
                            m.visits++;
                            return data(o("menuItem", menuItem(m, mc, b)));
                        }
                    }
                }
            }
            throw new ApiError(404, "This menu item was not found.");
        });
        s.route("POST", "api/v1.1/page/knot/toggle/{uuid}", r -> {
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            return o("status", true, "data", o("isLiked", st.toggleFavorite(r.me().id, b.uuid)));
        });
        s.route("POST", "api/v1.4/checkin/store", r -> {
            Store.User me = verified(r);
            Store.Business b = st.businessOrThrow(r.q("uuid"));
            checkIn(st, me, b);
            return o("status", true, "data", o("checkInCount", st.checkInCount(b.uuid)));
        });
        s.route("POST", "api/v2/business/reservation", r -> {
            Store.User me = r.me();
            Store.Business b = st.businessOrThrow(r.field("businessUuid"));
            if (!b.reservable) throw new ApiError(422, "This place does not take reservations.");
            String first = nz(r.field("firstName")), last = nz(r.field("lastName")), phone = nz(r.field("phoneNumber"));
            if (first.isEmpty()) throw ApiError.field("firstName", "Enter the first name.");
            if (last.isEmpty()) throw ApiError.field("lastName", "Enter the last name.");
            if (!phone.matches("0\\d{10}")) throw ApiError.field("phoneNumber", "Enter an 11-digit mobile number.");
            Store.Reservation res = new Store.Reservation();
            res.id = st.newId();
            res.userId = me.id;
            res.uuid = b.uuid;
            res.firstName = first;
            res.lastName = last;
            res.phone = phone;
            res.createdAt = Store.now();
            st.reservations.add(res);
            if (b.ownerId > 0) {
                Store.Notice n = st.notify(b.ownerId, "reservation", me.id, b.uuid, 0,
                        first + " " + last + " (" + phone + ") asked to book at " + b.title + ".");
                if (n != null) {
                    n.destinationType = "page";
                    n.destinationValue = b.uuid;
                }
            }
            return ok();
        });
        s.route("POST", "api/v2/discount/{id}/invite", r -> {
            Store.User me = r.me();
            int id = r.pi("id");
            Store.Business owner = null;
            for (Store.Business b : st.businesses) if (b.discount != null && b.discount.id == id) owner = b;
            if (owner == null) throw new ApiError(404, "This discount was not found.");
            String mobile = nz(FeedApi.str(r.json(), "mobile"));
            if (!mobile.matches("0\\d{10}")) throw ApiError.field("mobile", "Enter an 11-digit mobile number.");
            System.out.println("[apistub] " + me.name() + " sent the discount \"" + owner.discount.title + "\" to " + mobile);
            return o("data", a("The discount of " + owner.title + " was sent to " + mobile + "."));
        });
        s.route("POST", "api/v1.4/page/{uuid}/media/store", r -> {
            Store.User me = r.me();
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            List<Part> files = r.files("file");
            if (files.isEmpty()) throw ApiError.field("file", "Choose a picture.");
            Store.Media m = new Store.Media();
            m.id = st.newId();
            m.uploaderId = me.id;
            m.url = keepUpload(st, files.get(0), "media");
            m.createdAt = Store.now();
            b.media.add(m);
            return o("status", true, "data", o("id", m.id, "url", m.url));
        });
        s.route("DELETE", "api/v1.4/page/media/{id}/delete", r -> {
            Store.User me = r.me();
            int id = r.pi("id");
            for (Store.Business b : st.businesses) {
                for (Store.Media m : b.media) {
                    if (m.id != id) continue;
                    if (m.uploaderId != me.id && b.ownerId != me.id) throw new ApiError(403, "You can only remove your own pictures.");
                    b.media.remove(m);
                    return ok();
                }
            }
            throw new ApiError(404, "This picture was not found.");
        });

        // comments
        s.route("GET", "api/v2/business/{uuid}/comments", r -> {
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            int page = Math.max(1, r.qi("page", 1));
            List<Store.Comment> all = st.commentsOf(b.uuid);
            JsonArray items = new JsonArray();
            for (Store.Comment c : SocialApi.page(all, page, COMMENTS_PER_PAGE)) items.add(Views.comment(st, c, r.user));
            boolean more = page * COMMENTS_PER_PAGE < all.size();
            return o("data", o("per_page", COMMENTS_PER_PAGE, "total", all.size(), "items", items, "current_page", page,
                            "comments", OldCommentsApi.oldComments(st, b, SocialApi.page(all, page, COMMENTS_PER_PAGE), r.user)),
                    "meta", o("code", 200),
                    "links", o("next", more ? st.base + "api/v2/business/" + b.uuid + "/comments?page=" + (page + 1) : null));
        });
        s.route("GET", "api/v2/comment/{commentId}/show", r -> {
            Store.Comment c = commentOrThrow(st, r.p("commentId"));
            c.views++;
            return data(Views.comment(st, c, r.user));
        });
        s.route("POST", "api/v2/comment", r -> sendComment(st, r));
        s.route("DELETE", "api/v1.1/page/{pageUuid}/comments/{commentId}", r -> {
            Store.User me = r.me();
            Store.Comment c = commentOrThrow(st, r.p("commentId"));
            if (c.userId != me.id) throw new ApiError(403, "You can only delete your own comments.");
            st.comments.remove(c);
            return o("status", true, "message", o("info", "Your comment was deleted."));
        });
        s.route("POST", "api/v1.1/page/{pageUuid}/comments/{commentId}/commentAction", r -> {
            Store.User me = r.me();
            Store.Comment c = commentOrThrow(st, r.p("commentId"));
            String action = nz(r.q("action"));
            if (action.equals("like")) {
                if (c.likes.add(me.id)) st.notify(c.userId, "commentActivity", me.id, c.uuid, c.id, "like");
            } else if (action.equals("dislike") || action.equals("none")) {
                c.likes.remove(me.id);
            } else {
                throw ApiError.field("action", "The action is like, dislike or none.");
            }
            return o("UserLikeDislikeStatus", c.likes.contains(me.id) ? "like" : "dislike", "likeCount", c.likes.size(), "dislikeCount", 0);
        });
        s.route("POST", "api/v1.1/page/{pageUuid}/comments/{commentId}/report", r -> {
            Store.Comment c = commentOrThrow(st, r.p("commentId"));
            c.reports.add(r.me().id);
            return o("status", true, "message", o("info", "Thank you. The comment was reported for review."));
        });
        s.route("POST", "api/v2/comment/{commentId}/reply", r -> {
            Store.User me = r.me();
            Store.Comment c = commentOrThrow(st, r.p("commentId"));
            String body = nz(FeedApi.str(r.json(), "body"));
            if (body.isEmpty()) body = nz(r.field("body"));
            if (body.isEmpty()) throw ApiError.field("body", "Write a reply first.");
            Store.Reply reply = new Store.Reply();
            reply.id = st.newId();
            reply.userId = me.id;
            reply.content = body;
            reply.createdAt = Store.now();
            c.replies.add(reply);
            st.notify(c.userId, "commentActivity", me.id, c.uuid, c.id, "reply");
            return o("data", o("date", reply.createdAt, "id", reply.id, "userId", me.id, "content", body),
                    "meta", o("code", 200),
                    "links", o("delete", st.base + "api/v2/comment/" + c.id + "/reply/" + reply.id));
        });
        s.route("DELETE", "api/v2/comment/{commentId}/reply/{replyId}", r -> {
            Store.User me = r.me();
            Store.Comment c = commentOrThrow(st, r.p("commentId"));
            int replyId = r.pi("replyId");
            for (Store.Reply reply : c.replies) {
                if (reply.id != replyId) continue;
                if (reply.userId != me.id && c.userId != me.id) throw new ApiError(403, "You can only delete your own replies.");
                c.replies.remove(reply);
                return data(a("The reply was deleted."));
            }
            throw new ApiError(404, "This reply was not found.");
        });
        s.route("POST", "api/v2/business/{uuid}/rate", r -> {
            if (r.json().has("popular")) return OldRateApi.rate(st, r);
            Store.User me = verified(r);
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            JsonElement answers = r.json().get("answers");
            if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() == 0) {
                throw ApiError.field("answers", "Rate at least one question.");
            }
            Map<Integer, Integer> values = new LinkedHashMap<>();
            for (JsonElement e : answers.getAsJsonArray()) {
                JsonObject ans = e.getAsJsonObject();
                int q = ans.get("questionId").getAsInt(), v = ans.get("value").getAsInt();
                boolean known = false;
                for (Store.Question question : st.questions) known |= question.id == q;
                if (!known) throw ApiError.field("answers", "Question " + q + " is not asked here.");
                if (v < 1 || v > 5) throw ApiError.field("answers", "Rates go from 1 to 5.");
                values.put(q, v);
            }
            int before = st.score(me);
            st.ratesOf(b.uuid).put(me.id, values);
            Store.Contribution c = ContributionApi.stepDone(st, me, b, "rate");
            return o("status", true, "data", ContributionApi.result(st, me, c, before));
        });

        // edit suggestions
        s.route("GET", "api/v1.1/page/guild/list", r -> {
            JsonArray out = new JsonArray();
            for (Store.Category c : st.categories) {
                JsonArray children = new JsonArray();
                for (int id : c.guildIds) {
                    Store.Guild g = st.guild(id);
                    if (g != null) children.add(o("id", g.id, "title", g.title, "parent_id", c.id));
                }
                out.add(o("id", c.id, "title", c.title, "parent_id", 0, "children", children));
            }
            return data(out);
        });
        s.route("GET", "api/v1.1/page/keyword/suggest-by-guilds", r -> {
            JsonObject out = new JsonObject();
            for (String g : r.qAll("guilds[]")) {
                int gid = AccountApi.toInt(g);
                for (Store.Keyword k : st.keywords) {
                    if (!k.guildIds.contains(gid)) continue;
                    if (!out.has(k.category)) out.add(k.category, new JsonObject());
                    out.getAsJsonObject(k.category).addProperty(k.label, k.id);
                }
            }
            return data(out);
        });
        s.route("POST", "api/v1.5/business/suggest/{uuid}", r -> {
            Store.User me = verified(r);
            Store.Business b = st.businessOrThrow(r.p("uuid"));
            JsonObject payload = r.json();
            if (payload.size() == 0) throw ApiError.field("business", "Nothing was changed.");
            Store.EditSuggestion e = new Store.EditSuggestion();
            e.id = st.newId();
            e.userId = me.id;
            e.uuid = b.uuid;
            e.payload = payload;
            e.createdAt = Store.now();
            st.suggestions.add(e);
            st.notify(me.id, "editSuggestion", 0, b.uuid, 0, "pending");
            return ok();
        });
    }

    private static boolean sharesGuild(Store.Business a, Store.Business b) {
        for (int g : a.guildIds) if (b.guildIds.contains(g)) return true;
        return false;
    }

    static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    /** The signed-in user with a confirmed mobile; 499 asks the app to confirm one first. */
    static Store.User verified(Req r) {
        Store.User me = r.me();
        if (!me.mobileVerified) throw new ApiError(499, "Confirm your mobile number first.");
        return me;
    }

    static Store.Comment commentOrThrow(Store st, String id) {
        Store.Comment c = st.comment(AccountApi.toInt(id));
        if (c == null) throw new ApiError(404, "This comment was not found.");
        return c;
    }

    static void checkIn(Store st, Store.User me, Store.Business b) {
        if (st.checkedInToday(me.id, b.uuid)) throw new ApiError(422, "You already checked in here today.");
        Store.CheckIn c = new Store.CheckIn();
        c.userId = me.id;
        c.uuid = b.uuid;
        c.time = Store.now();
        st.checkins.add(c);
        ContributionApi.stepDone(st, me, b, "checkin");
    }

    /** Keeps an uploaded file and answers the URL it is served from. */
    static String keepUpload(Store st, Part part, String kind) {
        String type = part.contentType == null || part.contentType.startsWith("multipart") ? "image/jpeg" : part.contentType;
        String path = "media/upload/" + kind + "-" + st.newId() + (type.contains("png") ? ".png" : ".jpg");
        Store.Upload u = new Store.Upload();
        u.data = part.data;
        u.contentType = type;
        st.uploads.put(path, u);
        return st.base + path;
    }

    private static Object sendComment(Store st, Req r) {
        Store.User me = verified(r);
        Store.Business b = st.businessOrThrow(r.field("uuid"));
        String body = nz(r.field("body"));
        List<Part> images = r.files("images[]");
        if (body.isEmpty() && images.isEmpty()) throw ApiError.field("body", "Write something or add a picture.");
        int before = st.score(me);
        Store.Comment c = new Store.Comment();
        c.id = st.newId();
        c.uuid = b.uuid;
        c.userId = me.id;
        c.content = body;
        c.createdAt = Store.now();
        for (Part p : images) c.images.add(keepUpload(st, p, "comment"));
        st.comments.add(c);
        if (b.ownerId > 0) st.notify(b.ownerId, "newReview", me.id, b.uuid, c.id, "");
        Store.Contribution contribution = ContributionApi.stepDone(st, me, b, "comment");
        JsonObject result = ContributionApi.result(st, me, contribution, before);
        result.add("comment", Views.comment(st, c, me));
        return o("status", true, "data", result, "meta", o("code", 200));
    }

    private static JsonArray nearestPlaces(Store st, Store.Business b, String kind) {
        List<Store.Place> list = new ArrayList<>();
        for (Store.Place p : st.places) if (p.kind.equals(kind) && Store.distanceKm(b.lat, b.lng, p.lat, p.lng) < 3) list.add(p);
        list.sort(Comparator.comparingDouble(p -> Store.distanceKm(b.lat, b.lng, p.lat, p.lng)));
        JsonArray out = new JsonArray();
        for (Store.Place p : list.subList(0, Math.min(3, list.size()))) {
            out.add(o("uuid", p.uuid, "title", p.title, "address", p.address, "lat", p.lat, "lng", p.lng,
                    "distance", (int) Math.round(Store.distanceKm(b.lat, b.lng, p.lat, p.lng) * 1000),
                    "logo", st.base + "media/place/" + kind + ".png"));
        }
        return out;
    }

    static JsonArray pictures(Store.MenuItem m) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < m.pictures.size(); i++) out.add(o("id", m.id * 10 + i, "url", m.pictures.get(i)));
        return out;
    }

    static JsonObject menuItem(Store.MenuItem m, Store.MenuCategory mc, Store.Business b) {
        JsonObject item = o("id", m.id, "title", m.title, "description", m.description,
                "pictureCount", m.pictures.size(), "pictures", pictures(m),
                "hasDiscount", m.percentage > 0, "actualPrice", m.price,
                "discountedPrice", m.percentage > 0 ? m.price * (100 - m.percentage) / 100 : m.price,
                "percentage", m.percentage,
                "discountStartAt", m.discountStartAt, "discountExpireAt", m.discountExpireAt);
        if (mc != null) item.add("category", o("id", mc.id, "title", mc.title));
        if (b != null) item.add("business", o("uuid", b.uuid, "title", b.title, "logo", b.logo));
        return item;
    }

    private static JsonObject menu(Store.Business b) {
        JsonArray categories = new JsonArray(), pictures = new JsonArray();
        for (Store.MenuCategory mc : b.menu) {
            JsonArray items = new JsonArray();
            for (Store.MenuItem m : mc.items) {
                items.add(menuItem(m, null, null));
            }
            categories.add(o("id", mc.id, "title", mc.title, "menuItems", items));
        }
        return o("hasMenu", !b.menu.isEmpty(), "type", b.menuType, "url", "", "categories", categories, "pictures", pictures);
    }

    /** business.Data: the whole business page. */
    static JsonObject full(Store st, Store.Business b, Store.User viewer) {
        Store.City city = st.city(b.cityId);
        Store.Hood hood = st.hood(b.hoodId);
        boolean owner = viewer != null && viewer.id == b.ownerId;
        String updated = Instant.ofEpochSecond(Math.max(b.createdAt, lastChange(st, b))).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        JsonObject basic = o("id", b.id, "uuid", b.uuid, "title", b.title, "description", b.description,
                "likedByUser", viewer != null && st.isFavorite(viewer.id, b.uuid),
                "isSpecial", b.special, "commentCount", st.commentsOf(b.uuid).size(),
                "mobile", b.mobile,
                "tel1", b.tels.size() > 0 ? b.tels.get(0) : null,
                "tel2", b.tels.size() > 1 ? b.tels.get(1) : null,
                "tel3", b.tels.size() > 2 ? b.tels.get(2) : null,
                "website", b.website, "email", b.email,
                "location", o("lat", b.lat, "lon", b.lng),
                "address", b.address,
                "staticMap", st.base + "media/map/" + b.uuid + ".png",
                "lastUpdatedDate", updated,
                "logo", b.logo, "isOwner", owner, "hasOwner", b.ownerId > 0,
                "syntheticAddress", o("neighbourhood", hood == null ? null : o("id", hood.id, "name", hood.name),
                        "city", city == null ? null : o("id", city.id, "name", city.name)),
                "postalCode", b.postalCode, "isReservable", b.reservable,
                "buttonFeatureTitle", b.website.isEmpty() ? null : "Website",
                "buttonFeatureUrl", b.website);
        JsonArray media = new JsonArray();
        for (Store.Media m : b.media) {
            media.add(o("id", m.id, "description", m.description, "isSpecial", m.special,
                    "isOwner", viewer != null && (m.uploaderId == viewer.id || owner),
                    "files", Views.sizes(m.url), "type", m.type,
                    "source", m.uploaderId == b.ownerId ? "owner" : "user", "ratio", m.ratio));
        }
        JsonArray guilds = new JsonArray();
        for (int id : b.guildIds) {
            Store.Guild g = st.guild(id);
            if (g != null) guilds.add(o("id", g.id, "title", g.title, "icon", g.icon, "color", g.color));
        }
        JsonArray keywords = new JsonArray();
        for (int id : b.keywordIds) {
            Store.Keyword k = st.keyword(id);
            if (k != null) keywords.add(o("id", k.id, "label", k.label, "category", k.category));
        }
        JsonArray days = new JsonArray();
        // The older version's screens read the hours as opening_hours: {"Sat": [{start_time, end_time}], ...}.
        JsonObject oldHours = new JsonObject();
        for (String day : Store.DAYS) {
            JsonArray shifts = new JsonArray(), oldShifts = new JsonArray();
            List<List<String>> list = b.hours.get(day);
            if (list != null) for (List<String> sh : list) shifts.add(o("startTime", sh.get(0), "endTime", sh.get(1)));
            if (list != null) for (List<String> sh : list) oldShifts.add(o("start_time", sh.get(0), "end_time", sh.get(1)));
            if (list != null) oldHours.add(day, oldShifts);
            if (shifts.size() > 0) days.add(o("name", day, "workingShifts", shifts));
        }
        JsonArray userRate = new JsonArray();
        Map<Integer, Integer> mine = viewer == null ? null : st.ratesOf(b.uuid).get(viewer.id);
        if (mine != null) for (Map.Entry<Integer, Integer> e : mine.entrySet()) userRate.add(o("id", e.getKey(), "value", e.getValue()));
        JsonArray socials = new JsonArray();
        for (Store.Social so : b.socials) socials.add(o("socialName", so.socialName, "link", so.link, "username", so.username));
        List<Object[]> visited = new ArrayList<>();
        for (Store.MenuCategory mc : b.menu) for (Store.MenuItem m : mc.items) visited.add(new Object[]{m, mc});
        visited.sort((x, y) -> ((Store.MenuItem) y[0]).visits - ((Store.MenuItem) x[0]).visits);
        JsonArray mostVisited = new JsonArray();
        for (Object[] v : visited.subList(0, Math.min(4, visited.size()))) {
            mostVisited.add(menuItem((Store.MenuItem) v[0], (Store.MenuCategory) v[1], null));
        }
        JsonArray blogs = new JsonArray();
        for (int id : b.blogIds) {
            for (Store.BlogPost p : st.blogPosts) {
                if (p.id == id) blogs.add(o("id", p.id, "image", p.image, "title", p.title, "url", p.url, "description", p.description, "created", p.created));
            }
        }
        return o("basic", basic,
                "checkIn", o("isCheckIn", viewer != null && st.checkedInToday(viewer.id, b.uuid)),
                "media", media, "guild", guilds, "keyword", keywords,
                "openingHour", o("today", Store.today(), "isOpen", Store.isOpen(b), "days", days),
                "opening_hours", oldHours,
                "rate", Views.rateWithQuestions(st, b),
                "rates", OldRateApi.rates(st, b),
                "userRate", o("questions", userRate),
                "socialNetwork", socials,
                "affiliate", a(),
                "special", o("video", b.videoPath == null ? null : o("thumbnail", b.videoThumbnail, "path", b.videoPath), "dunro360", b.tour360),
                "menu", o("label", "Menu", "hasMenu", !b.menu.isEmpty(), "type", b.menuType,
                        "data", st.base + "api/v2/business/menu/" + b.uuid, "mostVisitedItems", mostVisited),
                "ticketing", o("canSendTicket", viewer != null && !owner && b.ownerId > 0, "supportsTicketing", b.supportsTicketing && b.ownerId > 0),
                "discount", b.discount == null ? null : o("id", b.discount.id, "title", b.discount.title, "text", b.discount.text),
                "blog", o("blogList", blogs),
                "products", OldProductsApi.products(st, b));
    }

    private static long lastChange(Store st, Store.Business b) {
        long t = 0;
        for (Store.Media m : b.media) t = Math.max(t, m.createdAt);
        return t;
    }
}
