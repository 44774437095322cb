package com.pelnebex.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Interstitial dialog filling the screen with the ad background colour ("avcbg" from the server
 * config). Dismissing it tears the ad view down.
 */
class ColoredDialog extends AdDialog {
    ColoredDialog(Activity activity) {
        this(activity, android.R.style.Theme_Translucent_NoTitleBar);
    }

    ColoredDialog(Activity activity, int theme) {
        super(activity, theme, true);
    }

    void prepare() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(PrefStore.getIntPref(getContext(), "avcbg", Color.parseColor("#99000000"))));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
