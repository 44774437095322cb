package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

import java.util.List;

import ir.telraro.android.Analytics;
import ir.telraro.android.R;
import ir.telraro.android.model.Market;
import ir.telraro.android.model.MarketBundleItem;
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

    /** An image that failed to load is not retried into a row that shows another item by then. */
    @Test
    public void imageRetryLeavesARowThatShowsAnotherItem() throws InterruptedException {
        Market.BundleResponseItem bundle = new Market().new BundleResponseItem();
        for (String url : new String[]{"bad://a", "bad://b"}) {
            MarketBundleItem item = new MarketBundleItem();
            item.setImageUrl(url);
            bundle.getItems().add(item);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MarketBundleView view = new MarketBundleView(host, bundle);
        host.setContentView(view.getMView());
        idle(Duration.ZERO);
        RecyclerView.ViewHolder row = ((RecyclerView) view.getMView().findViewById(R.id.rvMarketBundle)).findViewHolderForAdapterPosition(0);
        idle(Duration.ofMillis(1000));
        // the row is recycled for the second item before the first item's retry is due
        ((RecyclerView) view.getMView().findViewById(R.id.rvMarketBundle)).getAdapter().bindViewHolder(row, 1);
        idle(Duration.ofMillis(1500));
        String loading = Analytics.getImageLoader().getLoadingUriForView((ImageView) row.itemView.findViewById(R.id.ivMarketBundle));
        assertTrue(loading, loading.startsWith("bad://b"));
    }

    /** Advances the clock, then lets the image loader's threads finish and post back. */
    private static void idle(Duration duration) throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(duration);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
