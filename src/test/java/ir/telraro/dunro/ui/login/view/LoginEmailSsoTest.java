/*
 * Turns the sign-in service on in the test server's config and switches the server for use from
 * this JVM. It then runs e-mail login and checks that the screen finishes and the account data
 * source reports a logged-in user.
 */
package ir.telraro.dunro.ui.login.view;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;

import apistub.SsoStandIn;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class LoginEmailSsoTest extends AppTestBase {

    /**
     * JUnit runs this after the test even when an assertion fails, so the reconfigured server is
     * stopped every time.
     */
    @After
    public void stopServer() {
        AppDriver.server().stop();
    }

    /** With SSO on in the app's config, email login goes to the sign-in service's token URL and logs Neda in. */
    @Test
    public void emailLoginThroughTheSignInService() throws Exception {
        // Both server calls come before launch, so the app starts with the sign-in setting already
        // in place.
        SsoStandIn.enable(AppDriver.server(), "7", "pages.example");
        AppDriver.server().useFromThisJvm();
        driver.launch();
        driver.start(LoginActivity.Companion.createIntent(driver.app(), "", false));
        Activity email = LoginFlows.tap(driver, "emailLoginButton");
        assertTrue("top: " + email, email instanceof LoginEmailActivity);
        ((TextView) LoginFlows.bound(email, "mboundView2")).setText("neda@example.com");
        ((TextView) LoginFlows.bound(email, "mboundView3")).setText("secret5");
        LoginFlows.tap(driver, "mboundView4");
        assertTrue(email.isFinishing());
        assertTrue(LoginMobileFlowTest.loggedIn());
    }
}
