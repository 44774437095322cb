/*
 * Opens the event screen the way the event lists do, with a JSON extra whose self link points to
 * event 701 on the stub server, and checks the title, description, business, category and
 * attendance line that load from it.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class EventActivityTest extends AppTestBase {

    /** An event opened by its link (as the event lists open it) shows the server's event, its business and who attends. */
    @Test
    public void showsTheEventItsBusinessAndAttendance() throws Exception {
        // launch runs the normal app start before the event screen is pushed on top.
        driver.launch();
        Intent intent = new Intent(driver.app(), EventActivity.class);
        // Only the self link is passed, and the screen loads everything else from that link.
        intent.putExtra("extraJsonKey", new JSONObject().put("self", AppDriver.server().baseUrl() + "api/v2/event/701").toString());
        Activity event = driver.start(intent);
        List<String> texts = AppDriver.visibleTexts(event);
        assertTrue(texts.toString(), texts.contains("Poetry night in the garden"));
        assertTrue(texts.toString(), texts.contains("Hafez readings under the plane trees, tea included."));
        assertTrue(texts.toString(), texts.contains("Tajrish Garden Café"));
        assertTrue(texts.toString(), texts.contains("Café"));
        assertTrue(texts.toString(), texts.toString().contains("\u06f1 نفر علاقه\u200cمند است"));
    }
}
