/*
 * Checks two actions on new-follower notices for the user logged in with the first seed mobile:
 * the follow control's effect on the server relation, and the avatar's jump to a profile. Both
 * tests find the item through noticeOf, which walks the window's view tree for a new-follower
 * binding whose bound data names a given user id. Each click is followed by a settle before
 * results are read.
 */
package ir.telraro.dunro.ui.notificationcenter.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import apistub.NoticeSeed;
import apistub.StoreView;
import ir.telraro.databinding.NotificationCenterNewFollowerItemBinding;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NotificationCenterProfileTest extends AppTestBase {

    /** A new follower the user already follows: the notice offers unfollow; the server drops the follow, follow shows again. */
    @Test
    public void unfollowFromNewFollowerNotice() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        // Seeds a new-follower notice from user 3 for user 1 before the center starts.
        NoticeSeed.add(1, "newFollower", 3, null);
        Activity center = driver.start(new Intent(top, NotificationCenterActivity.class));
        // Precondition: user 1 already follows user 3, so the notice's control starts in its
        // unfollow state.
        assertEquals("following", StoreView.relation(1, 3));
        NotificationCenterNewFollowerItemBinding item = noticeOf(center.getWindow().getDecorView(), 3);
        assertNotNull("no new-follower notice of user 3", item);
        // mboundView3 is the control tapped here. Afterwards the store must read unfollow and
        // mboundView2 must be visible again.
        StoryFlows.bound(item.getRoot(), "mboundView3").performClick();
        driver.settle();
        assertEquals("unfollow", StoreView.relation(1, 3));
        assertEquals(View.VISIBLE, StoryFlows.bound(item.getRoot(), "mboundView2").getVisibility());
    }

    /** A tap on a new follower's avatar opens that user's profile. */
    @Test
    public void avatarOpensTheFollowersProfile() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        // Nothing is seeded in this test, so the new-follower notice of user 6 has to come from
        // the existing seed data.
        Activity center = driver.start(new Intent(top, NotificationCenterActivity.class));
        NotificationCenterNewFollowerItemBinding item = noticeOf(center.getWindow().getDecorView(), 6);
        assertNotNull("no new-follower notice of user 6", item);
        item.imgNotificationCenterFollowerFolloweeUserAvatar.performClick();
        driver.settle();
        Activity profile = driver.top();
        assertTrue("top: " + profile, profile instanceof ProfileActivity);
        String shown = AppDriver.visibleTexts(profile).toString();
        assertTrue(shown, shown.contains("Omid"));
        // Opening the profile stores nothing: users 1 and 6 stay unrelated on the server.
        assertEquals("unfollow", StoreView.relation(1, 6));
    }

    /**
     * Returns the first new-follower binding, in depth-first order, whose data's user id equals
     * userId, or null. Items with no data bound yet are skipped rather than dereferenced.
     */
    private static NotificationCenterNewFollowerItemBinding noticeOf(View view, int userId) {
        ViewDataBinding b = DataBindingUtil.getBinding(view);
        if (b instanceof NotificationCenterNewFollowerItemBinding) {
            NotificationCenterNewFollowerItemBinding item = (NotificationCenterNewFollowerItemBinding) b;
            if (item.getData() != null && item.getData().getUser().getId() == userId) return item;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NotificationCenterNewFollowerItemBinding found = noticeOf(((ViewGroup) view).getChildAt(i), userId);
                if (found != null) return found;
            }
        }
        return null;
    }
}
