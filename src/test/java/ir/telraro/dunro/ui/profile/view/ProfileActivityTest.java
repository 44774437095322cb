package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import apistub.StoreView;
import ir.telraro.R;

import static org.junit.Assert.assertEquals;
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

    /** Another user's profile (the intent a user tap builds) shows her, and follow is stored by the server. */
    @Test
    public void otherProfileFollowIsStored() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(ProfileActivity.Companion.createIntent(top, 4));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Ali Moradi"));
        assertEquals("unfollow", StoreView.relation(1, 4));
        driver.click(R.id.btn_profile_relation_status_action);
        assertEquals("following", StoreView.relation(1, 4));
    }
}
