/*
 * Fills the about-section layout with a business's description, and hides the whole section when
 * there is no usable text.
 */
package ir.telraro.android.business

import android.content.Context
import android.view.View
import android.widget.TextView

import ir.telraro.android.R
import ir.telraro.android.model.Business

class BusinessSectionAbout(
    context: Context,
    val view: View = View.inflate(context, R.layout.page_section_about, null),
    val aboutRoot: View = view.findViewById(R.id.aboutRoot),
    val aboutTV: TextView = view.findViewById<View>(R.id.aboutTV) as TextView
) {

    fun addDataToViews(business: Business) {

        // A null description, the literal text "null" and an empty string all hide the section, so
        // a description of "null" is never shown as the word.
        if (business.description != null && business.description != "null" && business.description!!.length > 0) {
            aboutRoot.setVisibility(View.VISIBLE)
            aboutTV.text = business.description
        } else
            aboutRoot.setVisibility(View.GONE)
    }
}
