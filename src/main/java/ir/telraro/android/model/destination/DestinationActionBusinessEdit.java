/*
 * Maps the business-edit destination to an Intent that opens EditBusinessActivity, building it
 * through the base class's buildIntent.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import ir.telraro.android.editbusiness.activity.EditBusinessActivity;

public class DestinationActionBusinessEdit extends DestinationAction {


    @Override
    public Intent getIntent(Context context) {
        return super.buildIntent(context, EditBusinessActivity.class);
    }
}
