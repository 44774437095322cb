package org.piwik.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Piwik's event: the query parameters of one tracking call.
 */
public class TrackMe {

    private final Map<String, String> values = new HashMap<>();

    public TrackMe() {
    }

    public TrackMe(TrackMe base) {
        values.putAll(base.values);
    }

    /**
     * A null value removes the parameter.
     */
    public synchronized TrackMe set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }
}
