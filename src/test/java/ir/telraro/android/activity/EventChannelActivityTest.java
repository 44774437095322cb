/*
 * Starts the event channels screen through its own intent after a normal app launch, checks that a
 * channel name, an event and its business are listed, then taps the first row of the first page
 * and expects the event screen to show the event's description.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.List;

import ir.telraro.android.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class EventChannelActivityTest extends AppTestBase {

    /** The event channels (nothing routes to them: their own intent) show the city's channels and their events; a tap opens the event. */
    @Test
    public void showsTheCitysChannelsAndOpensAnEvent() {
        driver.launch();
        Activity channels = driver.start(new Intent(driver.app(), EventChannelActivity.class));
        List<String> texts = AppDriver.visibleTexts(channels);
        assertTrue(texts.toString(), texts.contains("Food & Drink"));
        assertTrue(texts.toString(), texts.contains("Poetry night in the garden"));
        assertTrue(texts.toString(), texts.contains("Tajrish Garden Café"));
        // Reaching the row relies on the pager's child 0 being a RecyclerView with at least one
        // laid-out row, or the cast or click fails.
        ViewPager pager = channels.findViewById(R.id.pager);
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performClick();
        // settle returns the activity now on top, which should be the event the row opened.
        Activity event = driver.settle();
        assertTrue("top: " + event, event instanceof EventActivity);
        assertTrue(AppDriver.visibleTexts(event).toString(), AppDriver.visibleTexts(event).contains("Hafez readings under the plane trees, tea included."));
    }
}
