/*
 * Checks the list of hand-picked lists. After a normal launch, AllHandpickedActivity is started
 * with the server's URL for those lists in its ALL extra, must show "Coffee spots", and a tap on
 * its first row must open HandPickedActivity listing the café.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class AllHandpickedActivityTest extends AppTestBase {

    /** The list of hand-picked lists shows the server's lists; a tap opens one with its places. */
    @Test
    public void opensAHandPickedList() {
        // Launching first gives the app its usual start before the activity is opened directly.
        driver.launch();
        Intent intent = new Intent(driver.app(), AllHandpickedActivity.class);
        // The URL passed in the ALL extra decides what the screen shows.
        intent.putExtra(AllHandpickedActivity.ALL, AppDriver.server().baseUrl() + "api/v2/handpicked");
        Activity all = driver.start(intent);
        List<String> texts = AppDriver.visibleTexts(all);
        assertTrue(texts.toString(), texts.contains("Coffee spots"));
        androidx.recyclerview.widget.RecyclerView list = all.findViewById(ir.telraro.android.R.id.rcvMain);
        // The first child is the first row on screen, expected to be "Coffee spots".
        list.getChildAt(0).performClick();
        Activity picked = driver.settle();
        assertTrue("top: " + picked, picked instanceof HandPickedActivity);
        texts = AppDriver.visibleTexts(picked);
        assertTrue(texts.toString(), texts.contains("Tajrish Garden Café"));
    }
}
