/*
 * Event destinations resolve to DummyActivity, with the intent built by the shared base class
 * builder.
 */
package ir.telraro.android.model.destination

import android.content.Context
import android.content.Intent
import ir.telraro.android.activity.DummyActivity

/**
 * Builds the [Intent] that opens [DummyActivity]
 */
class DestinationActionEvent : DestinationAction() {
    override fun getIntent(context: Context): Intent? {
        return super.buildIntent(context, DummyActivity::class.java)
    }

}
