/*
 * Checks that liking a review in a user's activities page raises that row's count from 0 to 1, and
 * that the count is still 1 after the page is started afresh. The row helper finds a visible text
 * with withText and climbs to the list item that holds it, so each findViewById on that item
 * reaches only that row's own views.
 */
package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class UserActivityLikeTest extends AppTestBase {

    /** Sara likes one of Reza's reviews on his activities page; the like is counted and kept. */
    @Test
    public void likeOnAReviewInAUsersActivitiesIsKept() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        // The intent asks for user 2's page of the REVIEWS_AND_PHOTOS type. The review text below
        // is what picks the row.
        Activity reviews = driver.start(UserActivitiesActivity.Companion.createIntent(top, 2, UserActivityPageType.REVIEWS_AND_PHOTOS));
        View row = row(reviews, "pancakes were cold");
        // The count must start at 0, so the 1 read later comes from this one click.
        assertEquals("0", ((TextView) row.findViewById(R.id.replyCount)).getText().toString());
        row.findViewById(R.id.like).performClick();
        driver.settle();
        // The row is looked up again instead of reusing the same View, because the list may rebind
        // or replace its item views after the change.
        assertEquals("1", ((TextView) row(reviews, "pancakes were cold").findViewById(R.id.replyCount)).getText().toString());

        // A second start loads the page from scratch, so a 1 here shows the like outlived the
        // first screen's in-memory state.
        reviews = driver.start(UserActivitiesActivity.Companion.createIntent(top, 2, UserActivityPageType.REVIEWS_AND_PHOTOS));
        assertEquals("1", ((TextView) row(reviews, "pancakes were cold").findViewById(R.id.replyCount)).getText().toString());
    }

    /** The list row (a direct child of its RecyclerView) that shows the text. */
    private static View row(Activity activity, String text) {
        View found = withText(activity.getWindow().getDecorView(), text);
        // If the text is missing, the failure message lists every visible text on the screen.
        assertNotNull("no \"" + text + "\": " + AppDriver.visibleTexts(activity), found);
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        // The climb stops at the first ancestor whose parent is the RecyclerView, which is the
        // row's item view.
        return found;
    }

    /**
     * Searches depth-first in child order and returns the first visible TextView whose text
     * contains the given text. A contains match lets a short phrase find a longer review.
     */
    private static View withText(View v, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree. Ancestors were
        // already checked on the way down.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                // The first match wins, so an earlier duplicate text hides any later one.
                if (found != null) return found;
            }
        return null;
    }
}
