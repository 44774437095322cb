/*
 * Runs MainIntentService's installer job on a Robolectric-built service. Checks that the stored
 * install flag goes from false to true once the server answers the install report.
 */
package ir.telraro.android.service;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import ir.telraro.android.util.PrefsHelper;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OldBackgroundServicesTest extends AppTestBase {

    /** The installer job sends the install report; the server's answer marks it reported. */
    @Test
    public void installerJobReportsTheInstall() {
        // Precondition: the flag is not set yet, so a true at the end can only come from this job.
        assertFalse(PrefsHelper.getInstance(driver.app()).getBoolean(MainIntentService.INSTALLER_PREF_KEY));
        MainIntentService service = Robolectric.buildService(MainIntentService.class).create().get();
        // onHandleIntent is called directly rather than through startService. settle then lets the
        // server's answer arrive before the flag is read again.
        service.onHandleIntent(new Intent(driver.app(), MainIntentService.class).putExtra(MainIntentService.INSTALLER_JOB_EXTRA, true));
        driver.settle();
        assertTrue(PrefsHelper.getInstance(driver.app()).getBoolean(MainIntentService.INSTALLER_PREF_KEY));
    }
}
