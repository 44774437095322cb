package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's notification payload (OneSignal is not served): the message text and the
 * extra data sent with it.
 */
public class OSNotificationPayload {
    public String body;
    public JSONObject additionalData;
}
