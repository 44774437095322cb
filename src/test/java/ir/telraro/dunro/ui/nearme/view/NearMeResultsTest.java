/*
 * Exercises the near-me screen at a fixed location. Permissions and GPS are granted through
 * Robolectric shadows and a last valid location is stored. The test then checks the result list,
 * the map pager and guild filtering through the picker dialog. The helpers walk a view tree
 * matching trimmed text exactly, either to count matches or to find the first one and click its
 * nearest clickable ancestor.
 */
package ir.telraro.dunro.ui.nearme.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import ir.telraro.R;
import ir.telraro.android.util.LocationHelper;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NearMeResultsTest extends AppTestBase {

    /** With the location granted, near me lists the nearest businesses, feeds the map's pager, and a guild picked in the dialog filters the list. */
    @Test
    public void grantedLocationListsNearBusinessesAndGuildFilters() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        // Both fine and coarse location permissions are granted and the GPS provider is enabled
        // before near me opens, so the screen can go past its permission request.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf((LocationManager) driver.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.758);
        here.setLongitude(51.411);
        // The coordinates are stored through LocationHelper's companion as the last valid
        // location, ready before near me is opened.
        LocationHelper.Companion.setLastValidLocation(here);

        Activity top = driver.click(R.id.btnNearMe);
        driver.settle();
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Vanak Kebab House"));
        ViewPager pager = top.findViewById(R.id.vp);
        // The pager must be visible and hold at least one page, which shows the results also
        // reached the map's pager.
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertTrue(pager.getAdapter().getCount() > 0);

        // textViewPlus3 opens the picker dialog. A category is picked first and then a guild, and
        // each tap settles before the next dialog lookup.
        driver.click(R.id.textViewPlus3);
        tapInDialog("Food & Drink");
        tapInDialog("Café");
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Tajrish Garden Café"));
        assertFalse(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Vanak Kebab House"));
    }

    /** Tapping a category twice before its guilds arrive lists each guild once. */
    @Test
    public void doubleTapOnACategoryListsItsGuildsOnce() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        driver.click(R.id.btnNearMe);
        driver.click(R.id.textViewPlus3);
        View category = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Food & Drink");
        while (!category.isClickable() && category.getParent() instanceof View) category = (View) category.getParent();
        // The two clicks have no settle between them, so the second one arrives before the guilds
        // from the first have loaded.
        category.performClick();
        category.performClick();
        driver.settle();
        assertEquals(1, count(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Café"));
    }

    /**
     * Counts every TextView in the subtree, root included, whose trimmed text equals the target.
     * For example, a dialog listing Café twice returns 2, which the caller rejects.
     */
    private static int count(View view, String text) {
        int n = view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim()) ? 1 : 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), text);
        return n;
    }

    /**
     * Looks up the latest dialog on every call, because each tap may have replaced it. A missing
     * text fails with that text named.
     */
    private void tapInDialog(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        driver.settle();
    }

    /**
     * Depth-first search that returns the first TextView in child order whose trimmed text equals
     * the target, or null when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
