/*
 * Drives the options popup on profiles. On another user's profile, the first entry plus its
 * confirmation stores a block. On the own profile, later entries open the block list and the about
 * page. pick opens the menu and chooses by position, so the tests depend on the order of menu
 * entries.
 */
package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.StoreView;
import ir.telraro.R;
import ir.telraro.android.activity.AboutUsActivity;
import ir.telraro.android.activity.BlockListActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileMenuTest extends AppTestBase {

    /** Another user's profile menu → block → yes: the server stores the block. */
    @Test
    public void otherUsersMenuBlocks() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntent(top, 4));
        pick(0);
        // buttonLeft confirms the latest dialog, and the settle lets the click's work finish
        // before the relation store is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        driver.settle();
        assertEquals("blocked", StoreView.relation(1, 4));
    }

    /** The own profile's menu opens the block list and the about page. */
    @Test
    public void ownerMenuOpensItsScreens() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        Activity profile = driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        top = pick(4);
        assertTrue("top: " + top, top instanceof BlockListActivity);
        top.finish();
        driver.settle();
        // Closing the block list must bring back the same profile instance, so the next pick acts
        // on that screen.
        assertTrue(driver.top() == profile);
        top = pick(5);
        assertTrue("top: " + top, top instanceof AboutUsActivity);
    }

    /**
     * Opens the options menu, then picks the popup entry at the given position and returns the
     * screen on top afterwards.
     */
    private Activity pick(int position) {
        driver.click(R.id.imgOptions);
        return HomeFlows.pickFromPopup(driver, position);
    }

}
