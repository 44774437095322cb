/*
 * Checks that device-side reports reach the server: a new push token, a background location fix,
 * and the report for a legacy push. Each test logs a user in through HomeFlows and then drives the
 * real service or broadcast receiver directly. driver.settle() lets the queued work run, and the
 * test then reads what the server recorded through RuntimeView. The server record is keyed by the
 * user id 1, which the tests read for the number they log in with, or by the push id.
 */
package ir.telraro.android.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.Collections;

import apistub.RuntimeView;
import ir.telraro.android.util.LocationHelper;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class DeviceReportsTest extends AppTestBase {

    /** A new push token while logged in reaches the server for that user. */
    @Test
    public void newTokenIsSentForTheLoggedInUser() {
        HomeFlows.logIn(driver, "09120000001");
        // Robolectric builds and creates the service, but onNewToken is called directly, so no
        // messaging client is involved. settle lets the upload finish before the server's copy is
        // read.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-42");
        driver.settle();
        assertEquals("token-42", RuntimeView.pushToken(1));
    }

    /** A background location update (LocationService's pending intent) is kept as the last valid location and sent with the ping. */
    @Test
    public void locationUpdateIsKeptAndSent() {
        HomeFlows.logIn(driver, "09120000001");
        // Both location permissions are granted and GPS is switched on in the shadow
        // LocationManager before the broadcast. Any permission or provider check on the receiver's
        // path then finds them available.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) driver.app().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setLocationEnabled(true);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(35.75);
        at.setLongitude(51.41);

        // The intent rebuilds what LocationService's pending intent would deliver. The action
        // comes from the receiver's companion, and the LocationResult sits under the extra key the
        // location library reads it from.
        Intent update = new Intent(driver.app(), LocationUpdatesBroadcastReceiver.class);
        update.setAction(LocationUpdatesBroadcastReceiver.Companion.getACTION_PROCESS_UPDATES());
        update.putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Collections.singletonList(at)));
        driver.app().sendBroadcast(update);
        driver.settle();

        // The fix is checked twice: first as LocationHelper's last valid location, then as the
        // [latitude, longitude] pair the server stored for user 1. The 1e-6 tolerance absorbs
        // double rounding.
        assertEquals(35.75, LocationHelper.Companion.getLastValidLocation().getLatitude(), 1e-6);
        double[] sent = RuntimeView.lastLocation(1);
        assertNotNull("no location reached the server", sent);
        assertEquals(35.75, sent[0], 1e-6);
        assertEquals(51.41, sent[1], 1e-6);
    }

    /** A legacy follow-request push (no version) through NotificationRouter: home's notification-center tab gets its badge, the push id is reported. */
    @Test
    public void legacyFollowRequestPushBadgesTheNotificationTab() {
        android.app.Activity home = HomeFlows.logInAndOpenHome(driver, "09120000001");
        android.view.View badge = home.findViewById(ir.telraro.R.id.tvNotifCenterBadge);
        // The badge must start hidden, so a VISIBLE badge afterwards can only come from this push.
        assertEquals(android.view.View.GONE, badge.getVisibility());
        // There is no "version" key, so this is the legacy payload format, unlike the version 2
        // envelope used in PushKindsTest.
        android.os.Bundle data = new android.os.Bundle();
        data.putString("type", "followRequest");
        data.putString("pushId", "p-7");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        driver.settle();
        assertEquals(android.view.View.VISIBLE, badge.getVisibility());
        // The push id p-7 must come back from the server with the action "click".
        assertEquals("click", RuntimeView.pushAction("p-7"));
    }
}
