/*
 * Checks that initializing the SDK enables it, makes one device request to the ad server and
 * stores the returned settings in preferences, and that disableAds turns the enabled flag off
 * again.
 */
package com.pelnebex.sdk;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class InitializeTest extends AdServerTestBase {
    @Test
    public void initializeRegistersTheDeviceAndKeepsItsConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        Pelnebex.initialize(app, "publisher-1");

        assertTrue(Config.isEnabled(app));
        // Waits for the ciat2 preference to become true before reading the log, so the device
        // request has been made by the time it is asserted.
        waitFor(() -> PrefStore.getBooleanPref(app, "ciat2", false));
        // Exactly one logged request is expected; a second one, such as a prefetch, would change
        // this string.
        assertEquals("[device]", server.log().toString());
        // Reads with a default of 0, so a missing preference fails the assertion.
        assertEquals(3000L, PrefStore.getLongPref(app, "rwt", 0));

        Pelnebex.disableAds(app);
        assertFalse(Config.isEnabled(app));
    }
}
