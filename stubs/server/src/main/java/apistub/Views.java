package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apistub.ApiServer.a;
import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: the JSON shapes shared by several
 * endpoints (businesses, comments, users, destinations), written as the app's response models read
 * them.
 */
final class Views {

    private Views() {
    }

    /** An image in every size key the app's models use; the stand-in has one picture per URL. */
    static JsonObject sizes(String url) {
        return o("Small", url, "Medium", url, "Large", url, "FullSize", url, "Thumbnail", url, "High", url);
    }

    static JsonObject smallLarge(String url) {
        return o("Small", url, "Large", url);
    }

    // ---------------------------------------------------------------- destinations

    static JsonObject destPage(Store.Business b) {
        return o("type", "page", "title", b.title, "params", o("uuid", b.uuid, "title", b.title));
    }

    static JsonObject destCategory(Store.Category c) {
        return o("type", "categoryLanding", "title", c.title, "params", o("id", c.id, "title", c.title));
    }

    static JsonObject destProfile(Store.User u) {
        return o("type", "user_profile_page", "title", u.name(), "params", o("user_id", u.id, "id", u.id));
    }

    static JsonObject destComment(int commentId, String url) {
        return o("type", "comment", "title", "Comment", "params", o("id", commentId, "url", url));
    }

    static JsonObject destUrl(String title, String url) {
        return o("type", "url", "title", title, "destination_url", url, "params", o("url", url, "title", title));
    }

    /** A search_v2 destination: a query, selected guilds and the user's surroundings. */
    static JsonObject destSearch(Store store, String title, String query, List<Integer> guildIds) {
        JsonArray categories = new JsonArray();
        for (int id : guildIds) {
            Store.Guild g = store.guild(id);
            if (g != null) categories.add(o("guild", o("id", g.id, "title", g.title), "count", 0, "isSelected", true));
        }
        return o("type", "search_v2", "title", title, "params", o(
                "title", title,
                "searchQuery", query == null ? "" : query,
                "areaFilter", o("isNearMe", true),
                "filters", o("toggles", a(), "categories", categories),
                "regularPage", 1,
                "specialPage", 1,
                "showInMap", false));
    }

    static JsonObject destGuild(Store store, Store.Guild g) {
        List<Integer> ids = new ArrayList<>();
        ids.add(g.id);
        return destSearch(store, g.title, "", ids);
    }

    // ---------------------------------------------------------------- businesses

    static JsonObject rate(Store store, Store.Business b) {
        return o("average", store.rateAverage(b.uuid), "count", store.rateCount(b.uuid));
    }

    /** Rate with the per-question averages, as the business and nearest/related models read it. */
    static JsonObject rateWithQuestions(Store store, Store.Business b) {
        JsonArray qs = new JsonArray();
        for (Store.Question q : store.questions) {
            qs.add(o("id", q.id, "title", q.title, "text", q.text, "overall", store.questionAverage(b.uuid, q.id)));
        }
        return o("average", store.rateAverage(b.uuid), "count", store.rateCount(b.uuid), "questions", qs);
    }

    /** sidewalk.Business: logo as {Small}, lat/lng, rates. */
    static JsonObject sidewalkBusiness(Store store, Store.Business b) {
        return o("id", b.id, "uuid", b.uuid, "title", b.title, "address", b.address,
                "logo", o("Small", b.logo), "lat", b.lat, "lng", b.lng,
                "rates", rate(store, b), "isSpecial", b.special);
    }

    /** search.Business: logo as a URL string, location {lat, lon}. */
    static JsonObject searchBusiness(Store store, Store.Business b) {
        return o("uuid", b.uuid, "title", b.title, "address", b.address,
                "phoneNumber", b.tels.isEmpty() ? null : b.tels.get(0),
                "rate", rate(store, b),
                "commentsCount", store.commentsOf(b.uuid).size(),
                "checkInCount", store.checkInCount(b.uuid),
                "logo", b.logo, "location", o("lat", b.lat, "lon", b.lng));
    }

