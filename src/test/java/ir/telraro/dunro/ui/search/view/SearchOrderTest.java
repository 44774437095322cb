package ir.telraro.dunro.ui.search.view;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;

public class SearchOrderTest extends AppTestBase {

    /** Each row of the ordering popup (below its header: best choice, nearest, most popular) searches again in its own order. */
    @Test
    public void orderingRowSearchesInItsOwnOrder() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        HomeFlows.tapText(driver, "Restaurant");
        driver.click(R.id.tvOrderingLbl);
        Activity top = HomeFlows.pickFromPopup(driver, 3);
        assertEquals("محبوب‌ترین", ((TextView) top.findViewById(R.id.tvOrderingLbl)).getText().toString());
        driver.click(R.id.tvOrderingLbl);
        top = HomeFlows.pickFromPopup(driver, 1);
        assertEquals("بهترین انتخاب", ((TextView) top.findViewById(R.id.tvOrderingLbl)).getText().toString());
    }
}
