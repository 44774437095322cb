package ir.telraro.dunro.ui.main.view;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class AltHomeTest extends AppTestBase {

    /** The alt home opens on its search page, which shows the home's categories from the server. */
    @Test
    public void altHomeShowsTheHomeCategories() {
        Activity home = driver.start(new Intent(driver.app(), MainActivity.class));
        List<String> texts = AppDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Food & Drink"));
    }

    /** A home with fewer categories than buttons shows the ones it has; a button with none does nothing. */
    @Test
    public void homeWithThreeCategoriesShowsThem() throws Exception {
        java.lang.reflect.Field store = AppDriver.server().getClass().getDeclaredField("store");
        store.setAccessible(true);
        java.lang.reflect.Field categories = store.getType().getDeclaredField("categories");
        categories.setAccessible(true);
        ((List<?>) categories.get(store.get(AppDriver.server()))).subList(3, 5).clear();
        Activity home = driver.start(new Intent(driver.app(), MainActivity.class));
        assertTrue(AppDriver.visibleTexts(home).toString(), AppDriver.visibleTexts(home).contains("Health & Fitness"));
        Activity top = driver.click(R.id.cat4);
        assertTrue("top: " + top, top == home);
    }
}
