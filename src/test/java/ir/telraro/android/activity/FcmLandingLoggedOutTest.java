/*
 * Tests a push notification tapped while logged out and with no app running. The landing activity
 * is started with a JSON payload in its data extra. The login screen must come first, and after a
 * mobile login a web screen must open on the payload's URL, with home still present in the
 * activity stack.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FcmLandingLoggedOutTest extends AppTestBase {

    /** A push tap while logged out, the app not running: home asks for login first, then opens the payload's page. */
    @Test
    public void tapWhileLoggedOutAsksLoginThenOpensItsScreen() {
        Intent tap = new Intent(driver.app(), FcmLandingActivity.class);
        // The payload's inAppDestination has type url and a url parameter, which the web screen
        // must receive.
        tap.putExtra("data", "{\"type\":\"message\",\"inAppDestination\":{\"type\":\"url\",\"params\":{\"url\":\"https://example.org/news\"}}}");
        Activity top = driver.start(tap);
        assertTrue("top: " + top, top instanceof LoginActivity);

        // The login flow returns the activity on top, which should be the web screen rather than
        // home.
        top = LoginFlows.loginWithMobile(driver, "09120000001");
        assertTrue("top: " + top, top instanceof WebViewActivity);
        // Home is still among the started activities, underneath the web screen.
        assertTrue(driver.activities.stream().anyMatch(a -> a instanceof MainActivity));
        assertEquals("https://example.org/news", top.getIntent().getStringExtra("url_address"));
    }
}
