/*
 * Follows a version 2 "message" push with a url destination from its posted notification to the
 * WebViewActivity that opens the address. The two tests differ in whether FcmLandingActivity is
 * the task root. When it is not, the landing opens the page directly. When it is, the tap passes
 * through the app's start and MainActivity, which then opens the page. Both read the tap intent
 * from the notification's PendingIntent rather than building it by hand.
 */
package ir.telraro.android.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.List;

import ir.telraro.android.activity.FcmLandingActivity;
import ir.telraro.android.activity.WebViewActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushMessageTest extends AppTestBase {

    /** A v2 "message" push with a url destination posts a notification; its tap lands in FcmLandingActivity, which opens the page. */
    @Test
    public void messagePushNotifiesAndTapOpensItsScreen() {
        // Same envelope as PushKindsTest.push: version 2, the JSON payload in "data", and title
        // and body from the gcm.n keys.
        Bundle data = new Bundle();
        data.putString("version", "2");
        data.putString("data", "{\"type\":\"message\",\"inAppDestination\":{\"type\":\"url\",\"params\":{\"url\":\"https://example.org/news\"}}}");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "News");
        data.putString("gcm.n.body", "Read the news");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        // Idling the main looper lets the notification be posted before the manager is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("News", Shadows.shadowOf(notification).getContentTitle().toString());

        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        // The tap must target FcmLandingActivity rather than the page itself, so the landing
        // decides which path to take.
        assertEquals(FcmLandingActivity.class.getName(), tap.getComponent().getClassName());
        // The app is running (not the task root): the landing opens the payload's screen itself.
        org.robolectric.android.controller.ActivityController<FcmLandingActivity> landing = Robolectric.buildActivity(FcmLandingActivity.class, tap);
        Shadows.shadowOf(landing.get()).setIsTaskRoot(false);
        landing.setup();
        driver.settle();
        // Any tracked WebViewActivity counts, not only the top one.
        Activity web = driver.activities.stream().filter(a -> a instanceof WebViewActivity).findFirst().orElse(null);
        assertTrue("opened: " + driver.activities, web != null);
        // The destination's params.url must arrive in the "url_address" extra.
        assertEquals("https://example.org/news", web.getIntent().getStringExtra("url_address"));
    }

    /** The app not running (the landing is the task root): the tap goes through the splash to home, which opens the page. */
    @Test
    public void tapWhenTheAppIsNotRunningOpensItsScreenFromHome() {
        // Unlike the first test, this one logs in first, because its path runs through home.
        HomeFlows.logIn(driver, "09120000001");
        Bundle data = new Bundle();
        data.putString("version", "2");
        data.putString("data", "{\"type\":\"message\",\"inAppDestination\":{\"type\":\"url\",\"params\":{\"url\":\"https://example.org/news\"}}}");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "News");
        data.putString("gcm.n.body", "Read the news");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = Shadows.shadowOf(Shadows.shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();

        // driver.start launches the tap as a fresh start, where the landing is the task root, so
        // the app's start and home path is taken.
        Activity top = driver.start(tap);
        assertTrue("top: " + top, top instanceof WebViewActivity);
        assertTrue(driver.activities.stream().anyMatch(a -> a instanceof ir.telraro.android.activity.MainActivity));
        assertEquals("https://example.org/news", top.getIntent().getStringExtra("url_address"));
    }
}
