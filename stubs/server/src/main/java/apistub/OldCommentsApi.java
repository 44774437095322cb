package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: what the older version's comments
 * list and single comment call. The list reads its comments from the "comments" of the business
 * comments answer (see oldComments); a comment's links lead here: its replies (list and send) and
 * its like, which turns the viewer's like on or off.
 */
final class OldCommentsApi {

    private static final int REPLIES_SHOWN = 3;

    private OldCommentsApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v1.1/page/{uuid}/comments/{commentId}/replies", r -> {
            Store.Comment c = BusinessApi.commentOrThrow(st, r.p("commentId"));
            JsonArray items = new JsonArray();
            for (Store.Reply reply : c.replies) items.add(reply(st, c, reply));
            return o("items", items, "total", c.replies.size());
        });
        s.route("POST", "api/v1.1/page/{uuid}/comments/{commentId}/replies", r -> {
            Store.User me = r.me();
            Store.Comment c = BusinessApi.commentOrThrow(st, r.p("commentId"));
            String content = r.field("replyContent");
            if (content == null || content.trim().isEmpty()) throw ApiServer.ApiError.field("replyContent", "Write a reply first.");
            Store.Reply reply = new Store.Reply();
            reply.id = st.newId();
            reply.userId = me.id;
            reply.content = content;
            reply.createdAt = Store.now();
            c.replies.add(reply);
            st.notify(c.userId, "commentActivity", me.id, c.uuid, c.id, "reply");
            return reply(st, c, reply);
        });
        s.route("POST", "api/v1.1/page/{uuid}/comments/{commentId}/like", r -> {
            Store.User me = r.me();
            Store.Comment c = BusinessApi.commentOrThrow(st, r.p("commentId"));
            if (!c.likes.remove(me.id)) {
                c.likes.add(me.id);
                st.notify(c.userId, "commentActivity", me.id, c.uuid, c.id, "like");
            }
            return o("status", true, "message", "", "data", o("likeCount", c.likes.size()));
        });
    }

    /** The comments of one answer page in the older version's shape, for the viewer. */
    static JsonArray oldComments(Store st, Store.Business b, Iterable<Store.Comment> comments, Store.User viewer) {
        JsonArray list = new JsonArray();
        for (Store.Comment c : comments) {
            Store.User u = st.user(c.userId);
            String links = st.base + "api/v1.1/page/" + b.uuid + "/comments/" + c.id;
            JsonArray replies = new JsonArray();
            for (Store.Reply reply : c.replies.subList(0, Math.min(REPLIES_SHOWN, c.replies.size()))) {
                Store.User ru = st.user(reply.userId);
                replies.add(o("id", reply.id, "content", reply.content,
                        "userAvatar", ru == null ? "" : st.avatarOf(ru), "userFullName", ru == null ? "" : ru.name()));
            }
            String image = c.images.isEmpty() ? null : c.images.get(0);
            list.add(o("id", String.valueOf(c.id), "content", c.content, "created_at", String.valueOf(c.createdAt),
                    "user", u == null ? null : o("id", String.valueOf(u.id), "name", u.name(), "avatar", Views.smallLarge(st.avatarOf(u))),
                    "images", image == null ? null : o("FullSize", image, "Large", image, "Small", image),
                    "_links", o("like", links + "/like", "reply", links + "/replies", "allReplies", links + "/replies",
                            "report", links + "/report"),
                    "reply", o("total", c.replies.size(), "items", replies),
                    "UserLikeDislikeStatus", viewer != null && c.likes.contains(viewer.id) ? "like" : "",
                    "likeCount", c.likes.size()));
        }
        return list;
    }

    private static JsonObject reply(Store st, Store.Comment c, Store.Reply reply) {
        Store.User u = st.user(reply.userId);
        return o("id", reply.id, "content", reply.content, "date", reply.createdAt, "userId", reply.userId,
                "userAvatar", u == null ? "" : st.avatarOf(u), "userFullName", u == null ? "" : u.name(),
                "_links", o("delete", st.base + "api/v2/comment/" + c.id + "/reply/" + reply.id,
                        "report", st.base + "api/v1.1/page/" + c.uuid + "/comments/" + c.id + "/report"));
    }
}
