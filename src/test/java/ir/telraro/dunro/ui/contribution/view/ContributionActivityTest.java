package ir.telraro.dunro.ui.contribution.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class ContributionActivityTest extends AppTestBase {

    /** A logged-in user's contribution tab lists the businesses the server has on that user's to-do list. */
    @Test
    public void showsTheUsersToDoList() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ContributionActivity.Companion.createIntetn(driver.app(), false));
        assertTrue("top: " + top, top instanceof ContributionActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Vanak Kebab House")));
    }
}
