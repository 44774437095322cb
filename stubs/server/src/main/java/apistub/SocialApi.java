package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static apistub.ApiServer.data;
import static apistub.ApiServer.o;
import static apistub.ApiServer.ok;

/**
 * Part of the stand-in API server for local runs and tests: user profiles, follows, follow
 * requests and blocks with their lists, user search and contacts, user activities, bookmark lists
 * and the notification centre.
 */
final class SocialApi {

    private static final int PER_PAGE = 15;

    private SocialApi() {
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v2/user/profile", r -> {
            Store.User u;
            if (r.q("id") != null) u = st.user(r.qi("id", 0));
            else if (r.q("pageName") != null) u = byPageName(st, r.q("pageName"));
            else u = r.me();
            if (u == null) throw new ApiError(404, "This user was not found.");
            return data(profile(st, u, r.user));
        });

        // follows
        s.route("POST", "api/v1.4/follow/user/{userId}", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            follow(st, me, other);
            return o("status", true, "data", o("followStatus", st.relation(me.id, other.id)));
        });
        s.route("DELETE", "api/v1.4/follow/user/{userId}", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            Store.remove(st.follows, me.id, other.id);
            return ok();
        });
        s.route("DELETE", "api/v1.4/follow/withdraw/pending/{userId}", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            if (!Store.remove(st.requests, me.id, other.id)) throw new ApiError(404, "There is no request to withdraw.");
            return ok();
        });
        s.route("POST", "api/v1.4/follow/accept/pending/{userId}", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            if (!Store.remove(st.requests, other.id, me.id)) throw new ApiError(404, "There is no such request.");
            Store.add(st.follows, other.id, me.id);
            st.notify(me.id, "newFollower", other.id, null, 0, "");
            return ok();
        });
        s.route("DELETE", "api/v1.4/follow/reject/pending/{userId}", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            if (!Store.remove(st.requests, other.id, me.id)) throw new ApiError(404, "There is no such request.");
            return ok();
        });
        s.route("POST", "api/v1.4/follow/block/user/{userId}", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            if (me == other) throw new ApiError(422, "You cannot block yourself.");
            Store.add(st.blocks, me.id, other.id);
            Store.remove(st.follows, me.id, other.id);
            Store.remove(st.follows, other.id, me.id);
            Store.remove(st.requests, me.id, other.id);
            Store.remove(st.requests, other.id, me.id);
            return ok();
        });
        s.route("DELETE", "api/v1.4/follow/unblock/user/{userId}", r -> {
            Store.User me = r.me(), other = userOrThrow(st, r);
            if (!Store.remove(st.blocks, me.id, other.id)) throw new ApiError(404, "This user is not blocked.");
            return ok();
        });

        // lists read through getJsonRequest
        s.route("GET", "api/v1.4/follow/followers/{userId}", r -> {
            Store.User u = userOrThrow(st, r);
            checkVisible(st, u, r.user);
            return followList(st, r, users(st, st.followersOf(u.id)), "followers/" + u.id, u);
        });
        s.route("GET", "api/v1.4/follow/followees/{userId}", r -> {
            Store.User u = userOrThrow(st, r);
            checkVisible(st, u, r.user);
            return followList(st, r, users(st, st.followeesOf(u.id)), "followees/" + u.id, u);
        });
        s.route("GET", "api/v1.4/follow/pending", r -> {
            Store.User me = r.me();
            List<Store.User> list = new ArrayList<>();
            for (int[] req : st.requests) if (req[1] == me.id) list.add(st.user(req[0]));
            return followList(st, r, list, "pending", me);
        });
        s.route("GET", "api/v1.4/follow/block/list", r -> {
            Store.User me = r.me();
            List<Store.User> list = new ArrayList<>();
            for (int[] b : st.blocks) if (b[0] == me.id) list.add(st.user(b[1]));
            return followList(st, r, list, "block/list", me);
        });
        s.route("GET", "api/v1.4/user/search", r -> {
            String q = Store.lower(r.q("q")).trim();
            JsonArray out = new JsonArray();
            if (!q.isEmpty()) {
                for (Store.User u : st.users) {
                    if (r.user != null && (u == r.user || Store.has(st.blocks, u.id, r.user.id))) continue;
                    if (Store.lower(u.name()).contains(q) || Store.lower(u.pageName).contains(q)) out.add(Views.followItem(st, u, r.user));
                }
            }
            return data(out);
        });
        s.route("POST", "api/v1.4/follow/contacts", r -> {
            Store.User me = r.me();
            JsonArray registered = new JsonArray(), unregistered = new JsonArray();
            StringBuilder ids = new StringBuilder();
            JsonElement contacts = r.json().get("contacts");
            if (contacts == null || !contacts.isJsonArray()) throw ApiError.field("contacts", "No contacts were sent.");
            for (JsonElement e : contacts.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String mobile = BusinessApi.nz(FeedApi.str(c, "mobile")).replace(" ", "").replace("+98", "0");
                Store.User u = st.userByMobile(mobile);
                if (u != null && u != me) {
                    registered.add(Views.followItem(st, u, me));
                    if (st.relation(me.id, u.id).equals("unfollow")) ids.append(ids.length() == 0 ? "" : ",").append(u.id);
                } else if (u == null) {
                    unregistered.add(o("fullName", FeedApi.str(c, "name"), "mobile", mobile));
                }
            }
            return data(o("contacts", o("registered", registered, "unRegistered", unregistered),
                    "_links", o("bulkyFollow", st.base + "api/v1.4/follow/bulk?ids=" + ids)));
        });
        s.route("GET", "api/v1.4/follow/bulk", r -> {
            Store.User me = r.me();
            int n = 0;
            for (String id : BusinessApi.nz(r.q("ids")).split(",")) {
                Store.User u = st.user(AccountApi.toInt(id));
                if (u != null && u != me && st.relation(me.id, u.id).equals("unfollow") && !Store.has(st.blocks, u.id, me.id)) {
                    follow(st, me, u);
                    n++;
                }
            }
            return o("status", true, "data", o("followed", n));
        });

        // activities
        s.route("GET", "api/v2/activity/user", r -> activities(st, r));
        s.route("POST", "api/v1.4/activity/like/{activityId}", r -> {
            Store.User me = r.me();
            String id = r.p("activityId");
            boolean like = "like".equals(r.q("action"));
            if (id.startsWith("review-")) {
                Store.Comment c = BusinessApi.commentOrThrow(st, id.substring(7));
                if (like) {
                    if (c.likes.add(me.id)) st.notify(c.userId, "commentActivity", me.id, c.uuid, c.id, "like");
                } else {
                    c.likes.remove(me.id);
                }
                return o("isLiked", c.likes.contains(me.id), "likesCount", c.likes.size());
            }
            java.util.Set<Integer> likes = st.activityLikes.computeIfAbsent(id, k -> new java.util.LinkedHashSet<>());
            if (like) likes.add(me.id);
            else likes.remove(me.id);
            return o("isLiked", likes.contains(me.id), "likesCount", likes.size());
        });

        // bookmark lists
        s.route("GET", "api/v2/bookmarks/folders", r -> {
            Store.User u = st.user(r.qi("userId", 0));
            if (u == null) throw new ApiError(404, "This user was not found.");
            checkVisible(st, u, r.user);
            String contains = r.q("contains");
            List<Store.Folder> mine = foldersOf(st, u.id);
            JsonArray items = new JsonArray(), found = new JsonArray();
            for (Store.Folder f : page(mine, Math.max(1, r.qi("page", 1)), 10)) items.add(folder(st, f));
            if (contains != null) for (Store.Folder f : mine) if (f.uuids.contains(contains)) found.add(folder(st, f));
            return o("data", o("items", items, "found", found, "total", mine.size()), "meta", o("code", 200));
        });
        s.route("GET", "api/v2/bookmarks/folders/{id}", r -> {
            Store.Folder f = folderOrThrow(st, r.p("id"));
            checkVisible(st, st.user(f.userId), r.user);
            return folderDetail(st, f);
        });
        s.route("POST", "api/v2/bookmarks/folders", r -> {
            Store.User me = r.me();
            String title = BusinessApi.nz(FeedApi.str(r.json(), "title"));
            if (title.isEmpty()) throw ApiError.field("title", "Give the list a name.");
            for (Store.Folder f : foldersOf(st, me.id)) if (f.title.equalsIgnoreCase(title)) throw ApiError.field("title", "You already have a list with this name.");
            Store.Folder f = new Store.Folder();
            f.id = String.valueOf(st.newId());
            f.userId = me.id;
            f.title = title;
            f.description = BusinessApi.nz(FeedApi.str(r.json(), "description"));
            f.updatedAt = Store.now();
            st.folders.add(f);
            return folderDetail(st, f);
        });
        s.route("PUT", "api/v2/bookmarks/folders/{id}", r -> {
            Store.Folder f = ownFolder(st, r);
            String title = BusinessApi.nz(FeedApi.str(r.json(), "title"));
            if (title.isEmpty()) throw ApiError.field("title", "Give the list a name.");
            f.title = title;
            f.description = BusinessApi.nz(FeedApi.str(r.json(), "description"));
            f.updatedAt = Store.now();
            return ok();
        });
        s.route("DELETE", "api/v2/bookmarks/folders/{id}", r -> {
            st.folders.remove(ownFolder(st, r));
            return ok();
        });
        s.route("POST", "api/v2/bookmarks/folders/{id}/bookmarks", r -> {
            Store.Folder f = ownFolder(st, r);
            Store.Business b = st.businessOrThrow(FeedApi.str(r.json(), "uuid"));
            if (f.uuids.contains(b.uuid)) throw new ApiError(422, "This place is already on the list.");
            f.uuids.add(0, b.uuid);
            f.updatedAt = Store.now();
            return ok();
        });
        s.route("DELETE", "api/v2/bookmarks/folders/{id}/bookmarks/{uuid}", r -> {
            Store.Folder f = ownFolder(st, r);
            if (!f.uuids.remove(r.p("uuid"))) throw new ApiError(404, "This place is not on the list.");
            f.updatedAt = Store.now();
            return ok();
        });

        // notification centre
        s.route("GET", "api/v2/messageCenter/messages", r -> meNotifications(st, r));
        s.route("GET", "api/v2/messageCenter/followee-messages", r -> friendNotifications(st, r));
        s.route("GET", "api/v1.4/messageCenter/getUserUnreadMessagesCount", r -> {
            Store.User me = r.me();
            int n = 0;
            for (Store.Notice notice : st.notices) if (notice.userId == me.id && !notice.read) n++;
            for (int[] req : st.requests) if (req[1] == me.id) n++;
            return o("count", n, "data", o("count", n));
        });
    }

    private static Store.User byPageName(Store st, String pageName) {
        for (Store.User u : st.users) if (!u.pageName.isEmpty() && u.pageName.equalsIgnoreCase(pageName)) return u;
        return null;
    }

    private static Store.User userOrThrow(Store st, Req r) {
        Store.User u = st.user(r.pi("userId"));
        if (u == null) throw new ApiError(404, "This user was not found.");
        return u;
    }

    private static List<Store.User> users(Store st, List<Integer> ids) {
        List<Store.User> out = new ArrayList<>();
        for (int id : ids) {
            Store.User u = st.user(id);
            if (u != null) out.add(u);
        }
        return out;
    }

    /** 403 when a private account's lists are asked for by someone who does not follow it. */
    private static void checkVisible(Store st, Store.User owner, Store.User viewer) {
        if (owner == null) throw new ApiError(404, "This user was not found.");
        if (viewer != null && Store.has(st.blocks, owner.id, viewer.id)) throw new ApiError(403, "This account is not available.");
        if (st.setting(owner, "isPrivateAccount") && (viewer == null || (viewer.id != owner.id && !Store.has(st.follows, viewer.id, owner.id)))) {
            throw new ApiError(403, "This account is private.");
        }
    }

    static void follow(Store st, Store.User me, Store.User other) {
        if (me == other) throw new ApiError(422, "You cannot follow yourself.");
        if (Store.has(st.blocks, other.id, me.id) || Store.has(st.blocks, me.id, other.id)) throw new ApiError(403, "You cannot follow this account.");
        if (Store.has(st.follows, me.id, other.id)) return;
        if (st.setting(other, "isPrivateAccount")) {
            Store.add(st.requests, me.id, other.id);
        } else {
            Store.add(st.follows, me.id, other.id);
            st.notify(other.id, "newFollower", me.id, null, 0, "");
        }
    }

    private static JsonObject followList(Store st, Req r, List<Store.User> list, String path, Store.User owner) {
        int page = Math.max(1, r.qi("page", 1));
        String q = Store.lower(r.q("q")).trim();
        List<Store.User> filtered = new ArrayList<>();
        for (Store.User u : list) if (u != null && (q.isEmpty() || Store.lower(u.name()).contains(q))) filtered.add(u);
        JsonArray items = new JsonArray();
        for (Store.User u : page(filtered, page, PER_PAGE)) items.add(Views.followItem(st, u, r.user));
        int pending = 0;
        for (int[] req : st.requests) if (req[1] == owner.id) pending++;
        String api = st.base + "api/v1.4/follow/";
        String next = api + path + "?page=" + (page + 1) + (q.isEmpty() ? "" : "&q=" + urlEncode(q));
        return data(o("items", items, "total", filtered.size(),
                "pendingCount", r.user != null && r.user.id == owner.id ? pending : null,
                "_links", o("next", next,
                        "searchFollowers", api + "followers/" + owner.id + "?page=1",
                        "searchFollowees", api + "followees/" + owner.id + "?page=1")));
    }

    private static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject profile(Store st, Store.User u, Store.User viewer) {
        int media = 0, rates = 0, registered = 0, suggestions = 0;
        for (Store.Comment c : st.comments) if (c.userId == u.id) media += c.images.size();
        for (Store.Business b : st.businesses) {
            for (Store.Media m : b.media) if (m.uploaderId == u.id) media++;
            if (b.ownerId == u.id) registered++;
        }
        for (Map<Integer, Map<Integer, Integer>> byUser : st.rates.values()) if (byUser.containsKey(u.id)) rates++;
        for (Store.EditSuggestion e : st.suggestions) if (e.userId == u.id) suggestions++;
        int score = st.score(u);
        Store.Level cur = st.levelFor(score), next = st.nextLevel(score);
        return o("id", u.id, "name", u.name(), "firstName", u.firstName, "lastName", u.lastName,
                "avatar", Views.smallLarge(st.avatarOf(u)),
                "businessRegisterCount", registered, "commentsCount", st.commentsBy(u.id).size(),
                "editSuggestionCount", suggestions, "mediaCount", media, "ratesCount", rates,
                "followersCount", st.followersOf(u.id).size(), "followeesCount", st.followeesOf(u.id).size(),
                "isPrivate", st.setting(u, "isPrivateAccount"),
                "relationStatus", o("meToOther", viewer == null ? "none" : st.relation(viewer.id, u.id),
                        "otherToMe", viewer == null ? "none" : st.relation(u.id, viewer.id)),
                "score", score,
                "level", o("current", o("color", cur.color, "label", cur.label, "text", cur.text, "point", cur.point),
                        "next", o("color", next.color, "label", next.label, "text", next.text, "point", next.point)));
    }

    // ---------------------------------------------------------------- activities

    private static final class Activity {
        String id, type;
        long createdAt;
        Store.Business business;
        Store.Comment comment;
        Store.EditSuggestion suggestion;
    }

    private static JsonObject activities(Store st, Req r) {
        Store.User u = st.user(r.qi("userId", 0));
        if (u == null) throw new ApiError(404, "This user was not found.");
        checkVisible(st, u, r.user);
        String asked = r.q("type"), lastId = r.q("lastId");
        // the activities pages ask by their own names (business.comment, business.editSuggestion, business.register)
        String type = asked == null ? null : asked.replace("business.comment", "review").replace("business.editSuggestion", "editSuggestion")
                .replace("business.register", "businessRegister");
        List<Activity> all = new ArrayList<>();
        int media = 0, reviews = 0, registers = 0, edits = 0;
        for (Store.Comment c : st.commentsBy(u.id)) {
            Activity a = new Activity();
            a.id = "review-" + c.id;
            a.type = "review";
            a.createdAt = c.createdAt;
            a.business = st.business(c.uuid);
            a.comment = c;
            all.add(a);
            reviews++;
            media += c.images.size();
        }
        for (Map.Entry<String, Map<Integer, Map<Integer, Integer>>> e : st.rates.entrySet()) {
            if (!e.getValue().containsKey(u.id)) continue;
            boolean commented = false;
            for (Store.Comment c : st.comments) commented |= c.userId == u.id && c.uuid.equals(e.getKey());
            if (commented) continue;
            Activity a = new Activity();
            a.id = "rate-" + e.getKey();
            a.type = "rate";
            a.business = st.business(e.getKey());
            a.createdAt = a.business == null ? 0 : a.business.createdAt;
            all.add(a);
        }
        for (Store.EditSuggestion e : st.suggestions) {
            if (e.userId != u.id) continue;
            Activity a = new Activity();
            a.id = "edit-" + e.id;
            a.type = "editSuggestion";
            a.createdAt = e.createdAt;
            a.business = st.business(e.uuid);
            a.suggestion = e;
            all.add(a);
            edits++;
        }
        for (Store.Business b : st.businesses) {
            if (b.ownerId != u.id) continue;
            Activity a = new Activity();
            a.id = "register-" + b.uuid;
            a.type = "businessRegister";
            a.createdAt = b.createdAt;
            a.business = b;
            all.add(a);
            registers++;
        }
        all.removeIf(a -> a.business == null || (type != null && !type.isEmpty()
                && !(type.equals(a.type) || (type.equals("review") && a.type.equals("rate")))));
        all.sort(Comparator.comparingLong((Activity a) -> a.createdAt).reversed());
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            for (int i = 0; i < all.size(); i++) if (all.get(i).id.equals(lastId)) from = i + 1;
        }
        JsonArray items = new JsonArray();
        for (Activity a : all.subList(Math.min(from, all.size()), Math.min(from + 10, all.size()))) items.add(activity(st, u, a, r.user));
        return data(o("items", items, "count", o("media", media, "comments", reviews, "businessRegister", registers, "editSuggestion", edits)));
    }

    private static JsonObject activity(Store st, Store.User u, Activity a, Store.User viewer) {
        JsonObject item = o("id", a.id, "type", a.type, "createdAt", a.createdAt,
                "user", o("id", u.id, "fullname", u.name(), "avatar", Views.smallLarge(st.avatarOf(u))),
                "business", Views.activityBusiness(st, a.business));
        Map<Integer, Integer> answers = st.ratesOf(a.business.uuid).get(u.id);
        JsonObject userRate = null;
        if (answers != null) {
            JsonArray qs = new JsonArray();
            for (Map.Entry<Integer, Integer> e : answers.entrySet()) qs.add(o("id", e.getKey(), "value", e.getValue()));
            userRate = o("average", Store.average(answers), "questions", qs);
        }
        if (a.comment != null) {
            Store.Comment c = a.comment;
            JsonArray mediaOut = new JsonArray(), avatars = new JsonArray();
            for (int i = 0; i < c.images.size(); i++) mediaOut.add(o("id", c.id * 100 + i, "images", Views.sizes(c.images.get(i))));
            for (int id : c.likes) {
                Store.User liker = st.user(id);
                if (liker != null) avatars.add(Views.smallLarge(st.avatarOf(liker)));
            }
            Store.Reply last = c.replies.isEmpty() ? null : c.replies.get(c.replies.size() - 1);
            Store.User replier = last == null ? null : st.user(last.userId);
            item.add("review", o("id", String.valueOf(c.id), "title", a.business.title, "content", c.content,
                    "isLikedByUser", viewer != null && c.likes.contains(viewer.id),
                    "media", mediaOut, "likes", o("count", c.likes.size(), "avatars", avatars),
                    "replies", o("count", c.replies.size(), "reply", last == null ? null : o("content", last.content, "createdAt", last.createdAt,
                            "user", o("name", replier == null ? "" : replier.name(), "avatar", replier == null ? "" : st.avatarOf(replier)))),
                    "userRate", userRate));
        } else if (a.type.equals("rate")) {
            java.util.Set<Integer> likes = st.activityLikes.getOrDefault(a.id, new java.util.HashSet<>());
            item.add("rate", o("id", a.id, "title", a.business.title, "content", "",
                    "isLikedByUser", viewer != null && likes.contains(viewer.id),
                    "likes", o("count", likes.size()), "userRate", userRate));
        }
        if (a.suggestion != null) item.add("editSuggestion", o("content", "Suggested changes to " + a.business.title, "status", a.suggestion.status));
        if (a.type.equals("businessRegister")) item.add("businessRegister", o("content", a.business.title + " was registered."));
        return item;
    }

    // ---------------------------------------------------------------- bookmark lists

    private static List<Store.Folder> foldersOf(Store st, int userId) {
        List<Store.Folder> out = new ArrayList<>();
        for (Store.Folder f : st.folders) if (f.userId == userId) out.add(f);
        out.sort(Comparator.comparingLong((Store.Folder f) -> f.updatedAt).reversed());
        return out;
    }

    private static Store.Folder folderOrThrow(Store st, String id) {
        Store.Folder f = st.folder(id);
        if (f == null) throw new ApiError(404, "This list was not found.");
        return f;
    }

    private static Store.Folder ownFolder(Store st, Req r) {
        Store.Folder f = folderOrThrow(st, r.p("id"));
        if (f.userId != r.me().id) throw new ApiError(403, "This list belongs to someone else.");
        return f;
    }

    private static JsonObject folder(Store st, Store.Folder f) {
        JsonArray bookmarks = new JsonArray();
        for (String uuid : f.uuids) {
            Store.Business b = st.business(uuid);
            if (b != null) bookmarks.add(o("business", Views.listBusiness(st, b)));
        }
        return o("id", f.id, "title", f.title, "description", f.description, "count", bookmarks.size(),
                "updatedAt", f.updatedAt, "bookmarks", bookmarks);
    }

    private static JsonObject folderDetail(Store st, Store.Folder f) {
        Store.User owner = st.user(f.userId);
        return o("data", o("folder", folder(st, f),
                        "user", owner == null ? null : o("id", String.valueOf(owner.id), "name", owner.name(), "avatar", st.avatarOf(owner))),
                "meta", o("code", 200), "links", o("self", st.base + "api/v2/bookmarks/folders/" + f.id));
    }

    // ---------------------------------------------------------------- notification centre

    private static final String LINK = "#2962FF";

    private static JsonObject param(String text, JsonObject destination) {
        return o("text", text, "color", LINK, "destination", destination, "underline", false);
    }

    private static JsonObject userRef(Store st, Store.User u) {
        return o("id", u.id, "avatar", o("FullSize", st.avatarOf(u), "Large", st.avatarOf(u), "Small", st.avatarOf(u)));
    }

    private static JsonObject commentRef(Store st, Store.Comment c) {
        if (c == null) return null;
        String img = c.images.isEmpty() ? null : c.images.get(0);
        return o("id", String.valueOf(c.id), "body", c.content, "image", img == null ? null : o("FullSize", img, "Large", img, "Small", img));
    }

    private static JsonObject icon(Store st, String name, String background) {
        return o("type", "icon", "pathUrl", st.base + "media/icon/" + name + ".png", "backgroundColor", background, "tintColor", "#FFFFFF");
    }

    private static JsonObject meNotifications(Store st, Req r) {
        Store.User me = r.me();
        int page = Math.max(1, r.qi("page", 1));
        JsonArray out = new JsonArray();
        if (page == 1) {
            JsonArray requests = new JsonArray();
            long latest = 0;
            for (int[] req : st.requests) {
                if (req[1] != me.id) continue;
                Store.User u = st.user(req[0]);
                if (u == null) continue;
                Store.Level level = st.levelFor(st.score(u));
                requests.add(o("id", u.id, "fullName", u.name(), "createdAt", Store.now(),
                        "avatar", o("FullSize", st.avatarOf(u), "Large", st.avatarOf(u), "Small", st.avatarOf(u)),
                        "level", o("color", level.color, "value", st.levels.indexOf(level) + 1),
                        "followStatus", st.relation(me.id, u.id)));
                latest = Store.now();
            }
            if (requests.size() > 0) out.add(o("createdAt", latest, "type", "followRequests", "followRequests", requests));
        }
        List<Store.Notice> mine = new ArrayList<>();
        for (Store.Notice n : st.notices) if (n.userId == me.id) mine.add(n);
        mine.sort(Comparator.comparingLong((Store.Notice n) -> n.createdAt).reversed());
        for (Store.Notice n : page(mine, page, PER_PAGE)) {
            n.read = true;
            JsonObject item = notice(st, me, n);
            if (item != null) out.add(item);
        }
        return data(out);
    }

    static JsonObject notice(Store st, Store.User me, Store.Notice n) {
        Store.User actor = st.user(n.actorId);
        Store.Business b = st.business(n.uuid);
        Store.Comment c = st.comment(n.commentId);
        JsonObject item = o("createdAt", n.createdAt, "type", n.type);
        switch (n.type) {
            case "newFollower":
                if (actor == null) return null;
                item.add("newFollower", o("followStatus", st.relation(me.id, actor.id),
                        "title", o("text", "{0} started following you.", "params", ApiServer.a(param(actor.name(), Views.destProfile(actor)))),
                        "user", userRef(st, actor)));
                return item;
            case "commentActivity":
                if (actor == null || b == null) return null;
                String verb = "reply".equals(n.text) ? "replied to" : "liked";
                item.add("commentActivity", o("type", n.text, "comment", commentRef(st, c), "user", userRef(st, actor),
                        "title", o("text", "{0} " + verb + " your comment on {1}.", "params", ApiServer.a(
                                param(actor.name(), Views.destProfile(actor)), param(b.title, Views.destPage(b))))));
                return item;
            case "newReview":
                if (actor == null || b == null) return null;
                String img = c == null || c.images.isEmpty() ? null : c.images.get(0);
                item.add("newReview", o("business", o("title", b.title, "uuid", b.uuid), "comment", commentRef(st, c),
                        "image", img == null ? null : o("FullSize", img, "Large", img, "Small", img), "user", userRef(st, actor),
                        "title", o("text", "{0} wrote a review of {1}.", "params", ApiServer.a(
                                param(actor.name(), Views.destProfile(actor)), param(b.title, Views.destPage(b))))));
                return item;
            case "editSuggestion":
                if (b == null) return null;
                item.add("editSuggestion", o("icon", icon(st, "edit", "#7E57C2"), "reason", "",
                        "title", o("text", "Thank you! Your suggested changes to {0} are waiting for review.",
                                "params", ApiServer.a(param(b.title, Views.destPage(b))))));
                return item;
            case "businessRegister":
            case "claimedBusiness":
                if (b == null) return null;
                item.add(n.type, o("icon", icon(st, "store", "#26A69A"), "reason", n.text,
                        "title", o("text", "{0} is now on the map.", "params", ApiServer.a(param(b.title, Views.destPage(b))))));
                return item;
            case "premiumActivated":
            case "premiumExpiring":
                if (b == null) return null;
                item.add(n.type, o("business", o("title", b.title, "uuid", b.uuid), "icon", icon(st, "star", "#FFB300"),
                        "title", o("text", n.type.equals("premiumActivated") ? "Premium is now active for {0}." : "Premium for {0} ends soon.",
                                "params", ApiServer.a(param(b.title, Views.destPage(b))))));
                return item;
            case "announcement":
            case "reservation":
                JsonObject destination = null;
                if ("page".equals(n.destinationType) && st.business(n.destinationValue) != null) destination = Views.destPage(st.business(n.destinationValue));
                else if ("url".equals(n.destinationType)) destination = Views.destUrl(n.text, n.destinationValue);
                item.addProperty("type", "announcement");
                item.add("announcement", o("body", n.text, "destination", destination, "icon", icon(st, "megaphone", "#FFA000"),
                        "image", n.image.isEmpty() ? null : o("FullSize", n.image, "Large", n.image, "Small", n.image),
                        "title", o("text", "reservation".equals(n.type) ? "New reservation" : "News", "params", ApiServer.a())));
                return item;
            default:
                // A kind newer than the app: sent with its type only.
                return item;
        }
    }

    private static JsonObject friendNotifications(Store st, Req r) {
        Store.User me = r.me();
        int page = Math.max(1, r.qi("page", 1));
        List<JsonObject> items = new ArrayList<>();
        for (int followee : st.followeesOf(me.id)) {
            Store.User u = st.user(followee);
            if (u == null) continue;
            for (Store.Comment c : st.commentsBy(u.id)) {
                Store.Business b = st.business(c.uuid);
                if (b == null) continue;
                items.add(o("createdAt", c.createdAt, "type", "followeeNewReview",
                        "followeeNewReview", o("business", o("title", b.title, "uuid", b.uuid), "comment", commentRef(st, c),
                                "user", userRef(st, u),
                                "title", o("text", "{0} wrote a review of {1}.", "params", ApiServer.a(
                                        param(u.name(), Views.destProfile(u)), param(b.title, Views.destPage(b)))))));
            }
            for (Store.Business b : st.businesses) {
                if (b.ownerId != u.id) continue;
                items.add(o("createdAt", b.createdAt, "type", "followeeBusinessRegister",
                        "followeeBusinessRegister", o("user", userRef(st, u),
                                "title", o("text", "{0} registered {1}.", "params", ApiServer.a(
                                        param(u.name(), Views.destProfile(u)), param(b.title, Views.destPage(b)))))));
            }
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdAt").getAsLong()).reversed());
        return data(page(items, page, PER_PAGE));
    }
}
