package ir.telraro.android;

/**
 * A tracking constant of the older screens (category, action, label or screen name): the text
 * Analytics sends for it.
 */
public interface AnalyticsValue {

    String getValue();
}
