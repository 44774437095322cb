/*
 * Checks that each destination type in the table maps to an intent that opens the right screen.
 * Each JSON row is parsed with the app's own Gson into RemoteDestinationModel and converted with
 * toStandard. It is then passed to the app's DestinationHandler, both taken from Koin. Failures
 * are collected rather than asserted one at a time, so a single run reports every bad row.
 */
package ir.telraro.dunro.helper;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import java.util.ArrayList;
import java.util.List;

import ir.telraro.android.activity.AboutUsActivity;
import ir.telraro.android.activity.Business360DegreeActivity;
import ir.telraro.android.activity.MainActivity;
import ir.telraro.android.activity.WebViewActivity;
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity;
import ir.telraro.dunro.ui.categorylanding.view.CategoryLandingActivity;
import ir.telraro.dunro.ui.landing.view.LandingActivity;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.dunro.ui.nearme.view.NearMeActivity;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.dunro.ui.search.view.SearchActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class ServerDestinationsTest extends AppTestBase {

    /**
     * Gets an instance from Koin's root scope by the Kotlin class of the Java type, with no
     * qualifier and no parameters, so the test uses the objects the app itself uses.
     */
    private static <T> T koin(Class<T> type) {
        return GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Each destination the server sends, read as the app reads server answers, opens its screen. */
    @Test
    public void eachServerDestinationOpensItsScreen() {
        // Each row pairs a server JSON destination with the activity class expected to open. Both
        // search_v2 and search_map lead to SearchActivity.
        Object[][] table = {
                {"{\"type\":\"categoryLanding\",\"params\":{\"id\":1,\"title\":\"Food & Drink\"}}", CategoryLandingActivity.class},
                {"{\"type\":\"search_v2\",\"params\":{\"searchQuery\":\"kebab\"}}", SearchActivity.class},
                {"{\"type\":\"page\",\"params\":{\"uuid\":\"vanak-kebab-house\"}}", BusinessActivity.class},
                {"{\"type\":\"url\",\"params\":{\"url\":\"https://blog.example/breakfast-spots\"}}", WebViewActivity.class},
                {"{\"type\":\"comment\",\"params\":{\"id\":302}}", BusinessCommentRepliesActivity.class},
                {"{\"type\":\"user_profile_page\",\"params\":{\"user_id\":2}}", ProfileActivity.class},
                {"{\"type\":\"user_register_form\"}", LoginActivity.class},
                {"{\"type\":\"around_me\"}", NearMeActivity.class},
                {"{\"type\":\"about_us\"}", AboutUsActivity.class},
                {"{\"type\":\"landing\",\"params\":{\"id\":1}}", LandingActivity.class},
                {"{\"type\":\"search_map\"}", SearchActivity.class},
                {"{\"type\":\"dunro360\",\"params\":{\"url\":\"https://m.directory.example/360/vanak\"}}", Business360DegreeActivity.class},
        };
        // Home is opened first, so every destination starts from a logged-in app that is already
        // running.
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Gson gson = koin(Gson.class);
        DestinationHandler handler = koin(DestinationHandler.class);
        List<String> wrong = new ArrayList<>();
        for (Object[] row : table) {
            // Parsing with the app's Gson reads field names the same way the app reads real server
            // answers.
            RemoteDestinationModel remote = gson.fromJson((String) row[0], RemoteDestinationModel.class);
            Intent intent = handler.getIntent(ObjectConverterKt.toStandard(remote));
            // A null intent means the handler produced nothing for this type, so the row is
            // recorded and skipped.
            if (intent == null) {
                wrong.add(row[0] + " -> no intent");
                continue;
            }
            // Only activities started for this row are inspected: those appended after the count
            // taken before start.
            int before = driver.activities.size();
            driver.start(intent);
            List<Activity> opened = new ArrayList<>(driver.activities.subList(before, driver.activities.size()));
            // MainActivity is ignored, so a path that brings up home before the target still
            // passes. For example, if MainActivity then WebViewActivity opened, WebViewActivity is
            // the one checked.
            opened.removeIf(a -> a instanceof MainActivity);
            // Only the first remaining new activity must be an instance of the expected class; an
            // empty list also counts as wrong.
            if (opened.isEmpty() || !((Class<?>) row[1]).isInstance(opened.get(0)))
                wrong.add(row[0] + " -> " + opened);
        }
        assertTrue(wrong.toString(), wrong.isEmpty());
    }
}
