package com.pelnebex.sdk;

/**
 * @file AdCallback.java
 * @brief Monitors ad events
 *
 */
interface AdCallback {
    /**
     * Observe the existence of ad
     */
    void onSuccess();

    /**
     * Observe the non-existence of ad
     */
    void onFailure();
}
