package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.HomeFlows;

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
}
