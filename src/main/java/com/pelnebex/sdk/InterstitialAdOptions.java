/*
 * Immutable pair of interstitial flags created through Builder, both true by default. toString
 * encodes them as a key, for example video off and full screen on gives
 * "interstitialAd_video0_fullscreen1".
 */
package com.pelnebex.sdk;

class InterstitialAdOptions {
    public static class Builder {
        private boolean canShowVideo = true;
        private boolean canShowFullScreen = true;

        public InterstitialAdOptions build() {
            return new InterstitialAdOptions(this);
        }

        public Builder canShowFullScreen(boolean canShowFullScreen) {
            this.canShowFullScreen = canShowFullScreen;
            return this;
        }

        public Builder canShowVideo(boolean canShowVideo) {
            this.canShowVideo = canShowVideo;
            return this;
        }
    }

    private boolean canShowVideo = true;
    private boolean canShowFullScreen = true;

    boolean getCanShowVideo() {
        return canShowVideo;
    }

    boolean getCanShowFullScreen() {
        return canShowFullScreen;
    }

    @Override
    public String toString() {
        return "interstitialAd_video" + (canShowVideo ? "1" : "0") + "_fullscreen" + (canShowFullScreen ? "1" : "0");
    }

    /**
     * Private, so instances come only from Builder.build; flags are copied at build time, so later
     * Builder calls do not change built options.
     */
    private InterstitialAdOptions(Builder builder) {
        this.canShowFullScreen = builder.canShowFullScreen;
        this.canShowVideo = builder.canShowVideo;
    }
}
