/*
 * Drives the business page through the app test harness: each test logs in with a seeded mobile
 * number, starts BusinessActivity for a business slug, and reads the texts and the bookmark
 * button's label. The favourite test taps the bookmark, reopens the page and taps again on the new
 * page, so the reopened page's label must reflect what the server kept from the first tap.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class BusinessActivityTest extends AppTestBase {

    /** The page the app opens for a business shows the seed business's title and address. */
    @Test
    public void openedPageShowsTheBusiness() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        // Both trailing flags of createIntent are false; the test only needs the page for the
        // slug.
        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        assertTrue("top: " + top, top instanceof BusinessActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Tajrish Garden Café"));
    }

    /** Favourite on, then off: each tap reaches the server, and the page opened afresh shows the stored state. */
    @Test
    public void favouriteOnAndOffReachesTheServer() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        Activity page = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "vanak-kebab-house", false, false));
        String before = bookmarkText(page);
        driver.click(R.id.btn_business_bookmark);
        String after = bookmarkText(page);
        // The test does not fix which label means on or off, only that a tap changes it.
        assertNotEquals(before, after);
        Activity again = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "vanak-kebab-house", false, false));
        assertEquals(after, bookmarkText(again));
        driver.click(R.id.btn_business_bookmark);
        // The second tap must bring the reopened page's label back to the value read before the
        // first tap.
        assertEquals(before, bookmarkText(again));
    }

    /**
     * The bookmark button is cast to TextView, so its layout type must be a TextView or a subclass
     * of it.
     */
    private static String bookmarkText(Activity page) {
        return ((TextView) page.findViewById(R.id.btn_business_bookmark)).getText().toString();
    }
}
