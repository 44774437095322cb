/*
 * Builds the addresses of the app's web and REST endpoints. Each instance computes its URL fields
 * once, at construction, from the static hostname. getHostname resolves that hostname lazily:
 * first the in-memory value, then the stored preference, then the built-in default. So a hostname
 * change only affects instances created afterwards. REST addresses are hostname + "api/" + a
 * version segment + a path, and the methods append ids and query strings to that same base.
 */
package ir.telraro.android.network;

import android.net.Uri;
import android.text.TextUtils;

import ir.telraro.android.util.SharedPref;

import java.util.Locale;

public class API {

    public static final String DAUTH_BASE_URL = "https://dauth.directory.example/";

    /**
     * Preference key that getHostname reads when no hostname is held in memory.
     */
    public static final String HOST_NAME_SHARED_PREF_KEY = "pHostName";

    public static final String BUSINESS_DASHBOARD_URL = "https://business.directory.example";


    /**
     * Shared by all instances and read lazily; null or empty means it has not been resolved yet.
     */
    private static String hostname;

    /**
     * Filled by String.format with one %s, so the token is inserted as given, without encoding.
     */
    private String claimUrlTemplate = "https://m.directory.example/claim/%s";
    private String singleCommentUrlTemplate = "https://m.directory.example/page/%s/comment/%s";


    public final static String STORE_URL = "https://cafebazaar.ir/app/ir.telraro.android/";
    public final static String MOBILE_WEB_URL = "https://m.directory.example/";

    public String BUSINESS_PAGE_WEB_BASE = MOBILE_WEB_URL + "page/";
    public static final String MOBILE_WEB_BUSINESS_REGISTER = MOBILE_WEB_URL + "user/login";

    /**
     * Java runs field initializers in declaration order, so these version segments must stay above
     * every URL field that uses them; a field moved above them would read null and get the text
     * "null" in its address.
     */
    public String VERSION1_3 = "v1.3/";
    public String VERSION1_4 = "v1.4/";
    public String VERSION1_5 = "v1.5/";
    public String VERSION2 = "v2/";

    /**
     * Resolves to <hostname>api/v1.5/page/search, fixed when the instance is built.
     */
    public String NEW_SEARCH_URL = getApiBaseUrl() + VERSION1_5 + "page/search";
    public String EDIT_PROFILE = getApiBaseUrl() + VERSION1_3 + "user/edit";
    public String USER_BUSINESSES = getApiBaseUrl() + VERSION1_3 + "user/businesses";
    public String PELNEBEX_CONFIG_URL = getApiBaseUrl() + VERSION2 + "pelnebex/config?_v=20181103";

    // URLs of the older screens. Those that also serve the current screens are the same endpoints
    // DunroApiService calls.
    // Around me's search (OldSearchResult reads data[], its filters object, current_page, last_page).
    public String SEARCH_URL = getApiBaseUrl() + VERSION1_4 + "page/search";
    public String AROUND_ME_MENU_URL = getApiBaseUrl() + VERSION1_4 + "aroundme/menu";
    public String FAVORITE_PAGES_URL = getApiBaseUrl() + VERSION1_3 + "user/favorites";
    public String USER_BALNACE = getApiBaseUrl() + VERSION2 + "wallet/balance";
    public String INSTALLER_URL = getApiBaseUrl() + VERSION1_4 + "installer";
    public String forgotPasswordUrl = getApiBaseUrl() + "v1.1/user/forgot-password";
    public String resetPasswordUrl = getApiBaseUrl() + "v1.1/user/reset-password";
    public String parentGuildsUrl = getApiBaseUrl() + "v1.1/page/guild/list";
    /**
     * Followed by a media id: the image or video to edit or delete.
     */
    public String imageUrl = getApiBaseUrl() + VERSION1_4 + "page/media/";
    public String addUrl = getApiBaseUrl() + VERSION1_4 + "page/media/store";
    public String updatePage = getApiBaseUrl() + VERSION1_4 + "page/update";


    /**
     * Returns a new instance on each call, not a shared one; getInstance and get are aliases, so
     * the URL fields reflect the hostname at the moment of the call.
     */
    public static API getDefault() {
        return new API();
    }

    public static API getInstance() {
        return getDefault();
    }

    public static API get() {
        return getDefault();
    }

    /**
     * Changes only the in-memory hostname, and existing instances keep the URL fields they already
     * built. The value must end with a slash because "api/" is appended directly. Passing null or
     * an empty string makes the next getHostname read the preference or the default again.
     */
    public static void setNewHostname(String hostname) {
        API.hostname = hostname;
    }

    /**
     * For example, token "ab12" yields the claim template's address ending in claim/ab12.
     */
    public String getClaimUrl(String token) {
        return String.format(Locale.ENGLISH, claimUrlTemplate, token);
    }


    private String getApiBaseUrl() {
        return getHostname() + "api/";
    }

