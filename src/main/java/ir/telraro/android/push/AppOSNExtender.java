package ir.telraro.android.push;

import com.onesignal.k;
import com.onesignal.u;

import org.json.JSONObject;

public final class AppOSNExtender extends k {
    /**
     * Returns the b field of the given notification unchanged; a null notification yields false.
     */
    @Override
    protected boolean a(u OSNotification) {
        boolean isAppIntent = false;
        if (OSNotification != null) {
            isAppIntent = OSNotification.b;
            if (!isAppIntent) {
                String message = OSNotification.c.b;
                JSONObject data = OSNotification.c.d;
            }
        }
        return isAppIntent;
    }
}
