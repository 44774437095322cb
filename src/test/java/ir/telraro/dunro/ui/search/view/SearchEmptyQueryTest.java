/*
 * Opens search from home's search box and submits an empty query with the keyboard's search
 * action. The city's businesses must still be listed, so an empty box still runs a search.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchEmptyQueryTest extends AppTestBase {

    /** Search submitted with an empty box still searches: the city's businesses are listed. */
    @Test
    public void emptyQuerySearchesEverything() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity top = driver.click(R.id.searchBox);
        assertTrue("top: " + top, top instanceof SearchActivity);
        EditText box = top.findViewById(R.id.etSearchBox);
        // The box must start empty, so the submit below really carries an empty query.
        assertEquals("", box.getText().toString());
        // Calling onEditorAction with IME_ACTION_SEARCH runs the same handler as the keyboard's
        // search key, with no key event needed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle();
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Vanak Kebab House"));
    }
}
