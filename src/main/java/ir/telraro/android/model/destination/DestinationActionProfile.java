/*
 * Opens ProfileActivity for a user ID taken from params, preferring "user_id" over "id".
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.dunro.ui.profile.view.ProfileActivity;

import org.json.JSONException;

public class DestinationActionProfile extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {
        // Stays -1 when params are absent or the chosen key cannot be read as an int, since the
        // JSONException is swallowed. For example, params {"user_id":7} gives 7.
        int userID = -1;
        try {
            if (getParams() != null) {
                if (getParams().has("user_id"))
                    userID = getParams().getInt("user_id");
                else userID = getParams().getInt("id");
            }

        } catch (JSONException e) {
        }
        return ProfileActivity.Companion.createIntent(context,userID);
    }
}
