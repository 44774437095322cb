/*
 * Searches an area once, closes search, opens search again and expects that area among the
 * suggestions shown when the area box gets focus. The area is first checked to be absent, so its
 * later presence must come from the search done here.
 */
package ir.telraro.dunro.ui.search.view;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchHistoryTest extends AppTestBase {

    /** An area searched once is kept (Room) and offered in the area history of the next search. */
    @Test
    public void aSearchedAreaIsOfferedInTheNextSearch() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity search = driver.click(R.id.searchBox);
        assertTrue("top: " + search, search instanceof SearchActivity);
        EditText area = search.findViewById(R.id.etAreaFilterSearch);
        area.requestFocus();
        driver.settle();
        // Before any search the area is not offered, so seeing it later shows this run stored it.
        assertFalse(HomeFlows.shows(search, "Saadat Abad"));
        area.setText("Saadat Abad");
        // Text set and then the IME search action submits the area search.
        area.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle();
        // Finishing search and settling brings home back to the top, so the next click lands on
        // home's search box.
        search.finish();
        driver.settle();

        Activity again = driver.click(R.id.searchBox);
        // The second activity must be a new instance, so the suggestion cannot come from the first
        // activity's memory.
        assertTrue("top: " + again, again instanceof SearchActivity && again != search);
        again.findViewById(R.id.etAreaFilterSearch).requestFocus();
        driver.settle();
        assertTrue(String.valueOf(AppDriver.visibleTexts(again)), HomeFlows.shows(again, "Saadat Abad"));
    }
}
