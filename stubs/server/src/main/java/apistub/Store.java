package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in API server for local runs and tests: the in-memory store, filled from
 * apistub/seed.json (with "{base}" replaced by the server's own base URL) and changed by the
 * requests the server answers.
 */
final class Store {

    // ---------------------------------------------------------------- records

    static final class City {
        int id, provinceId;
        String name;
        double lat, lng;
        boolean popular;
    }

    static final class Hood {
        int id, cityId;
        String name, image;
        double lat, lng;
        boolean popular;
    }

    static final class Province {
        int id;
        String title;
    }

    /** A custom category: a group of guilds with its own feed and landing page. */
    static final class Category {
        int id;
        String title, color, icon, description, banner;
        boolean hasMainPage;
        List<Integer> guildIds = new ArrayList<>();
    }

    static final class Guild {
        int id;
        String title, icon, color, image;
    }

    static final class Keyword {
        int id;
        String label, category;
        List<Integer> guildIds = new ArrayList<>();
    }

    static final class Question {
        int id;
        String title, text;
    }

    static final class MenuItem {
        int id;
        String title, description = "";
        long price, discountedPrice;
        int percentage, visits;
        long discountStartAt, discountExpireAt;
        List<String> pictures = new ArrayList<>();
    }

    static final class MenuCategory {
        int id;
        String title;
        List<MenuItem> items = new ArrayList<>();
    }

    static final class Media {
        int id, uploaderId;
        String type = "image", url, description = "";
        boolean special;
        float ratio = 1f;
        long createdAt;
    }

    static final class Social {
        String socialName, link, username;
    }

    /** An event a business holds (the older version's events). */
    static final class Event {
        int id, businessId;
        String title, description = "", imageUrl = "";
        long start, end;
        /** Attendance answers: user id to "yes" or "no". */
        Map<Integer, String> attends = new LinkedHashMap<>();
    }

    static final class Discount {
        int id;
        String title, text;
        /** Coins the older version's market asks for it. */
        int cost;
    }

    static final class Business {
        int id, cityId, hoodId, ownerId, views;
        String uuid, title, description = "", address = "", postalCode = "", mobile = "", website = "", email = "";
        String logo, videoPath, videoThumbnail, tour360 = "", menuType = "items", slogan = "";
        double lat, lng;
        boolean special, reservable, supportsTicketing = true;
        long createdAt;
        List<String> tels = new ArrayList<>();
        List<Integer> guildIds = new ArrayList<>(), keywordIds = new ArrayList<>(), blogIds = new ArrayList<>();
        Map<String, List<List<String>>> hours = new LinkedHashMap<>();
        List<MenuCategory> menu = new ArrayList<>();
        List<Media> media = new ArrayList<>();
        List<Social> socials = new ArrayList<>();
        Discount discount;
    }

    static final class User {
        int id, cityId, provinceId, hoodId, score;
        String firstName = "", lastName = "", email = "", password = "", mobile = "", bio = "", gender = "";
        String avatar = "", birthday = "", pageName = "", firebaseToken = "";
        boolean mobileVerified, isPrivate;
        long createdAt;
        List<Integer> favoriteCategories = new ArrayList<>();
        Map<String, Boolean> settings = new LinkedHashMap<>();
        double[] lastLocation;

        String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    static final class Reply {
        int id, userId;
        String content;
        long createdAt;
    }

    static final class Comment {
        int id, userId, views;
        String uuid, content = "";
        long createdAt;
        List<String> images = new ArrayList<>();
        Set<Integer> likes = new LinkedHashSet<>(), reports = new LinkedHashSet<>();
        List<Reply> replies = new ArrayList<>();
    }

    static final class Story {
        String id, uuid, image, link = "";
        long date, duration = 5;
        Set<Integer> seenBy = new HashSet<>(), reports = new HashSet<>();
    }

    static final class Highlight {
        String id, uuid, title;
        List<String> storyIds = new ArrayList<>();
    }

    static final class Folder {
        String id, title, description = "";
        int userId;
        long updatedAt;
        List<String> uuids = new ArrayList<>();
    }

    static final class CheckIn {
        int userId;
        String uuid;
        long time;
    }

    /** One line of a user's notification centre; the shown text is built from these references. */
    static final class Notice {
        int id, userId, actorId, commentId;
        String type, uuid = "", text = "", image = "", destinationType = "", destinationValue = "";
        long createdAt;
        boolean read;
    }

    static final class Message {
        String id;
        int seq, senderUserId;
        boolean fromBusiness;
        String text;
        long createdAt;
    }

    static final class Conversation {
        String id, uuid;
        int userId, userReadSeq, businessReadSeq;
        List<Message> messages = new ArrayList<>();
    }

    /** A business on a user's contribution list and the step reached there. */
    static final class Contribution {
        int userId;
        String uuid, current = "", next = "checkin";
        long date;
        boolean hidden, seen;
    }

    static final class Reservation {
        int id, userId;
        String uuid, firstName, lastName, phone;
        long createdAt;
    }

    static final class EditSuggestion {
        int id, userId;
        String uuid, status = "open";
        JsonObject payload;
        long createdAt;
    }

    static final class BlogPost {
        int id;
        String title, image, url, description = "";
        long created;
    }

    static final class Landing {
        int id, cityId, hoodId;
        String title, guid, description = "", searchQuery = "";
        List<Integer> categoryIds = new ArrayList<>(), seeAlso = new ArrayList<>();
    }

    static final class Place {
        String uuid, title, address, kind;
        double lat, lng;
    }

    static final class Level {
        int point;
        String label, color, text;
    }

    static final class Setting {
        String key, title, description;
        boolean main, defaultValue;
    }

    /** A card of the older version's wallet: the vouchers of one kind. */
    static final class VoucherGroup {
        int id;
        String title, cardColor, logo;
    }

    /** A user's voucher in the older version's wallet, for a business, in one group. */
    static final class Voucher {
        int id, userId, groupId, cost;
        String businessUuid, title, description, discount, code, imageUrl, headerColor;
        /** Seeded as seconds before (bought) and after (expires) the seeding. */
        long buyingDate, expiryDate;
        boolean archived, read;
    }

    static final class Upload {
        byte[] data;
        String contentType;
    }

    // ---------------------------------------------------------------- seeded lists

    List<Province> provinces = new ArrayList<>();
    List<City> cities = new ArrayList<>();
    List<Hood> hoods = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Guild> guilds = new ArrayList<>();
    List<Keyword> keywords = new ArrayList<>();
    List<Question> questions = new ArrayList<>();
    List<Business> businesses = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Event> events = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Story> stories = new ArrayList<>();
    List<Highlight> highlights = new ArrayList<>();
    List<Folder> folders = new ArrayList<>();
    List<CheckIn> checkins = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Conversation> conversations = new ArrayList<>();
    List<Contribution> contributions = new ArrayList<>();
    List<Reservation> reservations = new ArrayList<>();
    List<EditSuggestion> suggestions = new ArrayList<>();
    List<BlogPost> blogPosts = new ArrayList<>();
    List<Landing> landings = new ArrayList<>();
    List<Place> places = new ArrayList<>();
    List<Level> levels = new ArrayList<>();
    List<Setting> settings = new ArrayList<>();
    List<VoucherGroup> voucherGroups = new ArrayList<>();
    List<Voucher> vouchers = new ArrayList<>();
    /** [follower, followee] pairs; follow requests to private accounts; [blocker, blocked]. */
    List<int[]> follows = new ArrayList<>(), requests = new ArrayList<>(), blocks = new ArrayList<>();
    /** business uuid → user id → question id → value. */
    Map<String, Map<Integer, Map<Integer, Integer>>> rates = new LinkedHashMap<>();
    /** [user id, business uuid] pairs the user marked as favourite. */
    List<List<Object>> favorites = new ArrayList<>();
    JsonObject config = new JsonObject();
    /** The oldest app version code the server still answers (0: every version); older apps get 426. */
    int minVersionCode;
    /** The older version's problem kinds, {"id","title"}. */
    JsonArray bugTypes = new JsonArray();
    /** Older version's yes/no rates: business uuid → user id → [popular, reliable, credible]. */
    Map<String, Map<Integer, int[]>> oldRates = new LinkedHashMap<>();
    /** Problem reports sent from the older version's report screen. */
    List<JsonObject> bugReports = new ArrayList<>();
    String businessOwnerImage = "", businessOwnerLink = "";

    // ---------------------------------------------------------------- runtime state

    transient String base;
    transient long seededAt;
    transient Map<String, Upload> uploads = new HashMap<>();
    transient Map<String, Integer> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    transient Map<String, String> codes = new HashMap<>();
    transient Map<String, Set<Integer>> activityLikes = new HashMap<>();
    transient Map<Integer, String> pushTokens = new HashMap<>();
    transient List<JsonObject> pushStatuses = new ArrayList<>();
    transient SecureRandom random = new SecureRandom();
    private transient int nextId;

    static Store load(String base) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/apistub/seed.json")) {
            if (in == null) throw new IllegalStateException("apistub/seed.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Store s = new Gson().fromJson(text.replace("{base}", base), Store.class);
        s.base = base;
        // Seeded times are ages in seconds; make them times before now.
        long now = now();
        s.seededAt = now;
        for (Business b : s.businesses) {
            b.createdAt = now - b.createdAt;
            for (Media m : b.media) m.createdAt = now - m.createdAt;
        }
        for (Comment c : s.comments) {
            c.createdAt = now - c.createdAt;
            for (Reply r : c.replies) r.createdAt = now - r.createdAt;
        }
        for (Story st : s.stories) st.date = now - st.date;
        for (Notice n : s.notices) n.createdAt = now - n.createdAt;
        for (CheckIn c : s.checkins) c.time = now - c.time;
        for (Folder f : s.folders) f.updatedAt = now - f.updatedAt;
        for (Contribution c : s.contributions) c.date = now - c.date;
        for (User u : s.users) u.createdAt = now - u.createdAt;
        for (BlogPost p : s.blogPosts) p.created = now - p.created;
        for (Voucher v : s.vouchers) {
            v.buyingDate = now - v.buyingDate;
            v.expiryDate = now + v.expiryDate;
        }
        for (Conversation c : s.conversations) for (Message m : c.messages) m.createdAt = now - m.createdAt;
        s.nextId = 1000;
        return s;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    int newId() {
        return ++nextId;
    }

    String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---------------------------------------------------------------- lookups

    User userForToken(String token) {
        Integer id = token == null ? null : accessTokens.get(token);
        return id == null ? null : user(id);
    }

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) if (!u.mobile.isEmpty() && u.mobile.equals(mobile)) return u;
        return null;
    }

    Business business(String uuid) {
        for (Business b : businesses) if (b.uuid.equals(uuid)) return b;
        return null;
    }

    Business businessById(int id) {
        for (Business b : businesses) if (b.id == id) return b;
        return null;
    }

    Business businessOrThrow(String uuid) {
        Business b = business(uuid);
        if (b == null) throw new ApiServer.ApiError(404, "This place was not found.");
        return b;
    }

    City city(int id) {
        for (City c : cities) if (c.id == id) return c;
        return null;
    }

    Hood hood(int id) {
        for (Hood h : hoods) if (h.id == id) return h;
        return null;
    }

    Province province(int id) {
        for (Province p : provinces) if (p.id == id) return p;
        return null;
    }

    Category category(int id) {
        for (Category c : categories) if (c.id == id) return c;
        return null;
    }

    Guild guild(int id) {
        for (Guild g : guilds) if (g.id == id) return g;
        return null;
    }

    Keyword keyword(int id) {
        for (Keyword k : keywords) if (k.id == id) return k;
        return null;
    }

    Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }

    Story story(String id) {
        for (Story s : stories) if (s.id.equals(id)) return s;
        return null;
    }

    Highlight highlight(String id) {
        for (Highlight h : highlights) if (h.id.equals(id)) return h;
        return null;
    }

    Folder folder(String id) {
        for (Folder f : folders) if (f.id.equals(id)) return f;
        return null;
    }

    Conversation conversation(String id) {
        for (Conversation c : conversations) if (c.id.equals(id)) return c;
        return null;
    }

    Hood nearestHood(double lat, double lng) {
        Hood best = null;
        double bestD = Double.MAX_VALUE;
        for (Hood h : hoods) {
            double d = distanceKm(lat, lng, h.lat, h.lng);
            if (d < bestD) {
                bestD = d;
                best = h;
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- derived values

    /** Great-circle distance in kilometres (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    Map<Integer, Map<Integer, Integer>> ratesOf(String uuid) {
        return rates.computeIfAbsent(uuid, k -> new LinkedHashMap<>());
    }

    static double average(Map<Integer, Integer> answers) {
        if (answers == null || answers.isEmpty()) return 0;
        double sum = 0;
        for (int v : answers.values()) sum += v;
        return Math.round(sum / answers.size() * 10) / 10.0;
    }

    /** Mean of every user's average rate, 0 when nobody rated. */
    double rateAverage(String uuid) {
        Map<Integer, Map<Integer, Integer>> all = ratesOf(uuid);
        if (all.isEmpty()) return 0;
        double sum = 0;
        for (Map<Integer, Integer> answers : all.values()) sum += average(answers);
        return Math.round(sum / all.size() * 10) / 10.0;
    }

    int rateCount(String uuid) {
        return ratesOf(uuid).size();
    }

    double questionAverage(String uuid, int questionId) {
        double sum = 0;
        int n = 0;
        for (Map<Integer, Integer> answers : ratesOf(uuid).values()) {
            Integer v = answers.get(questionId);
            if (v != null) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    /** Mean of the averages this user gave, -1 when the user rated nothing. */
    float userAverageRate(int userId) {
        double sum = 0;
        int n = 0;
        for (Map<Integer, Map<Integer, Integer>> byUser : rates.values()) {
            Map<Integer, Integer> answers = byUser.get(userId);
            if (answers != null && !answers.isEmpty()) {
                sum += average(answers);
                n++;
            }
        }
        return n == 0 ? -1f : (float) (Math.round(sum / n * 10) / 10.0);
    }

    List<Comment> commentsOf(String uuid) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.uuid.equals(uuid)) out.add(c);
        out.sort(Comparator.comparingLong((Comment c) -> c.createdAt).reversed());
        return out;
    }

    List<Comment> commentsBy(int userId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.userId == userId) out.add(c);
        out.sort(Comparator.comparingLong((Comment c) -> c.createdAt).reversed());
        return out;
    }

    int checkInCount(String uuid) {
        int n = 0;
        for (CheckIn c : checkins) if (c.uuid.equals(uuid)) n++;
        return n;
    }

    boolean checkedInToday(int userId, String uuid) {
        for (CheckIn c : checkins) if (c.userId == userId && c.uuid.equals(uuid) && now() - c.time < 86400) return true;
        return false;
    }

    boolean isFavorite(int userId, String uuid) {
        for (List<Object> f : favorites) {
            if (((Number) f.get(0)).intValue() == userId && uuid.equals(f.get(1))) return true;
        }
        return false;
    }

    boolean toggleFavorite(int userId, String uuid) {
        for (int i = 0; i < favorites.size(); i++) {
            List<Object> f = favorites.get(i);
            if (((Number) f.get(0)).intValue() == userId && uuid.equals(f.get(1))) {
                favorites.remove(i);
                return false;
            }
        }
        List<Object> f = new ArrayList<>();
        f.add(userId);
        f.add(uuid);
        favorites.add(f);
        return true;
    }

    // ---------------------------------------------------------------- relations

    static boolean has(List<int[]> pairs, int a, int b) {
        for (int[] p : pairs) if (p[0] == a && p[1] == b) return true;
        return false;
    }

    static boolean remove(List<int[]> pairs, int a, int b) {
        return pairs.removeIf(p -> p[0] == a && p[1] == b);
    }

    static void add(List<int[]> pairs, int a, int b) {
        if (!has(pairs, a, b)) pairs.add(new int[]{a, b});
    }

    /** How user a stands to user b: self, following, pending, blocked or unfollow. */
    String relation(int a, int b) {
        if (a == b) return "self";
        if (has(blocks, a, b)) return "blocked";
        if (has(follows, a, b)) return "following";
        if (has(requests, a, b)) return "pending";
        return "unfollow";
    }

    List<Integer> followersOf(int userId) {
        List<Integer> out = new ArrayList<>();
        for (int[] p : follows) if (p[1] == userId) out.add(p[0]);
        return out;
    }

    List<Integer> followeesOf(int userId) {
        List<Integer> out = new ArrayList<>();
        for (int[] p : follows) if (p[0] == userId) out.add(p[1]);
        return out;
    }

    boolean setting(User u, String key) {
        Boolean v = u.settings.get(key);
        if (v != null) return v;
        if ("isPrivateAccount".equals(key)) return u.isPrivate;
        for (Setting s : settings) if (s.key.equals(key)) return s.defaultValue;
        return false;
    }

    // ---------------------------------------------------------------- opening hours

    static final String[] DAYS = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};

    static String today() {
        DayOfWeek d = LocalDateTime.now().getDayOfWeek();
        return DAYS[(d.getValue() + 1) % 7];
    }

    static boolean isOpen(Business b) {
        List<List<String>> shifts = b.hours.get(today());
        if (shifts == null) return false;
        LocalTime now = LocalTime.now();
        for (List<String> s : shifts) {
            LocalTime from = LocalTime.parse(s.get(0)), to = LocalTime.parse(s.get(1));
            boolean open = to.isAfter(from) ? !now.isBefore(from) && now.isBefore(to) : !now.isBefore(from) || now.isBefore(to);
            if (open) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- users

    /** Points for what the user did: reviews, photos, rates, check-ins and suggestions. */
    int score(User u) {
        int s = u.score;
        for (Comment c : comments) if (c.userId == u.id) s += 10 + 5 * c.images.size();
        for (Map<Integer, Map<Integer, Integer>> byUser : rates.values()) if (byUser.containsKey(u.id)) s += 5;
        for (CheckIn c : checkins) if (c.userId == u.id) s += 2;
        for (EditSuggestion e : suggestions) if (e.userId == u.id) s += 5;
        return s;
    }

    Level levelFor(int score) {
        Level current = levels.get(0);
        for (Level l : levels) if (score >= l.point) current = l;
        return current;
    }

    Level nextLevel(int score) {
        for (Level l : levels) if (l.point > score) return l;
        return levels.get(levels.size() - 1);
    }

    String avatarOf(User u) {
        return u.avatar == null || u.avatar.isEmpty() ? base + "media/avatar/default.png" : u.avatar;
    }

    /** Adds a line to a user's notification centre, unless the user turned that kind off. */
    Notice notify(int userId, String type, int actorId, String uuid, int commentId, String text) {
        User target = user(userId);
        if (userId == actorId || target == null) return null;
        if (type.equals("newFollower") && !setting(target, "notifyNewFollower")) return null;
        if (type.equals("commentActivity") && !setting(target, "notifyCommentActivity")) return null;
        Notice n = new Notice();
        n.id = newId();
        n.userId = userId;
        n.type = type;
        n.actorId = actorId;
        n.uuid = uuid == null ? "" : uuid;
        n.commentId = commentId;
        n.text = text == null ? "" : text;
        n.createdAt = now();
        notices.add(n);
        return n;
    }

    /** Lower case without accents, so "cafe" finds "Café". */
    static String lower(String s) {
        if (s == null) return "";
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** The older version's installer reports (OldSvcApi), as received. */
    transient List<JsonObject> installReports = new ArrayList<>();

    /** The older version's products of each page (OldProductsApi), by page uuid. */
    transient Map<String, List<Product>> products = new LinkedHashMap<>();

    static final class Product {
        int id;
        String title = "", description = "", quantity = "", priceType = "fix", price = "", priceStart = "", priceEnd = "", expiredAt = "", image;
    }
}
