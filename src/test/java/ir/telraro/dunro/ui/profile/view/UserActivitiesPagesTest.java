/*
 * Seeds an edit suggestion, opens the own profile, taps a count there, and checks what each page
 * of the activities screen lists. Each list fragment is matched to its page type through its
 * key_type argument. texts flattens each page's visible texts into one string, so the checks are
 * substring tests on that string.
 */
package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

import apistub.ActivitySeed;
import ir.telraro.R;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserActivitiesPagesTest extends AppTestBase {

    /** From her profile's edit suggestions count, Mina's activities: each page lists what the server holds of its type for her
     *  (a new edit suggestion shows as awaiting review). */
    @Test
    public void eachPageListsTheUsersItemsOfItsType() {
        Activity top = ProfileFlows.login(driver, "09120000003");
        // Seeded after login and before the profile starts: an edit suggestion by user 3 on the
        // given business slug.
        ActivitySeed.editSuggestion(3, "vanak-kebab-house");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        top = driver.click(R.id.tv1);
        // The tap must open UserActivitiesActivity before its fragments are read.
        assertTrue("on " + top, top instanceof UserActivitiesActivity);

        Map<UserActivityPageType, String> pages = new EnumMap<>(UserActivityPageType.class);
        // Each list fragment in the manager is keyed by its page type. A page with no created
        // fragment leaves no entry, so its lookup returns null and the contains checks throw.
        for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserActivitiesListFragment)
                pages.put((UserActivityPageType) f.getArguments().getSerializable("key_type"), texts(f.getView()));
        }
        String edits = pages.get(UserActivityPageType.EDIT_SUGGESTIONS);
        String registered = pages.get(UserActivityPageType.REGISTERED_BUSINESSES);
        String reviews = pages.get(UserActivityPageType.REVIEWS_AND_PHOTOS);
        // The new suggestion shows with the awaiting-review label, and a business the user
        // registered must not appear on the edits page.
        assertTrue("edits: " + edits, edits.contains("Vanak Kebab House") && edits.contains("در انتظار بررسی") && !edits.contains("Polar Ice Cream"));
        assertTrue("registered: " + registered, registered.contains("Tajrish Garden Café") && registered.contains("Polar Ice Cream"));
        // Businesses outside the user's registrations must not appear here, the newly suggested
        // one included.
        assertFalse("registered: " + registered, registered.contains("Vanak Kebab House") || registered.contains("Book Corner"));
        assertTrue("reviews: " + reviews, reviews.contains("A cosy corner to read") && !reviews.contains("Vanak Kebab House"));
    }

    /**
     * Depth-first, appending each visible TextView's text followed by a separator. A view that is
     * null or not VISIBLE is skipped with all its children, so hidden pages add nothing. For
     * example, a visible layout holding texts a and b gives "a | b | ".
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }
}
