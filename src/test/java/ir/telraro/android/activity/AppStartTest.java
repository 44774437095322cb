package ir.telraro.android.activity;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestBase {

    /** Nobody is logged in: the launcher leads through the splash screen and the home screen to the login screen. */
    @Test
    public void launcherLeadsToHomeThenLogin() {
        Activity top = driver.launch();
        assertTrue(driver.activities.stream().anyMatch(a -> a instanceof MainActivity));
        assertTrue("top: " + top, top instanceof LoginActivity);
    }
}
