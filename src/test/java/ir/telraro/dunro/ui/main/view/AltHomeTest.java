package ir.telraro.dunro.ui.main.view;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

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
}
