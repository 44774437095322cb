package ir.telraro.android;

/**
 * Screen types used as event categories; AROUND_ME is TrackZone's.
 */
public enum ScreenType implements AnalyticsValue {

    AROUND_ME(TrackZone.AROUND_ME.getValue());

    private final String value;

    ScreenType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
