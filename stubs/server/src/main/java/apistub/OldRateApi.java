package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Part;
import apistub.ApiServer.Req;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static apistub.ApiServer.data;
import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: what the older version's screens call
 * for rating a page (three yes/no answers), reviewing it (a title and a text, one picture) and
 * reporting a problem on it.
 */
final class OldRateApi {

    private static final String[] RATE_KEYS = {"popular", "reliable", "credible"};
    /** The problem type whose report needs the reporter's mobile number. */
    private static final String MOBILE_BUG_TYPE = "8";

    private OldRateApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("POST", "api/v1.1/page/{uuid}/comments", r -> comment(st, r));
        s.route("GET", "api/v1.1/page/bug/types", r -> data(st.bugTypes));
        s.route("POST", "api/v1.1/page/bug/report", r -> report(st, r));
    }

    /**
     * The older rating body ({"popular","reliable","credible"}, each "1" for yes or "0" for no) on
     * the page's rate URL. One vote per user: a new one replaces theirs. Answers the page's vote
     * count and the share of yes for each question.
     */
    static Object rate(Store st, Req r) {
        Store.User me = BusinessApi.verified(r);
        Store.Business b = st.businessOrThrow(r.p("uuid"));
        int[] vote = new int[RATE_KEYS.length];
        for (int i = 0; i < RATE_KEYS.length; i++) {
            String v = BusinessApi.nz(r.field(RATE_KEYS[i]));
            if (!v.equals("0") && !v.equals("1")) throw ApiError.field(RATE_KEYS[i], "Answer each question with yes or no.");
            vote[i] = Integer.parseInt(v);
        }
        boolean first = !st.oldRates.containsKey(b.uuid) || !st.oldRates.get(b.uuid).containsKey(me.id);
        Map<Integer, int[]> votes = st.oldRates.computeIfAbsent(b.uuid, k -> new LinkedHashMap<>());
        votes.put(me.id, vote);
        if (first) ContributionApi.stepDone(st, me, b, "rate");
        return o("status", true, "message", "Your rate was saved.", "data", rates(st, b));
    }

    /** The page's rates in the older version's shape: how many voted and the share of yes for each question, from the votes stored. */
    static JsonObject rates(Store st, Store.Business b) {
        Map<Integer, int[]> votes = st.oldRates.getOrDefault(b.uuid, new LinkedHashMap<>());
        double[] sum = new double[RATE_KEYS.length];
        for (int[] v : votes.values()) for (int i = 0; i < sum.length; i++) sum[i] += v[i];
        int n = Math.max(1, votes.size());
        return o("count", votes.size(), "popularity", sum[0] / n, "reliability", sum[1] / n, "credibility", sum[2] / n);
    }

    /** A review with a title and a text, and at most one picture ("image"). */
    private static Object comment(Store st, Req r) {
        Store.User me = BusinessApi.verified(r);
        Store.Business b = st.businessOrThrow(r.p("uuid"));
        String title = BusinessApi.nz(r.field("title")), text = BusinessApi.nz(r.field("comment"));
        if (title.isEmpty() || text.isEmpty()) return o("status", false, "message", "Write a title and a text.");
        Store.Comment c = new Store.Comment();
        c.id = st.newId();
        c.uuid = b.uuid;
        c.userId = me.id;
        c.content = title + "\n" + text;
        c.createdAt = Store.now();
        for (Part p : r.files("image")) c.images.add(BusinessApi.keepUpload(st, p, "comment"));
        st.comments.add(c);
        if (b.ownerId > 0) st.notify(b.ownerId, "newReview", me.id, b.uuid, c.id, "");
        ContributionApi.stepDone(st, me, b, "comment");
        return o("status", true, "message", "Your review was saved.", "data", Views.comment(st, c, me));
    }

    /** A problem report on a page: a known type, a message, and a mobile number for the type that needs one. */
    private static Object report(Store st, Req r) {
        String type = BusinessApi.nz(r.field("bug_type"));
        boolean known = false;
        for (int i = 0; i < st.bugTypes.size(); i++) {
            known |= type.equals(st.bugTypes.get(i).getAsJsonObject().get("id").getAsString());
        }
        if (!known) return o("status", false, "message", "Choose the kind of problem.");
        String mobile = BusinessApi.nz(r.field("mobile"));
        if (type.equals(MOBILE_BUG_TYPE) && mobile.isEmpty()) return o("status", false, "message", "Enter your mobile number.");
        Store.Business b = st.businessOrThrow(r.field("uuid"));
        JsonObject report = o("uuid", b.uuid, "bug_type", type, "message", BusinessApi.nz(r.field("message")),
                "mobile", mobile, "userId", r.user == null ? null : r.user.id, "createdAt", Store.now());
        st.bugReports.add(report);
        return o("status", true, "message", "Thank you for the report.");
    }
}
