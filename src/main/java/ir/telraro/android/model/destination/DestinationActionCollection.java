/*
 * Builds an intent for WebViewActivity whose intentParams carry destination_url, creating the
 * params object first when none exists.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.android.activity.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DestinationActionCollection extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {
        // Creating the object here means destination_url is put even when no params came in; a
        // null destinationUrl removes the key under org.json rules.
        if (intentParams == null) {
            intentParams = new JSONObject();
        }
        try {
            intentParams.put("destination_url", destinationUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return buildIntent(context, WebViewActivity.class);
    }
}
