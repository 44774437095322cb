/*
 * Opens account settings after login, once with the stub server running and once with it stopped.
 * It checks that loaded settings text appears, and that a failed load hides the loading cover.
 */
package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class UserAccountSettingsTest extends AppTestBase {

    /** A logged-in user's account settings show the server's settings. */
    @Test
    public void showsTheServersSettings() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity settings = driver.start(new Intent(driver.app(), UserAccountSettingsActivity.class));
        // A loaded setting's label must be among the visible texts; the failure message lists them
        // all.
        assertTrue(String.valueOf(AppDriver.visibleTexts(settings)), AppDriver.visibleTexts(settings).contains("Private account"));
    }

    /** With the server unreachable, the settings screen drops its white loading cover once the load has failed. */
    @Test
    public void failedLoadDropsTheLoadingCover() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        // The server is stopped before the screen starts, so its load fails.
        AppDriver.server().stop();
        Activity settings = driver.start(new Intent(driver.app(), UserAccountSettingsActivity.class));
        // The cover is taken as the second child of the root layout. The FrameLayout check below
        // catches a layout change that would put another view there.
        android.view.View cover = ((android.view.ViewGroup) settings.findViewById(ir.telraro.R.id.activityAccountSettings)).getChildAt(1);
        assertTrue(cover instanceof android.widget.FrameLayout);
        // The cover must be GONE; an INVISIBLE cover would still fail.
        assertTrue("loading cover still shown", cover.getVisibility() == android.view.View.GONE);
    }
}
