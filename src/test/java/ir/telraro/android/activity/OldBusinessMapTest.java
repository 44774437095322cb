package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class OldBusinessMapTest extends AppTestBase {

    /** The old full-screen map of a page, opened by its intent as the old event screen sends it, shows the page's title; back shrinks it away and closes it. */
    @Test
    public void showsThePageAndClosesOnBack() {
        Intent intent = new Intent(driver.app(), BusinessMapActivity.class)
                .putExtra(BusinessMapActivity.EXTRA_BUSINESS_JSON,
                        "{\"uuid\":\"tajrish-garden-cafe\",\"title\":\"Tajrish Garden Café\",\"lat\":\"35.8045\",\"lng\":\"51.4337\"}")
                .putExtra(BusinessMapActivity.KEY_MAP_POSITION_Y, 400)
                .putExtra(BusinessMapActivity.KEY_MAP_DIMENTION_WIDTH, 300)
                .putExtra(BusinessMapActivity.KEY_MAP_DIMENTION_HEIGHT, 200);
        Activity map = driver.start(intent);
        assertTrue(AppDriver.visibleTexts(map).toString(), AppDriver.visibleTexts(map).contains("Tajrish Garden Café"));

        map.onBackPressed();
        driver.settle();
        assertTrue(map.isFinishing());
    }
}
