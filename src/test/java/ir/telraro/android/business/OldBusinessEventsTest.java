package ir.telraro.android.business;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class OldBusinessEventsTest extends AppTestBase {

    /** A business's all-events list, opened by its link (as the old page's events section opens it), shows its events under the business's title. */
    @Test
    public void listsTheBusinessEvents() throws Exception {
        driver.launch();
        Intent intent = new Intent(driver.app(), BusinessEventActivity.class);
        intent.putExtra("extraJsonKey", new JSONObject()
                .put("self", AppDriver.server().baseUrl() + "api/v2/business/tajrish-garden-cafe/events")
                .put("EXTRA_BUSINESSES_TITLE", "Tajrish Garden Café").toString());
        Activity events = driver.start(intent);
        List<String> texts = AppDriver.visibleTexts(events);
        assertTrue(texts.toString(), texts.contains("Poetry night in the garden"));
        assertTrue(texts.toString(), texts.contains("Tajrish Garden Café"));
    }
}
