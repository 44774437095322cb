/*
 * Covers mobile login: a registered number logs in with the server's code, a wrong code stays on
 * the confirm screen, and no number stays on the login screen. Login state is read from the app's
 * Koin container instead of from the UI.
 */
package ir.telraro.dunro.ui.login.view;

import android.app.Activity;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import ir.telraro.dunro.dataaccess.AccountDataSource;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import kotlin.jvm.JvmClassMappingKt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginMobileFlowTest extends AppTestBase {

    /**
     * Fetches the AccountDataSource from Koin's global container, turning the Java class into a
     * Kotlin class for the lookup and passing no qualifier or parameters. The e-mail tests in this
     * package call it too.
     */
    static boolean loggedIn() {
        AccountDataSource accounts = GlobalContext.get().getKoin()
                .get(JvmClassMappingKt.getKotlinClass(AccountDataSource.class), null, null);
        return accounts.isUserLoggedIn();
    }

    /** A registered number: the server's code on the confirm screen logs the user in and closes the screen. */
    @Test
    public void registeredMobileLogsInWithTheSentCode() {
        Activity top = LoginFlows.loginWithMobile(driver, "09120000001");
        // The confirm screen is searched for among all activities the driver has seen, because
        // after a correct code it is finishing and may no longer be on top.
        assertTrue(driver.activities.stream().anyMatch(a -> a instanceof LoginConfirmActivity && a.isFinishing()));
        assertTrue(loggedIn());
    }

    /** A wrong code leaves the user on the confirm screen, logged out. */
    @Test
    public void wrongCodeStaysOnConfirm() {
        driver.start(LoginActivity.Companion.createIntent(driver.app(), "", false));
        ((android.widget.TextView) LoginFlows.bound(driver.top(), "mobileInput")).setText("09120000001");
        Activity top = LoginFlows.tap(driver, "confirmButton");
        assertTrue("top: " + top, top instanceof LoginConfirmActivity);
        String code = AppDriver.server().lastCodeFor("09120000001");
        // Picks a code that must differ from the real one: 11111, or 22222 when the sent code is
        // itself 11111.
        String wrong = code.equals("11111") ? "22222" : "11111";
        top = LoginFlows.typeCode(driver, wrong);
        assertTrue("top: " + top, top instanceof LoginConfirmActivity && !top.isFinishing());
        assertFalse(loggedIn());
    }

    /** A short number never leaves the login screen. */
    @Test
    public void emptyNumberStaysOnLogin() {
        // No number is typed, so tapping confirm must leave LoginActivity on top.
        driver.start(LoginActivity.Companion.createIntent(driver.app(), "", false));
        Activity top = LoginFlows.tap(driver, "confirmButton");
        assertTrue("top: " + top, top instanceof LoginActivity);
    }
}
