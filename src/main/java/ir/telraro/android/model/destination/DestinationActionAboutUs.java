/*
 * Opens AboutUsActivity through buildIntent, adding the JSON extra only if intentParams was set.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.android.activity.AboutUsActivity;

public class DestinationActionAboutUs extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {
        return super.buildIntent(context, AboutUsActivity.class);
    }
}
