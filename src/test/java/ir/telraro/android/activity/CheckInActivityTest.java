/*
 * Drives the check-in screen under Robolectric. The test grants location permissions, enables the
 * network provider on the shadow location manager and signs in. It then feeds one fixed location
 * so the screen loads nearby places, finds the place's row with the recursive find helper,
 * confirms the dialog and reads the snackbar text. A second start of the screen with the same
 * location must then show the place's visit count.
 */
package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CheckInActivityTest extends AppTestBase {

    /** With the location on, the old check-in screen lists places; confirming one checks in, says so, and the place then counts it. */
    @Test
    public void checksInAtAListedPlace() {
        // Permissions and the enabled provider are set before the activity starts, so they are
        // already in place when it first looks for a location.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) driver.app().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity checkIn = driver.start(new Intent(driver.app(), CheckInActivity.class));
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(35.8);
        here.setLongitude(51.43);
        here.setTime(System.currentTimeMillis());
        // The location is simulated after the screen has started, so it arrives as an update.
        // Settling then lets the places load before the list is read.
        Shadows.shadowOf(locationManager).simulateLocation(here);
        driver.settle();
        // The assertion message carries every visible text, so a failure shows what the screen
        // listed instead.
        assertTrue(String.valueOf(AppDriver.visibleTexts(checkIn)), AppDriver.visibleTexts(checkIn).contains("Tajrish Garden Café"));

        ((View) find(checkIn.getWindow().getDecorView(), "Tajrish Garden Café").getParent()).performClick();
        driver.settle();
        // The confirmation is whatever dialog was shown last. Its positive button performs the
        // check-in, and settling lets the reply reach the snackbar.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertEquals("شما در Tajrish Garden Café هستید.", ((TextView) checkIn.findViewById(ir.telraro.R.id.tvSnackbar)).getText().toString());
        // A freshly started screen needs the location again before it loads places, so the same
        // fix is simulated a second time.
        Activity again = driver.start(new Intent(driver.app(), CheckInActivity.class));
        Shadows.shadowOf(locationManager).simulateLocation(here);
        driver.settle();
        // The count is read back on the new screen after this test's own check-in, so it includes
        // that check-in.
        assertTrue(String.valueOf(AppDriver.visibleTexts(again)), AppDriver.visibleTexts(again).contains("2 نفر اینجا بودند."));
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the string exactly. It
     * returns null when nothing matches, and the caller's getParent call would then throw a
     * NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                // Stops at the first match in child order, so when two views hold the same text
                // the earlier child wins.
                if (found != null) return found;
            }
        }
        return null;
    }
}
