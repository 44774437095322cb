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
        assertTrue(String.valueOf(AppDriver.visibleTexts(settings)), AppDriver.visibleTexts(settings).contains("Private account"));
    }
}
