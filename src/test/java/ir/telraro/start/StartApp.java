package ir.telraro.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

/**
 * The start command: starts the API replacement on this machine, points the app at it, opens the launcher intent in
 * Robolectric, follows the app's own flow to the first screen that waits for the user, saves that screen as
 * target/start-screen.png and prints its activity and visible texts. Run with `mvn -B test-compile exec:java`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = driver.launch();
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
