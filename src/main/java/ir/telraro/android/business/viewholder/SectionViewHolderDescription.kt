/*
 * Shows a business's description section, styled by its template type, and collapses it when the
 * text is long. onUpdateView fills the title and full text, then 200 ms later measures the root's
 * real height into finalHeight. If that height is more than CLOSED_HEIGHT_DP in px, it clamps the
 * root to that height, shows only the first line, and makes the open control launch
 * BusinessInfoActivity. open animates from the collapsed height back to finalHeight, so it depends
 * on that delayed measurement having run first.
 */
package ir.telraro.android.business.viewholder

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.business.BusinessInfoActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView

class SectionViewHolderDescription(val itemView: View) : BusinessSectionViewable {
    /**
     * Collapsed height in dp, converted with AppUtils.dpToPx both for the size check in
     * onUpdateView and as the start value of open's animation.
     */
    val CLOSED_HEIGHT_DP = 176f
    /**
     * Measured height in px of vgRootSectionDescription, written only by the delayed callback in
     * onUpdateView; until then it is 0, and open would animate toward 0.
     */
    var finalHeight = 0
    var isOpened = false

    private fun open(business: Business) {
        // Expansion is one-way: once isOpened is true, later calls do nothing, and nothing in this
        // class resets it.
        if (!isOpened) {
            isOpened = true
            itemView.findViewById<CustomTextView>(R.id.vDescriptionOpen).visibility = View.GONE
            itemView.findViewById<CustomTextView>(R.id.tvDescription).maxLines = Int.MAX_VALUE
            itemView.findViewById<CustomTextView>(R.id.tvDescription).text = business.description
            // Each animation frame over 300 ms writes the current value into layoutParams.height
            // and requests layout so the parent re-measures at the new size.
            ValueAnimator.ofInt(AppUtils.dpToPx(itemView.context, CLOSED_HEIGHT_DP).toInt(), finalHeight).apply {
                addUpdateListener { anim ->
                    itemView.findViewById<LinearLayout>(R.id.vgRootSectionDescription).layoutParams.height = anim.animatedValue as Int
                    itemView.findViewById<LinearLayout>(R.id.vgRootSectionDescription).requestLayout()
                }
                duration = 300
            }.start()
        }
    }

    private fun setupForJewelType(business: Business) {

        itemView.findViewById<CustomTextView>(R.id.tvTitleDescription).gravity = Gravity.CENTER
        // The LIGHT scheme turns the title, body and open control white; any other scheme colors
        // only the title and body with text_scheme_dark and leaves the open control's color alone.
        if (business.template.textScheme == SBTemplate.Scheme.LIGHT) {
            itemView.findViewById<CustomTextView>(R.id.tvTitleDescription).setTextColor(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.tvDescription).setTextColor(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.vDescriptionOpen).setTextColor(Color.WHITE)
        } else {
            itemView.findViewById<CustomTextView>(R.id.tvTitleDescription).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
            itemView.findViewById<CustomTextView>(R.id.tvDescription).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
        }
        // The divider is hidden only for the JEWEL type.
        itemView.findViewById<View>(R.id.divider).visibility = View.GONE
    }

    private fun setupForWhiteType(business: Business) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so both
        // template color strings must be valid color values.
        itemView.findViewById<CustomTextView>(R.id.tvDescription).setTextColor(Color.parseColor(business.template.contentTextColor))
        itemView.findViewById<CustomTextView>(R.id.tvTitleDescription).setTextColor(Color.parseColor(business.template.titleTextColor))
    }

    override fun onUpdateView(context: Context, businessSection: BusinessSection, model: Any?, business: Business?): View? {
        if (business != null) {
            // A null or blank description, or the literal text "null", counts as no description,
            // and the else branch hides the whole section.
            if (!business.description.isNullOrBlank() && business.description != "null") {
                // Types other than JEWEL and WHITE keep the layout's default colors and gravity.
                when (business.template.type) {
                    SBTemplate.Type.JEWEL -> {
                        setupForJewelType(business)
                    }
                    SBTemplate.Type.WHITE -> {
                        setupForWhiteType(business)
                    }
                    else -> {}
                }
                itemView.findViewById<LinearLayout>(R.id.vgRootSectionDescription).visibility = View.VISIBLE
                // The title is a fixed prefix followed by business.title.
                itemView.findViewById<CustomTextView>(R.id.tvTitleDescription).text = "درباره " + business.title
                itemView.findViewById<CustomTextView>(R.id.tvDescription).text = business.description
                // The delay lets the full text lay out first, so the height read here covers the
                // whole description rather than a not-yet-measured value.
                itemView.postDelayed({
                    finalHeight = itemView.findViewById<LinearLayout>(R.id.vgRootSectionDescription).height
                    // Example: if dpToPx gives 352 px for 176 dp and the root measured 500 px,
                    // then 500 > 352, so the root is clamped to 352 px and the text is cut.
                    if (finalHeight > AppUtils.dpToPx(itemView.context, CLOSED_HEIGHT_DP)) {
                        itemView.findViewById<LinearLayout>(R.id.vgRootSectionDescription).layoutParams.height = AppUtils.dpToPx(itemView.context, CLOSED_HEIGHT_DP).toInt()
                        itemView.findViewById<LinearLayout>(R.id.vgRootSectionDescription).requestLayout()
                        itemView.findViewById<CustomTextView>(R.id.tvDescription).maxLines = 3
                        // Collapsed state shows only the first line, capped at 3 lines; lines() on
                        // a non-blank string always has an element at index 0.
                        itemView.findViewById<CustomTextView>(R.id.tvDescription).text = business.description!!.lines()[0]
                        itemView.findViewById<CustomTextView>(R.id.tvDescription).requestLayout()
                        itemView.findViewById<CustomTextView>(R.id.vDescriptionOpen).setOnClickListener {
                            val intent = Intent(context, BusinessInfoActivity::class.java)
                            val bundle = Bundle()
                            // model is cast to Business here, so callers must pass the Business as
                            // model; its JSON is wrapped through AppUtils.toJson and sent under
                            // extraJsonKey.
                            bundle.putString("EXTRA_BUSINESS_JSON_STRING", (model as Business).json.toString())
                            val jsonObject = AppUtils.toJson(bundle)
                            if (jsonObject != null) intent.putExtra("extraJsonKey", jsonObject.toString())
                            context.startActivity(intent)
                            Analytics.track(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_FULL_DESCRIPTION, "", 0)
                        }
                    } else itemView.findViewById<CustomTextView>(R.id.vDescriptionOpen).visibility = View.GONE
                    // The body is made visible in both branches, after the collapse decision.
                    itemView.findViewById<CustomTextView>(R.id.tvDescription).visibility = View.VISIBLE

                }, 200)
            } else {
                itemView.findViewById<LinearLayout>(R.id.vgRootSectionDescription).visibility = View.GONE
            }
        }
        // Returns null on every path; the views are updated in place.
        return null
    }
}
