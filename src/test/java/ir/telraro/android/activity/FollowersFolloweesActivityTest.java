package ir.telraro.android.activity;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;

public class FollowersFolloweesActivityTest extends AppTestBase {

    /** The followers count on the own profile opens the followers list the server holds. */
    @Test
    public void followersCountOpensServerList() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        top = driver.click(R.id.tvFollowersCount);
        assertTrue("top: " + top, top instanceof FollowersFolloweesActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Mina Rahimi"));
    }
}
