package ir.telraro.android.model.urlanalyzer;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class ProfileLinkTest extends AppTestBase {

    /** A shared profile link (/u/{page name}) opens that user's profile with the server's details. */
    @Test
    public void profileLinkOpensThatUsersProfile() {
        HomeFlows.logIn(driver, "09120000001");
        Activity top = HomeFlows.openLink(driver, "https://m.directory.example/u/ali");
        assertTrue("top: " + top, top instanceof ProfileActivity);
        assertTrue(HomeFlows.shows(top, "Ali Moradi"));
    }
}
