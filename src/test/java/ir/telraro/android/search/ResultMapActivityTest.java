/*
 * Tests the old result map started by its own intent. The search is built as a
 * SearchResultFragmentModel and serialized into the JSON extra. The test dismisses the dialog the
 * screen shows by clicking its OK text and then reads the activity's result, whose model must
 * parse back with the same query.
 */
package ir.telraro.android.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ir.telraro.android.ApplicationKt;
import ir.telraro.android.model.Search;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultMapActivityTest extends AppTestBase {

    /** The old result map (nothing routes to it: its own intent) opens on the given search; without Google Play services it says so, and its button hands the search back. */
    @Test
    public void opensAndHandsTheSearchBack() throws Exception {
        driver.launch();
        // The model wraps a Search with a query and coordinates, and its toJson string goes under
        // "EXTRA_MODEL" in the intent's JSON extra.
        String model = new SearchResultFragmentModel(new Search().setQ("bakery").setLatLng(new LatLng(35.70, 51.40))).toJson();
        Activity map = driver.start(new Intent(driver.app(), ResultMapActivity.class).putExtra(ApplicationKt.INTENT_EXTRA_JSON_KEY,
                new JSONObject().put("EXTRA_MODEL", model).put("EXTRA_VIEW_TYPE", "around_me").toString()));
        // Only the most recent dialog is examined, and the view whose text equals the app's ok
        // string is clicked inside its window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        HomeFlows.withText(dialog.getWindow().getDecorView(), map.getString(ir.telraro.android.R.string.ok)).performClick();
        driver.settle();

        assertTrue(map.isFinishing());
        // The activity must finish with RESULT_OK, unlike a plain cancel.
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        String returned = shadowOf(map).getResultIntent().getStringExtra("EXTRA_MODEL");
        // The returned "EXTRA_MODEL" string is parsed back with fromJson, and its query must still
        // be "bakery".
        assertEquals("bakery", SearchResultFragmentModel.fromJson(returned).getSearchModel().getQ());
    }
}
