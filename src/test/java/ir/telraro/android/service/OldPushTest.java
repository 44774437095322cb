/*
 * Checks the older instance-id refresh path: the listener service clears the token-sent flag and
 * starts TokenIntentService so the token is sent again.
 */
package ir.telraro.android.service;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import ir.telraro.android.util.PrefsHelper;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class OldPushTest extends AppTestBase {

    /** A refreshed instance id marks the token as not yet sent and starts the token service. */
    @Test
    public void instanceIdRefreshStartsTheTokenService() {
        // The flag is set to true first, so reading false after startCommand shows that the
        // refresh reset it.
        PrefsHelper.getInstance(driver.app()).putBoolean("GCM_SEND_TOKEN_SUCCESSFUL_SPKEY_2", true);
        Robolectric.buildService(AppInstanceIDListenerService.class).create().startCommand(0, 1);
        assertFalse(PrefsHelper.getInstance(driver.app()).getBoolean("GCM_SEND_TOKEN_SUCCESSFUL_SPKEY_2"));
        // Robolectric records started services instead of running them, so the next recorded start
        // must be the token service.
        Intent started = Shadows.shadowOf(driver.app()).getNextStartedService();
        assertEquals(TokenIntentService.class.getName(), started.getComponent().getClassName());
    }
}
