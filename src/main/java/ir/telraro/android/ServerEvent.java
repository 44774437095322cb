package ir.telraro.android;

/**
 * Events the background service reports about itself.
 */
public enum ServerEvent implements AnalyticsValue {

    ALIVE("Alive");

    private final String value;

    ServerEvent(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
