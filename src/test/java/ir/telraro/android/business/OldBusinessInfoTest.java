/*
 * Tests that the old business info screen shows opening hours when it gets the page in the shape
 * its callers pass: the "data" object of the server's display answer, turned back into a string.
 */
package ir.telraro.android.business;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OldBusinessInfoTest extends AppTestBase {

    /** Business info, given the page as its callers pass it (the page's display answer), shows the page's opening hours. */
    @Test
    public void showsTheOpeningHours() throws Exception {
        String page;
        try (InputStream in = new URL(AppDriver.server().baseUrl() + "api/v2/business/tajrish-garden-cafe/display").openStream()) {
            // Only the "data" object is kept, re-serialized with toString, because the screen
            // takes the page as text.
            page = new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getJSONObject("data").toString();
        }
        // The intent's JSON extra holds the page text under the activity's
        // EXTRA_BUSINESS_JSON_STRING key, so the page is JSON carried as a string inside JSON.
        Activity info = driver.start(new Intent(driver.app(), BusinessInfoActivity.class)
                .putExtra("extraJsonKey", new JSONObject().put(BusinessInfoActivity.EXTRA_BUSINESS_JSON_STRING, page).toString()));
        List<String> texts = AppDriver.visibleTexts(info);
        // One check requires a day label to appear, and the other requires that the placeholder
        // for unset hours is absent.
        assertTrue(texts.toString(), texts.contains("جمعه"));
        assertFalse(texts.toString(), texts.contains("ساعات کاری تعیین نشده است"));
    }
}
