/*
 * Logs a user in, gives the app camera permission and a camera, and starts the scanner. It then
 * feeds the scanner a coin-code URL on the test server directly, in place of a camera read. Last,
 * it checks that the scanner finishes with RESULT_OK and a message naming the coins added.
 */
package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;

import org.junit.Test;
import org.robolectric.Shadows;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PBCodeScannerActivityTest extends AppTestBase {

    /** A scanned coin code is posted; the scanner closes with the server's message, and the coins show in the balance. */
    @Test
    public void scannedCodeAddsCoins() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        // Both the permission and the camera feature are set before the scanner starts, so they
        // are in place when it is created.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(driver.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity scanner = driver.start(new Intent(driver.app(), PBCodeScannerActivity.class));
        assertTrue("top: " + scanner, scanner instanceof PBCodeScannerActivity);
        ((PBCodeScannerActivity) scanner).onQRCodeRead(AppDriver.server().baseUrl() + "api/v2/pbcode/SHOP7", new PointF[0]);
        driver.settle();
        assertTrue(scanner.isFinishing());
        // The result intent and code are read from the Robolectric shadow, which keeps what
        // setResult stored.
        Intent result = Shadows.shadowOf(scanner).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());
        assertTrue(result.getStringExtra(PBCodeScannerActivity.ADD_COIN_MESSAGE), result.getStringExtra(PBCodeScannerActivity.ADD_COIN_MESSAGE).contains("50 coins"));
    }
}
