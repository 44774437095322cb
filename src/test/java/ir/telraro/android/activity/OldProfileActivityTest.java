package ir.telraro.android.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ir.telraro.R;
import ir.telraro.android.user.UserBusinesses;
import ir.telraro.android.user.UserEvents;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.FixedJsonServer;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OldProfileActivityTest extends AppTestBase {

    /**
     * A name in the followers list opens the old profile: the user's name and reviews from the server, and the
     * follow button's unfollow reaches the server.
     */
    @Test
    public void followerNameOpensOldProfile() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ir.telraro.dunro.ui.profile.view.ProfileActivity.Companion.createIntentForCurrentUser(top));
        top = driver.click(R.id.tvFollowersCount);
        find(top.getWindow().getDecorView(), "Mina Rahimi").performClick();
        top = driver.settle();
        assertTrue("top: " + top, top instanceof ProfileActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Mina Rahimi") && texts.contains("UnFollow"));
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.startsWith("A cosy corner to read")));

        top = driver.click(R.id.btnFollowUnFollow);
        texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Follow") && texts.contains("\u06F2\nFollowers"));
    }

    /** A page of the user's businesses whose links lack "next" fails whole: none of it is kept, so a retry does not list it twice. */
    @Test
    public void businessesPageWithoutNextLinkIsNotKept() {
        try (FixedJsonServer page = new FixedJsonServer("{\"items\":[{\"uuid\":\"b1\",\"title\":\"Cafe\",\"logoUrl\":{\"Small\":\"\"},"
                + "\"guild\":\"Cafe\",\"lat\":35.8,\"lng\":51.4,\"rate\":{},\"_links\":{\"self\":\"\"}}],\"_links\":{}}")) {
            UserBusinesses businesses = new UserBusinesses();
            businesses.setInitUrl(page.url);
            List<Throwable> errors = new CopyOnWriteArrayList<>();
            businesses.requestData().subscribe(b -> {}, errors::add);
            driver.settle();
            assertEquals(1, errors.size());
            assertEquals(0, businesses.getAllData().size());
        }
    }

    /** A page of the user's events whose links lack "next" reaches the caller as an error, with none of it kept. */
    @Test
    public void eventsPageWithoutNextLinkFails() {
        try (FixedJsonServer page = new FixedJsonServer("{\"items\":[{\"imageUrl\":\"\",\"title\":\"Meetup\",\"owner\":\"Sara\",\"participantCount\":1,"
                + "\"start\":0,\"end\":0,\"state\":\"open\",\"_links\":{}}],\"_links\":{}}")) {
            UserEvents events = new UserEvents();
            events.setNext(page.url);
            List<Throwable> errors = new CopyOnWriteArrayList<>();
            events.getUserEvent(driver.app()).subscribe(e -> {}, errors::add);
            driver.settle();
            assertEquals(1, errors.size());
            assertEquals(0, events.getEvents().size());
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
