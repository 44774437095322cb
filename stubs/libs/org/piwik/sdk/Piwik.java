package org.piwik.sdk;

import android.content.Context;

/**
 * Stand-in for the Piwik (Matomo) Android SDK entry point: it only builds trackers, which send
 * nothing.
 */
public class Piwik {

    private static Piwik instance;

    private Piwik() {
    }

    public static synchronized Piwik getInstance(Context context) {
        if (instance == null) {
            instance = new Piwik();
        }
        return instance;
    }

    public Tracker newTracker(TrackerConfig config) {
        return new Tracker();
    }
}
