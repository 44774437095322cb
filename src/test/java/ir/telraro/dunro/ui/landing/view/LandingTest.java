/*
 * Logs in with a mobile number, opens a landing URL as a link, and checks that a LandingActivity
 * ends on top showing the title text the test server holds for it.
 */
package ir.telraro.dunro.ui.landing.view;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class LandingTest extends AppTestBase {

    /** A landing link opens the SEO landing with the server's title for it. */
    @Test
    public void landingLinkShowsTheLanding() {
        HomeFlows.logIn(driver, "09120000001");
        Activity top = HomeFlows.openLink(driver, "https://m.directory.example/landing/1");
        assertTrue("top: " + top, top instanceof LandingActivity);
        // The failure message carries every visible text, so a miss shows what the screen held.
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Cafés in Tajrish"));
    }
}
