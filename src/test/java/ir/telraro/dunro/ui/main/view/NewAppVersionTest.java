/*
 * Sets the server's online config flag is_update_available, logs in and reaches MainActivity, then
 * checks that a NewAppVersionDialog is among its fragments. The previous flag value is restored
 * afterwards.
 */
package ir.telraro.dunro.ui.main.view;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;

import org.junit.Test;

import apistub.ServerConfig;
import ir.telraro.R;
import ir.telraro.android.activity.MainActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class NewAppVersionTest extends AppTestBase {

    /** When the server's online config says an update is available, home offers the new version. */
    @Test
    public void homeOffersTheNewVersionTheServerAnnounces() {
        // set returns the earlier value, so the finally block can put it back even when an
        // assertion fails.
        JsonElement before = ServerConfig.set(AppDriver.server(), "is_update_available", true);
        try {
            HomeFlows.logIn(driver, "09120000001");
            Activity top = driver.launch();
            // launch can stop on the start screen, and tvStart then moves on to MainActivity.
            if (!(top instanceof MainActivity)) top = driver.click(R.id.tvStart);
            assertTrue("top: " + top, top instanceof MainActivity);
            assertTrue(((FragmentActivity) top).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof NewAppVersionDialog));
        } finally {
            ServerConfig.restore(AppDriver.server(), "is_update_available", before);
        }
    }
}
