/*
 * Base class for per-path link handlers. setUrl stores the URL, replaces the extras map and calls
 * the subclass's analyze, which sets action and may fill intentExtras. getIntent then maps action
 * to an activity class through BuildIntentUtil and passes both to buildIntent. buildIntent uses
 * dedicated factory methods for web view, GMS, comment, landing, page and profile actions; for any
 * other action it packs the extras as JSON into a plain intent for the mapped class.
 */
package ir.telraro.android.model.urlanalyzer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ir.telraro.android.activity.WebViewActivity;
import ir.telraro.android.util.Util;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity;
import ir.telraro.dunro.ui.landing.view.LandingActivity;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.dunro.ui.nearme.view.NearMeActivity;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.dunro.ui.search.view.SearchActivity;

import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class UrlAction {
    protected URL url;
    protected HashMap<String, Object> intentExtras;
    /**
     * Null until analyze runs; getIntent looks it up in BuildIntentUtil.
     */
    protected Action action;

    protected abstract void analyze();

    protected Intent buildIntent(Context context, Class<?> clazz) {
        // An action with no entry in BuildIntentUtil, such as FAVORITE or LEAGUE, gets a null
        // class here and therefore a null intent. getAction still reports the action.
        if (clazz == null) return null;
        final Intent intent = new Intent(context, clazz);
        if (action == Action.WEB_VIEW || action == Action.GMS) {
            return WebViewActivity.createIntent(context, url.toString());
        } else if (action == Action.COMMENT) {
            final String commentId = String.valueOf(intentExtras.get(UrlActionCommentView.EXTRA_COMMENT_ID));
            return BusinessCommentRepliesActivity.Companion.createIntent(context, commentId);
        } else if (action == Action.LANDING) {
            final String id = String.valueOf(intentExtras.get(UrlActionLanding.EXTRA_ID));
            return LandingActivity.Companion.createIntent(context, id);
        } else if (action == Action.PAGE_VIEW) {
            // UrlActionBusinessView puts "uuid" before it sets PAGE_VIEW, so the key is present
            // whenever this branch runs.
            final String uuid = intentExtras.get("uuid").toString();
            return BusinessActivity.Companion.createIntent(context, uuid, false, false);
        } else if (action == Action.PROFILE) {
            // "/me" carries no page name: it is the current user's own profile
            if (!intentExtras.containsKey("page_name"))
                return ProfileActivity.Companion.createIntentForCurrentUser(context);
            final String pageName = intentExtras.get("page_name").toString();
            return ProfileActivity.Companion.createIntent(context, pageName);
        } else if (intentExtras != null && !intentExtras.isEmpty()) {
            final Bundle bundle = new Bundle();
            for (String key : intentExtras.keySet()) {
                bundle.putString(key, intentExtras.get(key).toString());
            }
            JSONObject jsonObject = Util.bundleToJsonObject(bundle);

            // If the conversion returns null, the intent is returned without the extra.
            if (jsonObject != null)
                intent.putExtra("extraJsonKey", jsonObject.toString());
        }
        return intent;
    }

    public enum Action {
        FAVORITE,
        SEARCH,
        MAP,
        SIGN_UP,
        LOGIN,
        FORGOT_PASSWORD,
        PROFILE,
        LEAGUE,
        REGISTER_PAGE,
        CLAIM,
        PAGE_VIEW,
        GMS,
        WEB_VIEW,
        EVENT,
        SIDEWALK_POST,
        COMMENT,
        LANDING,
    }

    /**
     * Maps actions to activity classes. FAVORITE, LEAGUE, EVENT and SIDEWALK_POST have no entry
     * here.
     */
    protected enum BuildIntentUtil {
        SEARCH(Action.SEARCH, SearchActivity.class),
        MAP(Action.MAP, NearMeActivity.class),
        SIGN_UP(Action.SIGN_UP, LoginActivity.class),
        LOGIN(Action.LOGIN, LoginActivity.class),
        FORGOT_PASSWORD(Action.FORGOT_PASSWORD, LoginActivity.class),
        PROFILE(Action.PROFILE, ProfileActivity.class),
        REGISTER_PAGE(Action.REGISTER_PAGE, WebViewActivity.class),
        CLAIM(Action.CLAIM, WebViewActivity.class),
        PAGE_VIEW(Action.PAGE_VIEW, BusinessActivity.class),
        COMMENT_VIEW(Action.COMMENT, BusinessCommentRepliesActivity.class),
        GMS(Action.GMS, WebViewActivity.class),
        WEB_VIEW(Action.WEB_VIEW, WebViewActivity.class),
        LANDING(Action.LANDING, LandingActivity.class);
        private final Action action;
        private final Class<?> activityClass;

        BuildIntentUtil(Action action, Class<?> activityClass) {
            this.action = action;
            this.activityClass = activityClass;
        }

        /**
         * Scans the entries in order and returns the first matching class, or null for a null or
         * unmapped action.
         */
        public static Class<?> getActivityClass(Action action) {
            for (BuildIntentUtil e : values()) {
                if (e.action == action) {
                    return e.activityClass;
                }
            }
            return null;
        }
    }

    /**
     * Must be called after setUrl; before that, action is null and the result is null.
     */
    public Intent getIntent(Context context) {
        final Class<?> activityClass = BuildIntentUtil.getActivityClass(action);
        return buildIntent(context, activityClass);
    }

    public void setUrl(URL url) {
        this.url = url;
        // A fresh map on each call matters because AppUrlAnalyzer's enum shares these instances;
        // without it, extras from an earlier URL would carry into the next intent.
        intentExtras = new HashMap<>();
        analyze();
    }
}
