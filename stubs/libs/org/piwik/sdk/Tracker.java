package org.piwik.sdk;

/**
 * Stand-in for Piwik's tracker. There is no analytics server here, so tracked events are
 * dropped.
 */
public class Tracker {

    Tracker() {
    }

    public void track(TrackMe trackMe) {
    }
}
