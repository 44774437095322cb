/*
 * Checks the interstitial flow from preparation to closing. The SDK is initialized and
 * registration awaited, then an InterstitialAd is prepared, shown in a dialog and dismissed.
 * Callback names accumulate in one string, so each wait checks both the callbacks seen and their
 * order. The ad server log and the dialog's WebView confirm that an impression was counted and
 * that the ad belongs to the requested unit.
 */
package com.pelnebex.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class InterstitialAdTest extends AdServerTestBase {
    /**
     * Shared by the listener and the waits; its content grows "loaded " then "closed ", and any
     * other callback makes the equality waits never succeed.
     */
    private final StringBuilder events = new StringBuilder();

    @Test
    public void preparedInterstitialShowsTheAdAndReportsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Pelnebex.initialize(activity, "publisher-1");
        // registered: interstitials are now prefetched as the ad server's config says
        waitFor(() -> PrefStore.getBooleanPref(activity, "ciat2", false));

        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId("unit-7");
        ad.setAdListener(new InterstitialAdListener() {
            @Override public void onAdClosed() { events.append("closed "); }
            @Override public void onAdFailedToLoad() { events.append("failed "); }
            @Override public void onNoAd() { events.append("noad "); }
            @Override public void onAdLoaded() { events.append("loaded "); }
            @Override public void onNoNetwork() { events.append("nonetwork "); }
        });
        // prepareAd only loads; the wait below needs exactly "loaded " before show is called, so a
        // failure or no-ad callback stops the test here.
        ad.prepareAd();
        waitFor(() -> events.toString().equals("loaded "));

        ad.show(activity);
        // The dialog is only inspected after the server has logged impression 2.
        waitFor(() -> server.log().contains("impression 2"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The WebView is found inside the dialog window's decor view, the root of what the dialog
        // displays.
        WebView web = findWebView(dialog.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Ad interstitial for unit-7"));

        // Dismissing the dialog directly, as a user closing it would, must lead to onAdClosed.
        dialog.dismiss();
        // Must read "loaded closed ", so closing reports once and nothing else fires in between.
        waitFor(() -> events.toString().equals("loaded closed "));
    }
}
