package com.pelnebex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * @file ChromeTabLauncher.java
 * @brief Use custom tabs to launch chrome
 */
class ChromeTabLauncher {
    /**
     * Build custom tabs for uri
     *
     * @param context Interface to global information about an application environment.
     * @param uri     Url to be launched in tabs
     */
    static void launchChromeTab(Context context, Uri uri) {
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_back_white_24dp);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(PrefStore.getIntPref(context, "apc", Color.parseColor("#3F51B5")))
                .setShowTitle(true)
                .setCloseButtonIcon(b)
                .build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(context, uri);
    }
}
