package ir.telraro.android.activity;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

import apistub.SsoStandIn;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A page of an SSO client's domain opened for a logged-in user: the DAuth token is asked for first. */
public class WebViewSsoTest extends AppTestBase {

    @Before
    public void ssoOnForThePages() {
        SsoStandIn.enable(AppDriver.server(), "7", "pages.example");
        WebViewActivityTest.installBrowser(driver.app());
    }

    @After
    public void stopServer() {
        AppDriver.server().stop();
    }

    /** The retry's SSO routine hands the browser the page with the auth code the sign-in service issued for that client. */
    @Test
    public void browserGetsThePageWithTheDauthCode() throws Exception {
        AppDriver.server().useFromThisJvm();
        WebViewActivity web = openPageLoggedIn();
        web.doSsoRoutine();
        Intent opened = waitForStart(web, "auth_token");
        String code = SsoStandIn.dauthCodeFor(AppDriver.server(), "7");
        assertNotNull(code);
        assertEquals("https://shop.pages.example/orders?auth_token=" + code, opened.getDataString());
        assertEquals("org.example.browser", opened.getPackage());
    }

    /** When the sign-in service can't be reached, the retry snackbar shows. */
    @Test
    public void unreachableSignInShowsTheRetry() throws Exception {
        WebViewActivity web = openPageLoggedIn();
        web.doSsoRoutine();
        for (int i = 0; i < 300 && !AppDriver.visibleTexts(web).contains("تلاش مجدد"); i++) idle();
        assertTrue("texts: " + AppDriver.visibleTexts(web), AppDriver.visibleTexts(web).contains("تلاش مجدد"));
    }

    private WebViewActivity openPageLoggedIn() {
        driver.launch();
        LoginFlows.loginWithMobile(driver, "09120000001");
        // Built here rather than through the driver, which follows (and so takes) the intents an activity starts.
        return Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.Companion.createIntent(driver.app(), "https://shop.pages.example/orders/")).setup().get();
    }

    private static Intent waitForStart(WebViewActivity web, String containing) throws Exception {
        for (int i = 0; i < 300; i++) {
            for (Intent next; (next = Shadows.shadowOf(web).getNextStartedActivity()) != null; )
                if (next.getDataString() != null && next.getDataString().contains(containing)) return next;
            idle();
        }
        throw new AssertionError("no browser intent with " + containing);
    }

    private static void idle() throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }
}
