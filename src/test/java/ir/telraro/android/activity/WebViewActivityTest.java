package ir.telraro.android.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WebViewActivityTest extends AppTestBase {

    /** A web page the app opens (as About's support link does) goes to the device's browser, and the screen closes. */
    @Test
    public void pageOpensInTheBrowser() {
        installBrowser(driver.app());

        // Built here rather than through the driver, which follows (and so takes) the intents an activity starts.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.Companion.createIntent(driver.app(), "https://example.org/help")).setup().get();
        Intent opened = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/help"), opened.getData());
        assertEquals("org.example.browser", opened.getPackage());
        assertTrue(web.isFinishing());
    }

    /** A browser app on the device that opens https pages. */
    static void installBrowser(Application app) {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }
}
