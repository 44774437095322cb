/*
 * Walks a logged-in seed user from the profile into a folder's detail and opens the folder's
 * option popup. The edit or delete dialog that follows is finished, then the profile is checked
 * for the folder's title. openFolderOptions does the shared steps and leaves the dialog open for
 * each test to answer.
 */
package ir.telraro.dunro.ui.userlists.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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

public class UserListsFolderOptionsTest extends AppTestBase {

    /** Profile → a folder → options → edit: the new title is stored and the profile shows it. */
    @Test
    public void renamedFolderShowsOnProfile() {
        // Option 0 of the folder popup opens the title dialog read below.
        Activity detail = openFolderOptions("Coffee spots", 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.etTitle);
        title.setText("Espresso bars");
        dialog.findViewById(R.id.vgDone).performClick();
        driver.settle();
        // Going back finishes the detail, and settle returns the activity beneath it, the profile.
        detail.onBackPressed();
        List<String> texts = AppDriver.visibleTexts(driver.settle());
        assertTrue("texts: " + texts, texts.contains("Espresso bars"));
        assertFalse("texts: " + texts, texts.contains("Coffee spots"));
    }

    /** Profile → a folder → options → delete → yes: the detail closes and the profile no longer lists it. */
    @Test
    public void deletedFolderLeavesTheProfile() {
        // Option 1 of the folder popup opens a confirmation dialog, and its buttonLeft is the yes
        // answer.
        Activity detail = openFolderOptions("Weekend", 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.buttonLeft).performClick();
        Activity top = driver.settle();
        assertTrue(detail.isFinishing());
        // A new profile is started rather than reading the one below, so the lists come from what
        // the app loads now.
        top = driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Coffee spots"));
        assertFalse("texts: " + texts, texts.contains("Weekend"));
    }

    /**
     * option is a position in the folder popup's list. The assertion below fails early if tapping
     * the title opened some other screen.
     */
    private Activity openFolderOptions(String folder, int option) {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        Activity detail = HomeFlows.tapText(driver, folder);
        assertTrue("top: " + detail, detail instanceof UserListsItemDetailActivity);
        driver.click(R.id.vgMore);
        HomeFlows.pickFromPopup(driver, option);
        return detail;
    }

}
