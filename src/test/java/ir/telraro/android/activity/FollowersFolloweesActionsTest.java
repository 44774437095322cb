package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.FollowListsSeed;
import apistub.StoreView;
import ir.telraro.R;
import ir.telraro.android.model.FollowersFollowees;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FollowersFolloweesActionsTest extends AppTestBase {

    /** Logs in, opens the profile of userId and taps its followers or followees count. */
    private Activity openList(String mobile, int userId, int countId) {
        Activity top = ProfileFlows.login(driver, mobile);
        driver.start(ProfileActivity.Companion.createIntent(top, userId));
        top = driver.click(countId);
        assertTrue("top: " + top, top instanceof FollowersFolloweesActivity);
        return top;
    }

    /** Reza's pending requests, opened as a followRequest push's tap opens them. */
    private Activity openPending() {
        ProfileFlows.login(driver, "09120000002");
        driver.start(new Intent(driver.app(), FcmLandingActivity.class).putExtra("data", "{\"type\":\"followRequest\"}"));
        // The landing opens the splash, then the list after 8 s; under test time the splash's home may come after it.
        return driver.activities.stream().filter(a -> a instanceof FollowersFolloweesActivity).findFirst()
                .orElseThrow(() -> new AssertionError("no pending list in " + driver.activities));
    }

    /** The list row showing this user's name. */
    private View row(Activity list, String name) {
        RecyclerView rcv = list.findViewById(R.id.rcvFollowersFollowees);
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            Object item = ((RCVFollowersFolloweesAdapter) rcv.getAdapter()).getItems().get(i);
            if (item instanceof RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper
                    && name.equals(((FollowersFollowees.FollowersFolloweesItem) ((RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper) item).getItem()).getFullName())) {
                rcv.scrollToPosition(i);
                driver.settle();
            }
        }
        for (int i = 0; i < rcv.getChildCount(); i++) {
            View row = rcv.getChildAt(i);
            TextView username = row.findViewById(R.id.tvUsername);
            if (username != null && name.contentEquals(username.getText())) return row;
        }
        throw new AssertionError("no row " + name + " in " + AppDriver.visibleTexts(list));
    }

    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.btnFollowUnFollow)).getText().toString();
    }

    private void tapYes() {
        driver.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        driver.settle();
    }

    /** Sara follows Ali from her followers list: the button reads followed and the server stores it. */
    @Test
    public void followFromFollowersList() {
        Activity list = openList("09120000001", 1, R.id.tvFollowersCount);
        View ali = row(list, "Ali Moradi");
        assertEquals("دنبال کردن", button(ali));
        ali.findViewById(R.id.btnFollowUnFollow).performClick();
        driver.settle();
        assertEquals("دنبال شده", button(ali));
        assertEquals("following", StoreView.relation(1, 4));
    }

    /** Sara unfollows Mina from her following list, confirmed. */
    @Test
    public void unfollowFromFollowingList() {
        Activity list = openList("09120000001", 1, R.id.tvFolloweesCount);
        View mina = row(list, "Mina Rahimi");
        assertEquals("دنبال شده", button(mina));
        mina.findViewById(R.id.btnFollowUnFollow).performClick();
        tapYes();
        assertEquals("دنبال کردن", button(mina));
        assertEquals("unfollow", StoreView.relation(1, 3));
    }

    /** Ali, in Sara's following list, cancels his pending request to private Reza. */
    @Test
    public void cancelPendingRequest() {
        Activity list = openList("09120000004", 1, R.id.tvFolloweesCount);
        View reza = row(list, "Reza Karimi");
        assertEquals("در انتظار", button(reza));
        reza.findViewById(R.id.btnFollowUnFollow).performClick();
        tapYes();
        assertEquals("درخواست دنبال کردن", button(reza));
        assertEquals("unfollow", StoreView.relation(4, 2));
    }

    /** Reza accepts Ali's request: the row goes, the screen closes, Ali follows Reza. */
    @Test
    public void acceptRequest() {
        Activity list = openPending();
        View ali = row(list, "Ali Moradi");
        ali.findViewById(R.id.btnYes).performClick();
        driver.settle();
        assertEquals(View.GONE, ali.getVisibility());
        assertTrue(list.isFinishing());
        assertEquals("following", StoreView.relation(4, 2));
    }

    /** Reza rejects the request of Ali, a private account: the row goes, nothing is stored. */
    @Test
    public void rejectRequest() {
        FollowListsSeed.setPrivate(4, true);
        Activity list = openPending();
        View ali = row(list, "Ali Moradi");
        ali.findViewById(R.id.btnNo).performClick();
        driver.settle();
        assertEquals(View.GONE, ali.getVisibility());
        assertTrue(list.isFinishing());
        assertEquals("unfollow", StoreView.relation(4, 2));
    }

    /** Reza rejects the request of Ali with a public account just the same. */
    @Test
    public void rejectRequestOfPublicAccount() {
        Activity list = openPending();
        View ali = row(list, "Ali Moradi");
        ali.findViewById(R.id.btnNo).performClick();
        driver.settle();
        assertEquals(View.GONE, ali.getVisibility());
        assertEquals("unfollow", StoreView.relation(4, 2));
    }

    /** A username tap opens the older profile screen on that user. */
    @Test
    public void usernameOpensProfile() {
        Activity list = openList("09120000001", 1, R.id.tvFollowersCount);
        row(list, "Mina Rahimi").findViewById(R.id.tvUsername).performClick();
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof ir.telraro.android.activity.ProfileActivity);
        assertEquals(3, top.getIntent().getIntExtra("user_id", 0));
        assertTrue("texts: " + AppDriver.visibleTexts(top), AppDriver.visibleTexts(top).contains("Mina Rahimi"));
        assertFalse(top.isFinishing());
    }
}