    /** nearestbusiness.Business: distance in metres, logo as a URL string. */
    static JsonObject nearBusiness(Store store, Store.Business b, double fromLat, double fromLng) {
        return o("uuid", b.uuid, "title", b.title, "address", b.address, "lat", b.lat, "lng", b.lng,
                "distance", (int) Math.round(Store.distanceKm(fromLat, fromLng, b.lat, b.lng) * 1000),
                "logo", b.logo, "rate", rateWithQuestions(store, b));
    }

    /** user.BusinessResponses, as bookmarks carry it. */
    static JsonObject listBusiness(Store store, Store.Business b) {
        return o("uuid", b.uuid, "title", b.title, "address", b.address,
                "rate", rate(store, b), "commentsCount", store.commentsOf(b.uuid).size(),
                "checkInCount", store.checkInCount(b.uuid), "logo", o("FullSize", b.logo, "Small", b.logo),
                "location", o("lat", b.lat, "lng", b.lng),
                "phoneNumber", b.tels.isEmpty() ? null : b.tels.get(0));
    }

    /** The business block of a user activity or of a story. */
    static JsonObject activityBusiness(Store store, Store.Business b) {
        Store.City city = store.city(b.cityId);
        Store.Hood hood = store.hood(b.hoodId);
        return o("id", b.id, "uuid", b.uuid, "title", b.title, "address", b.address,
                "location", o("lat", b.lat, "lng", b.lng,
                        "city", city == null ? null : o("id", city.id, "name", city.name),
                        "neighbourhood", hood == null ? null : o("id", hood.id, "name", hood.name)),
                "logo", sizes(b.logo), "rates", rate(store, b));
    }

    static List<String> guildTitles(Store store, Store.Business b) {
        List<String> out = new ArrayList<>();
        for (int id : b.guildIds) {
            Store.Guild g = store.guild(id);
            if (g != null) out.add(g.title);
        }
        return out;
    }

    // ---------------------------------------------------------------- users and comments

    static JsonObject commentUser(Store store, Store.User u, Store.User viewer) {
        if (u == null) return null;
        return o("id", u.id, "name", u.name(), "avatar", smallLarge(store.avatarOf(u)),
                "followStatus", viewer != null && Store.has(store.follows, viewer.id, u.id),
                "averageRate", store.userAverageRate(u.id),
                "userContribution", o("totalReviews", store.commentsBy(u.id).size(), "totalViews", totalViews(store, u)));
    }

    static int totalViews(Store store, Store.User u) {
        int n = 0;
        for (Store.Comment c : store.commentsBy(u.id)) n += c.views;
        return n;
    }

    static JsonObject userRate(Store store, Store.Comment c) {
        Map<Integer, Integer> answers = store.ratesOf(c.uuid).get(c.userId);
        if (answers == null) return null;
        JsonArray qs = new JsonArray();
        for (Map.Entry<Integer, Integer> e : answers.entrySet()) qs.add(o("id", e.getKey(), "value", e.getValue()));
        return o("average", Store.average(answers), "questions", qs);
    }

    static JsonObject likes(Store store, Store.Comment c) {
        JsonArray items = new JsonArray();
        for (int id : c.likes) {
            Store.User u = store.user(id);
            if (u != null) items.add(smallLarge(store.avatarOf(u)));
        }
        return o("count", c.likes.size(), "items", items);
    }

    /** business.BusinessCommentResponseItem (business comments, single comment). */
    static JsonObject comment(Store store, Store.Comment c, Store.User viewer) {
        JsonArray images = new JsonArray();
        for (int i = 0; i < c.images.size(); i++) {
            images.add(o("id", c.id * 100 + i, "Small", c.images.get(i), "Large", c.images.get(i), "FullSize", c.images.get(i)));
        }
        JsonArray replies = new JsonArray();
        for (Store.Reply r : c.replies) replies.add(reply(store, c, r, viewer));
        return o("id", c.id, "page_uuid", c.uuid, "content", c.content, "created_at", c.createdAt,
                "images", images,
                "is_liked_by_user", viewer != null && c.likes.contains(viewer.id),
                "user", commentUser(store, store.user(c.userId), viewer),
                "likes", likes(store, c),
                "replies", o("count", c.replies.size(), "items", replies),
                "user_rate", userRate(store, c),
                "_links", o("comment", store.base + "api/v2/comment/" + c.id + "/show",
                        "relatedBusinesses", store.base + "api/v2/business/" + c.uuid + "/relatedBusinesses"));
    }

