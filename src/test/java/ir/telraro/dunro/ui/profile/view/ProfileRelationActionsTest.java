package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.StoreView;
import ir.telraro.R;
import ir.telraro.dunro.widget.ActionButtonPlus;
import ir.telraro.testing.ProfileFlows;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The relation button and the follow-request bar on another user's profile (seed: Sara follows Mina; Ali asked private Reza). */
public class ProfileRelationActionsTest extends AppTestBase {

    /** Sara unfollows Mina: after "yes" the button offers follow again and the server drops the follow. */
    @Test
    public void unfollowIsStored() {
        Activity top = open("09120000001", 3);
        assertEquals("دنبال می‌کنید", button(top));
        driver.click(R.id.btn_profile_relation_status_action);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        top = driver.settle();
        assertEquals("دنبال کردن", button(top));
        assertEquals("unfollow", StoreView.relation(1, 3));
    }

    /** Ali withdraws his pending request to private Reza: the button offers a new request, the server drops it. */
    @Test
    public void cancelRequestIsStored() {
        Activity top = open("09120000004", 2);
        assertEquals("در انتظار تایید درخواست", button(top));
        top = driver.click(R.id.btn_profile_relation_status_action);
        assertEquals("درخواست دنبال کردن", button(top));
        assertEquals("unfollow", StoreView.relation(4, 2));
    }

    /** Reza accepts Ali's request on Ali's profile: the request bar goes, Ali follows Reza on the server. */
    @Test
    public void acceptRequestIsStored() {
        Activity top = open("09120000002", 4);
        assertTrue(requestBarShown(top));
        top = driver.click(R.id.btnProfileAcceptFollowRequest);
        assertFalse(requestBarShown(top));
        assertEquals("following", StoreView.relation(4, 2));
    }

    /** Reza declines Ali's request: the request bar goes, the server keeps no request and no follow. */
    @Test
    public void rejectRequestIsStored() {
        Activity top = open("09120000002", 4);
        assertTrue(requestBarShown(top));
        top = driver.click(R.id.btnProfileDeclineFollowRequest);
        assertFalse(requestBarShown(top));
        assertEquals("unfollow", StoreView.relation(4, 2));
    }

    private Activity open(String mobile, int userId) {
        Activity top = ProfileFlows.login(driver, mobile);
        return driver.start(ProfileActivity.Companion.createIntent(top, userId));
    }

    static String button(Activity top) {
        return ((ActionButtonPlus) top.findViewById(R.id.btn_profile_relation_status_action)).getText();
    }

    private static boolean requestBarShown(Activity top) {
        return top.findViewById(R.id.btnProfileAcceptFollowRequest).isShown();
    }
}
