/*
 * Covers the profile screen in two ways. Through the app, it opens the own profile and another
 * user's profile after login, checking shown names and a follow stored by the stub server.
 * Directly on ProfileActivitiesAdapter, it checks that change notifications agree with the item
 * count. rowCounter starts from the count before the change, adds inserted ranges and subtracts
 * removed ones, which is how a RecyclerView tracks rows. A mismatch after update or removeAt means
 * the announcements would leave a list out of step with the adapter.
 */
package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardBusinessRegisterModel;
import ir.telraro.dunro.dataaccess.model.StandardCommentModel;
import ir.telraro.dunro.dataaccess.model.StandardEditSuggestionModel;
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel;
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel;
import ir.telraro.dunro.dataaccess.model.StandardUserModel;
import ir.telraro.dunro.dataaccess.model.UserActivityType;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel.CachedUserActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import apistub.StoreView;
import ir.telraro.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileActivityTest extends AppTestBase {

    /** The logged-in user's profile shows her details from the server. */
    @Test
    public void ownProfileShowsServerDetails() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        List<String> texts = AppDriver.visibleTexts(top);
        // anyMatch with equals, so a text that merely contains the name does not pass.
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.equals("Sara Ahmadi")));
    }

    /** Another user's profile (the intent a user tap builds) shows her, and follow is stored by the server. */
    @Test
    public void otherProfileFollowIsStored() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(ProfileActivity.Companion.createIntent(top, 4));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Ali Moradi"));
        // The pair starts with no relation, and the tap must store following on the server.
        assertEquals("unfollow", StoreView.relation(1, 4));
        driver.click(R.id.btn_profile_relation_status_action);
        assertEquals("following", StoreView.relation(1, 4));
    }

    /** Going from two latest activities to five announces only the one row that comes into view. */
    @Test
    public void latestActivitiesUpdateMatchesShownRows() {
        ProfileActivitiesAdapter adapter = new ProfileActivitiesAdapter(driver.app());
        adapter.update(activities(2));
        // A one-element array lets the anonymous observer change the count. Starting at the
        // current count means only announcements made after this line move it.
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(rowCounter(rows));
        adapter.update(activities(5));
        // Example: if the adapter shows three of five, announcing one insert gives 2 + 1 = 3 and
        // passes, while announcing three inserts gives 5 and fails.
        assertEquals(adapter.getItemCount(), rows[0]);
    }

    /** Removing a shown activity from five keeps three rows: the fourth moves up into view. */
    @Test
    public void latestActivityRemovalMatchesShownRows() {
        ProfileActivitiesAdapter adapter = new ProfileActivitiesAdapter(driver.app());
        adapter.update(activities(5));
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(rowCounter(rows));
        // Removing position 0 of five while three are shown needs a net change of zero, for
        // example one removal and one insertion: 3 − 1 + 1 = 3.
        adapter.removeAt(0);
        assertEquals(adapter.getItemCount(), rows[0]);
    }

    /** Keeps the row count a list would work out from the adapter's announcements. */
    private static RecyclerView.AdapterDataObserver rowCounter(int[] rows) {
        return new RecyclerView.AdapterDataObserver() {
            // Changed and moved ranges do not alter the count, so the observer leaves them at
            // their defaults.
            @Override public void onItemRangeInserted(int positionStart, int itemCount) { rows[0] += itemCount; }
            @Override public void onItemRangeRemoved(int positionStart, int itemCount) { rows[0] -= itemCount; }
        };
    }

    /**
     * Builds count placeholder edit-suggestion activities with ids 0 to count−1 and
     * default-constructed models. Only the ids differ between them.
     */
    private static List<CachedUserActivity> activities(int count) {
        List<CachedUserActivity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            StandardUserActivityModel activity = new StandardUserActivityModel(String.valueOf(i), UserActivityType.EDIT_SUGGEST, 0,
                    new StandardUserModel(), new StandardBusinessModel(), new StandardCommentModel(), new StandardCommentModel(),
                    new StandardEditSuggestionModel(), new StandardBusinessRegisterModel(), new StandardUserActivitiesCountModel());
            list.add(new CachedUserActivity(UserActivityType.EDIT_SUGGEST, activity, new Object(), null));
        }
        return list;
    }
}
