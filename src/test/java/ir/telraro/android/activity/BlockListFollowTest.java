/*
 * Checks the follow button on a block-list row after unblocking. Each test logs in as user 2,
 * opens the block list through the own profile's options popup, unblocks user 6 with a
 * confirmation and then follows or unfollows. After each tap the server relation from 2 to 6 and
 * the button's label are both asserted. Unfollowing a public user and cancelling a private request
 * each need a confirmation; following does not.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.BlockListStore;
import apistub.StoreView;
import ir.telraro.R;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;

/** Reza (2) has blocked Omid (6); after the unblock the row offers follow, unfollow and cancel. */
public class BlockListFollowTest extends AppTestBase {

    @Test
    public void followsPublicUser() {
        // Before this the server has the relation as "blocked".
        Activity list = unblockOmid();
        assertEquals("دنبال کردن", button(list));
        // Following a public user takes a single tap, with no dialog.
        driver.click(R.id.btnFollowUnFollow);
        assertEquals("following", StoreView.relation(2, 6));
        assertEquals("دنبال شده", button(list));
    }

    @Test
    public void unfollowIsConfirmed() {
        Activity list = unblockOmid();
        driver.click(R.id.btnFollowUnFollow);
        // A second tap on an already-followed user opens a confirmation instead of unfollowing at
        // once.
        driver.click(R.id.btnFollowUnFollow);
        confirm();
        assertEquals("unfollow", StoreView.relation(2, 6));
        assertEquals("دنبال کردن", button(list));
    }

    @Test
    public void privateUserRequestIsCancelled() {
        // Made private before the login, so the screen's first load already shows the request
        // label.
        BlockListStore.makePrivate(6);
        Activity list = unblockOmid();
        assertEquals("درخواست دنبال کردن", button(list));
        // For a private user a tap sends a request, which the server stores as "pending", not
        // "following".
        driver.click(R.id.btnFollowUnFollow);
        assertEquals("pending", StoreView.relation(2, 6));
        assertEquals("در انتظار", button(list));
        // Tapping a pending request asks for confirmation before cancelling it.
        driver.click(R.id.btnFollowUnFollow);
        confirm();
        assertEquals("unfollow", StoreView.relation(2, 6));
        assertEquals("درخواست دنبال کردن", button(list));
    }

    /** Own profile → owner menu → block list, then unblock Omid, confirmed. */
    private Activity unblockOmid() {
        Activity top = ProfileFlows.login(driver, "09120000002");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        driver.click(R.id.imgOptions);
        // Picks entry 4 of the options popup, the entry this flow uses to reach the block list,
        // and returns the activity it opens.
        Activity list = HomeFlows.pickFromPopup(driver, 4);
        // The row's button first acts as unblock; the confirm below finishes it.
        driver.click(R.id.btnFollowUnFollow);
        confirm();
        return list;
    }

    /**
     * Presses the latest dialog's confirming button and settles, so the server call and the label
     * change are done before the caller asserts.
     */
    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        driver.settle();
    }

    /**
     * Reads the label of the first btnFollowUnFollow in the list, the only row these tests expect.
     */
    private static String button(Activity list) {
        return ((TextView) list.findViewById(R.id.btnFollowUnFollow)).getText().toString();
    }

}