    static JsonObject reply(Store store, Store.Comment c, Store.Reply r, Store.User viewer) {
        return o("id", r.id, "page_uuid", c.uuid, "content", r.content, "created_at", r.createdAt,
                "user", commentUser(store, store.user(r.userId), viewer));
    }

    /** sidewalk.SidewalkReviewResponse. */
    static JsonObject review(Store store, Store.Comment c, Store.User viewer) {
        JsonArray images = new JsonArray();
        for (String url : c.images) images.add(o("Small", url, "Large", url, "FullSize", url));
        JsonArray replies = new JsonArray();
        for (Store.Reply r : c.replies) {
            replies.add(o("id", r.id, "text", r.content, "created_at", r.createdAt,
                    "user", commentUser(store, store.user(r.userId), viewer)));
        }
        JsonArray likeItems = new JsonArray();
        for (int id : c.likes) {
            Store.User u = store.user(id);
            if (u != null) likeItems.add(smallLarge(store.avatarOf(u)));
        }
        return o("commentId", c.id, "content", c.content, "images", images,
                "user", commentUser(store, store.user(c.userId), viewer),
                "replies", o("count", c.replies.size(), "items", replies),
                "likes", o("count", c.likes.size(), "items", likeItems),
                "user_rate", userRate(store, c),
                "created_at", c.createdAt,
                "isLikedByUser", viewer != null && c.likes.contains(viewer.id),
                "viewCount", c.views);
    }

    /** The user object the app keeps after sign-in (syncProfile, user/edit). */
    static JsonObject account(Store store, Store.User u) {
        Store.City city = store.city(u.cityId);
        Store.Province province = store.province(u.provinceId);
        String api = store.base + "api/v1.4/";
        JsonArray favoriteCategories = new JsonArray();
        for (int id : u.favoriteCategories) {
            Store.Category c = store.category(id);
            if (c != null) favoriteCategories.add(o("id", c.id, "title", c.title));
        }
        return o("id", u.id, "email", u.email, "fullName", u.name(), "firstName", u.firstName,
                "lastName", u.lastName, "bio", u.bio, "mobile", u.mobile, "mobileVerified", u.mobileVerified,
                "gender", u.gender,
                "city", city == null ? null : o("id", city.id, "title", city.name),
                "province", province == null ? null : o("id", province.id, "title", province.title),
                "avatar", smallLarge(store.avatarOf(u)),
                "favoriteCategories", favoriteCategories,
                "birthday", u.birthday,
                "profileVersion", 2,
                "followersCount", store.followersOf(u.id).size(),
                "followeesCount", store.followeesOf(u.id).size(),
                "referrerId", String.valueOf(u.id),
                "isPrivateAccount", store.setting(u, "isPrivateAccount"),
                "pageName", u.pageName,
                "_links", o("userMessageCenter", store.base + "api/v1/user/messageCenter?page=1",
                        "settings", api + "setting",
                        "mobileVerification", api + "user/mobile",
                        "pendingList", api + "follow/pending?page=1",
                        "blockList", api + "follow/block/list?page=1",
                        "searchContacts", api + "follow/contacts",
                        "searchUser", api + "user/search",
                        "followers", api + "follow/followers/" + u.id + "?page=1",
                        "followees", api + "follow/followees/" + u.id + "?page=1",
                        "wallet", store.base + "api/v2/wallet",
                        "achievementList", store.base + "api/v2/achievement/list/" + u.id));
    }

    /** One row of the followers / followees / pending / block / search lists. */
    static JsonObject followItem(Store store, Store.User u, Store.User viewer) {
        return o("userId", u.id, "fullName", u.name(), "email", u.email, "mobile", u.mobile,
                "avatar", smallLarge(store.avatarOf(u)),
                "isPrivateAccount", store.setting(u, "isPrivateAccount"),
                "meToOtherFollowStatus", viewer == null ? "unfollow" : store.relation(viewer.id, u.id),
                "otherToMeFollowStatus", viewer == null ? "unfollow" : store.relation(u.id, viewer.id),
                "_links", o("self", store.base + "api/v2/user/profile?id=" + u.id));
    }
}
