package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RelatedBusinessesTest extends AppTestBase {

    /** "Show all" of the page's related businesses lists them; a tap opens that business's page. */
    @Test
    public void relatedBusinessIsListedAndOpens() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        page.getViewModel().showAllRelatedBusiness();
        Activity related = driver.settle();
        assertTrue("top: " + related, related instanceof RelatedBusinessActivity);
        View title = related.findViewById(R.id.tvTitle);
        String name = ((android.widget.TextView) title).getText().toString();
        ((View) title.getParent().getParent()).performClick();
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof BusinessActivity && top != page);
        assertTrue(name + " " + AppDriver.visibleTexts(top), AppDriver.visibleTexts(top).contains(name));
    }
}
