package ir.telraro.android;

/**
 * Events of the older screens that are reported as a screen view.
 */
public enum AnalyticsEvent implements AnalyticsValue {

    RATES_RESULT_SEND("Rates result send");

    private final String value;

    AnalyticsEvent(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
