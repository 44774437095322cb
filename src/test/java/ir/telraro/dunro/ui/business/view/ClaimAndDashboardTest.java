/*
 * Checks that the claim and premium-features jobs each open a WebViewActivity carrying the
 * expected url_address extra, first for a user viewing a business with no owner, then for the
 * owner of another business.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.android.activity.WebViewActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClaimAndDashboardTest extends AppTestBase {

    /**
     * Counts the driver's activities, runs the tap, settles, and returns the first WebViewActivity
     * among those added since; with 3 before and 5 after, only indices 3 and 4 are checked, and
     * none being a web page fails with those new activities listed.
     */
    private Activity webPageOpenedBy(Runnable tap) {
        int before = driver.activities.size();
        tap.run();
        driver.settle();
        for (int i = before; i < driver.activities.size(); i++)
            if (driver.activities.get(i) instanceof WebViewActivity) return driver.activities.get(i);
        throw new AssertionError("no web page opened: " + driver.activities.subList(before, driver.activities.size()));
    }

    /** A user claims a business with no owner: its claim page opens; the owner's premium features open the dashboard the server's config names. */
    @Test
    public void claimAndOwnerDashboardOpenTheirWebPages() {
        // The first launch may show the splash screen; its start button is tapped to get past it
        // before logging in.
        if (driver.launch() instanceof ir.telraro.android.activity.SplashActivity) driver.click(ir.telraro.R.id.tvStart);
        LoginFlows.loginWithMobile(driver, "09120000001");
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "vanak-kebab-house", false, false));
        Activity web = webPageOpenedBy(() -> page.getViewModel().claimBusiness());
        // The claim URL is a fixed absolute address ending in the slug, not one built from the
        // test server's base URL.
        assertEquals("https://m.directory.example/claim/vanak-kebab-house", web.getIntent().getStringExtra("url_address"));

        HomeFlows.logIn(driver, "09120000003");
        BusinessActivity owned = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        assertTrue(owned.getViewModel().getData().isOwner());
        web = webPageOpenedBy(() -> owned.getViewModel().showPremiumFeatures());
        // The dashboard address is the test server's base URL followed by dashboard.
        assertEquals(AppDriver.server().baseUrl() + "dashboard", web.getIntent().getStringExtra("url_address"));
    }
}
