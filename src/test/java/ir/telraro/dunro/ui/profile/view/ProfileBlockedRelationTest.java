package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import org.junit.Test;

import apistub.StoreView;
import ir.telraro.R;
import ir.telraro.testing.ProfileFlows;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A blocked relation on a profile (seed: Reza blocked Omid). */
public class ProfileBlockedRelationTest extends AppTestBase {

    /** Omid opens Reza's profile: her name, but no relation button and no score, as the owner blocked him. */
    @Test
    public void blockedByOwnerHidesActionAndScore() {
        Activity top = ProfileFlows.login(driver, "09120000006");
        top = driver.start(ProfileActivity.Companion.createIntent(top, 2));
        assertTrue("texts: " + AppDriver.visibleTexts(top), AppDriver.visibleTexts(top).contains("Reza Karimi"));
        assertFalse(top.findViewById(R.id.btn_profile_relation_status_action).isShown());
        assertFalse(top.findViewById(R.id.tvScore).isShown());
        assertEquals("blocked", StoreView.relation(2, 6));
    }

    /** Reza opens Omid's profile: the button offers unblock; a tap turns it into follow and the server drops the block. */
    @Test
    public void unblockIsStored() {
        Activity top = ProfileFlows.login(driver, "09120000002");
        top = driver.start(ProfileActivity.Companion.createIntent(top, 6));
        assertEquals("آنبلاک کردن", ProfileRelationActionsTest.button(top));
        top = driver.click(R.id.btn_profile_relation_status_action);
        assertEquals("دنبال کردن", ProfileRelationActionsTest.button(top));
        assertEquals("unfollow", StoreView.relation(2, 6));
    }
}
