package com.pelnebex.sdk;

/**
 * Load outcomes of an interstitial, and its closing.
 */
public interface InterstitialAdListener extends AdListener {
    void onAdClosed();
}
