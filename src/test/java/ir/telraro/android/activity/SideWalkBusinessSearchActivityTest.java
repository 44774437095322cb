/*
 * Opens the sidewalk business search in select mode, types a query, waits for the matching row and
 * taps it. It then checks that the screen finishes with RESULT_OK and returns the tapped business
 * as a parcelable extra.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import ir.telraro.R;
import ir.telraro.android.activity.RCStarterActivity.Companion.CommentActivityViewType;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SideWalkBusinessSearchActivityTest extends AppTestBase {

    /** Searching and tapping a business in select mode hands that business back to the caller. */
    @Test
    public void pickedBusinessIsReturnedToTheCaller() {
        Intent pick = SideWalkBusinessSearchActivity.Companion.getIntent("",
                CommentActivityViewType.SELECT_BUSINESS);
        Activity top = driver.start(pick);
        ((TextView) top.findViewById(R.id.etSearch)).setText("Polar");
        driver.click(R.id.ivSearch);
        // Results may arrive after the first settle, so the row is looked up again after each of
        // up to five more settles before the test gives up.
        View row = HomeFlows.withText(top.findViewById(R.id.rcvSideWalkBusinessSearch), "Polar Ice Cream");
        for (int i = 0; row == null && i < 5; i++) {
            driver.settle();
            row = HomeFlows.withText(top.findViewById(R.id.rcvSideWalkBusinessSearch), "Polar Ice Cream");
        }
        assertNotNull("no Polar Ice Cream row: " + ir.telraro.testing.AppDriver.visibleTexts(top), row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The walk up the parents stops at the list's direct child, the item view, so the click
        // goes there rather than to the inner text view.
        row.performClick();
        driver.settle();

        assertTrue(top.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(top).getResultCode());
        // The business comes back as a parcelable StandardBusinessModel, and its uuid shows which
        // row was tapped.
        StandardBusinessModel picked = Shadows.shadowOf(top).getResultIntent()
                .getParcelableExtra(SideWalkBusinessSearchActivity.RESULT_EXTRA_BUSINESS);
        assertEquals("polar-ice-cream", picked.getUuid());
    }

}
