/*
 * Checks that home's other-neighbourhoods dialog changes the feed. At first one neighbourhood's
 * feed text shows and the other's does not. After the Tajrish row in the latest dialog is picked,
 * the dialog is closed and the two texts swap. findText matches a TextView's whole trimmed text,
 * so "Tajrish" does not match longer labels that contain it.
 */
package ir.telraro.dunro.ui.sidewalk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class OtherLocationsDialogTest extends AppTestBase {

    /** Home's "other neighbourhoods" lists the city's neighbourhoods; picking Tajrish shows Tajrish's feed instead of Vanak's. */
    @Test
    public void pickingAnotherNeighbourhoodChangesTheFeed() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        // These two feed texts act as markers of which neighbourhood's feed is on screen.
        String vanak = "Open at 3 am when I needed it. The staff were kind.";
        String tajrish = "Featured in Tajrish";
        assertTrue(HomeFlows.shows(driver.top(), vanak));
        assertFalse(HomeFlows.shows(driver.top(), tajrish));

        HomeFlows.tapText(driver, "محله‌های دیگر Tehran");
        // getLatestDialog returns the most recently shown dialog, here the one the tap just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The search starts from the dialog's own window, because its views are not in the
        // activity's tree.
        View row = findText(dialog.getWindow().getDecorView(), "Tajrish");
        assertNotNull("no Tajrish in the dialog", row);
        while (!row.isClickable()) row = (View) row.getParent();
        // The climb stops at the first clickable view, the label or an ancestor, which holds the
        // row's click handler.
        row.performClick();
        Activity top = driver.settle();

        // Picking a row must also close the dialog.
        assertFalse(dialog.isShowing());
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, tajrish));
        assertFalse(HomeFlows.shows(top, vanak));
    }

    private static View findText(View view, String text) {
        // String.valueOf turns null text into "null", and trim lets padded labels still match
        // exactly.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
