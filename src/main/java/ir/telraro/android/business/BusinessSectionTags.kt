/*
 * Shows a business's keywords as a tag section. The layout is inflated and its root and container
 * are looked up once, at construction. Each addDataToViews call then either hides the section or
 * swaps in one KeywordTagView built from the keywords.
 */
package ir.telraro.android.business

import android.content.Context
import android.view.View
import android.view.ViewGroup

import ir.telraro.android.R
import ir.telraro.android.model.Business
import ir.telraro.android.view.KeywordTagView

class BusinessSectionTags(private val context: Context) {

    private val view: View
    private var tagSectionRoot: View? = null
    private var tagSectionContainer: ViewGroup? = null
    private var mBusiness: Business? = null

    fun getView(): View {
        return view
    }

    init {
        view = View.inflate(context, R.layout.page_section_tags, null)
        initViews()
    }

    private fun initViews() {
        tagSectionRoot = view.findViewById(R.id.tagSectionRoot)
        tagSectionContainer = view.findViewById<View>(R.id.tagSectionContainer) as ViewGroup
    }

    fun addDataToViews(business: Business) {
        mBusiness = business
        val keywords = business.keywords
        if (keywords.isEmpty()) {
            tagSectionRoot!!.visibility = View.GONE
            tagSectionContainer!!.removeAllViews()
        } else {
            tagSectionRoot!!.visibility = View.VISIBLE
            // Clearing first keeps repeated calls from stacking tag views, so the container ends
            // each call with exactly one child.
            tagSectionContainer!!.removeAllViews()
            val tagViewGroup = KeywordTagView(context, business.keywords)
            tagSectionContainer!!.addView(tagViewGroup)
        }
    }
}
