package ir.telraro.android;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

/**
 * The older screens' entry to the app-wide services: tracking, the image loader, the app context
 * and the event bus. Events and screen views go through the app's tracking in ApplicationKt
 * (sendTrack, sendScreenView) under the text of their constants; a screen view is reported for the
 * activity in front.
 */
public class Analytics {

    private static void event(String category, String action, String label, long value) {
        ApplicationKt.sendTrack(category, action, label, value, null, null);
    }

    private static void screen(String screenName) {
        ApplicationKt.sendScreenView(ApplicationKt.getCurrentActivity(), screenName);
    }

    // Events, under the names the older screens call them by.

    public static void logEvent(AnalyticsValue category, AnalyticsValue action, String label, long value) {
        event(category.getValue(), action.getValue(), label, value);
    }

    public static void logEvent(String category, String action, String label, long value) {
        event(category, action, label, value);
    }

    public static void track(AnalyticsValue category, AnalyticsValue action, String label, long value) {
        event(category.getValue(), action.getValue(), label, value);
    }

    public static void track(String category, String action, String label, long value) {
        event(category, action, label, value);
    }

    public static void track(String category, String action, String label, int value) {
        event(category, action, label, value);
    }

    public static void sendEvent(AnalyticsValue category, AnalyticsValue action, String label, long value) {
        event(category.getValue(), action.getValue(), label, value);
    }

    public static void sendEvent(String category, String action, String label, long value) {
        event(category, action, label, value);
    }

    public static void trackEvent(AnalyticsValue category, AnalyticsValue action, String label, long value) {
        event(category.getValue(), action.getValue(), label, value);
    }

    public static void trackEvent(AnalyticsValue category, AnalyticsValue action, AnalyticsValue label, long value) {
        event(category.getValue(), action.getValue(), label.getValue(), value);
    }

    public static void trackEvent(String category, String action, String label, long value) {
        event(category, action, label, value);
    }

    public static void send(AnalyticsValue category, AnalyticsValue action, String label, long value) {
        event(category.getValue(), action.getValue(), label, value);
    }

    public static void logCategoryEvent(String category, String action, String label, long value) {
        event(category, action, label, value);
    }

    public static void logCustomEvent(String category, String action, String label, long value) {
        event(category, action, label, value);
    }

    // Screen views.

    public static void trackScreen(AnalyticsValue screenName) {
        screen(screenName.getValue());
    }

    public static void logScreen(AnalyticsValue screenName) {
        screen(screenName.getValue());
    }

    public static void screen(AnalyticsValue screenName) {
        screen(screenName.getValue());
    }

    public static void sendScreen(AnalyticsValue screenName) {
        screen(screenName.getValue());
    }

    public static void sendScreenView(AnalyticsValue screenName) {
        screen(screenName.getValue());
    }

    public static void trackPage(AnalyticsValue screenName) {
        screen(screenName.getValue());
    }

    public static void send(AnalyticsValue screenName) {
        screen(screenName.getValue());
    }

    public static void logScreenView(String screenName) {
        screen(screenName);
    }

    /**
     * Reports the activity itself as the screen in view, under its class name.
     */
    public static void trackActivity(Activity activity) {
        ApplicationKt.sendScreenView(activity, activity.getClass().getSimpleName());
    }

    /**
     * Reports the activity that shows the view as the screen in view.
     */
    public static void trackView(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            trackActivity((Activity) context);
        }
    }

    /**
     * Reports that something shown over the activity (a dialog, a filter panel) was closed, as an
     * event of the activity's screen.
     */
    public static void trackClose(Activity activity) {
        event(activity.getClass().getSimpleName(), "Close", "", 0);
    }

    // The image loader and its display options.

    public static ImageLoader imageLoader() {
        return KtApp.getImageLoader(getAppContext());
    }

    public static ImageLoader getImageLoader() {
        return imageLoader();
    }

    public static ImageLoader getInstance() {
        return imageLoader();
    }

    /**
     * Images are kept in memory and on disk.
     */
    public static DisplayImageOptions defaultImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static DisplayImageOptions displayOptions() {
        return defaultImageOptions();
    }

    public static DisplayImageOptions getDisplayOptions() {
        return defaultImageOptions();
    }

    public static DisplayImageOptions defaultDisplayOptions() {
        return defaultImageOptions();
    }

    public static DisplayImageOptions imageOptions() {
        return defaultImageOptions();
    }

    public static DisplayImageOptions getImageOptions() {
        return defaultImageOptions();
    }

    public static DisplayImageOptions getLogoImageOptions() {
        return defaultImageOptions();
    }

    // The app.

    public static Context getAppContext() {
        return KtApp.getInstance();
    }

    public static Context appContext() {
        return getAppContext();
    }

    public static Context context() {
        return getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Bus eventBus() {
        return ApplicationKt.getAppBus();
    }

    public static void hideKeyboard(Activity activity) {
        ApplicationKt.hideKeyboard(activity);
    }
}
