/*
 * Holds interstitial settings until prepareAd creates an AdWebView with ad type 2 and starts it,
 * after which the unit id, video and full-screen setters are ignored. show acts only when ads are
 * enabled and the prepared view reports loaded. It picks a dialog theme from the view's fullscreen
 * flag and the "ssb" config, hands the view to the dialog, then resets. Any later show therefore
 * needs a new prepareAd. Any exception resets the same state.
 */
package com.pelnebex.sdk;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private AdWebView adView;

    private boolean prepared;
    private String adUnitId;
    private boolean canShowVideo;
    private boolean canShowFullScreen;
    private Context context;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
        this.prepared = false;
        this.canShowVideo = true;
        this.canShowFullScreen = true;
    }

    private InterstitialAdOptions buildOptions() {
        return new InterstitialAdOptions.Builder()
                .canShowFullScreen(canShowFullScreen)
                .canShowVideo(canShowVideo)
                .build();
    }

    /**
     * Runs at most once until show or a failure clears prepared; when Config reports ads disabled,
     * prepared stays false so a later call can try again.
     */
    public void prepareAd() {
        try {
            if (!prepared && Config.isEnabled(context)) {
                prepared = true;
                adView = new AdWebView(context);
                if (adListener != null) {
                    adView.setAdListener(adListener);
                }
                adView.setAdUnitId(adUnitId);
                adView.setAdType(2);
                adView.setInterstitialOptions(buildOptions());
                adView.restartNetworkWatch();
            }
        } catch (Exception e) {
            SdkLog.logException(e);
            adView = null;
            prepared = false;
        }
    }

    public void setAdListener(InterstitialAdListener adListener) {
        // After preparation the field keeps the earlier listener, which show passes to the dialog,
        // while a new non-null listener still goes to the existing view.
        if (!prepared) {
            this.adListener = adListener;
        }
        if (adView != null && adListener != null) {
            adView.setAdListener(adListener);
        }
    }

    public void setAdUnitId(String adUnitId) {
        if (!prepared) {
            this.adUnitId = adUnitId;
        }
    }

    public void setCanShowFullScreen(boolean canShowFullScreen) {
        if (!prepared) {
            this.canShowFullScreen = canShowFullScreen;
        }
    }

    public void setCanShowVideo(boolean canShowVideo) {
        if (!prepared) {
            this.canShowVideo = canShowVideo;
        }
    }

    public void show(Activity activity) {
        try {
            if (Config.isEnabled(activity) && prepared && adView != null && adView.isLoaded()) {
                ColoredDialog dialog;
                if (!adView.isFullscreenFlag()) {
                    dialog = new ColoredDialog(activity);
                } else {
                    // An "ssb" of 1 keeps the status bar by using the no-title theme without
                    // fullscreen; a missing config, missing key or any other value gives full
                    // screen.
                    boolean showStatusBar = adView.getConfig() != null && adView.hasValue(adView.getConfig(), "ssb") &&
                            adView.getConfig().getInt("ssb") == 1;

                    if (!showStatusBar) {
                        dialog = new ColoredDialog(activity,
                                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    } else {
                        dialog = new ColoredDialog(activity, android.R.style.Theme_Black_NoTitleBar);
                    }
                }
                dialog.setAdListener(adListener);
                dialog.attachAdView(adView);
                dialog.prepare();
                dialog.show();
                // The dialog now holds the view; clearing the field and prepared lets this object
                // prepare a fresh ad.
                adView = null;
                prepared = false;
            }
        } catch (Exception e) {
            SdkLog.logException(e);
            adView = null;
            prepared = false;
        }
    }
}
