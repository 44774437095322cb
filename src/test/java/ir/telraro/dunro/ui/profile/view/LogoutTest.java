/*
 * Logs in, opens account settings and taps the logout control. Then checks the screen's result and
 * the cleared session: the account source taken from the Koin container reports no user, and the
 * shared preferences hold neither token.
 */
package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import ir.telraro.dunro.dataaccess.AccountDataSource;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import kotlin.jvm.JvmClassMappingKt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LogoutTest extends AppTestBase {

    /** Account settings → log out: the screen closes with the logout result and the app holds no user and no tokens. */
    @Test
    public void logoutFromAccountSettings() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity settings = driver.start(UserAccountSettingsActivity.Companion.createIntent(driver.app()));
        // mboundView2 is the binding field clicked as the logout control.
        LoginFlows.tap(driver, "mboundView2");
        assertTrue(settings.isFinishing());
        // The screen must finish with RESULT_OK as its result.
        assertTrue(org.robolectric.Shadows.shadowOf(settings).getResultCode() == Activity.RESULT_OK);
        // From Java, Koin's get takes the Kotlin class plus a null qualifier and null parameters.
        AccountDataSource accounts = GlobalContext.get().getKoin()
                .get(JvmClassMappingKt.getKotlinClass(AccountDataSource.class), null, null);
        assertFalse(accounts.isUserLoggedIn());
        assertNull(ir.telraro.android.util.SharedPref.getInstance().getAccessToken());
        assertNull(ir.telraro.android.util.SharedPref.getInstance().getRefreshToken());
    }
}
