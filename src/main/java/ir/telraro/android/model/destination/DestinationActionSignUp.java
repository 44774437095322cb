/*
 * Opens LoginActivity through buildIntent for sign-up destinations, ignoring the parsed URL and
 * params.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.dunro.ui.login.view.LoginActivity;

public class DestinationActionSignUp extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {
        return super.buildIntent(context, LoginActivity.class);
    }
}
