package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apistub.ApiServer.data;
import static apistub.ApiServer.o;
import static apistub.ApiServer.ok;

/**
 * Part of the stand-in API server for local runs and tests: the URLs the older version's profile
 * screens call (the old message center, in its own answer shape: unReadCount, messages, _links.next).
 */
final class OldProfileApi {

    private static final int PER_PAGE = 10;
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
                        "createdAt", n.createdAt, "destination", Views.destComment(n.commentId)));
            default:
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
}
