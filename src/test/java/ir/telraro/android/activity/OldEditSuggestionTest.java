/*
 * Builds the edit-suggestion screen's intent the way its caller does, with the init URL wrapped in
 * a JSON string under extraJsonKey. The test then checks that the screen's web view loaded exactly
 * that URL.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

public class OldEditSuggestionTest extends AppTestBase {

    /** The old page's "suggest an edit" opens the page's edit-suggestion form from the URL it passes. */
    @Test
    public void showsTheFormOfItsUrl() throws Exception {
        driver.launch();
        String url = AppDriver.server().baseUrl() + "business/tajrish-garden-cafe/suggest";
        Intent intent = new Intent(driver.app(), RnBusinessEditSuggestionActivity.class);
        intent.putExtra("extraJsonKey", new JSONObject().put(RnBusinessEditSuggestionActivity.EXTRA_INIT_URL, url).toString());
        Activity screen = driver.start(intent);
        // The web view is taken as the first child of the content frame, and Robolectric's shadow
        // records the last URL loaded into it.
        WebView form = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, Shadows.shadowOf(form).getLastLoadedUrl());
    }
}
