/*
 * Has two tests on the filter drawer of search results. The first opens the drawer and clicks the
 * view tagged "isOpenNow". It then compares whether the restaurant is still listed with the fake
 * server's own isOpen verdict, reached by reflection, so the test passes at any hour. The second
 * clicks an unselected category CheckBox three times and checks that the box and its tag model
 * agree. withTag and categoryRow each search depth-first and return the first match.
 */
package ir.telraro.dunro.ui.search.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SearchFilterTest extends AppTestBase {

    /** Filters open the drawer; its "open now" filter asks the server again: the restaurant stays listed only if its hours say it is open now. */
    @Test
    public void openNowFilterKeepsOnlyOpenPlaces() throws Exception {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity search = HomeFlows.tapText(driver, "Restaurant");
        assertTrue(HomeFlows.shows(search, "Vanak Kebab House"));
        HomeFlows.tapText(driver, "فیلترها");
        // The drawer slides on drawn frames: one drawn after the slide's time leaves it open.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Writes an image of the screen to target/shots for a person to look at. It asserts
        // nothing.
        AppDriver.screenshot(search, new java.io.File("target/shots/search-filters.png"));
        driver.settle();
        // Takes the first DrawerLayout in the tree and requires its LEFT drawer to be open before
        // the filter is touched.
        assertTrue("filter drawer closed", HomeFlows.find(search.getWindow().getDecorView(),
                androidx.drawerlayout.widget.DrawerLayout.class).isDrawerOpen(android.view.Gravity.LEFT));

        // The open-now filter is found by its view tag, not by an id.
        View openNow = withTag(search.getWindow().getDecorView(), "isOpenNow");
        assertNotNull("no open-now filter", openNow);
        openNow.performClick();
        driver.settle();

        // Reads the server's private store field so the test can ask the server whether the
        // restaurant is open right now.
        Field storeField = AppDriver.server().getClass().getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(AppDriver.server());
        // business(String) returns the store's model for the id "vanak-kebab-house".
        Method business = store.getClass().getDeclaredMethod("business", String.class);
        business.setAccessible(true);
        Object vanak = business.invoke(store, "vanak-kebab-house");
        // getDeclaredMethod needs the exact parameter type, so the runtime class of the returned
        // model is passed.
        Method isOpen = store.getClass().getDeclaredMethod("isOpen", vanak.getClass());
        isOpen.setAccessible(true);
        // isOpen is invoked with a null receiver, so it is a static method. The test passes when
        // the open verdict and the listing agree: both true or both false.
        assertEquals(String.valueOf(AppDriver.visibleTexts(search)), isOpen.invoke(null, vanak),
                HomeFlows.shows(search, "Vanak Kebab House"));
    }

    /**
     * Matches the tag with equals. Unlike the text helpers, it does not check visibility, so a
     * hidden view can match.
     */
    private static View withTag(View view, String tag) {
        // The call is written as tag.equals(...), so a view with no tag just fails the match.
        if (tag.equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withTag(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An unpicked category row clicked to pick it, again to drop it, and a third time is picked again. */
    @Test
    public void categoryRowCanBePickedAgainAfterDroppingIt() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity search = HomeFlows.tapText(driver, "Restaurant");
        HomeFlows.tapText(driver, "فیلترها");
        // The same one-second idle as in the first test lets the drawer's slide finish.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        driver.settle();
        // categoryRow returns only a category that is not yet selected, so the first click picks
        // it rather than dropping it.
        android.widget.CheckBox row = categoryRow(search.getWindow().getDecorView());
        assertNotNull("no category row", row);
        row.performClick();
        row.performClick();
        // Three clicks mean pick, drop, pick. An odd count must end selected.
        row.performClick();
        assertTrue(row.isChecked());
        // The model behind the box must be selected too, so the view and the model stay in step
        // through each toggle.
        assertTrue(((ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel) row.getTag()).isSelected());
    }

    private static android.widget.CheckBox categoryRow(View view) {
        // Needs a CheckBox whose tag is a StandardFilterCategoryModel that is not selected. The
        // instanceof checks make the casts below hold.
        if (view instanceof android.widget.CheckBox
                && view.getTag() instanceof ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
                && !((ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel) view.getTag()).isSelected()) return (android.widget.CheckBox) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.CheckBox found = categoryRow(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
