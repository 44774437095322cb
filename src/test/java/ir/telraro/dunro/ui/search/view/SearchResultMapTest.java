/*
 * Has three tests on the map mode of search results. Each one starts with openMapResults and
 * reaches the map fragment's SearchResultMapViewModel through its data binding. The tests check
 * the markers, the active marker and the page adapter's cards. The second test puts a business
 * with no location ahead of a located one, so marker index and card index differ by one. The third
 * runs at xhdpi and checks the search panel's top margin in pixels.
 */
package ir.telraro.dunro.ui.search.view;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel;
import ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchResultMapTest extends AppTestBase {

    /** Results switched to the map: each result with a location gets a marker, the first one active, and its card shows. */
    @Test
    public void mapModeBuildsAMarkerPerResult() {
        SearchActivity top = openMapResults();
        SearchResultMapFragment map = top.getViewModel().getSearchResultMapFragment();
        // The view model is read from the binding attached to the fragment's root view, by calling
        // its getViewModel method reflectively.
        SearchResultMapViewModel model = (SearchResultMapViewModel) ReflectionHelpers.callInstanceMethod(DataBindingUtil.getBinding(map.getView()), "getViewModel");
        int results = model.getItemPageAdapter().getCount();
        assertTrue(results > 0);
        // There must be one marker per card, which holds because each result listed here has a
        // location.
        assertEquals(results, model.getMarkers().size());
        // getSecond on the first marker pair is its drawable, which must be the active pin.
        assertEquals(ir.telraro.R.drawable.default_pin_active, (int) model.getMarkers().get(0).getSecond());
        assertEquals("Vanak Kebab House", model.getItemPageAdapter().getBusinessAt(0).getTitle());
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Vanak Kebab House"));
    }

    /** A business with no location gets no marker: tapping the marker of the business after it shows that business's card. */
    @Test
    public void markerTapShowsItsBusinessWhenAnEarlierOneHasNoLocation() {
        SearchActivity top = openMapResults();
        SearchResultMapFragment map = top.getViewModel().getSearchResultMapFragment();
        SearchResultMapViewModel model = (SearchResultMapViewModel) ReflectionHelpers.callInstanceMethod(DataBindingUtil.getBinding(map.getView()), "getViewModel");
        // Keeps a business known to have a location so it can be placed second below.
        StandardBusinessModel located = model.getItemPageAdapter().getBusinessAt(0);
        // clearList runs before addResult, so the map holds only the two businesses added here.
        model.clearList();
        StandardSearchResultModel result = new StandardSearchResultModel();
        // A new StandardBusinessModel with no location gets no marker. So card 0 has no marker,
        // and marker 0 belongs to card 1.
        result.getSpecialBusinesses().add(new StandardBusinessModel());
        result.getSpecialBusinesses().add(located);
        model.addResult(result);
        driver.settle();
        model.getOnMarkerClickListener().onMarkerClicked(0);
        driver.settle();
        // Tapping marker 0 moves the pager to item 1, not 0, because businesses without a location
        // are skipped when markers map to cards.
        assertEquals(1, HomeFlows.find(map.getView(), ViewPager.class).getCurrentItem());
        // The active marker is the tapped one, index 0.
        assertEquals(0, model.getActiveMarker());
    }

    /** On a dense screen, tapping the map folds the search panel up by exactly its own height. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void mapTapFoldsThePanelByItsHeight() {
        // At xhdpi one dp is two pixels, so a margin taken in the wrong unit would not match the
        // expected size.
        SearchActivity top = openMapResults();
        SearchResultMapFragment map = top.getViewModel().getSearchResultMapFragment();
        SearchResultMapViewModel model = (SearchResultMapViewModel) ReflectionHelpers.callInstanceMethod(DataBindingUtil.getBinding(map.getView()), "getViewModel");
        model.getOnMapClickListener().onMapClicked();
        // Advances the main looper by one second so the fold animation reaches its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        driver.settle();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) top.findViewById(ir.telraro.R.id.searchBoxContainer).getLayoutParams();
        // The expected margin is minus the dimension in pixels: a 60dp panel at xhdpi gives -120.
        assertEquals(-top.getResources().getDimensionPixelSize(ir.telraro.R.dimen.search_panel_height), params.topMargin);
    }

    /** Logs in, opens the restaurant results from home and switches them to the map. */
    private SearchActivity openMapResults() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        SearchActivity top = (SearchActivity) HomeFlows.tapText(driver, "Restaurant");
        // toggleResultViewMode switches the results from list to map, and the settle lets the map
        // fragment build before any test reads it.
        top.getViewModel().toggleResultViewMode();
        driver.settle();
        return top;
    }
}
