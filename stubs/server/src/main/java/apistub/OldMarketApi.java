package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static apistub.ApiServer.o;

/**
 * Part of the stand-in API server for local runs and tests: the older version's gamification
 * screens. A user's badges (achievements list), computed from what the user did in the store;
 * the coin wallet: balance, transactions (coins from scanned codes) and its voucher cards.
 * Old screens read these answers at the top level (no "data" envelope).
 */
final class OldMarketApi {

    private static final int TRANSACTIONS_PER_PAGE = 10;
    private static final int COINS_PER_CODE = 50;
    private static final int HANDPICKED_PER_PAGE = 10;

    /** One line of a user's coin account. */
    static final class Transaction {
        String title;
        int amount;
        long createAt;
    }

    private OldMarketApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Map<Integer, List<Transaction>> transactions = new HashMap<>();
        s.route("GET", "api/v2/achievement/list/{userId}", r -> {
            Store.User u = st.user(r.pi("userId"));
            if (u == null) throw new ApiError(404, "This user was not found.");
            return o("items", achievements(st, u));
        });
        s.route("GET", "api/v2/wallet/balance", r -> o("balance", balance(transactions, r.me())));
        s.route("GET", "api/v2/wallet", r -> {
            Store.User me = r.me();
            // a group's card holds the user's vouchers not archived and not expired; the rest are in the archive
            JsonArray active = new JsonArray(), archived = new JsonArray();
            for (Store.VoucherGroup g : st.voucherGroups) {
                JsonArray items = new JsonArray();
                int unread = 0;
                for (Store.Voucher v : st.vouchers) {
                    if (v.userId != me.id || v.groupId != g.id || v.archived || v.expiryDate <= Store.now()) continue;
                    items.add(voucher(st, v));
                    if (!v.read) unread++;
                }
                if (items.size() > 0) {
                    active.add(o("title", g.title, "logo", g.logo, "cardColor", g.cardColor, "itemsCount", items.size(),
                            "newItemsCount", unread, "items", items,
                            "_links", o("markAsRead", st.base + "api/v2/wallet/group/" + g.id + "/read")));
                }
            }
            for (Store.Voucher v : st.vouchers) {
                if (v.userId == me.id && (v.archived || v.expiryDate <= Store.now())) archived.add(voucher(st, v));
            }
            return o("active", active,
                    "archived", o("title", "Archive", "cardColor", "#9E9E9E", "itemsCount", archived.size(), "items", archived,
                            "_links", o("deleteAll", st.base + "api/v2/wallet/archive")),
                    "balance", balance(transactions, me),
                    "_links", o("transaction", st.base + "api/v2/wallet/transactions?page=1"));
        });
        s.route("POST", "api/v2/wallet/group/{id}/read", r -> {
            for (Store.Voucher v : st.vouchers) if (v.userId == r.me().id && v.groupId == r.pi("id")) v.read = true;
            return o("status", true);
        });
        s.route("POST", "api/v2/wallet/voucher/{id}/archive", r -> {
            myVoucher(st, r).archived = true;
            return o("status", true);
        });
        s.route("POST", "api/v2/wallet/voucher/{id}/unarchive", r -> {
            myVoucher(st, r).archived = false;
            return o("status", true);
        });
        s.route("DELETE", "api/v2/wallet/voucher/{id}", r -> {
            st.vouchers.remove(myVoucher(st, r));
            return o("status", true);
        });
        s.route("DELETE", "api/v2/wallet/archive", r -> {
            st.vouchers.removeIf(v -> v.userId == r.me().id && (v.archived || v.expiryDate <= Store.now()));
            return o("status", true);
        });
        s.route("GET", "api/v2/wallet/transactions", r -> {
            List<Transaction> mine = transactions.getOrDefault(r.me().id, new ArrayList<>());
            int page = r.qi("page", 1);
            JsonArray items = new JsonArray();
            for (int i = mine.size() - 1 - (page - 1) * TRANSACTIONS_PER_PAGE; i >= 0 && items.size() < TRANSACTIONS_PER_PAGE; i--) {
                Transaction t = mine.get(i);
                items.add(o("title", t.title, "amount", t.amount, "createAt", t.createAt,
                        "imageUrl", st.base + "media/coin.png"));
            }
            return o("items", items, "_links", o("next", st.base + "api/v2/wallet/transactions?page=" + (page + 1)));
        });
        s.route("GET", "api/v2/handpicked", r -> {
            JsonArray items = new JsonArray();
            for (Store.Folder f : st.folders) {
                if (!f.uuids.isEmpty()) {
                    items.add(o("id", st.base + "api/v2/handpicked/" + f.id + "?page=1", "title", f.title,
                            "imageUrl", st.base + "media/handpicked/" + f.id + ".png"));
                }
            }
            return o("items", items);
        });
        s.route("GET", "api/v2/handpicked/{id}", r -> {
            for (Store.Folder f : st.folders) {
                if (f.id.equals(r.p("id"))) return handPicked(st, f, r.qi("page", 1));
            }
            throw new ApiError(404, "This list was not found.");
        });
        // an invitation code is the inviting user's referrer id; each user names one inviter
        Map<Integer, Integer> inviters = new HashMap<>();
        s.route("POST", "api/v2/user/inviter/{code}", r -> {
            Store.User me = r.me();
            Store.User inviter = null;
            try {
                inviter = st.user(Integer.parseInt(r.p("code")));
            } catch (NumberFormatException e) {
                // not a user's code
            }
            if (inviter == null || inviter.id == me.id) throw new ApiError(400, "This invitation code is not valid.");
            if (inviters.containsKey(me.id)) throw new ApiError(400, "Your inviter is already set.");
            inviters.put(me.id, inviter.id);
            return o("status", true, "message", inviter.name() + " is now your inviter.");
        });
        // a scanned code's URL: each code adds its coins once per user
        s.route("POST", "api/v2/pbcode/{code}", r -> {
            Store.User me = r.me();
            List<Transaction> mine = transactions.computeIfAbsent(me.id, k -> new ArrayList<>());
            String title = "Code " + r.p("code");
            for (Transaction t : mine) {
                if (t.title.equals(title)) throw new ApiError(400, "This code was used before.");
            }
            Transaction t = new Transaction();
            t.title = title;
            t.amount = COINS_PER_CODE;
            t.createAt = System.currentTimeMillis() / 1000;
            mine.add(t);
            return o("status", true, "message", COINS_PER_CODE + " coins were added to your wallet.",
                    "balance", balance(transactions, me));
        });
    }

    /** A user list as a hand-picked list: its title, its places page by page. */
    static JsonObject handPicked(Store st, Store.Folder f, int page) {
        JsonArray items = new JsonArray();
        int from = (page - 1) * HANDPICKED_PER_PAGE;
        for (int i = from; i < f.uuids.size() && i < from + HANDPICKED_PER_PAGE; i++) {
            Store.Business b = st.business(f.uuids.get(i));
            if (b == null) continue;
            Store.Guild g = b.guildIds.isEmpty() ? null : st.guild(b.guildIds.get(0));
            items.add(o("uuid", b.uuid, "title", b.title, "address", b.address, "logoUrl", b.logo,
                    "guild", g == null ? "" : g.title, "lat", b.lat, "lng", b.lng,
                    "rates", Views.rate(st, b),
                    "_links", o("self", st.base + "api/v2/business/" + b.uuid + "/display")));
        }
        return o("title", f.title, "description", f.description, "totalCount", String.valueOf(f.uuids.size()),
                "imageUrl", st.base + "media/handpicked/" + f.id + ".png", "items", items,
                "_links", o("next", st.base + "api/v2/handpicked/" + f.id + "?page=" + (page + 1)));
    }

    static Store.Voucher myVoucher(Store st, Req r) {
        for (Store.Voucher v : st.vouchers) if (v.id == r.pi("id") && v.userId == r.me().id) return v;
        throw new ApiError(404, "This voucher was not found.");
    }

    /** A voucher as the old wallet item reads it: a business item with its code, dates and links. */
    static JsonObject voucher(Store st, Store.Voucher v) {
        Store.Business b = st.business(v.businessUuid);
        boolean expired = v.expiryDate <= Store.now();
        JsonArray codes = new JsonArray();
        codes.add(v.code);
        String base = st.base + "api/v2/wallet/voucher/" + v.id;
        JsonObject links = v.archived || expired ? o("delete", base) : o("archive", base + "/archive");
        if (v.archived && !expired) links.addProperty("unarchive", base + "/unarchive");
        return o("type", "business", "topHeaderColor", v.headerColor, "description", v.description,
                "imageUrl", v.imageUrl, "cost", v.cost, "discount", v.discount, "expiryDate", v.expiryDate,
                "buyingDate", v.buyingDate, "isExpired", expired, "itemTitle", v.title, "codes", codes,
                "business", o("uuid", b.uuid, "title", b.title, "address", b.address, "logoUrl", b.logo,
                        "rates", Views.rate(st, b), "commentsCount", st.commentsOf(b.uuid).size()),
                "_links", links);
    }

    static int balance(Map<Integer, List<Transaction>> transactions, Store.User u) {
        int sum = 0;
        for (Transaction t : transactions.getOrDefault(u.id, new ArrayList<>())) sum += t.amount;
        return sum;
    }

    /** The badges, each achieved once the user has done its part in the store. */
    static JsonArray achievements(Store st, Store.User u) {
        int comments = 0, checkins = 0;
        for (Store.Comment c : st.comments) if (c.userId == u.id) comments++;
        for (Store.CheckIn c : st.checkins) if (c.userId == u.id) checkins++;
        int followers = st.followersOf(u.id).size();
        JsonArray items = new JsonArray();
        items.add(badge(st, "first-comment", "First review", "Write your first review of a place.", comments >= 1));
        items.add(badge(st, "critic", "Critic", "Write five reviews.", comments >= 5));
        items.add(badge(st, "first-checkin", "First check-in", "Check in at a place.", checkins >= 1));
        items.add(badge(st, "popular", "Popular", "Get your first follower.", followers >= 1));
        return items;
    }

    private static JsonObject badge(Store st, String key, String title, String description, boolean achieved) {
        return o("title", title, "description", description, "achieved", achieved, "createdAt", 0,
                "imageUrl", st.base + "media/badge/" + key + ".png",
                "defaultImageUrl", st.base + "media/badge/" + key + "-locked.png");
    }
}
