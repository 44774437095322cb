/*
 * Binds a business's featured video to a section row: onUpdateView stores the business, then
 * initView loads the video thumbnail and wires two tap handlers, and showOrHideHeader may reveal
 * the header. The business field must be set before initView runs, because the thumbnail load
 * reads it at once and both handlers read it again when tapped.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.activity.PlayerActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.view.CustomTextView

class SectionViewHolderFeaturedVideo(val itemView: View) :
    BusinessSectionViewable {
    /**
     * Set by onUpdateView on each non-null update; the tap handlers read this field at tap time,
     * so they always see the most recent business.
     */
    lateinit var business: Business

    override fun onUpdateView(
        context: Context,
        businessSection: BusinessSection,
        data: Any?,
        business: Business?
    ): View? {
        // With a null business nothing is bound and null is returned, so the row gets no view.
        if (business != null) {
            this.business = business
            initView()
            showOrHideHeader(business)
            return itemView

        }
        return null
    }

    private fun initView() {
        Analytics.imageLoader().displayImage(business.template.featuredVideo.thumbnail, itemView.findViewById<ImageView>(R.id.ivFeaturedVideo), Analytics.displayOptions())

        // Casting itemView.context requires the row to be inflated inside a BusinessActivity; any
        // other context throws ClassCastException on tap.
        itemView.findViewById<CustomTextView>(R.id.tvShowAllMedia).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (itemView.context as BusinessActivity).startGallery(null)
                Analytics.sendEvent(BusinessActivity.getSpecialCategoryForAnalytics(business),
                        AnalyticsAction2.CLICK.value(), "Show All Media", 0)
            }
        })

        itemView.findViewById<ImageView>(R.id.ivFeaturedVideo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(itemView.context, PlayerActivity::class.java)
                // Only the high-quality URL of the featured video is handed to the player.
                intent.putExtra(PlayerActivity.URL_HIGH, business.template.featuredVideo.high)
                itemView.context.startActivity(intent)
                Analytics.sendEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_SPECIAL_VIDEO, "", 0)
            }

        })
    }

    private fun showOrHideHeader(business: Business) {
        // Only the DOCTOR template changes visibility here; for any other type the header keeps
        // whatever visibility it already has.
        if (business.template.type == SBTemplate.Type.DOCTOR) {
            itemView.findViewById<RelativeLayout>(R.id.vgFeaturedVideoHeader).visibility = View.VISIBLE
        }
    }
}
