/*
 * Turns the market destination into an Intent for MarketActivity. It rejects a null context first,
 * and then the base class's buildIntent makes the Intent.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import ir.telraro.android.activity.MarketActivity;

public final class DestinationActionMarket extends DestinationAction{
    @Override
    public Intent getIntent(Context context) {
        // A null context throws here before any Intent is built.
        Intrinsics.checkParameterIsNotNull(context, "context");
        return super.buildIntent(context, MarketActivity.class);
    }

}
