/*
 * Checks that a BannerAdView declared with an adUnitId attribute, once the SDK is initialized and
 * the banner is put on screen, loads its ad into a WebView and reports it. Listener callbacks
 * write their names into a shared string, so one assertion checks both which callbacks fired and
 * in what order. The ad server's log and the WebView's loaded HTML are then used to confirm the
 * impression and the unit id.
 */
package com.pelnebex.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class BannerAdViewTest extends AdServerTestBase {
    /**
     * Each callback appends its name and a space, so the exact string "loaded " proves onAdLoaded
     * fired once and no failure, no-ad or no-network callback fired.
     */
    private final StringBuilder events = new StringBuilder();

    @Test
    public void bannerLoadsItsAdOnScreenAndReportsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Pelnebex.initialize(activity, "publisher-1");

        // as a layout declares it: <com.pelnebex.sdk.BannerAdView app:adUnitId="unit-3" .../>
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit-3").build();
        BannerAdView banner = new BannerAdView(activity, attrs);
        banner.setAdListener(new AdListener() {
            @Override public void onAdFailedToLoad() { events.append("failed "); }
            @Override public void onNoAd() { events.append("noad "); }
            @Override public void onAdLoaded() { events.append("loaded "); }
            @Override public void onNoNetwork() { events.append("nonetwork "); }
        });
        // No load method is called; the test expects the banner, once it is the activity's
        // content, to load and report by itself.
        activity.setContentView(banner);

        // Waits on the ad server's own log, so the check does not depend on timing inside the SDK.
        waitFor(() -> server.log().contains("impression 1"));
        assertEquals("loaded ", events.toString());
        WebView web = findWebView(banner);
        // The HTML given to the WebView must carry the unit id read from the attribute set, which
        // ties the loaded ad to the layout's declared unit.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Ad banner for unit-3"));
    }
}
