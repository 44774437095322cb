package apistub;

import apistub.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistub.ApiServer.data;
import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: the contribution tab. A business lands
 * on a user's list when the user calls it, asks the way or starts a step there; the steps are
 * check-in, rate and comment, and "current"/"next" tell the app which one was done and which comes.
 */
final class ContributionApi {

    static final String[] STEPS = {"checkin", "rate", "comment"};
    private static final int PER_PAGE = 10;

    private ContributionApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "api/v3/contribution/list", r -> {
            Store.User me = r.me();
            int page = Math.max(1, r.qi("page", 1));
            List<Store.Contribution> mine = new ArrayList<>();
            for (Store.Contribution c : st.contributions) if (c.userId == me.id && !c.hidden) mine.add(c);
            mine.sort(Comparator.comparingLong((Store.Contribution c) -> c.date).reversed());
            Map<Long, JsonArray> byDay = new LinkedHashMap<>();
            for (Store.Contribution c : SocialApi.page(mine, page, PER_PAGE)) {
                c.seen = true;
                Store.Business b = st.business(c.uuid);
                if (b == null) continue;
                long day = Instant.ofEpochSecond(c.date).atZone(ZoneId.systemDefault()).toLocalDate()
                        .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                byDay.computeIfAbsent(day, d -> new JsonArray()).add(o("id", String.valueOf(b.id) + "-" + me.id,
                        "business", o("id", String.valueOf(b.id), "uuid", b.uuid, "address", b.address, "title", b.title,
                                "location", o("lat", b.lat, "lng", b.lng), "logo", o("Small", b.logo)),
                        "action", action(st, c)));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Long, JsonArray> e : byDay.entrySet()) list.add(o("date", e.getKey(), "items", e.getValue()));
            return data(o("list", list));
        });
        s.route("GET", "api/v3/contribution/unseen/count", r -> {
            Store.User me = r.me();
            int n = 0;
            for (Store.Contribution c : st.contributions) if (c.userId == me.id && !c.hidden && !c.seen) n++;
            return data(o("count", n));
        });
        s.route("POST", "api/v3/contribution/action/hide", r -> {
            Store.User me = r.me();
            Store.Contribution c = find(st, me.id, business(st, r.field("businessId")).uuid);
            if (c == null) throw new ApiError(404, "This place is not on your list.");
            c.hidden = true;
            return ApiServer.ok();
        });
        s.route("POST", "api/v3/contribution/action/set", r -> {
            Store.User me = r.me();
            Store.Business b = business(st, r.field("businessId"));
            String action = BusinessApi.nz(r.field("action"));
            Store.Contribution c;
            switch (action) {
                case "checkin":
                    BusinessApi.verified(r);
                    BusinessApi.checkIn(st, me, b);
                    c = find(st, me.id, b.uuid);
                    break;
                case "call":
                case "direction":
                case "snapp":
                    c = stepDone(st, me, b, action);
                    break;
                default:
                    throw ApiError.field("action", "Unknown action: " + action);
            }
            return data(o("action", action(st, c)));
        });
    }

    private static Store.Business business(Store st, String id) {
        Store.Business b = st.businessById(AccountApi.toInt(id));
        if (b == null) throw new ApiError(404, "This place was not found.");
        return b;
    }

    static Store.Contribution find(Store st, int userId, String uuid) {
        for (Store.Contribution c : st.contributions) if (c.userId == userId && c.uuid.equals(uuid)) return c;
        return null;
    }

    private static boolean done(Store st, int userId, String uuid, String step) {
        switch (step) {
            case "checkin":
                for (Store.CheckIn c : st.checkins) if (c.userId == userId && c.uuid.equals(uuid)) return true;
                return false;
            case "rate":
                return st.ratesOf(uuid).containsKey(userId);
            default:
                for (Store.Comment c : st.comments) if (c.userId == userId && c.uuid.equals(uuid)) return true;
                return false;
        }
    }

    /** Records that the user did a step at a business and works out the step that comes next. */
    static Store.Contribution stepDone(Store st, Store.User me, Store.Business b, String step) {
        Store.Contribution c = find(st, me.id, b.uuid);
        if (c == null) {
            c = new Store.Contribution();
            c.userId = me.id;
            c.uuid = b.uuid;
            st.contributions.add(c);
        }
        c.current = step;
        c.next = "complete";
        for (String s : STEPS) {
            if (!done(st, me.id, b.uuid, s)) {
                c.next = s;
                break;
            }
        }
        c.date = Store.now();
        c.hidden = false;
        c.seen = false;
        return c;
    }

    static JsonObject action(Store st, Store.Contribution c) {
        JsonArray questions = new JsonArray();
        for (Store.Question q : st.questions) questions.add(o("id", q.id, "title", q.title, "text", q.text));
        return o("current", c.current, "next", c.next, "link", st.base + "api/v2/business/" + c.uuid + "/display",
                "meta", o("questions", questions));
    }

    /** The data block of a rate or comment answer: next action, points earned and the level. */
    static JsonObject result(Store st, Store.User me, Store.Contribution c, int scoreBefore) {
        int after = st.score(me);
        Store.Level level = st.levelFor(after);
        boolean isNew = st.levelFor(scoreBefore) != level;
        return o("action", action(st, c), "score", after - scoreBefore,
                "level", o("isNew", isNew, "title", level.label, "color", level.color,
                        "mainText", isNew ? "You reached the level " + level.label + "!" : "You earned " + (after - scoreBefore) + " points.",
                        "shareText", "I reached the level " + level.label + " with " + after + " points."));
    }
}
