package ir.telraro.android;

/**
 * Event labels of the older registration screen.
 */
public enum AnalyticsLabel implements AnalyticsValue {

    CLAIM_BTN("Claim btn");

    private final String value;

    AnalyticsLabel(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
