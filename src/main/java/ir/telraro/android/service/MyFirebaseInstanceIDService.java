/*
 * Handles Firebase token refreshes by reading the new token. When it is not null, the token is put
 * into a JSON object and then ActivityUtils is notified; a null token skips both steps.
 */
package ir.telraro.android.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ir.telraro.android.util.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        sendTokenToServer(refreshedToken);
    }

    private final void sendTokenToServer(String token) {
        if (token != null) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("token", token);
            } catch (JSONException e) {
                // The checked exception is rethrown unchecked, which ends the callback.
                throw new RuntimeException(e);
            }
            ActivityUtils.onTokenRefreshed();
        }
    }
}
