/*
 * Static entry points for the host app. initialize stores the publisher id, resets a few flags,
 * sets up invites and builds event parameters. After a delay read from "rgwt" (default 1000 ms) it
 * calls Config.init. The remaining methods write user and app settings into PrefStore under short
 * keys, and enableAds/disableAds toggle Config's in-app link flag.
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Pelnebex {
    public static final int MARKET_GOOGLE_PLAY = 1;
    public static final int MARKET_CAFE_BAZAAR = 2;
    public static final int MARKET_MYKET = 3;
    public static final int MARKET_IRAN_APPS = 4;
    public static final int MARKET_AVVAL_MARKET = 5;
    public static final int MARKET_CANDO = 6;
    public static final int MARKET_CHARKHONEH = 7;
    public static final int MARKET_OTHER = 100;

    public static final int UNKNOWN = 3;
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    public static final int EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_NONE = 0;
    public static final int EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_DOWN = 1;
    public static final int EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_UP = 2;
    public static final int EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_FADE = 3;

    /**
     * These IntDef annotations have SOURCE retention, so they only guide lint at compile time; any
     * int passed at runtime is stored unchecked.
     */
    @IntDef({MARKET_AVVAL_MARKET, MARKET_CAFE_BAZAAR, MARKET_CHARKHONEH, MARKET_GOOGLE_PLAY, MARKET_IRAN_APPS, MARKET_CANDO, MARKET_MYKET, MARKET_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Markets {
    }

    @IntDef({UNKNOWN, MALE, FEMALE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
    }

    @IntDef({EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_FADE, EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_DOWN, EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_NONE, EXPANDABLE_AD_OPTIONS_ENTRANCE_TYPE_UP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExpandableAdEntranceTypes {
    }

    private static void setPublisherId(Context context, String publisherId) {
        PrefStore.setStringPref(context, "pbid", publisherId);
    }

    /**
     * initialize turns this flag back on through setupDefaults, so disabling only lasts if called
     * after initialize.
     */
    public static void disableAds(Context context) {
        Config.setInAppLinkEnabled(context, false);
    }

    public static void enableAds(Context context) {
        Config.setInAppLinkEnabled(context, true);
    }

    /**
     * The no-argument Handler needs a Looper on the calling thread; without one the constructor
     * throws, the catch logs it, and Config.init is never scheduled.
     */
    public static void initialize(final Context context, String publisherId) {
        try {
            setPublisherId(context, publisherId);
            setupDefaults(context);

            // "fulgi" is written by DeviceRegistrar; before any config arrives the default 1 makes
            // the fourth argument true. The returned map is discarded.
            SdkLog.buildEventParams(context, 0, null, PrefStore.getIntPref(context, "fulgi", 1) == 1, false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Config.init(context);
                }
            }, PrefStore.getLongPref(context, "rgwt", ((long) 1000)));
        } catch (Exception e) {
            SdkLog.logException(e);
        }

    }

    public static void setPrimaryColor(Context context, int color) {
        PrefStore.setIntPref(context, "apc", color);
    }

    public static void setReleasedMarket(Context context, @Markets int market) {
        PrefStore.setIntPref(context, "arm", market);
    }

    public static void setShowPermissionRequestIfIsNotGranted(Context context, boolean flag) {
        try {
            PrefStore.setSpringOff(context, flag);
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }

    public static void setUserAge(Context context, int age) {
        PrefStore.setIntPref(context, "usa", age);
    }

    public static void setUserBirthday(Context context, int year, int month, int day) {
        // Month and day are not padded: 1990, 3, 7 is stored as "1990/3/7".
        PrefStore.setStringPref(context, "usbd", ("" + year + "/" + month + "/" + day));
    }

    public static void setUserGender(Context context, @Gender int gender) {
        PrefStore.setIntPref(context, "usg", gender);
    }

    public static void setUserIdentifier(Context context, String userIdentifier) {
        PrefStore.setStringPref(context, "ui", userIdentifier);
    }

    private static void setupDefaults(Context context) {
        try {
            // These flags and the location-request marker are reset on every initialize call.
            PrefStore.setBooleanPref(context, "igairc", false);
            PrefStore.setBooleanPref(context, "ilrc", false);
            PrefStore.setLocationRequestSent(context, false);

            InviteManager.initInvites(context);
            Config.setInAppLinkEnabled(context, true);
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }
}
