/*
 * Runs the SDK's public calls in the order an app would use them and prints what happens, rather
 * than asserting. It initializes, waits for the device request, prepares and shows an
 * interstitial, dismisses it, and then adds a banner to the activity's content view. Each step
 * waits on either a listener flag or the ad server's log before the next begins, so the printed
 * log reflects every step.
 */
package com.pelnebex.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example: the SDK's public API against the stand-in ad server, under Robolectric. Run it with
 * mvn -B test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class SdkExample extends AdServerTestBase {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Pelnebex.initialize(activity, "publisher-1");
        // Unlike the tests, this waits only for the device entry in the log, not for a stored
        // preference.
        waitFor(() -> server.log().contains("device"));
        System.out.println("initialized; the ad server has seen: " + server.log());

        final InterstitialAd interstitial = new InterstitialAd(activity);
        // Index 0 is set on load and index 1 on close; an array is used because the anonymous
        // listener may only capture effectively final locals, yet must change these values.
        final boolean[] state = new boolean[2];
        interstitial.setAdUnitId("example-interstitial");
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override public void onAdLoaded() { state[0] = true; System.out.println("interstitial loaded"); }
            @Override public void onAdClosed() { state[1] = true; System.out.println("interstitial closed"); }
            @Override public void onAdFailedToLoad() { System.out.println("interstitial failed to load"); }
            @Override public void onNoAd() { System.out.println("no interstitial"); }
            @Override public void onNoNetwork() { System.out.println("no network"); }
        });
        interstitial.prepareAd();
        // show is only called after onAdLoaded has set state[0]; showing before the load finishes
        // is not what this example walks through.
        waitFor(() -> state[0]);
        interstitial.show(activity);
        waitFor(() -> server.log().contains("impression 2"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("interstitial showing: " + dialog.isShowing() + ", "
                + shadowOf(findWebView(dialog.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data);
        // Dismissing the dialog is what triggers onAdClosed, which the next wait depends on.
        dialog.dismiss();
        waitFor(() -> state[1]);

        // This constructor takes the unit id directly instead of an attribute set, and the banner
        // is then added to the content FrameLayout rather than replacing it.
        BannerAdView banner = new BannerAdView(activity, "example-banner");
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(banner);
        // The banner's impression is logged as 1 even though it comes after the interstitial's 2.
        waitFor(() -> server.log().contains("impression 1"));
        System.out.println("banner showing: " + shadowOf(findWebView(banner)).getLastLoadDataWithBaseURL().data);
        System.out.println("the ad server has seen: " + server.log());
    }
}
