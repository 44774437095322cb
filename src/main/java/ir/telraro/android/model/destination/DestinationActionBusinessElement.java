/*
 * Builds an intent for WebViewActivity through the inherited buildIntent, after marking the
 * inherited intentParams with SHOULD_LOAD_BUSINESS_ELEMENT set to true.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.android.activity.WebViewActivity;

import org.json.JSONException;

public class DestinationActionBusinessElement extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {
        // With null intentParams the flag is skipped and the intent is built without it; a
        // JSONException from put is printed and ignored.
        if (intentParams != null) {
            try {
                intentParams.put("SHOULD_LOAD_BUSINESS_ELEMENT", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return buildIntent(context, WebViewActivity.class);
    }
}
