/*
 * Responds to an instance ID token refresh by marking the stored token as not yet sent and
 * starting TokenIntentService to handle the new token.
 */
package ir.telraro.android.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import ir.telraro.android.util.PrefsHelper;

public class AppInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        // Cleared before the service starts, so the stored flag reads false from the refresh until
        // other code sets it again.
        PrefsHelper.getInstance(this).putBoolean("GCM_SEND_TOKEN_SUCCESSFUL_SPKEY_2", false);
        startService(new Intent(this, TokenIntentService.class));
    }
}
