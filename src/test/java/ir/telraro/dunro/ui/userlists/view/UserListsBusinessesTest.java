/*
 * Logs a seed user in, opens the profile and taps the "Coffee spots" folder. It then opens one
 * business row's option popup, picks its first item and confirms the dialog. Finally it starts the
 * folder detail again and checks which businesses it lists. The driver settles after each tap, so
 * every later lookup sees the screen the app reached.
 */
package ir.telraro.dunro.ui.userlists.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserListsBusinessesTest extends AppTestBase {

    /** A folder's detail: a business row's option → delete → yes: the server no longer keeps it in the folder. */
    @Test
    public void removedBusinessLeavesTheFolder() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        Activity detail = HomeFlows.tapText(driver, "Coffee spots");

        // withText matches a TextView whose text contains the name, shown or not; when none
        // matches, the error lists the visible texts to help find the cause.
        View row = HomeFlows.withText(detail.getWindow().getDecorView(), "Tajrish Garden Café");
        if (row == null) throw new AssertionError("no Tajrish Garden Café row: " + AppDriver.visibleTexts(detail));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb above stops at the RecyclerView's direct child, so vgMore is looked up within
        // this row only, since every row repeats that id.
        row.findViewById(R.id.vgMore).performClick();
        PopupWindow popup = Shadows.shadowOf(driver.app()).getLatestPopupWindow();
        ListView options = find(popup.getContentView(), ListView.class);
        // Position 0 is the popup's first option; the item view passed in comes from the list's
        // own adapter.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        driver.settle();
        // buttonLeft of the dialog that the option opened is taken as the yes answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        driver.settle();

        // A newly started detail activity is checked, not the one already open, so rows left from
        // the old list cannot pass the assertions.
        List<String> texts = AppDriver.visibleTexts(driver.start(UserListsItemDetailActivity.Companion.getIntent(detail, "71")));
        assertTrue("texts: " + texts, texts.contains("Jolfa Coffee Roasters"));
        assertFalse("texts: " + texts, texts.contains("Tajrish Garden Café"));
    }


    private static <T extends View> T find(View view, Class<T> type) {
        return HomeFlows.find(view, type);
    }
}
