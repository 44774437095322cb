package com.onesignal;

import android.app.IntentService;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for OneSignal's NotificationExtenderService (OneSignal is not served): a plain service that
 * reads the message ("alert") and its extra data ("custom", a JSON object) from the intent it is
 * started with and hands them to onNotificationProcessing.
 */
public abstract class NotificationExtenderService extends IntentService {

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = new OSNotificationPayload();
        result.payload.body = intent.getStringExtra("alert");
        String custom = intent.getStringExtra("custom");
        try {
            result.payload.additionalData = custom != null ? new JSONObject(custom) : null;
        } catch (JSONException e) {
            result.payload.additionalData = null;
        }
        onNotificationProcessing(result);
    }
}
