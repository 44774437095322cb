package ir.telraro.android.activity;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestBase {

    /** First run, nobody logged in: the splash's intro waits for Start, which leads through home to the login screen. */
    @Test
    public void launcherLeadsThroughIntroAndHomeToLogin() {
        Activity top = driver.launch();
        assertTrue("top: " + top, top instanceof SplashActivity);
        assertTrue("Start has no room", top.findViewById(R.id.tvStart).getHeight() > 0);
        top = driver.click(R.id.tvStart);
        assertTrue(driver.activities.stream().anyMatch(a -> a instanceof MainActivity));
        assertTrue("top: " + top, top instanceof LoginActivity);
    }

    /** Logging in on the login screen home opened brings the user back to home, which then shows the server's sidewalk. */
    @Test
    public void loginFromTheStartReturnsToHome() {
        driver.launch();
        driver.click(R.id.tvStart);
        Activity top = LoginFlows.loginWithMobile(driver, "09120000001");
        assertTrue("top: " + top, top instanceof MainActivity);
        assertTrue(AppDriver.visibleTexts(top).toString(), AppDriver.visibleTexts(top).contains("Food & Drink"));
    }
}
