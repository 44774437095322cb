/*
 * Holds the two expandable-banner settings that AdWebView.fetchAd sends to the ad server as the
 * "eo" parameter, in the text form toString builds.
 */
package com.pelnebex.sdk;

/**
 * Immutable settings of an expandable banner, built through Builder. Defaults: no entrance type,
 * transformable.
 */
class ExpandableAdOptions {
    public static class Builder {
        /**
         * Kept unless childEntranceType is called. The setters return the same builder, so calls
         * can be chained before build.
         */
        private int childEntranceType = Pelnebex.EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_NONE;
        private boolean transformable = true;

        public ExpandableAdOptions build() {
            return new ExpandableAdOptions(this);
        }

        public Builder childEntranceType(@Pelnebex.ExpandableAdEntranceTypes int childEntranceType) {
            this.childEntranceType = childEntranceType;
            return this;
        }

        public Builder transformable(boolean transformable) {
            this.transformable = transformable;
            return this;
        }
    }

    private int childEntranceType;
    private boolean transformable;

    @Override
    public String toString() {
        // For example, entrance type fade and transformable gives "expandableAd_entrance3_transformable1".
        return "expandableAd_entrance" + childEntranceType + "_transformable" + (transformable ? "1" : "0");
    }

    /**
     * Copies the builder's fields, so later calls on the builder don't change an options object
     * that is already built.
     */
    private ExpandableAdOptions(Builder builder) {
        this.childEntranceType = builder.childEntranceType;
        this.transformable = builder.transformable;
    }
}
