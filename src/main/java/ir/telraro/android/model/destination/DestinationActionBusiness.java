/*
 * Opens BusinessActivity through its factory with the uuid from params when params exist and
 * contain it, and otherwise through the plain buildIntent path.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.dunro.ui.business.view.BusinessActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DestinationActionBusiness extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {

        // Ensures the fallback intent always carries an extra, which is the string "{}" unless
        // intentParams was already filled.
        if (intentParams == null)
            intentParams = new JSONObject();
        try {
            if (getParams() != null) {
                String uuid = getParams().getString("uuid");
                return BusinessActivity.Companion.createIntent(context, uuid, false, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.buildIntent(context, BusinessActivity.class);
    }
}
