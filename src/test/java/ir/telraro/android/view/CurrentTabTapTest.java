/*
 * Checks that tapping the Home tab while home is already shown keeps the same screen and scrolls
 * the feed back to its first item.
 */
package ir.telraro.android.view;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CurrentTabTapTest extends AppTestBase {

    /** A tap on Home while home is shown stays on home and brings its feed back to the top. */
    @Test
    public void homeTabOnHomeScrollsTheFeedToTop() {
        Activity home = HomeFlows.logInAndOpenHome(driver, "09120000001");
        RecyclerView feed = home.findViewById(R.id.rcvSidewalk);
        LinearLayoutManager layout = (LinearLayoutManager) feed.getLayoutManager();
        // The feed is scrolled to its last item, and the first visible position is then asserted
        // to be above 0. This proves the feed really moved, so the 0 after the tap comes from the
        // tap.
        feed.scrollToPosition(layout.getItemCount() - 1);
        driver.settle();
        assertTrue("first: " + layout.findFirstVisibleItemPosition(), layout.findFirstVisibleItemPosition() > 0);

        Activity top = driver.click(R.id.vgHomeTab);
        // assertSame requires the click to leave the same home instance on top, not a new one.
        assertSame(home, top);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }
}
