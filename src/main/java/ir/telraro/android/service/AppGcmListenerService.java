/*
 * Handles incoming GCM messages by logging a receive-notification analytics event labelled with
 * the push title, then copying title, body and parsed extras into a local JSON object. Any
 * exception along the way, such as a null bundle or malformed extras, is printed and not
 * propagated.
 */
package ir.telraro.android.service;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.AnalyticsTracker;

import org.json.JSONObject;

public class AppGcmListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
        JSONObject obj = new JSONObject();
        try {
            // Bundle.getString returns null for a missing key, so a push without a title is still
            // tracked, with a null label, and obj.put then drops the title key.
            AnalyticsTracker.track(AnalyticsCategory.NOTIFICATION.getValue(), AnalyticsAction.RECEIVE_NOTIFICATION_PUSH.getValue(), data.getString("title"), 0L);
            obj.put("title", data.getString("title"));
            obj.put("body", data.getString("body"));
            // The push is tracked above, so a malformed extras string throwing here loses only the extras.
            if (data.getString("extras") != null) {
                obj.put("extras", new JSONObject(data.getString("extras")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
