/*
 * Opens the restaurant results, grants the location permissions and enables the GPS provider
 * through Robolectric's shadows. It then seeds LocationHelper with a location and asks the view
 * model for the "distance" order. It expects the view state to come back to the result list with
 * the restaurant shown.
 */
package ir.telraro.dunro.ui.search.view;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.Shadows;

import ir.telraro.android.util.LocationHelper;
import ir.telraro.dunro.ui.search.viewmodel.SearchViewModel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchNearestOrderTest extends AppTestBase {

    /** "Nearest" on the results asks for the user's location, then lists the results again in that order. */
    @Test
    public void nearestOrderWaitsForTheLocationThenListsResults() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        SearchActivity top = (SearchActivity) HomeFlows.tapText(driver, "Restaurant");
        // Both fine and coarse location are granted to the application, so the permission check
        // passes without a prompt.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf((LocationManager) driver.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.758);
        here.setLongitude(51.411);
        // setLastValidLocation gives the helper a location right away, so the distance order can
        // go on without a real fix.
        LocationHelper.Companion.setLastValidLocation(here);

        // Calls the view model's order handler directly, without the popup, with index 0 and the
        // key "distance".
        top.getViewModel().onOrderRadioButtonClick$main(0, "distance");
        driver.settle();
        // SEARCH_RESULT_LIST shows that the wait for the location ended and the results were
        // listed again.
        assertEquals(SearchViewModel.SearchViewState.SEARCH_RESULT_LIST, top.getViewModel().getSearchViewState());
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Vanak Kebab House"));
    }
}
