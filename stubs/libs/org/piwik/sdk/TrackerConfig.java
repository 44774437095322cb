package org.piwik.sdk;

/**
 * Stand-in for Piwik's tracker settings: server url, site id and tracker name.
 */
public class TrackerConfig {

    private final String apiUrl;
    private final int siteId;
    private final String trackerName;

    public TrackerConfig(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }
}
