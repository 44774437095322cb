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
            obj.put("title", data.getString("title"));
            obj.put("body", data.getString("body"));
            // A missing or malformed extras string throws here, so the push is not tracked.
            obj.put("extras", new JSONObject(data.getString("extras")));
            AnalyticsTracker.track(AnalyticsCategory.NOTIFICATION.getValue(), AnalyticsAction.RECEIVE_NOTIFICATION_PUSH.getValue(), data.getString("title"), 0L);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
