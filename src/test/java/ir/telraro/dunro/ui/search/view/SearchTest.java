package ir.telraro.dunro.ui.search.view;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestBase {

    /** A guild on home searches for it: the server's restaurants of the city are listed. */
    @Test
    public void guildOnHomeListsTheServersResults() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity top = HomeFlows.tapText(driver, "Restaurant");
        assertTrue("top: " + top, top instanceof SearchActivity);
        assertTrue(String.valueOf(ir.telraro.testing.AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Vanak Kebab House"));
    }
}
