/*
 * Follows location access from home through the app's permission dialog to a system grant, then
 * checks that the location service starts. The dialog is found by a recursive fragment search, and
 * its allow button is reached by reflection on its binding. The recorded permission request is
 * answered by hand through onRequestPermissionsResult, since Robolectric records requests without
 * answering them. The service's googleApiClient field is the signal: it is cleared before the
 * grant and must be set after it.
 */
package ir.telraro.dunro.ui.permissionsdialog.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import ir.telraro.R;
import ir.telraro.android.service.LocationService;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LocationPermissionTest extends AppTestBase {

    /** Home's location access → the permission dialog → allow → the system grants it: LocationService starts. */
    @Test
    public void grantingLocationStartsLocationService() throws Exception {
        Activity home = HomeFlows.logInAndOpenHome(driver, "09120000001");
        driver.click(R.id.act);
        PermissionsDialog dialog = find(((FragmentActivity) driver.top()).getSupportFragmentManager());
        assertNotNull("no permission dialog", dialog);
        // allowButton is read by reflection from the binding's runtime class. getDeclaredField
        // throws if that exact class does not declare it.
        Field allow = androidx.databinding.DataBindingUtil.getBinding(dialog.getView()).getClass().getDeclaredField("allowButton");
        allow.setAccessible(true);
        ((android.view.View) allow.get(androidx.databinding.DataBindingUtil.getBinding(dialog.getView()))).performClick();
        driver.settle();

        // The last recorded request supplies the request code and permission array fed back below,
        // so the reply matches what was asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(driver.top()).getLastRequestedPermission();
        assertNotNull("nothing asked of the system", asked);
        Field client = LocationService.class.getDeclaredField("googleApiClient");
        client.setAccessible(true);
        Object service = LocationService.Companion.getLocationServiceInstance();
        client.set(service, null); // the service is one per process: forget any earlier test's start
        // Granting on the application shadow first means checks made inside the callback see the
        // permission as held.
        shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        driver.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        driver.settle();

        // A non-null client shows the grant path started the service.
        assertNotNull("LocationService not started", client.get(service));
    }

    /**
     * Depth-first over the fragment tree, checking each fragment before its child fragments.
     * Returns null when no PermissionsDialog is attached.
     */
    private static PermissionsDialog find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof PermissionsDialog) return (PermissionsDialog) f;
            PermissionsDialog inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
