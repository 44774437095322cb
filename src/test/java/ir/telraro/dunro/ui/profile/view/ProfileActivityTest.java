package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;

public class ProfileActivityTest extends AppTestBase {

    /** The logged-in user's profile shows her details from the server. */
    @Test
    public void ownProfileShowsServerDetails() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.equals("Sara Ahmadi")));
    }
}
