/*
 * Fills the top section of a doctor's business page with a sized cover image, the slogan and
 * service keyword chips, a three-part rating with a numeric score, the slogan colour, and buttons
 * for the 360-degree view and all comments. onUpdateView is the entry point: it runs the private
 * setup helpers in turn on the same itemView and returns that view, or returns null when no
 * business is given. rwAnimated is the only state kept between calls, so the rating animates on
 * the first fill and is set directly after that. The comments link needs the hosting context to be
 * a BusinessActivity whose commentsList emits comments.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.mikepenz.iconics.view.IconicsTextView

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.activity.Business360DegreeActivity
import ir.telraro.android.business.AllCommentsActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.Comment
import ir.telraro.android.model.Business
import ir.telraro.android.user.UserComments
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.ScreenUtils
import ir.telraro.android.view.CustomFlowLayout
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.RateWidget

import org.json.JSONException

import rx.Observer

class SectionViewHolderTopSpecialDoctor(val itemView: View) : BusinessSectionViewable {
    // The rate widget animates only the first time it is filled
    var rwAnimated: Boolean = false
    /**
     * Color.parseColor throws IllegalArgumentException if the template colour string is not in a
     * form it accepts, such as "#RRGGBB".
     */
    private fun setColors(business: Business) {
        itemView.findViewById<CustomTextView>(R.id.tvSlogan).setTextColor(Color.parseColor(business.template.titleTextColor))
    }

    private fun setupCover(business: Business) {
        val d = ScreenUtils.from(itemView.context).getScreenSize()[0]
        // The first value from getScreenSize is divided by a fixed ratio; for example, 1080 gives
        // about 620.0, which toInt truncates to 620 px.
        val height = d / 1.7419
        itemView.findViewById<ImageView>(R.id.imgPageDefaultCover).layoutParams.height = height.toInt()
        // An empty cover string skips loading, so the view keeps whatever image it already shows.
        if (business.template.cover.isNotEmpty()) {
            Analytics.imageLoader().displayImage(business.template.cover, itemView.findViewById<ImageView>(R.id.imgPageDefaultCover), Analytics.defaultDisplayOptions())
        }
    }

    private fun setupRate(business: Business) {
        var v = 0.0F
        if (business.rates.count > 0) {
            if (!rwAnimated) {
                // The 250 ms delay lets the view appear before it animates. Each rate is scaled by
                // 100 and truncated, so a popularity of 0.87 becomes 87.
                Handler().postDelayed({ itemView.findViewById<RateWidget>(R.id.rwPageRate).setProgressMultipleWithAnimate((business.rates.popularity * 100).toInt(), (business.rates.reliability * 100).toInt(), (business.rates.credibility * 100).toInt()) }, 250)
                rwAnimated = true
            } else {
                itemView.findViewById<RateWidget>(R.id.rwPageRate).setProgressMultiple((business.rates.popularity * 100).toInt(), (business.rates.reliability * 100).toInt(), (business.rates.credibility * 100).toInt())
            }
            // The score is the three scaled rates summed and divided by 30. For example, 0.8, 0.9
            // and 0.7 give (80+90+70)/30 = 8.0.
            v = ((business.rates.popularity * 100 + business.rates.reliability * 100 + business.rates.credibility * 100) / 30)
            itemView.findViewById<CustomTextView>(R.id.tvScore).visibility = View.VISIBLE
            // A fractional part under 0.1 is shown with no decimals: 8.0 gives "8", while 8.1667
            // gives "8.2". A value of 7.95 has a fraction of 0.95, so it prints "8.0".
            if (v - v.toInt() < 0.1) {
                itemView.findViewById<CustomTextView>(R.id.tvScore).text = String.format("%.0f", v)
                val params: RelativeLayout.LayoutParams = itemView.findViewById<CustomTextView>(R.id.tvScore).layoutParams as RelativeLayout.LayoutParams
                // Whole-number text gets a 7 dp left margin. The decimal branch leaves the margin
                // as it is.
                params.leftMargin = AppUtils.dpToPx(itemView.context, 7f).toInt()
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvScore).text = String.format("%.1f", v)
            }
        }
        // With no ratings, the score shows "0" with the same 7 dp margin, and the rate widget is
        // not touched.
        if (business.rates.count == 0) {
            itemView.findViewById<CustomTextView>(R.id.tvScore).visibility = View.VISIBLE
            val params: RelativeLayout.LayoutParams = itemView.findViewById<CustomTextView>(R.id.tvScore).layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = AppUtils.dpToPx(itemView.context, 7f).toInt()
            itemView.findViewById<CustomTextView>(R.id.tvScore).text = "0"
        }
        (itemView.context as BusinessActivity).commentsList.subscribe(object : Observer<List<Comment>> {
            override fun onError(e: Throwable?) {
            }

            override fun onCompleted() {

            }

            override fun onNext(t: List<Comment>) {
                // The rate area becomes a link to all comments only once a non-empty comment list
                // arrives.
                if (t.isNotEmpty()) {
                    itemView.findViewById<RelativeLayout>(R.id.vgRate).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Analytics.logEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_ALL_COMMENTS_RATING, "", 0)
                            val intent = Intent(itemView.context, AllCommentsActivity::class.java)
                            val page = UserComments.Page.fromPage(business)
                            // If fromPage returns null or the JSON fails, AllCommentsActivity
                            // still starts, but without the "pageJson" extra.
                            if (page != null) {
                                try {
                                    intent.putExtra("pageJson", page.toJson().toString())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            itemView.context.startActivity(intent)
                        }
                    })
                }
            }
        })
    }

    private fun setupSloganAndKeywords(business: Business) {
        itemView.findViewById<CustomTextView>(R.id.tvSlogan).text = business.slogan
        // Clearing the layout first stops keyword chips from piling up when the view is filled
        // again.
        itemView.findViewById<CustomFlowLayout>(R.id.flKeywords).removeAllViews()
        // Only the first keyword group whose title equals the fixed title string is shown. If no
        // group matches or its tags are null, the layout stays empty.
        val keyWordsSection = business.keywords.firstOrNull() { e -> e.title == "خدمات" }
        if (keyWordsSection != null) {
            if (keyWordsSection.tags != null) {
                for (i in keyWordsSection.tags!!.indices) {
                    val s = keyWordsSection.tags!![i]
                    val view = View.inflate(itemView.context, R.layout.item_doctor_special_keywords, null)
                    view.findViewById<CustomTextView>(R.id.tvKeyword).text = s
                    itemView.findViewById<CustomFlowLayout>(R.id.flKeywords).addView(view)
                    // The first chip hides its dot, so dots appear only between keywords.
                    if (i == 0) {
                        view.findViewById<IconicsTextView>(R.id.itvKeywordDot).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Cover, slogan, keywords and colours come from business, while the rate and the 360 link come
     * from o. The cast of o to Business throws if o is anything else.
     */
    override fun onUpdateView(context: Context, businessSection: BusinessSection, o: Any?, business: Business?): View? {
        if (business == null)
            return null
        o as Business
        setupCover(business)
        setupSloganAndKeywords(business)
        setupRate(o)
        setColors(business)


        val dunro360 = o.template.dunro360
        // A null or blank 360 address hides the button, but the click listener is still attached
        // below.
        if (dunro360 == null || dunro360.isBlank()) {
            itemView.findViewById<RelativeLayout>(R.id.vg360).visibility = View.GONE
        }
        itemView.findViewById<RelativeLayout>(R.id.vg360).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Analytics.logEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_360, "", 0)
                val bundle = Bundle()
                // The address is put in a Bundle, converted to JSON, and passed as a string under
                // "extraJsonKey".
                bundle.putString("url_address", o.template.dunro360)
                val jsonObject = AppUtils.bundleToJson(bundle)
                val intent = Intent(context, Business360DegreeActivity::class.java)
                intent.putExtra("extraJsonKey", jsonObject.toString())
                context.startActivity(intent)
            }
        })

        return itemView
    }
}
