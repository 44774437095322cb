package ir.telraro.android.search;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

import ir.telraro.android.ApplicationKt;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends AppTestBase {

    /** The old search tab (nothing routes to it: its own intent) lists what the server finds for the search it is given; back (no video playing, filters closed) leaves it. */
    @Test
    public void listsTheServersResultsForTheSearch() {
        driver.launch();
        Activity search = driver.start(new Intent(driver.app(), SearchActivity.class)
                .putExtra(ApplicationKt.INTENT_EXTRA_JSON_KEY, "{\"searchModel\":{\"q\":\"bakery\"}}"));
        List<String> texts = AppDriver.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("Golden Crust Bakery"));
        assertFalse(texts.toString(), texts.contains("Iron Gym"));

        search.onBackPressed();
        assertTrue(search.isFinishing());
    }
}
