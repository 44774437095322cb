/*
 * Tests that the products list opened with a JSON array in its "JProducts" extra shows one row per
 * product, and that a row opens BusinessSingleProductActivity on that product. The first product
 * has a single "price", and the second has a range given by "price_start" and "price_end". The
 * test clicks the second row and then checks that the product pager sits on index 1 and shows that
 * product's title and its formatted range.
 */
package ir.telraro.android.business.products;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import ir.telraro.android.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BusinessProductsListActivityTest extends AppTestBase {

    /** The page's product list (as the page's info section opens it) lists the products; a row opens that product's page. */
    @Test
    public void aRowOpensItsProduct() {
        Activity list = driver.start(new Intent(driver.app(), BusinessProductsListActivity.class)
                .putExtra("JProducts", "[{\"id\":\"1\",\"title\":\"Saffron cone\",\"description\":\"Two scoops\",\"price\":\"45000\"},"
                        + "{\"id\":\"2\",\"title\":\"Pistachio cup\",\"description\":\"With nuts\",\"price_start\":\"30000\",\"price_end\":\"60000\"}]")
                .putExtra("TTitle", "Products").putExtra("TSubtitle", "Polar Ice Cream"));
        ListView rows = list.findViewById(R.id.lstProductsList);
        assertEquals(2, rows.getAdapter().getCount());
        // The click passes the view the adapter builds for position 1, with position 1 and id 1,
        // as a real tap on the second row would.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);

        Activity single = driver.settle();
        assertTrue(single instanceof BusinessSingleProductActivity);
        ViewPager pager = single.findViewById(R.id.vpSingleProductPager);
        // The pager index equals the clicked row's position, so the single-product screen opens on
        // the product that was tapped.
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(AppDriver.visibleTexts(single).toString(), HomeFlows.withText(single.findViewById(R.id.vpSingleProductPager), "Pistachio cup"));
        // The second product's range, 30000 to 60000, must appear as the exact text the screen
        // formats.
        assertNotNull(HomeFlows.withText(pager, "از ۳۰,۰۰۰ تا ۶۰,۰۰۰"));
    }
}
