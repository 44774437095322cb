/*
 * Resolves the code-scanner destination to an Intent that opens PBCodeScannerActivity, built by
 * the base class's buildIntent.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.android.activity.PBCodeScannerActivity;

public class DestinationActionPBCodeScanner extends DestinationAction {
    @Override
    public Intent getIntent(Context context) {
        return super.buildIntent(context, PBCodeScannerActivity.class);
    }
}
