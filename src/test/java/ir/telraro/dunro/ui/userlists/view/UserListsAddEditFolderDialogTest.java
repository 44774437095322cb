/*
 * A Robolectric test that logs in, opens the current user's profile, and taps the first row of its
 * user-lists RecyclerView to open the folder dialog. It enters a title, taps done, and expects the
 * title among the profile's visible texts.
 */
package ir.telraro.dunro.ui.userlists.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;

public class UserListsAddEditFolderDialogTest extends AppTestBase {

    /** The profile's "add list" row opens the new-folder dialog; its title, done, is stored and the new list shows on the profile. */
    @Test
    public void newFolderShowsOnProfile() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        // The lists RecyclerView is found by its adapter type, since the profile's layout may hold
        // other RecyclerViews.
        RecyclerView lists = findLists(top.getWindow().getDecorView());
        // Adapter position 0 is the add-list row, and it must already be laid out for its view
        // holder to exist.
        lists.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Weekend brunch");
        dialog.findViewById(R.id.vgDone).performClick();
        // settle returns the top activity after the dialog closes, and its visible texts are read.
        top = driver.settle();
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Weekend brunch"));
    }

    /**
     * Searches depth-first and returns the first RecyclerView whose adapter is a
     * ProfileUserListsAdapter, or null if the tree has none.
     */
    private static RecyclerView findLists(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ProfileUserListsAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findLists(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
