package ir.telraro.android.model.urlanalyzer;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.search.view.SearchActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class DeepLinkTest extends AppTestBase {

    /** A page link opens that business's page with the server's data; a search link opens search. */
    @Test
    public void pageAndSearchLinksOpenTheirScreens() {
        HomeFlows.logIn(driver, "09120000001");
        Activity top = HomeFlows.openLink(driver, "dunro://m.directory.example/page/tajrish-garden-cafe");
        assertTrue("top: " + top, top instanceof BusinessActivity);
        assertTrue(HomeFlows.shows(top, "Tajrish Garden Café"));

        top = HomeFlows.openLink(driver, "https://m.directory.example/search");
        assertTrue("top: " + top, top instanceof SearchActivity);
    }

    /** A league link opens no screen of its own: the app stays home. */
    @Test
    public void leagueLinkStaysHome() {
        HomeFlows.logIn(driver, "09120000001");
        Activity top = HomeFlows.openLink(driver, "dunro://m.directory.example/league");
        assertTrue("top: " + top, top instanceof ir.telraro.android.activity.MainActivity);
    }
}
