/*
 * Opens WebViewActivity on the address in the params' "url_address", falling back to the top-level
 * destination URL.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.android.activity.WebViewActivity;

import org.json.JSONException;

public class DestinationActionUrl extends DestinationAction {

    @Override
    public Intent getIntent(Context context) {
        // Without params fall back to the destination url
        if (getParams() == null)
            return WebViewActivity.createIntent(context, destinationUrl);
        // When params exist but lack "url_address", the catch restores destinationUrl, which is an
        // empty string if that key was also missing.
        String url = "";
        try {
            url = getParams().getString("url_address");
        } catch (JSONException e) {
            e.printStackTrace();
            url = destinationUrl;
        }
        return WebViewActivity.createIntent(context, url);
    }
}
