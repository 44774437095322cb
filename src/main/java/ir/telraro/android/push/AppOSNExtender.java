/*
 * Hooks into OneSignal's notification extender, which calls onNotificationProcessing for each
 * received notification before display. The result is the app-in-focus flag, so under OneSignal's
 * contract a true return marks the notification handled and skips its default display while the
 * app is in the foreground; otherwise OneSignal shows it as usual.
 */
package ir.telraro.android.push;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONObject;

public final class AppOSNExtender extends NotificationExtenderService {
    /**
     * Returns isAppInFocus of the given notification unchanged; a null notification yields false.
     */
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult OSNotification) {
        boolean isAppIntent = false;
        if (OSNotification != null) {
            isAppIntent = OSNotification.isAppInFocus;
            if (!isAppIntent) {
                String message = OSNotification.payload.body;
                JSONObject data = OSNotification.payload.additionalData;
            }
        }
        return isAppIntent;
    }
}
