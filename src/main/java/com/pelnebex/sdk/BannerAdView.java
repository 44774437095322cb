/*
 * Banner ad view that configures its inherited ad web view and starts loading inside every
 * constructor. Every constructor funnels into loadAdInternal, which sets the unit id and picks ad
 * type 1 for a plain banner or 3 for an expandable one with built options. It then calls start.
 * Inflated instances first read the unit id, expandable flag, entrance type and transformable flag
 * from XML attributes. Window focus changes are passed on to the web view so it can follow
 * visibility.
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class BannerAdView extends BaseView {
    public BannerAdView(Context context) {
        super(context);
        loadAd(null, false);
    }

    /**
     * Entrance type none with transformable true matches the values used when the XML attributes
     * are absent.
     */
    private void loadAd(String adUnitId, boolean expandable) {
        loadAdInternal(adUnitId, expandable, Pelnebex.EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_NONE, true);
    }

    private void applyAttributes(AttributeSet attrs) {
        String adUnitId = readAdUnitId(attrs);
        boolean expandable = readExpandable(attrs);
        int childEntranceType = readEntranceType(attrs);
        boolean transformable = readTransformable(attrs);

        loadAdInternal(adUnitId, expandable, childEntranceType, transformable);
    }

    @Override
    public void dispatchWindowFocusChanged(boolean isInWindow) {
        super.dispatchWindowFocusChanged(isInWindow);

        handleWindowFocusChanges(isInWindow);
    }

    /**
     * The type and any expandable options must be set before start() begins loading; options are
     * only set for type 3.
     */
    private void loadAdInternal(String adUnitId, boolean expandable, int childEntranceType, boolean transformable) {
        setAdUnitId(adUnitId);

        if (!expandable) {
            setType(1);
        } else {
            setType(3);
            setExpandableAdOptions(buildExpandableOptions(childEntranceType, transformable));
        }
        start();
    }

    public BannerAdView(Context context, boolean expandable) {
        super(context);
        loadAd(null, expandable);
    }

    public BannerAdView(Context context, String adUnitId) {
        super(context);
        loadAd(adUnitId, false);
    }

    public BannerAdView(Context context, String adUnitId, boolean expandable) {
        super(context);
        loadAd(adUnitId, expandable);
    }

    private ExpandableAdOptions buildExpandableOptions(int childEntranceType, boolean transformable) {
        return new ExpandableAdOptions.Builder()
                .childEntranceType(childEntranceType)
                .transformable(transformable)
                .build();
    }

    /**
     * This constructor always requests an expandable ad; there is no flag to turn that off.
     */
    public BannerAdView(Context context, String adUnitId, @Pelnebex.ExpandableAdEntranceTypes int childEntranceType, boolean transformable) {
        super(context);
        loadAdInternal(adUnitId, true, childEntranceType, transformable);
    }

    /**
     * Unlike the other expandable paths, transformable defaults to false here.
     */
    public BannerAdView(Context context, String adUnitId, @Pelnebex.ExpandableAdEntranceTypes int childEntranceType) {
        super(context);
        loadAdInternal(adUnitId, true, childEntranceType, false);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(attrs);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyAttributes(attrs);
    }
}
