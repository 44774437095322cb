/*
 * Destination action that opens the category screen by passing CategoryActivity to the base class
 * intent builder.
 */
package ir.telraro.android.model.destination

import android.content.Context
import android.content.Intent
import ir.telraro.dunro.ui.category.view.CategoryActivity

/**
 * Builds the [Intent] that opens [CategoryActivity]
 */
class DestinationActionCategoryLanding : DestinationAction() {
    override fun getIntent(context: Context): Intent? {
        return super.buildIntent(context, CategoryActivity::class.java)
    }

}
