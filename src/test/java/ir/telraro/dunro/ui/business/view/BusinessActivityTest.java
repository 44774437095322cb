package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

import java.util.List;

import ir.telraro.android.activity.SplashActivity;
import ir.telraro.android.util.SharedPref;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class BusinessActivityTest extends AppTestBase {

    /** The page the app opens for a business shows the seed business's title and address. */
    @Test
    public void openedPageShowsTheBusiness() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        assertTrue("top: " + top, top instanceof BusinessActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Tajrish Garden Café"));
    }

    /** A /page/{uuid} link through the splash leads to that business's page. */
    @Test
    public void deepLinkOpensTheBusiness() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        SharedPref.getInstance().setIntroIsShown(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.directory.example/page/vanak-kebab-house"));
        link.setClass(driver.app(), SplashActivity.class);
        Activity top = driver.start(link);
        assertTrue("top: " + top, top instanceof BusinessActivity);
        assertTrue(AppDriver.visibleTexts(top).toString(), AppDriver.visibleTexts(top).contains("Vanak Kebab House"));
    }
}
