/*
 * Runs the business search in claim mode. Searching for a business that someone owns must leave it
 * out of the list, and searching for an unowned one must list it. Tapping that row's item view is
 * expected to open a web screen on the claim address and finish the search screen.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.android.activity.RCStarterActivity.Companion.CommentActivityViewType;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ClaimBusinessSearchTest extends AppTestBase {

    /** The business search in claim mode lists only businesses nobody owns; picking one opens its claim page. */
    @Test
    public void claimModeListsUnownedBusinessesAndOpensTheClaimPage() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity search = driver.start(SideWalkBusinessSearchActivity.Companion.getIntent("", CommentActivityViewType.CLAIM));
        ((TextView) search.findViewById(R.id.etSearch)).setText("Tajrish");
        driver.click(R.id.ivSearch);
        // HomeFlows.withText returns null when the list holds no view with that text, so
        // assertNull checks that the owned café is left out.
        assertNull(AppDriver.visibleTexts(search).toString(), HomeFlows.withText(search.findViewById(R.id.rcvSideWalkBusinessSearch), "Tajrish Garden Café"));

        ((TextView) search.findViewById(R.id.etSearch)).setText("Kebab");
        driver.click(R.id.ivSearch);
        View row = HomeFlows.withText(search.findViewById(R.id.rcvSideWalkBusinessSearch), "Vanak Kebab House");
        assertTrue(AppDriver.visibleTexts(search).toString(), row != null);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Activities recorded before the click are skipped, so only screens opened by the tap are
        // searched for the web view.
        int before = driver.activities.size();
        // The click goes to the item root reached by the loop above, which is the RecyclerView's
        // direct child, not to the text view inside it.
        row.performClick();
        driver.settle();
        Activity web = driver.activities.subList(before, driver.activities.size()).stream()
                .filter(a -> a instanceof WebViewActivity).findFirst().orElse(null);
        assertTrue("opened: " + driver.activities.subList(before, driver.activities.size()), web != null);
        // The web screen gets the claim page address in its url_address extra.
        assertEquals("https://m.directory.example/claim/vanak-kebab-house", web.getIntent().getStringExtra("url_address"));
        // Picking a business also closes the search screen.
        assertTrue(search.isFinishing());
    }

}
