package ir.telraro.dunro.ui.business.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class BusinessMoreHoursAndContactTest extends AppTestBase {

    /** The details screen the page opens lists the seed business's working hours and its phone. */
    @Test
    public void detailsShowHoursAndPhone() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        page.getViewModel().openDetailPage();
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof BusinessMoreActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("23:30")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("02122700001")));
    }
}
