/*
 * Sends wallet destinations to DummyActivity through buildIntent, without using the parsed URL or
 * params.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.android.activity.DummyActivity;

public class DestinationActionWallet extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {
        return super.buildIntent(context, DummyActivity.class);
    }
}
