package org.piwik.sdk.extra;

import org.piwik.sdk.TrackMe;
import org.piwik.sdk.Tracker;

/**
 * Stand-in for Piwik's fluent tracking builder: dimensions set on a helper go into every screen
 * view and event built from it.
 */
public class TrackHelper {

    protected final TrackMe baseTrackMe;

    private TrackHelper() {
        this(new TrackMe());
    }

    protected TrackHelper(TrackMe baseTrackMe) {
        this.baseTrackMe = baseTrackMe;
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Dimension dimension(int id, String value) {
        return new Dimension(baseTrackMe).dimension(id, value);
    }

    public Screen screen(String path) {
        return new Screen(this, path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(this, category, action);
    }

    public static class Dimension extends TrackHelper {

        Dimension(TrackMe base) {
            super(base);
        }

        @Override
        public Dimension dimension(int id, String value) {
            baseTrackMe.set("dimension" + id, value);
            return this;
        }
    }

    public static class Screen {

        private final TrackMe trackMe;

        Screen(TrackHelper helper, String path) {
            trackMe = new TrackMe(helper.baseTrackMe).set("url", path);
        }

        public Screen dimension(int id, String value) {
            trackMe.set("dimension" + id, value);
            return this;
        }

        /**
         * Tracker.track drops the event in this stub, unlike the library's tracker, which queues
         * it and sends it to the analytics server.
         */
        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }

    public static class EventBuilder {

        private final TrackMe trackMe;

        EventBuilder(TrackHelper helper, String category, String action) {
            trackMe = new TrackMe(helper.baseTrackMe).set("e_c", category).set("e_a", action);
        }

        public EventBuilder name(String name) {
            trackMe.set("e_n", name);
            return this;
        }

        public EventBuilder value(Float value) {
            trackMe.set("e_v", value == null ? null : value.toString());
            return this;
        }

        public TrackMe build() {
            return trackMe;
        }
    }
}
