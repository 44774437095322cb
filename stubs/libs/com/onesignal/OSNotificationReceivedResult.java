package com.onesignal;

/**
 * Stand-in for OneSignal's received-notification result (OneSignal is not served).
 */
public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
    public boolean isAppInFocus;
    public boolean restoring;
}
