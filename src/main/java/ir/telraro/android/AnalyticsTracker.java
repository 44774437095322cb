package ir.telraro.android;

/**
 * The name some older screens use for Analytics.
 */
public class AnalyticsTracker extends Analytics {
}
