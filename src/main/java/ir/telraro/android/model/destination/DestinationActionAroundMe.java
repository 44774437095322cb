/*
 * Opens NearMeActivity through the shared buildIntent helper, without reading the parsed URL or
 * params.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.dunro.ui.nearme.view.NearMeActivity;

public class DestinationActionAroundMe extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {
        return super.buildIntent(context, NearMeActivity.class);
    }
}
