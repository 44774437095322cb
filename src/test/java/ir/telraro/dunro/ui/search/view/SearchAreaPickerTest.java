/*
 * Starts a search from home's guild entry and types a partial place name into the area box. It
 * then taps the offered area and checks that the results switch from the first area's business to
 * the picked area's. HomeFlows.tapText returns the activity on top after the tap, and the
 * assertions use that.
 */
package ir.telraro.dunro.ui.search.view;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchAreaPickerTest extends AppTestBase {

    /** Searching a guild, then typing a place in the location box offers the server's areas; picking one lists that area's businesses. */
    @Test
    public void pickedAreaListsItsBusinesses() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity search = HomeFlows.tapText(driver, "Restaurant");
        assertTrue("top: " + search, search instanceof SearchActivity);
        assertTrue(String.valueOf(AppDriver.visibleTexts(search)), HomeFlows.shows(search, "Vanak Kebab House"));
        EditText area = search.findViewById(R.id.etAreaFilterSearch);
        // The box gets focus and the looper settles before any text is set, just as a user taps
        // the box before typing.
        area.requestFocus();
        driver.settle();
        // "chahar" is a lower-case fragment, yet "Chaharbagh, Isfahan" is offered, so the match is
        // not an exact one.
        area.setText("chahar");
        driver.settle();
        Activity top = HomeFlows.tapText(driver, "Chaharbagh, Isfahan");
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Naghsh Restaurant"));
        // This absence shows the list was replaced by the picked area's results, not added to.
        assertFalse(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Vanak Kebab House"));
    }
}
