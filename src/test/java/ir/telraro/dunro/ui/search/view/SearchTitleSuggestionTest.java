package ir.telraro.dunro.ui.search.view;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class SearchTitleSuggestionTest extends AppTestBase {

    /** Typing part of a business's name in the search box offers that business's title from the server. */
    @Test
    public void typingOffersBusinessTitle() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity top = driver.click(R.id.searchBox);
        EditText box = top.findViewById(R.id.etSearchBox);
        box.requestFocus();
        driver.settle();
        box.setText("Tajrish Garden");
        driver.settle();
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Tajrish Garden Café"));
    }
}
