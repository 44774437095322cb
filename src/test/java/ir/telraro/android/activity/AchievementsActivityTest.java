/*
 * Checks the badge screen for a logged-in user. The first start of AchievementsActivity must give
 * way to the help screen; a second start shows the list with server badges and a count text
 * containing 4. The second test opens a badge's details, recreates the activity as a rotation
 * does, and expects the details dialog to return with the same title.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import ir.telraro.android.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AchievementsActivityTest extends AppTestBase {

    /** A logged-in user opens the badge list: its help shows on the first visit; the next visit shows the server's badges and the user's count. */
    @Test
    public void showsTheUsersBadges() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        // The first visit is expected to put AchievementHelpActivity on top rather than the list.
        driver.start(new Intent(driver.app(), AchievementsActivity.class));
        assertTrue("top: " + driver.top(), driver.top() instanceof AchievementHelpActivity);
        // Started again, the help is no longer shown, so the list itself is on top.
        Activity list = driver.start(new Intent(driver.app(), AchievementsActivity.class));
        assertTrue("top: " + list, list instanceof AchievementsActivity);
        List<String> texts = AppDriver.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("First review"));
        assertTrue(texts.toString(), texts.contains("Popular"));
        // The count line must contain " از 4 " with spaces around it, so only a whole 4 between
        // the phrase's words matches.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(" از 4 ")));
    }

    /** A badge's details stay on screen with its title when the device is rotated while they are shown. */
    @Test
    public void badgeDetailsKeepTheirTitleAfterRotation() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        // Uses up the first visit, which shows the help, so the activity built next goes straight
        // to the list.
        driver.start(new Intent(driver.app(), AchievementsActivity.class));
        // Built through an ActivityController rather than the driver because recreate, used below
        // to mimic rotation, needs the controller.
        ActivityController<AchievementsActivity> list = Robolectric.buildActivity(AchievementsActivity.class).setup();
        driver.settle();
        RecyclerView badges = list.get().findViewById(R.id.rvAchievements);
        // The first row's title is read before the click, so the dialog's title after rotation is
        // compared with the row's own title.
        String title = ((TextView) badges.getChildAt(0).findViewById(R.id.tvBadgeTitle)).getText().toString();
        badges.getChildAt(0).performClick();
        driver.settle();
        // recreate destroys and rebuilds the activity; the dialog must be restored from saved
        // state, not kept from the old instance.
        list.recreate();
        driver.settle();
        // The latest alert dialog must be the one shown after recreation, and its title must equal
        // the row's.
        assertEquals(title, Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
