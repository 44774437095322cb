/*
 * Tests how incoming links are routed. One table-driven test opens each known scheme and path as
 * an outside app would and collects every link whose first new screen is not the expected class.
 * Other tests cover edge cases: an empty s_id, a comment id that is not numeric, and a page-claim
 * path. The claim case checks AppUrlAnalyzer's action directly without starting any activity.
 */
package ir.telraro.android.model.urlanalyzer;

import android.app.Activity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ir.telraro.android.activity.MainActivity;
import ir.telraro.android.activity.WebViewActivity;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity;
import ir.telraro.dunro.ui.landing.view.LandingActivity;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.dunro.ui.nearme.view.NearMeActivity;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.dunro.ui.search.view.SearchActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppLinksTest extends AppTestBase {

    /** Each scheme and path the link analyzer knows, opened as another app would, opens its screen. */
    @Test
    public void eachKnownLinkOpensItsScreen() {
        // Each row pairs a link with the activity class it must open; the same page path can
        // differ by scheme or query, for example http with s_id versus https with utm.
        Object[][] table = {
                {"ibartar://m.directory.example/search", SearchActivity.class},
                {"ibpage://m.directory.example/map", NearMeActivity.class},
                {"drbusiness://m.directory.example/page/vanak-kebab-house", BusinessActivity.class},
                {"http://m.directory.example/page/vanak-kebab-house?s_id=4", BusinessActivity.class},
                {"https://m.directory.example/page/vanak-kebab-house?utm=1", WebViewActivity.class},
                {"dunro://m.directory.example/page/vanak-kebab-house/comment/302", BusinessCommentRepliesActivity.class},
                {"https://m.directory.example/landing/1", LandingActivity.class},
                {"https://m.directory.example/u/ali", ProfileActivity.class},
                {"https://m.directory.example/me", ProfileActivity.class},
                {"https://m.directory.example/user/login", LoginActivity.class},
                {"https://m.directory.example/user/register?referrer_id=7", LoginActivity.class},
                {"https://m.directory.example/user/forgotpassword", LoginActivity.class},
                {"https://m.directory.example/page/create", WebViewActivity.class},
                {"https://m.directory.example/blog/hello", WebViewActivity.class},
                {"https://m.directory.example/league", MainActivity.class},
        };
        // One login covers every row, and all links then open in the same activity history.
        HomeFlows.logIn(driver, "09120000001");
        List<String> wrong = new ArrayList<>();
        for (Object[] row : table) {
            // Activities never leave driver.activities, so the entries added after this size are
            // the ones this link started.
            int before = driver.activities.size();
            HomeFlows.openLink(driver, (String) row[0]);
            List<Activity> opened = new ArrayList<>(driver.activities.subList(before, driver.activities.size()));
            // Splash screens are ignored, and so is MainActivity unless the row expects it, so the
            // first remaining activity is the link's destination.
            opened.removeIf(a -> a instanceof ir.telraro.android.activity.SplashActivity);
            if (row[1] != MainActivity.class) opened.removeIf(a -> a instanceof MainActivity);
            // Failures are gathered and reported at the end with what opened, so a single run
            // shows every wrong row.
            if (opened.isEmpty() || !((Class<?>) row[1]).isInstance(opened.get(0)))
                wrong.add(row[0] + " -> " + opened);
        }
        assertTrue(wrong.toString(), wrong.isEmpty());
    }

    /** A page link whose s_id is empty still opens the page. */
    @Test
    public void pageLinkWithEmptyValueOpensThePage() {
        HomeFlows.logIn(driver, "09120000001");
        int before = driver.activities.size();
        // The s_id key is present with an empty value.
        HomeFlows.openLink(driver, "https://m.directory.example/page/vanak-kebab-house?s_id=");
        assertTrue(driver.activities.subList(before, driver.activities.size()).stream().anyMatch(a -> a instanceof BusinessActivity));
    }

    /** A comment link whose id is not a number opens as a web page. */
    @Test
    public void commentLinkWithTextIdOpensAsWebPage() {
        HomeFlows.logIn(driver, "09120000001");
        int before = driver.activities.size();
        HomeFlows.openLink(driver, "https://m.directory.example/page/vanak-kebab-house/comment/new");
        assertTrue(driver.activities.subList(before, driver.activities.size()).stream().anyMatch(a -> a instanceof WebViewActivity));
    }

    /** A page-claim link opens as a web page, not as a page named "claim". */
    @Test
    public void claimLinkOpensAsWebPage() {
        // The analyzer is used directly, and a page named "claim" must give the WEB_VIEW action.
        assertEquals(UrlAction.Action.WEB_VIEW, new AppUrlAnalyzer("https://m.directory.example/page/claim/vanak-kebab-house").getAction());
    }
}
