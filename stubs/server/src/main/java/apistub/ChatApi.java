package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apistub.ApiServer.data;
import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: conversations between a user and a
 * business. The customer writes as the user; the business's owner answers as the business.
 */
final class ChatApi {

    private ChatApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v2/ticketing/tickets", r -> {
            Store.User me = r.me();
            List<Store.Conversation> mine = new ArrayList<>();
            for (Store.Conversation c : st.conversations) if (isMember(st, c, me) && !c.messages.isEmpty()) mine.add(c);
            mine.sort(Comparator.comparingLong((Store.Conversation c) -> last(c).createdAt).reversed());
            int offset = Math.max(0, r.qi("offset", 0)), count = r.qi("count", 20);
            if (count <= 0) count = 20;
            JsonArray out = new JsonArray();
            for (Store.Conversation c : mine.subList(Math.min(offset, mine.size()), Math.min(offset + count, mine.size()))) {
                out.add(conversation(st, c, me));
            }
            return data(o("conversations", out));
        });
        s.route("GET", "api/v2/ticketing/tickets/getconversation/{businessUuid}", r -> {
            Store.User me = r.me();
            Store.Business b = st.businessOrThrow(r.p("businessUuid"));
            Store.Conversation c = find(st, me, b);
            return data(o("hasConversation", c != null, "conversation", c == null ? null : conversation(st, c, me)));
        });
        s.route("GET", "api/v2/ticketing/tickets/{conversationId}/messages", r -> {
            Store.User me = r.me();
            Store.Conversation c = member(st, r, me);
            int count = r.qi("count", 20), before = r.qi("before", 0), after = r.qi("after", 0);
            if (count <= 0) count = 20;
            List<Store.Message> list = new ArrayList<>();
            for (Store.Message m : c.messages) {
                if (before > 0 && m.seq >= before) continue;
                if (after > 0 && m.seq <= after) continue;
                list.add(m);
            }
            if (after <= 0 && list.size() > count) list = list.subList(list.size() - count, list.size());
            JsonArray out = new JsonArray();
            // Newest first: the app takes a page's last message as its oldest.
            for (int i = list.size() - 1; i >= 0; i--) out.add(message(st, c, list.get(i), me));
            return data(o("messages", out));
        });
        s.route("POST", "api/v2/ticketing/tickets/{conversationId}/markasseen", r -> {
            Store.User me = r.me();
            Store.Conversation c = member(st, r, me);
            int seq = c.messages.isEmpty() ? 0 : last(c).seq;
            if (me.id == c.userId) c.userReadSeq = seq;
            else c.businessReadSeq = seq;
            return data(o("success", true, "sequenceNumber", seq));
        });
        s.route("GET", "api/v2/ticketing/totalunreadcount", r -> {
            Store.User me = r.me();
            int n = 0;
            for (Store.Conversation c : st.conversations) if (isMember(st, c, me)) n += unread(st, c, me);
            return data(o("totalUnreadCount", n));
        });
        s.route("POST", "api/v2/ticketing/tickets/{conversationId}/messages/send/text", r -> {
            Store.User me = r.me();
            Store.Conversation c = member(st, r, me);
            Store.Message m = add(st, c, me, text(r));
            return data(o("message", message(st, c, m, me)));
        });
        s.route("POST", "api/v2/ticketing/tickets/startconversation/{businessUuid}", r -> {
            Store.User me = r.me();
            Store.Business b = st.businessOrThrow(r.p("businessUuid"));
            if (b.ownerId == 0) throw new ApiError(422, "This place does not take messages yet.");
            if (b.ownerId == me.id) throw new ApiError(422, "You cannot message your own business.");
            String text = text(r);
            Store.Conversation c = find(st, me, b);
            if (c == null) {
                c = new Store.Conversation();
                c.id = "c" + st.newId();
                c.uuid = b.uuid;
                c.userId = me.id;
                st.conversations.add(c);
            }
            add(st, c, me, text);
            return data(o("conversation", conversation(st, c, me)));
        });
    }

    private static String text(Req r) {
        String text = BusinessApi.nz(r.field("text"));
        if (text.isEmpty()) throw ApiError.field("text", "Write a message first.");
        return text;
    }

    private static Store.Conversation find(Store st, Store.User me, Store.Business b) {
        for (Store.Conversation c : st.conversations) if (c.uuid.equals(b.uuid) && c.userId == me.id) return c;
        return null;
    }

    private static boolean isMember(Store st, Store.Conversation c, Store.User me) {
        Store.Business b = st.business(c.uuid);
        return c.userId == me.id || (b != null && b.ownerId == me.id);
    }

    private static Store.Conversation member(Store st, Req r, Store.User me) {
        Store.Conversation c = st.conversation(r.p("conversationId"));
        if (c == null || !isMember(st, c, me)) throw new ApiError(404, "This conversation was not found.");
        return c;
    }

    private static Store.Message last(Store.Conversation c) {
        return c.messages.get(c.messages.size() - 1);
    }

    private static Store.Message add(Store st, Store.Conversation c, Store.User me, String text) {
        Store.Message m = new Store.Message();
        m.id = "m" + st.newId();
        m.seq = c.messages.isEmpty() ? 1 : last(c).seq + 1;
        m.senderUserId = me.id;
        m.fromBusiness = me.id != c.userId;
        m.text = text;
        m.createdAt = Store.now();
        c.messages.add(m);
        if (m.fromBusiness) c.businessReadSeq = m.seq;
        else c.userReadSeq = m.seq;
        return m;
    }

    private static int unread(Store st, Store.Conversation c, Store.User me) {
        boolean customer = me.id == c.userId;
        int read = customer ? c.userReadSeq : c.businessReadSeq, n = 0;
        for (Store.Message m : c.messages) if (m.seq > read && m.fromBusiness == customer) n++;
        return n;
    }

    private static String iso(long seconds) {
        return Instant.ofEpochSecond(seconds).toString();
    }

    private static JsonObject message(Store st, Store.Conversation c, Store.Message m, Store.User me) {
        Store.Business b = st.business(c.uuid);
        Store.User u = st.user(c.userId);
        JsonObject sender = m.fromBusiness
                ? o("id", b.id, "logoUrl", b.logo, "type", "business", "name", b.title)
                : o("id", u.id, "logoUrl", st.avatarOf(u), "type", "user", "name", u.name());
        return o("id", m.id, "sequenceNumber", m.seq, "conversationId", c.id, "type", "text",
                "createdAt", iso(m.createdAt), "createdAtTimestamp", m.createdAt,
                "sender", sender, "belongsToCurrentUser", m.fromBusiness == (me.id != c.userId),
                "content", o("text", m.text), "fallbackTextContent", m.text);
    }

    private static JsonObject conversation(Store st, Store.Conversation c, Store.User me) {
        Store.Business b = st.business(c.uuid);
        Store.User u = st.user(c.userId);
        boolean customer = me.id == c.userId;
        Store.Message lastMessage = c.messages.isEmpty() ? null : last(c);
        long updated = lastMessage == null ? Store.now() : lastMessage.createdAt;
        return o("id", c.id, "type", customer ? "business" : "user",
                "title", customer ? b.title : u.name() + " (" + b.title + ")",
                "logoUrl", customer ? b.logo : st.avatarOf(u),
                "lastMessageContent", lastMessage == null ? "" : lastMessage.text,
                "lastMessage", lastMessage == null ? null : o("id", lastMessage.id, "sequenceNumber", lastMessage.seq,
                        "conversationId", c.id, "type", "text", "createdAt", iso(lastMessage.createdAt),
                        "createdAtTimestamp", lastMessage.createdAt, "content", o("text", lastMessage.text),
                        "belongsToCurrentUser", lastMessage.fromBusiness != customer),
                "unreadMessageCount", unread(st, c, me),
                "updatedAtTimestamp", updated, "updatedAt", iso(updated),
                "belongsToCurrentUser", customer);
    }
}
