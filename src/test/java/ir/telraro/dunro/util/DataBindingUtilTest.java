package ir.telraro.dunro.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wefika.flowlayout.FlowLayout;

import org.junit.Test;

import java.util.Arrays;

import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

public class DataBindingUtilTest extends AppTestBase {

    /** Views bound to a constraint layout take the place of the ones bound before. */
    @Test
    public void constraintLayoutChildrenAreReplaced() {
        Context context = driver.app();
        ConstraintLayout layout = new ConstraintLayout(context);
        DataBindingUtilKt.replaceChildren(layout, Arrays.asList(new View(context), new View(context)));
        View only = new View(context);
        DataBindingUtilKt.replaceChildren(layout, Arrays.asList(only));
        assertEquals(1, layout.getChildCount());
        assertEquals(only, layout.getChildAt(0));
    }

    /** Tags bound a second time, as on a refresh, are shown once. */
    @Test
    public void tagsBoundAgainAreShownOnce() {
        FlowLayout tags = new FlowLayout(driver.app());
        DataBindingUtilKt.loadTags(tags, Arrays.asList("Parking", "Wi-Fi"));
        DataBindingUtilKt.loadTags(tags, Arrays.asList("Parking", "Wi-Fi"));
        assertEquals(2, tags.getChildCount());
    }

    /** An image hidden for an empty address, as in a reused row, shows again when bound with an address. */
    @Test
    public void imageHiddenForEmptyUrlShowsForUrl() {
        ImageView image = new ImageView(driver.app());
        DataBindingUtilKt.loadUrl(image, "", true, null);
        assertEquals(View.GONE, image.getVisibility());
        DataBindingUtilKt.loadUrl(image, "http://127.0.0.1:9/business.jpg", true, null);
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