    /**
     * Resolution order: the cached static value if non-empty, else the stored preference under
     * HOST_NAME_SHARED_PREF_KEY, else the built-in default. The result is cached in the static
     * field, so later preference changes are not seen until setNewHostname clears it.
     */
    public String getHostname() {
        if (TextUtils.isEmpty(hostname)) {
            SharedPref sharedPref = SharedPref.getInstance();
            if (sharedPref.hasKey(HOST_NAME_SHARED_PREF_KEY)) {
                hostname = sharedPref.getString(HOST_NAME_SHARED_PREF_KEY);
            } else {
                hostname = "https://api.directory.example/";
            }
        }
        return hostname;
    }

    public String getSingleCommentShareUrl(String pageId, String commentId) {
        return String.format(singleCommentUrlTemplate, pageId, commentId);
    }

    /**
     * Ids passed to these builders are concatenated as given, so they must already be URL-safe.
     */
    public String getStoreMediaUrl(String pageId) {
        return getApiBaseUrl() + VERSION1_4 + "page/" + pageId + "/media/store";
    }

    public String getBusinessCommentsApi(String uuid, int page) {
        return getApiBaseUrl() + VERSION2 + "business/" + uuid + "/comments?_v=20181105&page=" + page;
    }

    public String getDeleteUrl(String pageUuid, String commentId) {
        return getApiBaseUrl() + "v1.1/page/" + pageUuid + "/comments/" + commentId;
    }

    /**
     * Builds on getDeleteUrl, so pageUuid "p1" and commentId "7" give
     * <hostname>api/v1.1/page/p1/comments/7/report.
     */
    public String getReportUrl(String pageUuid, String commentId) {
        return getDeleteUrl(pageUuid, commentId) + "/report";
    }

    public String getRate(String businessUuid) {
        return getApiBaseUrl() + VERSION2 + "business/" + businessUuid + "/rate?_v=20180605";
    }

    public String getPageKnotApi(String pageUuid) {
        return getApiBaseUrl() + "v1.1/page/knot/toggle/" + pageUuid;
    }

    public String getUserCommentsURL(String userId, int page) {
        return getApiBaseUrl() + VERSION1_3 + "user/" + userId + "/comments?page=" + page;
    }

    public String getUsersEvents(String userId) {
        return getApiBaseUrl() + VERSION1_4 + "user/" + userId + "/events";
    }

    public String getTagGroupsUrl(String guildId) {
        return getApiBaseUrl() + "v1.1/page/keyword/suggest-by-guilds?guilds[]=" + guildId;
    }

    public String getBusinessEditUrl(String businessUuid) {
        return getApiBaseUrl() + VERSION1_4 + "page/" + businessUuid + "/edit";
    }

    /**
     * Alias of getBusinessEditUrl; both yield the same address.
     */
    public String getEditUrl(String businessUuid) {
        return getBusinessEditUrl(businessUuid);
    }

    public String getOpeningHoursUrl(String businessUuid) {
        return getApiBaseUrl() + VERSION1_4 + "page/" + businessUuid + "/hours";
    }

    public String getLogoUrl(String businessUuid) {
        return getApiBaseUrl() + VERSION1_4 + "page/" + businessUuid + "/logo";
    }

    public String getEditProductUrl(String businessUuid, String productId) {
        return getApiBaseUrl() + VERSION1_4 + "page/" + businessUuid + "/products/" + productId;
    }

    /**
     * Same address as getEditProductUrl; the two differ only in the name callers use.
     */
    public String getDeleteProductApi(String businessUuid, String productId) {
        return getEditProductUrl(businessUuid, productId);
    }

    public String checkEmailForSignUp(String email) {
        // The only builder here that percent-encodes its argument, so an email containing "+" or
        // "@" survives as a query value.
        return getApiBaseUrl() + VERSION1_3 + "user/check-email?email=" + Uri.encode(email);
    }

    /**
     * The API link ("self") of the event a web address names by its id.
     */
    public String parse(String eventId) {
        // Does no parsing: it appends the id to the v2 event path, e.g. id 42 gives
        // <hostname>api/v2/event/42.
        return getApiBaseUrl() + VERSION2 + "event/" + eventId;
    }

    // the older version's invitation code (ServerApi)
    public String USER_INVITER = getApiBaseUrl() + VERSION2 + "user/inviter/";
    // the older version's e-mail sign-up (UserRegisterActivity)
    public String registerUrl = getApiBaseUrl() + VERSION1_3 + "user/register";

    // the older version's menu icons: prefix + icon name + suffix
    public String iconUrlPrefix = getHostname() + "media/icons/";
    public String iconUrlSuffix = ".png";

    // the older version's main page showcase: which page of which city a tab screen shows, and its links
    public String mainPageShowcaseUrl = getApiBaseUrl() + VERSION2 + "showcase/init";
    // the older version's event channels of a city
    public String eventChannelsUrl = getApiBaseUrl() + VERSION2 + "eventchannel/list";

    // the older version's products of a page: where a new one is sent
    public String getAddProductUrl(String businessUuid) {
        return getApiBaseUrl() + VERSION1_4 + "page/" + businessUuid + "/products";
    }
}
