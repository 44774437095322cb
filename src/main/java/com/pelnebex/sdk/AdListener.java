/*
 * Callbacks through which an ad view reports how loading ended.
 */
package com.pelnebex.sdk;

public interface AdListener {
    void onAdFailedToLoad();

    void onNoAd();

    void onAdLoaded();

    void onNoNetwork();
}
