package ir.telraro.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import ir.telraro.R;
import ir.telraro.android.activity.SplashActivity;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

/**
 * The start command: starts the API replacement on this machine, points the app at it, opens the launcher intent in
 * Robolectric, follows the app's own flow as a user would (taps the intro's Start on a first run; with
 * -Dlogin=MOBILE, a seed user's mobile, logs in through the login screens with the code the server sent), saves the
 * screen that then waits for the user as target/start-screen.png and prints its activity and visible texts.
 * Run with `mvn -B test-compile exec:java [-Dlogin=09120000001]`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = driver.launch();
        if (screen instanceof SplashActivity) screen = driver.click(R.id.tvStart);
        String mobile = System.getProperty("login", "");
        if (screen instanceof LoginActivity && !mobile.isEmpty()) screen = LoginFlows.loginWithMobile(driver, mobile);
        File png = AppDriver.screenshot(screen, new File("target/start-screen.png"));
        System.out.println("API replacement: " + AppDriver.server().baseUrl());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen)) System.out.println("  " + text);
        System.out.println("Saved " + png.getAbsolutePath());
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
