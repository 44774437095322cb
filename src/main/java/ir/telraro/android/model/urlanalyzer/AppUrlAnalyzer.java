/*
 * Turns a link string into an in-app navigation decision. The constructor rewrites the app's
 * custom schemes to https and parses the result as a java.net.URL. Unless the path is just "/", it
 * asks UrlAnalyzerManager for the first entry whose matcher accepts the path; that entry's
 * UrlAction is given the URL, analyzes it, and is kept. getAction and getIntent forward to that
 * action and return null when parsing failed or the path was "/". Each manager constant holds one
 * UrlAction instance that is reused for every lookup, so an analyzer's result reflects the last
 * URL given to that instance.
 */
package ir.telraro.android.model.urlanalyzer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class AppUrlAnalyzer {
    public static final String FAVORITE_PATH = "/favorite";
    public static final String SEARCH_PATH = "/search";
    public static final String MAP_PATH = "/map";
    public static final String SIGN_UP_PATH = "/user/register";
    public static final String LOGIN_PATH = "/user/login";
    public static final String FORGOT_PASSWORD_PATH = "/user/forgotpassword";
    public static final String PROFILE_PATH = "/me";
    public static final String LEAGUE_PATH = "/league";
    public static final String REGISTER_PAGE_PATH = "/page/create";
    public static final String PAGE_VIEW_PATH = "/page";
    public static final String GMS_PATH = "/gms";
    public static final String EVENT_PATH = "/event";
    public static final String COMMENT_VIEW_PATH = "/comment/";
    public static final String LANDING_PATH = "/landing";
    public final static String CLAIM_PATH = "/page/claim";
    public final static String SHARE_PROFILE_PATH = "/u/";
    private static final UrlPathMatcher startsWithmatcher = new UrlPathMatcherStartsWith();
    private static final UrlPathMatcher equalmatcher = new UrlPathMatcherEqual();
    private static final UrlPathMatcher containMatcher = new UrlPathMatcherContain();
    private UrlAction urlAction;
    private URL url;

    public AppUrlAnalyzer(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                url = url.replace("ibartar://", "https://").replace("ibpage://", "https://").replace("dunro://", "https://").replace("drbusiness://", "https://");
            }
            this.url = new URL(url);
            url = this.url.getPath();
            if ("/".equals(this.url.getPath())) return;
            urlAction = UrlAnalyzerManager.getUrlAction(this.url);

        } catch (MalformedURLException e) {
            // On malformed input both fields stay null, so getUrl, getAction and getIntent all
            // return null.
            e.printStackTrace();
        }
    }

    public UrlAction.Action getAction() {
        if (urlAction != null)
            return urlAction.action;
        return null;
    }

    public Intent getIntent(Context context) {
        if (urlAction != null)
            return urlAction.getIntent(context);
        return null;
    }


    public URL getUrl() {
        return url;
    }

    /**
     * Constants are tested in declaration order and the first match wins, so specific paths must
     * precede broader ones. "/page/claim" and "/page/create" come before the "/page" prefix entry,
     * and the contains-matcher "/comment/" entry catches "/page/abc/comment/42" before
     * PAGE_VIEW_MANAGER can.
     */
    enum UrlAnalyzerManager {
        FAVORITE_MANAGER(AppUrlAnalyzer.FAVORITE_PATH, equalmatcher, new UrlActionFavorite()),
        SEARCH_MANAGER(AppUrlAnalyzer.SEARCH_PATH, equalmatcher, new UrlActionSearch()),
        MAP_MANAGER(AppUrlAnalyzer.MAP_PATH, equalmatcher, new UrlActionMap()),
        SIGN_UP_MANAGER(AppUrlAnalyzer.SIGN_UP_PATH, equalmatcher, new UrlActionSignUp()),
        LOGIN_MANAGER(AppUrlAnalyzer.LOGIN_PATH, equalmatcher, new UrlActionLogin()),
        FORGOT_PASSWORD_MANAGER(AppUrlAnalyzer.FORGOT_PASSWORD_PATH, equalmatcher, new UrlActionForgotPassword()),
        PROFILE_MANAGER(AppUrlAnalyzer.PROFILE_PATH, equalmatcher, new UrlActionProfile()),
        LEAGUE_MANAGER(AppUrlAnalyzer.LEAGUE_PATH, equalmatcher, new UrlActionLeague()),
        REGISTER_PAGE_MANAGER(AppUrlAnalyzer.REGISTER_PAGE_PATH, equalmatcher, new UrlActionRegisterPage()),
        COMMENT_VIEW_MANAGER(AppUrlAnalyzer.COMMENT_VIEW_PATH, containMatcher, new UrlActionCommentView()),
        LANDING_MANAGER(AppUrlAnalyzer.LANDING_PATH, containMatcher, new UrlActionLanding()),
        CLAIM_MANAGER(AppUrlAnalyzer.CLAIM_PATH, startsWithmatcher, new UrlActionDefault()),
        PAGE_VIEW_MANAGER(AppUrlAnalyzer.PAGE_VIEW_PATH, startsWithmatcher, new UrlActionBusinessView()),
        GMS_MANAGER(AppUrlAnalyzer.GMS_PATH, startsWithmatcher, new UrlActionGMS()),
        SHARE_PROFILE_MANAGER(AppUrlAnalyzer.SHARE_PROFILE_PATH, startsWithmatcher, new UrlActionShareProfile()),
        /**
         * Because UrlPathMatcherFalse never matches, this entry is skipped inside the loop and is
         * reached only through the fallback after it.
         */
        DEFAULT_MANAGER("", new UrlPathMatcherFalse(), new UrlActionDefault());
        private final String path;
        private final UrlAction urlAction;
        private final UrlPathMatcher matcher;

        UrlAnalyzerManager(String path, UrlPathMatcher matcher, UrlAction urlAction) {
            this.path = path;
            this.urlAction = urlAction;
            this.matcher = matcher;
        }

        /**
         * setUrl runs analyze before the instance is returned, so the returned action already
         * holds its action and extras for this URL.
         */
        public static UrlAction getUrlAction(URL url) {
            for (UrlAnalyzerManager e : values()) {
                if (e.matcher.isMatch(url, e.path)) {
                    e.urlAction.setUrl(url);
                    return e.urlAction;
                }
            }
            DEFAULT_MANAGER.urlAction.setUrl(url);
            return DEFAULT_MANAGER.urlAction;
        }

    }


}
