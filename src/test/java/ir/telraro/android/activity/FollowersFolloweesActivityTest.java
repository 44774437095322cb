package ir.telraro.android.activity;

import android.app.Activity;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ir.telraro.R;
import ir.telraro.android.model.FollowersFollowees;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.FixedJsonServer;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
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

    /** A followers page whose links lack "next" reaches the caller as an error instead of escaping the request. */
    @Test
    public void pageWithoutNextLinkFails() {
        try (FixedJsonServer page = new FixedJsonServer("{\"data\":{\"items\":[],\"_links\":{}}}")) {
            FollowersFollowees list = new FollowersFollowees();
            list.setInitUrl(page.url);
            List<Throwable> errors = new CopyOnWriteArrayList<>();
            list.getList().subscribe(l -> {}, errors::add);
            driver.settle();
            assertEquals(1, errors.size());
        }
    }
}
