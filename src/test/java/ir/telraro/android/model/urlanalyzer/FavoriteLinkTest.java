/*
 * Tests favourites links: a plain one must leave MainActivity on top, and one with a query must
 * open WebViewActivity carrying the full link, query included, in its "url_address" extra.
 */
package ir.telraro.android.model.urlanalyzer;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.android.activity.MainActivity;
import ir.telraro.android.activity.WebViewActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FavoriteLinkTest extends AppTestBase {

    /** A plain favourites link leaves the user home; one with a query opens as a web page. */
    @Test
    public void favoriteLinkStaysHomeUnlessItHasAQuery() {
        HomeFlows.logIn(driver, "09120000001");
        Activity top = HomeFlows.openLink(driver, "dunro://m.directory.example/favorite");
        assertTrue("top: " + top, top instanceof MainActivity);

        // Only the activities started by the second link are searched, and the first
        // WebViewActivity among them is taken.
        int before = driver.activities.size();
        HomeFlows.openLink(driver, "https://m.directory.example/favorite?list=2");
        Activity web = driver.activities.subList(before, driver.activities.size()).stream()
                .filter(a -> a instanceof WebViewActivity).findFirst().orElse(null);
        assertTrue("opened: " + driver.activities.subList(before, driver.activities.size()), web != null);
        // The extra must hold the link exactly as it was opened, query included.
        assertEquals("https://m.directory.example/favorite?list=2", web.getIntent().getStringExtra("url_address"));
    }
}
