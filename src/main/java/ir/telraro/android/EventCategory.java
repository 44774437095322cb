package ir.telraro.android;

/**
 * Event categories of the older password recovery screen, also its screen name.
 */
public enum EventCategory implements AnalyticsValue {

    RECOVERING_PASSWORD("Recovering password");

    private final String value;

    EventCategory(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
