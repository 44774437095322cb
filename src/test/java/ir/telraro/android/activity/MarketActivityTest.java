package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import ir.telraro.android.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MarketActivityTest extends AppTestBase {

    /** The market (nothing routes to it: its own intent) shows the city's discounts for coins (digits shown in Persian); a tap opens one. */
    @Test
    public void showsTheCitysMarketAndOpensAnItem() {
        driver.launch();
        Activity market = driver.start(new Intent(driver.app(), MarketActivity.class));
        List<String> texts = AppDriver.visibleTexts(market);
        assertTrue(texts.toString(), texts.contains("Food & Drink"));
        assertTrue(texts.toString(), texts.contains("\u06f1\u06f5% off cappuccino"));
        assertTrue(texts.toString(), texts.contains("\u06f1\u06f2\u06f0"));
        assertFalse(texts.toString(), texts.toString().contains("pour-over"));
        RecyclerView bundle = market.findViewById(R.id.rvMarketBundle);
        bundle.getChildAt(0).performClick();
        Activity item = driver.settle();
        assertTrue("top: " + item, item instanceof MarketItemActivity);
        texts = AppDriver.visibleTexts(item);
        assertTrue(texts.toString(), texts.toString().contains("Tajrish Garden Café: Show this page at the counter"));
    }
}
