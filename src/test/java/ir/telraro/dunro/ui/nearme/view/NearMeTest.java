package ir.telraro.dunro.ui.nearme.view;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class NearMeTest extends AppTestBase {

    /** Home's near-me button opens the near-me screen, which first asks for the location permission. */
    @Test
    public void nearMeOpensFromHome() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity top = driver.click(R.id.btnNearMe);
        assertTrue("top: " + top, top instanceof NearMeActivity);
    }
}
