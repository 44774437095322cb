package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistub.ApiServer.data;
import static apistub.ApiServer.o;
import static apistub.ApiServer.ok;

/**
 * Part of the stand-in API server for local runs and tests: the URLs the older version's profile
 * screens call (the old message center, in its own answer shape: unReadCount, messages, _links.next).
 */
final class OldProfileApi {

    private static final int PER_PAGE = 10;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final String[] OLD_SETTINGS = {"privacy", "followNotification", "eventAttendeeNotification",
            "walletNotification", "newActivitiesNotification", "checkInAvailableNotification", "achievementNotification",
            "dunroMessageNotification", "likeActivitiesNotification"};

    private OldProfileApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v1/user/messageCenter", r -> messageCenter(st, r));
        // the old mobile change: a code to the new number, then the code makes it the account's mobile
        s.route("POST", "api/v1.4/user/mobile", r -> {
            Store.User me = r.me();
            String mobile = r.field("mobile");
            if (mobile == null || !mobile.trim().matches("09\\d{9}")) throw ApiError.field("mobile", "Enter an 11-digit mobile number starting with 0.");
            String code = String.valueOf(10000 + st.random.nextInt(90000));
            st.codes.put("mobile:" + me.id, mobile.trim() + ":" + code);
            ApiServer.codeSent(mobile.trim(), code);
            return ok();
        });
        s.route("PUT", "api/v1.4/user/mobile", r -> {
            Store.User me = r.me();
            String pending = st.codes.get("mobile:" + me.id), code = r.field("code");
            if (pending == null) throw new ApiError(422, "Ask for a code first.");
            if (!pending.endsWith(":" + (code == null ? "" : code.trim()))) throw new ApiError(422, "The code is not correct.");
            st.codes.remove("mobile:" + me.id);
            me.mobile = pending.substring(0, pending.indexOf(':'));
            me.mobileVerified = true;
            return data(Views.account(st, me));
        });
        // the old account settings: read here, saved by the POST of the same link (AccountApi)
        s.route("GET", "api/v1.4/setting", r -> {
            Store.User me = r.me();
            JsonObject settings = new JsonObject();
            for (String key : OLD_SETTINGS) settings.add(key, o("value", st.setting(me, key)));
            return o("data", o("settings", settings, "_links", o("self", st.base + "api/v1.4/setting")));
        });
        // the old profile page: a user's page in the old shape, with the URLs that change the follow
        s.route("GET", "api/v1.4/user/{userId}/profile", r -> o("status", true, "data", oldProfile(st, userOrThrow(st, r), r.user)));
        s.route("POST", "api/v1.4/user/{userId}/follow", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            SocialApi.follow(st, me, other);
            String follow = followUrl(st, other);
            return o("status", true, "cancel", st.relation(me.id, other.id).equals("pending") ? follow + "/pending" : follow);
        });
        s.route("DELETE", "api/v1.4/user/{userId}/follow", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            Store.remove(st.follows, me.id, other.id);
            return o("status", true, "follow", followUrl(st, other));
        });
        s.route("DELETE", "api/v1.4/user/{userId}/follow/pending", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            if (!Store.remove(st.requests, me.id, other.id)) throw new ApiError(404, "There is no request to withdraw.");
            return o("status", true, "follow", followUrl(st, other));
        });
        s.route("GET", "api/v1.3/user/{userId}/comments", r -> userComments(st, r));
        // the store keeps no events a user runs or joins
        s.route("GET", "api/v1.4/user/{userId}/events", r -> {
            userOrThrow(st, r);
            return o("items", new JsonArray());
        });
    }

    /** The signed-in user's notices, newest first; the page served is marked read. */
    private static JsonObject messageCenter(Store st, Req r) {
        Store.User me = r.me();
        int page = Math.max(1, r.qi("page", 1));
        List<Store.Notice> mine = new ArrayList<>();
        int unread = 0;
        for (Store.Notice n : st.notices) {
            if (n.userId != me.id) continue;
            mine.add(n);
            if (!n.read) unread++;
        }
        mine.sort(Comparator.comparingLong((Store.Notice n) -> n.createdAt).reversed());
        JsonArray messages = new JsonArray();
        for (Store.Notice n : SocialApi.page(mine, page, PER_PAGE)) {
            n.read = true;
            messages.add(OldMiscApi.withFallback(message(st, n)));
        }
        return o("unReadCount", unread, "messages", messages,
                "_links", o("next", st.base + "api/v1/user/messageCenter?page=" + (page + 1)));
    }

    private static JsonObject message(Store st, Store.Notice n) {
        Store.User actor = st.user(n.actorId);
        Store.Business b = st.business(n.uuid);
        switch (n.type) {
            case "newFollower":
                return o("type", "notify", "content", o("title", actor == null ? "" : actor.name(),
                        "description", (actor == null ? "" : actor.name()) + " started following you.",
                        "createdAt", n.createdAt, "destination", actor == null ? null : Views.destProfile(actor)));
            case "commentActivity":
                return o("type", "notify", "content", o("title", actor == null ? "" : actor.name(),
                        "description", (actor == null ? "" : actor.name()) + ("like".equals(n.text) ? " liked" : " replied to")
                                + " your review" + (b == null ? "" : " of " + b.title) + ".",
                        "createdAt", n.createdAt, "destination", Views.destComment(n.commentId,
                                st.base + "api/v1.1/page/" + n.uuid + "/comments/" + n.commentId)));
            default:
                // the other kinds (a new review, an edit suggestion …): the line the current notification centre shows
                JsonObject current = "announcement".equals(n.type) || "reservation".equals(n.type) ? null : SocialApi.notice(st, st.user(n.userId), n);
                if (current != null && current.has(n.type)) {
                    JsonObject line = current.getAsJsonObject(n.type).getAsJsonObject("title");
                    String text = line.get("text").getAsString();
                    JsonObject target = null;
                    for (int i = 0; i < line.getAsJsonArray("params").size(); i++) {
                        JsonObject param = line.getAsJsonArray("params").get(i).getAsJsonObject();
                        text = text.replace("{" + i + "}", param.get("text").getAsString());
                        target = param.getAsJsonObject("destination");
                    }
                    return o("type", "notify", "content", o("title", actor != null ? actor.name() : b != null ? b.title : "",
                            "description", text, "createdAt", n.createdAt, "destination", target));
                }
                JsonObject destination = null;
                String destinationTitle = "";
                if ("page".equals(n.destinationType) && st.business(n.destinationValue) != null) {
                    destination = Views.destPage(st.business(n.destinationValue));
                    destinationTitle = st.business(n.destinationValue).title;
                } else if ("url".equals(n.destinationType)) {
                    destination = Views.destUrl(n.text, n.destinationValue);
                    destinationTitle = n.destinationValue;
                }
                return o("type", "message", "content", o("title", "reservation".equals(n.type) ? "New reservation" : "News",
                        "description", n.text, "createdAt", n.createdAt, "imageUrl", n.image,
                        "destinationTitle", destinationTitle, "destination", destination));
        }
    }

    private static Store.User userOrThrow(Store st, Req r) {
        Store.User u = st.user(r.pi("userId"));
        if (u == null) throw new ApiError(404, "This user was not found.");
        return u;
    }

    private static String followUrl(Store st, Store.User u) {
        return st.base + "api/v1.4/user/" + u.id + "/follow";
    }

    private static JsonObject oldProfile(Store st, Store.User u, Store.User viewer) {
        int rates = 0, businesses = 0;
        for (Map<Integer, Map<Integer, Integer>> byUser : st.rates.values()) if (byUser.containsKey(u.id)) rates++;
        for (Map<Integer, int[]> votes : st.oldRates.values()) if (votes.containsKey(u.id)) rates++;
        for (Store.Business b : st.businesses) if (b.ownerId == u.id) businesses++;
        String follow = followUrl(st, u);
        return o("id", u.id, "name", u.name(), "bio", u.bio, "image", Views.smallLarge(st.avatarOf(u)),
                "followersCount", st.followersOf(u.id).size(), "followeesCount", st.followeesOf(u.id).size(),
                "rateAndCommentCount", o("rateCount", rates, "commentCount", st.commentsBy(u.id).size()),
                "businessCount", businesses, "isPrivate", st.setting(u, "isPrivateAccount"),
                "followStatus", viewer == null ? "unfollow" : st.relation(viewer.id, u.id),
                "_actions", o("follow", follow, "unfollow", follow, "withdraw", follow + "/pending"),
                "_links", o("self", st.base + "api/v1.4/user/" + u.id + "/profile"));
    }

    /** A user's reviews, newest first, each with its page, in the old shape. */
    private static JsonObject userComments(Store st, Req r) {
        Store.User u = userOrThrow(st, r);
        int page = Math.max(1, r.qi("page", 1));
        List<Store.Comment> all = st.commentsBy(u.id);
        JsonArray items = new JsonArray();
        for (Store.Comment c : SocialApi.page(all, page, PER_PAGE)) {
            Store.Business b = st.business(c.uuid);
            Map<Integer, int[]> votes = st.oldRates.getOrDefault(b.uuid, new LinkedHashMap<>());
            int[] mine = votes.getOrDefault(u.id, new int[3]);
            double[] share = new double[3];
            for (int[] v : votes.values()) for (int i = 0; i < 3; i++) share[i] += (double) v[i] / votes.size();
            JsonObject guilds = new JsonObject();
            for (int id : b.guildIds) if (st.guild(id) != null) guilds.addProperty(String.valueOf(id), st.guild(id).title);
            String image = c.images.isEmpty() ? null : c.images.get(0);
            items.add(o("id", c.id, "title", "", "page_uuid", b.uuid, "content", c.content,
                    "likeCount", c.likes.size(), "dislikeCount", 0,
                    "UserLikeDislikeStatus", r.user != null && c.likes.contains(r.user.id) ? "like" : "none",
                    "images", image == null ? null : o("Small", image, "Large", image),
                    "created_at", DATE.format(Instant.ofEpochSecond(c.createdAt)),
                    "rates", o("popularity", mine[0], "reliability", mine[1], "credibility", mine[2]),
                    "user", o("id", u.id, "name", u.name(), "avatar", Views.smallLarge(st.avatarOf(u))),
                    "page", o("uuid", b.uuid, "title", b.title, "lat", b.lat, "lng", b.lng,
                            "rates", o("count", votes.size(), "popularity", share[0], "reliability", share[1], "credibility", share[2]),
                            "logo", Views.smallLarge(b.logo), "guilds", guilds),
                    "reply", o("total", c.replies.size()),
                    "_links", o("like", st.base + "api/v1.1/page/" + b.uuid + "/comments/" + c.id + "/commentAction?action=like")));
        }
        return o("status", true, "data", o("total", all.size(), "current_page", page, "per_page", PER_PAGE, "comments", items));
    }
}
