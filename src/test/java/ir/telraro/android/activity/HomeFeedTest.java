package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HomeFeedTest extends AppTestBase {

    /** Home, for a user who logged in, shows the server's sidewalk: its categories and the latest reviews of the area. */
    @Test
    public void homeShowsTheSidewalkPostsOfTheServer() {
        Activity top = HomeFlows.logInAndOpenHome(driver, "09120000001");
        assertTrue("top: " + top, top instanceof MainActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Food & Drink"));
        assertTrue(texts.toString(), texts.contains("Open at 3 am when I needed it. The staff were kind."));
    }

    /** A review's place on home shows its rate as its page does: City Pharmacy 24, 4.3 from one vote. */
    @Test
    public void homeShowsAReviewedPlacesRateAsItsPage() {
        Activity top = HomeFlows.logInAndOpenHome(driver, "09120000001");
        assertEquals("City Pharmacy 24", ((TextView) top.findViewById(R.id.tvBusinessTitle)).getText().toString());
        assertNotNull(AppDriver.visibleTexts(top).toString(), HomeFlows.withText(top.findViewById(R.id.rateBusiness), "۴.۳"));
        assertEquals("1 رای", ((TextView) top.findViewById(R.id.rateCount)).getText().toString().trim());
        Activity page = HomeFlows.tapText(driver, "۴.۳");
        assertEquals(4.3, ((RatingBar) page.findViewById(R.id.rb_business_detail)).getRating(), 0.25);
        assertTrue(AppDriver.visibleTexts(page).toString(), HomeFlows.shows(page, "1 رأی"));
    }
}
