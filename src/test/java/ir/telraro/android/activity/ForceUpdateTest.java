/*
 * Drives a logged-in user to the main screen, then raises the stub server's minimum version code
 * through reflection, so the next request is refused. That request comes from tapping a home text.
 * The test checks that the force-update screen opens with a download link built from the server's
 * base URL.
 */
package ir.telraro.android.activity;

import android.app.Activity;

import org.junit.Test;

import java.lang.reflect.Field;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForceUpdateTest extends AppTestBase {

    /** The server stops serving this app version (426): the app opens the force-update screen with the config's store link. */
    @Test
    public void anAppTheServerNoLongerServesMustUpdate() throws Exception {
        HomeFlows.logIn(driver, "09120000001");
        Activity top = driver.launch();
        // Launch can stop on the splash screen; its start button carries the app on to the main
        // screen.
        if (top instanceof SplashActivity) top = driver.click(R.id.tvStart);
        assertTrue("top: " + top, top instanceof MainActivity);

        // The server's store field is private, so reflection reaches it. The minimum is raised
        // only after home has loaded, so only the requests made after this point meet the new
        // value.
        Field storeField = AppDriver.server().getClass().getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(AppDriver.server());
        Field min = store.getClass().getDeclaredField("minVersionCode");
        min.setAccessible(true);
        min.setInt(store, 2);

        top = HomeFlows.tapText(driver, "محله‌های دیگر Tehran");
        assertTrue("top: " + top, top instanceof ForceUpdateActivity);
        assertEquals(AppDriver.server().baseUrl() + "download", ((ForceUpdateActivity) top).getDefaultUrl());
    }
}
