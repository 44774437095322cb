/*
 * Checks unblocking from the block list. User 2 logs in, the list must show the blocked user and
 * the unblock label, the server's relation from 2 to 6 must read "blocked", and a confirmed tap
 * must change it to "unfollow".
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apistub.StoreView;
import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BlockListActivityTest extends AppTestBase {

    /** The block list shows the user the server has blocked; unblock, confirmed, is stored. */
    @Test
    public void unblockIsStored() {
        Activity top = ProfileFlows.login(driver, "09120000002");
        top = driver.start(new Intent(top, BlockListActivity.class));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Omid Jafari") && texts.contains("آنبلاک کردن"));
        // Reads the server's stored relation before any tap, so the change below is shown to come
        // from the tap.
        assertEquals("blocked", StoreView.relation(2, 6));
        driver.click(R.id.btnFollowUnFollow);
        // buttonLeft is the dialog's confirming button; without it the relation stays "blocked".
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        driver.settle();
        assertEquals("unfollow", StoreView.relation(2, 6));
    }
}
