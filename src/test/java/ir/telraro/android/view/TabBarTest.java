/*
 * Walks the tab bar from home through the contribution, notification center and profile tabs, then
 * back to home. After each click it checks that the driver's top activity is that tab's root
 * screen. Each click is made on whatever screen the previous click opened, so the steps depend on
 * their order.
 */
package ir.telraro.android.view;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.android.activity.MainActivity;
import ir.telraro.dunro.ui.contribution.view.ContributionActivity;
import ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterActivity;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class TabBarTest extends AppTestBase {

    /** Each tab of the bar opens its root screen, and Home leads back home. */
    @Test
    public void tabsSwitchBetweenTheRootScreens() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity top = driver.click(R.id.vgContributionTab);
        assertTrue("top: " + top, top instanceof ContributionActivity);
        top = driver.click(R.id.vgNotifCenterTab);
        assertTrue("top: " + top, top instanceof NotificationCenterActivity);
        top = driver.click(R.id.vgProfileTab);
        assertTrue("top: " + top, top instanceof ProfileActivity);
        top = driver.click(R.id.vgHomeTab);
        assertTrue("top: " + top, top instanceof MainActivity);
    }
}
