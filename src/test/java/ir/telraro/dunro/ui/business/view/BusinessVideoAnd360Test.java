/*
 * Opens a business with a special video and a 360 tour, calls the page view model's two media jobs
 * in turn, and checks that each opens its own activity pointed at a URL built from the test
 * server's base URL and the business slug.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Shadows;

import ir.telraro.android.activity.Business360DegreeActivity;
import ir.telraro.android.activity.PlayerActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BusinessVideoAnd360Test extends AppTestBase {

    /** A business with a special video and a 360° tour: the video plays the page's video URL, the tour loads its page. */
    @Test
    public void videoPlaysAndTourLoads() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "jolfa-coffee-roasters", false, false));
        // Paths are appended directly to this base, so it must end with a slash.
        String base = AppDriver.server().baseUrl();

        page.getViewModel().playSpecialVideo();
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof PlayerActivity);
        VideoView video = HomeFlows.find(top.getWindow().getDecorView(), VideoView.class);
        // The shadow VideoView records the URI it was given, which must be the slug's video file.
        assertEquals(base + "media/video/jolfa-coffee-roasters.mp4", Shadows.shadowOf(video).getVideoURIString());
        // The player is finished before the tour is opened, so it does not stay above the page.
        top.finish();

        page.getViewModel().open360();
        top = driver.settle();
        assertTrue("top: " + top, top instanceof Business360DegreeActivity);
        WebView web = HomeFlows.find(top.getWindow().getDecorView(), WebView.class);
        // The shadow WebView records the last URL loaded, which must be the slug's tour page.
        assertEquals(base + "media/360/jolfa-coffee-roasters.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
