/*
 * Logs in as the business-owner seed user, opens her own profile, and checks that the names of
 * both businesses she owns are among the visible texts.
 */
package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;

public class ProfileOwnedBusinessesTest extends AppTestBase {

    /** A business owner's own profile lists the businesses the server says she owns. */
    @Test
    public void ownerProfileListsOwnedBusinesses() {
        Activity top = ProfileFlows.login(driver, "09120000003");
        top = driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        // Texts are read from the settled top screen, so work queued when the profile started has
        // run first.
        List<String> texts = AppDriver.visibleTexts(driver.settle());
        assertTrue("texts: " + texts, texts.contains("Tajrish Garden Café") && texts.contains("Polar Ice Cream"));
    }
}
